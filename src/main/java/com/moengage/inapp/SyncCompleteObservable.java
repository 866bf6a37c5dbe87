/*
 * Tells registered observers a sync succeeded; setChanged must precede notifyObservers or nothing
 * is sent.
 */
package com.moengage.inapp;

import java.util.Observable;

/**
 * Observable to notify sync completed.
 *
 */

public class SyncCompleteObservable extends Observable {

    public void onSyncSuccess() {
        setChanged();
        notifyObservers();
    }

}
