/*
 * A one-shot global layout listener: on its first layout pass it unregisters itself and posts a
 * ScrollToSectionRunnable.
 */
package com.lormevan.consumer.ui.view;

import android.view.ViewTreeObserver;

import unnamed.AppUtils;

public class ScrollToSectionOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FilterLayout layout;
    public final int sectionId;

    public ScrollToSectionOnLayout(FilterLayout filterLayout, int sectionId) {
        this.layout = filterLayout;
        this.sectionId = sectionId;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means later layouts do not select the section again.
        AppUtils.removeLayoutListener(layout, this);
        layout.post(new ScrollToSectionRunnable(this));
    }
}
