/*
 * Callbacks the card module receives on app open and on logout.
 */
package com.moengage.core.internal.cards;

import android.content.Context;

public interface CardHandler {
    void onAppOpen(Context context);

    void onLogout(Context context);
}
