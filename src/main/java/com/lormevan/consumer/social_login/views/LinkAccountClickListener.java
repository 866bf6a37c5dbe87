/*
 * Turns a View click on the link-account button into onLinkAccountClicked on the stored listener,
 * and ignores which view was clicked.
 */
package com.lormevan.consumer.social_login.views;

import android.view.View;

public final class LinkAccountClickListener implements View.OnClickListener {

    public final LinkAccountBottomSheetView.LinkAccountBottomSheetListener listener;

    public LinkAccountClickListener(final LinkAccountBottomSheetView.LinkAccountBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onLinkAccountClicked();
    }
}
