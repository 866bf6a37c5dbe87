/*
 * Forwards app-open and logout events to an optional card module. A lazily created shared
 * CardManager loads a CardHandler implementation by class name when it is constructed; if that
 * fails, handler stays null and both forwarding methods do nothing.
 */
package com.moengage.core.cards;

import android.content.Context;

import com.moengage.core.Logger;

public class CardManager {

    public CardHandler handler;

    public static volatile CardManager instance;

    public static final String TAG = "CardManager";

    public static CardManager getInstance() {
        if (instance == null) {
            synchronized (CardManager.class) {
                if (instance == null) {
                    instance = new CardManager();
                }
            }
        }
        return instance;
    }

    public CardManager() {
        loadHandler();
    }

    private void loadHandler() {
        try {
            // Any failure here, such as the class being absent or not implementing CardHandler, is
            // caught and leaves handler null.
            handler = (CardHandler) Class.forName("com.moengage.cards.CardHandlerImpl").newInstance();
        } catch (Exception e) {
            Logger.v("CardManager loadHandler() : Card module not found.");
        }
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
