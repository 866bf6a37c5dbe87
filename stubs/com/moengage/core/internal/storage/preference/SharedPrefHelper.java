/*
 * Stand-in for the MoEngage SDK's SharedPrefHelper (not served): the SDK's own preferences.
 */
package com.moengage.core.internal.storage.preference;

import android.content.Context;

import com.moengage.core.SdkConfig;

public class SharedPrefHelper {

    public SharedPrefHelper(Context context, SdkConfig config) {
    }
}
