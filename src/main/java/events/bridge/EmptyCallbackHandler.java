/*
 * A CallbackHandler whose handle dereferences the event with getClass and then throws, never
 * returning normally.
 */
package events.bridge;

import a5.CallbackEvent;
import a5.CallbackHandler;

public final class EmptyCallbackHandler implements CallbackHandler {
    @Override
    public final void handle(CallbackEvent event) {
        event.getClass();
        // Always fails with a NullPointerException.
        throw null;
    }
}
