/*
 * Styles the linked part of the button widget's terms text with the configured color and an
 * underline. The span does nothing on click.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;

import unnamed.AppUtils2;

public final class TermsClickSpan extends ClickableSpan {
    public final TncCTA cta;

    public TermsClickSpan(TncCTA cta) {
        this.cta = cta;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // A null cta passes null to parseColorOrNegative, and whatever it returns is used as the
        // paint color.
        ds.setColor(AppUtils2.parseColorOrNegative(cta != null ? cta.getStyleColor() : null));
        // The underline is drawn whether or not a color was parsed.
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Clicks are handled by the text view's own listener
    }
}
