/*
 * Span placed over the styled part of the terms text. updateDrawState paints it in the color
 * parsed from the TncCTA's style color and underlines it so it reads as a link.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;

import unnamed.AppUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class TncClickableSpan extends ClickableSpan {
    public final TncCTA cta;

    public TncClickableSpan(com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA tncCTA) {
        super();
        cta = tncCTA;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(AppUtils2.parseColorSafe(cta != null ? cta.getStyleColor() : null));
        ds.setUnderlineText(true);
    }
}
