/*
 * Callback contract that hands a Context to an implementation's onAppBackground handler.
 */
package com.moengage.core.listeners;

import android.content.Context;

public interface AppBackgroundListener {
    void onAppBackground(Context context);
}
