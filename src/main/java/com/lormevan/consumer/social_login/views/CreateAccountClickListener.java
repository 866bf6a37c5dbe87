/*
 * Turns a View click on the create-account button into onCreateAccountClicked on the stored
 * listener, and ignores which view was clicked.
 */
package com.lormevan.consumer.social_login.views;

import android.view.View;

public final class CreateAccountClickListener implements View.OnClickListener {

    public final LinkAccountBottomSheetView.LinkAccountBottomSheetListener listener;

    public CreateAccountClickListener(final LinkAccountBottomSheetView.LinkAccountBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onCreateAccountClicked();
    }
}
