/*
 * Host that supplies its owning object, a Context and an auth store, and accepts interactive
 * request records.
 */
package unnamed;

import android.content.Context;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveAuthHost {
    Object getHostObject();

    Context getContext();

    void submitRequest(InteractiveRequestRecord request);

    AuthStore getAuthStore();

}
