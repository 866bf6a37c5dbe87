package com.moengage.core.internal.pushamp;

import android.content.Context;

/**
 * What core asks of the push amp module, which PushAmpManager loads by name: fetch campaigns now
 * that the app is in the foreground, and schedule the periodic fetch.
 */
public interface PushAmpHandler {
    void foregroundServerSync(Context context, boolean isRegistered);

    void scheduleServerSync(Context context);
}
