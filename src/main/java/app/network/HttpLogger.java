package app.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes what the HTTP logging interceptor reports about the catalogue traffic to the log.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // The interceptor's level decides what arrives here, and all of it is logged at debug
        // level.
        Log.d("HttpLogger", message);
    }
}
