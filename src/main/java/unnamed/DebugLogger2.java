package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static logging facade; DEBUG is fixed to false in the static initializer, so every DEBUG-gated
 * path is dead unless that constant changes.
 */
public final class DebugLogger2 {
    public static final boolean DEBUG;
    public static LogSink logger;
    public static final DebugLogger2 INSTANCE;

    public static final void log(String s) {
        Intrinsics.checkNotNullParameter(s, "msg");
        logWithTag("applog", s);
    }

    /**
     * Returns before chunking when DEBUG is false, so the consumer never sees the message.
     */
    public static final void logWithTag(String s, String s2) {
        Intrinsics.checkNotNullParameter(s, "tag");
        Intrinsics.checkNotNullParameter(s2, "msg");
        final DebugLogger2 log2 = INSTANCE;
        if (!DEBUG) {
            return;
        }
        log2.logChunked(s, s2, LogInfoConsumer.INSTANCE);
    }

    public static final void debug(String s) {
        Intrinsics.checkNotNullParameter(s, "msg");
        debugWithTag("applog", s);
    }

    public static final void debugWithTag(String s, String s2) {
        Intrinsics.checkNotNullParameter(s, "tag");
        Intrinsics.checkNotNullParameter(s2, "msg");
        final DebugLogger2 log2 = INSTANCE;
        if (!DEBUG) {
            return;
        }
        log2.logChunked(s, s2, LogDebugConsumer.INSTANCE);
    }

    /**
     * Forwards to errorWithTag, which currently does nothing.
     */
    public static final void error(final String s, final Throwable t) {
        errorWithTag("applog", s, t);
    }

    /**
     * Null tag falls back to "applog" and null message to the empty string; nothing happens while
     * no sink is set.
     */
    public static final void reportInfo(final String s, final String s2) {
        final LogSink logger = DebugLogger2.logger;
        if (logger != null) {
            String s3 = s;
            if (s == null) {
                s3 = "applog";
            }
            String s4 = s2;
            if (s2 == null) {
                s4 = "";
            }
            logger.logMessage(s3, s4);
        }
    }

    public static final void reportLevel(final int n, final String s, final String s2) {
        final LogSink logger = DebugLogger2.logger;
        if (logger != null) {
            logger.logWithPriority(n, s, s2);
        }
    }

    /**
     * Only the throwable reaches the sink; tag and message are dropped.
     */
    public static final void reportException(final String s, final String s2, final Throwable t) {
        reportThrowable(t);
    }

    public static final void reportThrowable(final Throwable t) {
        final LogSink logger = DebugLogger2.logger;
        if (logger != null) {
            logger.logThrowable(t);
        }
    }

    public final boolean isDebugEnabled() {
        return DebugLogger2.DEBUG;
    }

    /**
     * Splits the message into 4000-character pieces, each passed to the consumer in order.
     * Example: 9500 characters gives calls of 4000, 4000 and 1500.
     */
    public final void logChunked(final String s, final String s2, final BinaryInvoker<? super String, ? super String, Unit> binaryInvoker) {
        if (!DEBUG) {
            return;
        }
        try {
            // Exactly 4000 characters goes out in one call; only longer messages recurse.
            if (s2.length() > 4000) {
                final String substring = s2.substring(0, 4000);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                binaryInvoker.invoke(s, substring);
                final String substring2 = s2.substring(4000);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                this.logChunked(s, substring2, binaryInvoker);
            }
            else {
                binaryInvoker.invoke(s, s2);
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
    }

    /**
     * Replaces the shared static sink for all callers; passing null turns off every report method.
     */
    public final void setLogger(final LogSink logger) {
        DebugLogger2.logger = logger;
    }

    public static final void errorWithTag(String s, String s2, Throwable t) {
        // No-op.
    }

    public static final void warnWithTag(String s, String s2) {
        // No-op.
    }

    public static final void verboseWithTag(String s, String s2) {
        // No-op.
    }

    static {
        DEBUG = false;
        INSTANCE = new DebugLogger2();
    }

    // Names the callers use for the methods above.
    public static final void ignoreInfo(String tag, String message) { reportInfo(tag, message); }
    public static final void ignoreError(String tag, String message, Throwable t) { reportException(tag, message, t); }
}
