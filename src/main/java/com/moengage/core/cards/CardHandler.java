package com.moengage.core.cards;

import android.content.Context;

/**
 * Interface for CardHandler.
 */

public interface CardHandler {

    /**
     * to be called whenever app open is called
     *
     * @param context can be application context
     */
    void onAppOpen(Context context);

    /**
     * to be called whenever the user logs out
     *
     * @param context can be application context
     */
    void onLogout(Context context);

}
