/*
 * Stand-in for the Truecaller SDK's TrueClient (no registry serves the SDK). Sign-in is not rebuilt: there is
 * no Truecaller app to ask, so a sign-in fails with "Truecaller not installed" and no result is ever handled.
 */
package com.truecaller.android.sdk;

import android.content.Context;
import android.content.Intent;

public class TrueClient {
    private final ITrueCallback callback;

    public TrueClient(Context context, ITrueCallback callback) {
        this.callback = callback;
    }

    /** Whether a Truecaller app can share a profile here: never. */
    public boolean isUsable() {
        return false;
    }

    public void getTruecallerUserProfile() {
        callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED));
    }

    /** Returns whether the result came from a Truecaller sign-in; none ever does. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
