/*
 * Interface to open a named channel with a listener, yielding a Clock, and to send Bundle events.
 */
package events.bridge;

import android.os.Bundle;

import B7.TileDataFactory;

import e6.Clock;

public interface EventBridge {

    Clock openChannel(String channel, TileDataFactory listener);

    void sendEvent(String id, String origin, Bundle data);
}
