/*
 * Contract for getting a token directly, as an asynchronous Task, or through registered listeners
 * notified when a token is received.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {

    @KeepForSdk
    public interface TokenListener {
        @KeepForSdk
        void onTokenReceived(String token);
    }

    @KeepForSdk
    void addTokenListener(TokenListener tokenListener);

    @KeepForSdk
    Task<String> fetchToken();

    @KeepForSdk
    String getToken();
}
