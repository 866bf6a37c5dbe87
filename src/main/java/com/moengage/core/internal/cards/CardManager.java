/*
 * Lazily creates one shared instance that loads a card handler by reflection when it is
 * constructed. It then forwards app-open and logout calls to that handler, doing nothing when no
 * handler could be loaded.
 */
package com.moengage.core.internal.cards;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;

public class CardManager {
    private static final String TAG = "Core_CardManager";
    private static volatile CardManager instance;
    private CardHandler handler;

    private CardManager() {
        loadHandler();
    }

    public static CardManager getInstance() {
        // The second check under the class lock stops threads that passed the first test together
        // from each constructing an instance.
        if (instance == null) {
            synchronized (CardManager.class) {
                if (instance == null)
                    instance = new CardManager();
            }
        }
        return instance;
    }

    private void loadHandler() {
        try {
            // Any failure to find or instantiate the class leaves handler null, so hasModule
            // returns false and both forwarding methods skip.
            handler = (CardHandler) Class.forName("com.moengage.cards.internal.CardHandlerImpl").newInstance();
        } catch (Exception e) {
            Logger.v(TAG + " loadHandler() : Card module not found.");
        }
    }

    public boolean hasModule() {
        return handler != null;
    }

    public void onAppOpen(Context context) {
        if (handler != null) {
            handler.onAppOpen(context);
        }
    }

    public void onLogout(Context context) {
        if (handler != null) {
            handler.onLogout(context);
        }
    }
}
