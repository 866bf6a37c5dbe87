/*
 * Styles the linked part of the invite terms text with the configured color and an underline. The
 * span does nothing on click.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;

import unnamed.AppUtils2;

public final class InviteTermsClickSpan extends ClickableSpan {
    public final TncCTA cta;

    public InviteTermsClickSpan(TncCTA cta) {
        this.cta = cta;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // cta is used without a null check, so the span needs a non-null TncCTA.
        // InviteContactWidgetView builds it only inside its non-null terms branch.
        ds.setColor(AppUtils2.parseColorOrNegative(cta.getStyleColor()));
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Clicks are handled by the text view's own listener
    }
}
