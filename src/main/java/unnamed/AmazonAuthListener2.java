/*
 * Auth callback that only logs which outcome fired, under its TAG. It ignores the bundle or error
 * passed in and takes no other action.
 */
package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public class AmazonAuthListener2 implements AmazonAuthCallback {
    public static final String TAG = "pj8";

    @Override // unnamed.AmazonAuthCallback
    public void onSuccess(Bundle bundle) {
        AuthLog.i(TAG, "onSuccess");
    }

    @Override // unnamed.AmazonAuthCallback
    public void onError(AuthError authError) {
        AuthLog.i(TAG, "onError");
    }

    @Override // unnamed.AmazonAuthCallback
    public void onCancel(Bundle bundle) {
        AuthLog.i(TAG, "onCancel");
    }
}
