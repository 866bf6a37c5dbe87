/*
 * Static logging helpers whose level methods have empty bodies, so nothing is written. The
 * throwable variants are also gated by the silent flag, which starts true. formatMessage appends a
 * throwable's message, and the shorter-named wrappers forward to these methods or pass throwables
 * on to DebugLogger2.
 */
package unnamed;

import android.text.TextUtils;

public final class DebugLogger {

	public static boolean silent = true;

	public static void debug(String className, String message) {
	}

	public static void verbose(String className, String message) {
	}

	public static void info(String className, String message) {
	}

	public static void error(String className, String message) {
	}

	public static void debugWithThrowable(String className, String message,
										  Throwable e) {
		if (!silent) {
			message = formatMessage(message, e);
			debug(className, message);
		}
	}

	public static void errorWithThrowable(String className, String message,
										  Throwable e) {
		if (!silent) {
			message = formatMessage(message, e);
			error(className, message);
		}
	}

	/**
	 * Returns the message unchanged when e is null or has an empty message. Otherwise, with
	 * "Upload failed" and an exception message "timeout", it returns "Upload failed - timeout".
	 */
	public static String formatMessage(String message, Throwable e) {
		if (e == null) {
			return message;
		}
		final String msg = e.getMessage();
		if (!TextUtils.isEmpty(msg)) {
			message += " - " + msg;
		}
		return message;
	}


	// Names the callers use for the methods above and for DebugLogger2's reports.
	public static void logWithTag(String className, String message) { debug(className, message); }
	public static void log(String className, String message) { debug(className, message); }
	public static void error(String className, Throwable e) { errorWithThrowable(className, "", e); }
	public static void reportThrowable(Throwable t) { DebugLogger2.reportThrowable(t); }
	public static void reportException(String tag, String message, Throwable t) { DebugLogger2.reportException(tag, message, t); }
}
