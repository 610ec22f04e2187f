/*
 * Runnable that atomically increments a shared static counter each run.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.h2_2;

public final class CounterIncrementTask implements Runnable {
    @Override
    public final void run() {
        h2_2.j.incrementAndGet();
    }
}
