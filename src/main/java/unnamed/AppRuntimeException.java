/*
 * Unchecked exception on Android's runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException extends AndroidRuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }
}
