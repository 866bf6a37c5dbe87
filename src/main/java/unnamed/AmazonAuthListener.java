/*
 * Callback pair: onError gets an AuthError, onSuccess an IInterface.
 */
package unnamed;

import android.os.IInterface;

import com.amazon.identity.auth.device.AuthError;

public interface AmazonAuthListener {
    void onError(AuthError authError);

    void onSuccess(IInterface iInterface);
}
