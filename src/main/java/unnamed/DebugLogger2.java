/*
 * Static logging facade with two paths. The log and debug methods act only when DEBUG is true, and
 * the static block sets it false. When they do act, they hand text in 4000-character pieces to a
 * consumer. The report methods ignore that flag and forward to a LogSink installed through
 * setLogger, doing nothing while none is set. The error, warn and verbose variants do nothing.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogger2 {
    public static final boolean DEBUG;
    /**
     * Shared sink for the report methods. It is null until setLogger runs and is replaced by each
     * later call.
     */
    public static LogSink logger;
    public static final DebugLogger2 INSTANCE;

    public static final void log(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        logWithTag("applog", msg);
    }

    public static final void logWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        final DebugLogger2 log2 = INSTANCE;
        if (!DEBUG) {
            return;
        }
        log2.logChunked(tag, msg, LogInfoConsumer.INSTANCE);
    }

    public static final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        debugWithTag("applog", msg);
    }

    public static final void debugWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        final DebugLogger2 log2 = INSTANCE;
        if (!DEBUG) {
            return;
        }
        log2.logChunked(tag, msg, LogDebugConsumer.INSTANCE);
    }

    public static final void error(final String msg, final Throwable t) {
        errorWithTag("applog", msg, t);
    }

    public static final void reportInfo(final String tag, final String msg) {
        final LogSink logger = DebugLogger2.logger;
        if (logger != null) {
            String tagOrDefault = tag;
            // A null tag becomes "applog" and a null message becomes the empty string before
            // reaching the sink; reportLevel applies no such defaults.
            if (tag == null) {
                tagOrDefault = "applog";
            }
            String msgOrDefault = msg;
            if (msg == null) {
                msgOrDefault = "";
            }
            logger.logMessage(tagOrDefault, msgOrDefault);
        }
    }

    public static final void reportLevel(final int priority, final String tag, final String msg) {
        final LogSink logger = DebugLogger2.logger;
        if (logger != null) {
            logger.logWithPriority(priority, tag, msg);
        }
    }

    public static final void reportException(final String tag, final String msg, final Throwable t) {
        // Only the throwable reaches the sink; the tag and message are not passed on.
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
     * Splits recursively. A 9000-character message goes out as pieces of 4000, 4000 and 1000, each
     * sent to the consumer with the same tag.
     */
    public final void logChunked(final String tag, final String msg, final BinaryInvoker<? super String, ? super String, Unit> binaryInvoker) {
        if (!DEBUG) {
            return;
        }
        try {
            if (msg.length() > 4000) {
                final String substring = msg.substring(0, 4000);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                binaryInvoker.invoke(tag, substring);
                final String substring2 = msg.substring(4000);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                this.logChunked(tag, substring2, binaryInvoker);
            }
            else {
                binaryInvoker.invoke(tag, msg);
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // An OutOfMemoryError while cutting pieces is printed, and the rest of that message is
            // not logged.
            outOfMemoryError.printStackTrace();
        }
    }

    public final void setLogger(final LogSink logger) {
        // Passing null turns the report methods back into no-ops.
        DebugLogger2.logger = logger;
    }

    public static final void errorWithTag(String tag, String msg, Throwable t) {
        // No-op.
    }

    public static final void warnWithTag(String tag, String msg) {
        // No-op.
    }

    public static final void verboseWithTag(String tag, String msg) {
        // No-op.
    }

    static {
        // With DEBUG false, every log and debug call returns before any consumer runs.
        DEBUG = false;
        INSTANCE = new DebugLogger2();
    }

    // Names the callers use for the methods above.
    public static final void ignoreInfo(String tag, String message) { reportInfo(tag, message); }
    /**
     * Goes through reportException, so only the throwable reaches the sink.
     */
    public static final void ignoreError(String tag, String message, Throwable t) { reportException(tag, message, t); }
}
