/*
 * Stand-in for the China Mobile one-key login SDK's CustomInterface (no registry serves the SDK): called when a
 * view that the app added to the login screen is tapped.
 */
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
