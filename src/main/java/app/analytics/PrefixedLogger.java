/*
 * Binds a Logger to a fixed level and two flags, and passes every call on to Logger.log with
 * unused argument slots set to null. The argument order differs between methods: logWithOneArg and
 * logWithTwoArgs take the format last, while logWithThreeArgs takes it first, so callers must
 * match each signature.
 */
package app.analytics;

public final class PrefixedLogger {
    public final Logger logger;
    public final int level;
    public final boolean debugEnabled;
    public final boolean shouldTruncate;

    public PrefixedLogger(Logger logger, int level, boolean debugEnabled, boolean truncate) {
        this.logger = logger;
        this.level = level;
        this.debugEnabled = debugEnabled;
        this.shouldTruncate = truncate;
    }

    public final void logMessage(String message) {
        logger.log(level, debugEnabled, shouldTruncate, message, null, null, null);
    }

    public final void logWithOneArg(Object arg, String format) {
        logger.log(level, debugEnabled, shouldTruncate, format, arg, null, null);
    }

    public final void logWithTwoArgs(Object arg1, Object arg2, String format) {
        logger.log(level, debugEnabled, shouldTruncate, format, arg1, arg2, null);
    }

    public final void logWithThreeArgs(String format, Object arg1, Object arg2, Object arg3) {
        logger.log(level, debugEnabled, shouldTruncate, format, arg1, arg2, arg3);
    }
}
