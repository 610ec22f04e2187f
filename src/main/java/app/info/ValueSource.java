/*
 * Singleton that returns the value from DeviceInfo.value unchanged.
 */
package app.info;

import app.analytics.DeviceInfo;

public final class ValueSource {
    public static final ValueSource INSTANCE = new ValueSource();

    public final int value() {
        return DeviceInfo.value();
    }
}
