/*
 * Makes one guest policy title tappable. A tap passes the title and URL to the owning view's
 * current click listener, and drawing keeps the link color but removes the underline.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lormevan.consumer.hotel_v2.model.TitleCTA;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RestrictionClickListener;

/**
 * Clickable, non-underlined span for a guest policy link.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final TitleCTA cta;
    public final RestrictionBulletView view;

    public PolicyLinkSpan(TitleCTA cta, RestrictionBulletView view) {
        this.cta = cta;
        this.view = view;
    }

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Read at tap time, so a listener set after the span was created is still used; with no
        // listener set, the tap is ignored.
        RestrictionClickListener listener = RestrictionBulletView.clickListenerOf(this.view);
        if (listener != null) {
            listener.onLinkClick(this.cta.getTitle(), this.cta.getUrl());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Runs after the base styling, so only the underline is turned off.
        ds.setUnderlineText(false);
    }
}
