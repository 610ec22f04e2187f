/*
 * Implements LoggingInterceptor.Logger by checking that the message is not null and passing it on
 * to Platform.
 */
package logging.bridge;

import runtime.Intrinsics;

import briravia.Platform;

public final class MessageLogger implements LoggingInterceptor.Logger {
    @Override
    public void log(String str) {
        Intrinsics.e(str, "message");
        Platform platform = Platform.a;
        Platform.j(Platform.a, str, 0, 6);
    }
}
