/*
 * Finishes a pay-now redirect. On the navigator's secondary click, it fetches pay-now requirements
 * from the CTA URL with the serialised HotelUpdateInfo, and the presenter's onPayNowRequirements
 * then submits the booking. The primary click does nothing.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.BookingAssociatedData;

import unnamed.ClickListener;
import unnamed.HotelApiInteractor;

public final class BookingRedirectCallback implements ClickListener {

    public final BookingRedirectRunnable redirectRunnable;

    public BookingRedirectCallback(BookingRedirectRunnable redirectRunnable) {
        this.redirectRunnable = redirectRunnable;
    }

    @Override
    public void onPrimaryClick() {
    }

    /**
     * Expects associatedData and its HotelUpdateInfo to be set, as handleCtaAction checked before
     * the redirect began.
     */
    @Override
    public void onSecondaryClick() {
        HotelApiInteractor interactor = BookingBtnPresenter.interactorOf(redirectRunnable.presenter);
        String url = redirectRunnable.getUrl();
        BookingBtnPresenter presenter = redirectRunnable.presenter;

        BookingAssociatedData associatedData = BookingBtnPresenter.getAssociatedData(presenter);
        BaseModel hotelUpdateInfo = associatedData.getHotelUpdateInfo();

        interactor.fetchPayNowRequirements(url, presenter, hotelUpdateInfo.toJson());
    }
}
