/*
 * Shows the generic server error through the presenter's navigator; onCtaClick schedules it for a
 * CTA without a category. It does not hide the loader.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.R;

import unnamed.ResourceUtils;
import unnamed.StoryNavigator;

public final class ShowErrorRunnable implements Runnable {

    @Override
    public final void run() {
        StoryNavigator navigator = BookingBtnPresenter.getNavigator(presenter);
        String message = ResourceUtils
                .getNonEmptyString(R.string.server_error_message);
        navigator.displayError(message);
    }

    public ShowErrorRunnable(BookingBtnPresenter presenter) {
        this.presenter = presenter;
    }

    public final BookingBtnPresenter presenter;
}
