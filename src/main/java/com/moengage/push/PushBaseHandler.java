/*
 * Contract that PushManager loads by class name, to which it forwards app-open events and message
 * listeners.
 */
package com.moengage.push;

import android.content.Context;

public interface PushBaseHandler {

    @Deprecated
    void setPushMessageListener(Object messageListener);

    void onAppOpen(Context context);

}
