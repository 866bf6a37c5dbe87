package com.lormevan.consumer.hotel_v2.presenter;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;

import unnamed.HotelApiInteractor;
import unnamed.HotelPresenterContract;
import unnamed.HotelView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Minimal presenter that only puts the hotel view into its loading state on start.
 */
public final class HotelPresenter extends BasePresenter implements HotelPresenterContract, HotelApiInteractor.ErrorListener {

    public final HotelView view;

    public HotelPresenter(HotelView view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
        view.initContent();
    }

    /** This presenter starts no request of its own, so there is nothing to undo on an error. */
    @Override
    public void onServerError(ServerErrorModel serverErrorModel, int requestCode) {
    }
}
