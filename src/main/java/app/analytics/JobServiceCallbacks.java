/*
 * A service implements these callbacks; WakefulIntentRunnable calls handleStartId, then
 * handleIntent.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {

    boolean handleStartId(int startId);

    void handleIntent(Intent intent);

    void onJobStarted(JobParameters jobParameters);
}
