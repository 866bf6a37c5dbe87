/*
 * Broadcast receiver that runs after the user picks a target in a share chooser. It forwards the
 * picked component to a new tracker instance through onMoreClicked.
 */
package com.lormevan.consumer.oyowizard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.WizardReferralTracker;

public class ShareAppSelectedReceiver extends BroadcastReceiver {

    /**
     * Receives the component the user picked in the share chooser and reports it to the tracker.
     */
    @Override
    public void onReceive(Context c, Intent i) {
        // String.valueOf turns an absent extra into the text "null", so the tracker always
        // receives a non-null string.
        String chosenComponent = String.valueOf(i.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT));
        new WizardReferralTracker().onMoreClicked(chosenComponent);
    }
}
