/*
 * Contract that MiPushManager instantiates by reflection to initialise mi push when required.
 */
package com.moengage.core.mipush;

import android.content.Context;

public interface MiPushHandler {

    void initMiPushIfRequired(Context context);

}
