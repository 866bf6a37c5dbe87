/*
 * Holds the presenter and CTA URL for a pay-now redirect; only these two are stored. When run, it
 * asks the navigator to call a BookingRedirectCallback with zero delay.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.hotel_v2.model.common.CTAData;

public final class BookingRedirectRunnable implements Runnable {

    private final String url;

    public final String getUrl() {
        return url;
    }

    public BookingRedirectRunnable(BookingBtnPresenter presenter, String category, String url, CTAData ctaData) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public final void run() {
        BookingRedirectCallback callback = new BookingRedirectCallback(this);
        BookingBtnPresenter.getNavigator(presenter)
                .navigateAfterDelay(callback, 0);
    }

    public final BookingBtnPresenter presenter;
}
