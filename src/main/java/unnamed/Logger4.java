/*
 * Logging interface for tagged info, error and warning messages. Defaults holds static info, error
 * and debug helpers. They only check that their arguments are non-null, naming the logger "this",
 * and log nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Logger4 {

	final class Defaults {

		public static void logInfoDefault(final Logger4 logger, final String tag, final String msg) {
			Intrinsics.checkNotNullParameter(logger, "this");
			Intrinsics.checkNotNullParameter(tag, "tag");
			Intrinsics.checkNotNullParameter(msg, "msg");
		}

		public static void logErrorDefault(final Logger4 logger, final String tag, final String msg,
			final Throwable t) {
			Intrinsics.checkNotNullParameter(logger, "this");
			Intrinsics.checkNotNullParameter(tag, "tag");
			Intrinsics.checkNotNullParameter(msg, "msg");
		}

		public static void logDebugDefault(final Logger4 logger, final String tag, final String msg) {
			Intrinsics.checkNotNullParameter(logger, "this");
			Intrinsics.checkNotNullParameter(tag, "tag");
			Intrinsics.checkNotNullParameter(msg, "msg");
		}
	}

	void logInfo(String tag, String msg);

	void logError(String tag, String msg, Throwable t);

	void logWarning(String tag, String msg);
}
