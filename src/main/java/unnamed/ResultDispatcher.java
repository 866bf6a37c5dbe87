/*
 * Static registry mapping request id strings to result listeners. Each listener receives at most
 * one result.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultDispatcher {
    public interface ResultListener {
        void onResult(int resultCode, String result, Bundle attachment);
    }

    public static long nextRequestId = -1;
    public static final Map<String, ResultListener> callbacks = new ConcurrentHashMap<>();

    public static void dispatchResult(String requestId, int resultCode, String result, Bundle attachment) {
        // Removing the listener before calling it makes delivery one-shot. An unknown or repeated
        // id finds nothing and is ignored.
        ResultListener callback = callbacks.remove(requestId);

        if (callback != null) {
            try {
                callback.onResult(resultCode, result, attachment);
            } catch (Throwable e) {
                // A listener exception is logged and swallowed, so it never reaches the caller.
                ErrorLogger2.logException(e);
            }
        }
    }
}
