/*
 * Receives one event with its time, parameters, source and name.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {

    void onEvent(long time, Bundle params, String source, String name);
}
