package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {

	/**
	 * Closes closeable; with a cause, a close failure is attached to it (addSuppressed) instead of
	 * thrown.
	 */
	public static final void closeSuppressing(Closeable closeable, Throwable cause) throws IOException {
		if (closeable != null) {
			if (cause == null) {
				closeable.close();
				return;
			}
			try {
				closeable.close();
			} catch (Throwable th) {
				kotlin.ExceptionsKt.addSuppressed(cause, th);
			}
		}
	}
}
