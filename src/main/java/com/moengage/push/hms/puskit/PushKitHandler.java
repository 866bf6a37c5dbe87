/*
 * Contract for an optional module, loaded by class name, that is told when the app opens.
 */
package com.moengage.push.hms.puskit;

import android.content.Context;

public interface PushKitHandler {
    void onAppOpen(Context context);
}
