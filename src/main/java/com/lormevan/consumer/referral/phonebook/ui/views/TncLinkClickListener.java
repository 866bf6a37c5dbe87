/*
 * Handles clicks on the terms-and-conditions text of a ButtonWidgetView and sends the terms
 * deeplink to that view's callback as event code 9. The callback is fetched from the view on each
 * click rather than captured, so it reflects the latest setCallback. Without a callback the click
 * is dropped.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.view.View;

import com.lormevan.consumer.referral.phonebook.domain.configs.ButtonWidgetConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;

import unnamed.EventBus3;

public final class TncLinkClickListener implements View.OnClickListener {
    public final TncCTA cta;
    public final ButtonWidgetView buttonView;

    public TncLinkClickListener(com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA tncCTA, ButtonWidgetView buttonWidgetView, ButtonWidgetConfig buttonWidgetConfig) {
        super();

        this.cta = tncCTA;
        this.buttonView = buttonWidgetView;
    }

    @Override
    public final void onClick(View view) {
        EventBus3 callback = buttonView.getCallback();

        if (callback != null) {
            TncCTA tncCTA = this.cta;
            callback.onEvent(9, tncCTA != null ? tncCTA.getTncDeeplink() : null);
        }
    }
}
