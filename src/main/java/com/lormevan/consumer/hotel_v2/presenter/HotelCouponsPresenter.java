/*
 * Drives the hotel coupons screen. It is given either ready coupon data through setCouponData or a
 * URL through setCouponUrl. start shows the navigator loader and then either renders that data at
 * once or has a lazily created CouponInteractor fetch the URL on BackgroundExecutor, with this
 * presenter as the callback. Loaded offers go to the CouponCallbacks view, while a failure shows a
 * server-error toast and clears the coupons. Applying a code and tapping an offer's CTA both show
 * the loader, wait one second via postDelayed, then hide it and update the view or open a
 * deeplink, each sending a HotelDetailsAnalytics event.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BooleanUtils;
import unnamed.CouponCallbacks;
import unnamed.CouponInteractor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import unnamed.HotelCouponsContract;
import unnamed.HotelDetailsAnalytics;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public final class HotelCouponsPresenter extends BasePresenter implements HotelCouponsContract {
    /**
     * A companion with no members; its DefaultConstructorMarker constructor only forwards to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public final Lazy loader$delegate;
    public final Lazy tracker$delegate;
    public final CouponCallbacks view;
    public final HotelPageNavigator navigator;
    /**
     * When couponData has been set, start uses it and never fetches couponUrl.
     */
    public String couponUrl;
    public HotelCouponVM couponData;
    public String page;

    public HotelCouponsPresenter(CouponCallbacks view, HotelPageNavigator navigator) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
        this.navigator = navigator;
        this.loader$delegate = LazyKt.lazy(CouponsLoaderFactory.INSTANCE);
        this.tracker$delegate = LazyKt.lazy(CouponsTrackerFactory.INSTANCE);
    }

    @Override
    public void setCouponUrl(String url) {
        // The URL must be non-null; it is only read by start.
        Intrinsics.checkNotNullParameter(url, "url");
        couponUrl = url;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public void setCouponData(HotelCouponVM data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.couponData = data;
    }

    public static final class CouponsLoaderFactory extends Lambda<CouponInteractor> implements Function0<CouponInteractor> {
        public static final CouponsLoaderFactory INSTANCE = new CouponsLoaderFactory();

        public CouponsLoaderFactory() {
            super(0);
        }

        @Override
        public final CouponInteractor invoke() {
            return new CouponInteractor();
        }
    }

    public static final class CouponsTrackerFactory extends Lambda<HotelDetailsAnalytics> implements Function0<HotelDetailsAnalytics> {
        public static final CouponsTrackerFactory INSTANCE = new CouponsTrackerFactory();

        public CouponsTrackerFactory() {
            super(0);
        }

        @Override
        public final HotelDetailsAnalytics invoke() {
            return new HotelDetailsAnalytics(null, 1, null);
        }
    }

    public final HotelDetailsAnalytics getTracker() {
        return (HotelDetailsAnalytics) tracker$delegate.getValue();
    }

    public final CouponInteractor getLoader() {
        return (CouponInteractor) loader$delegate.getValue();
    }

    @Override
    public void start() {
        super.start();
        navigator.showLoader();
        HotelCouponVM hotelCouponVM = couponData;
        // Without preset data a fetch starts only if a URL was set. With neither set, the
        // navigator loader stays shown.
        if (hotelCouponVM == null) {
            String url = couponUrl;
            if (url != null) {
                BackgroundExecutor.getInstance().execute(() -> openCouponUrl(HotelCouponsPresenter.this, url));
            }
            // The page-viewed event is sent only on this branch, whether or not a fetch started.
            // Preset data goes straight to onCouponsLoaded without it.
            getTracker().sendCouponPageViewed();
            return;
        }
        onCouponsLoaded(hotelCouponVM);
    }

    public static final void openCouponUrl(HotelCouponsPresenter presenter, String couponUrl) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(couponUrl, "$url");
        // Runs on the executor and passes the URL with this presenter as the callback for
        // onCouponsLoaded or onLoadFailed.
        presenter.getLoader().fetchCoupon(couponUrl, presenter);
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor. getLoader is lazy, so this creates an interactor if none existed.
        getLoader().stop();
    }

    @Override
    public void onCouponsLoaded(HotelCouponVM couponData) {
        Intrinsics.checkNotNullParameter(couponData, "data");
        navigator.hideLoader();
        List<Coupon> offers = couponData.getOffers();
        if (offers != null) {
            getView().onCouponsLoaded(offers);
        }
    }

    public static final void onCouponsError(HotelCouponsPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The error handler is posted, so the presenter may have stopped by the time it runs.
        // isStopped() then skips the loader, toast and view update.
        if (!presenter.isStopped()) {
            presenter.navigator.hideLoader();
            // The same R.string.server_error_message is shown whatever errorCode was received.
            AppUtils.showToastWithGravity(ResourceUtils.getString(R.string.server_error_message), true);
            presenter.view.onCouponsCleared();
        }
    }

    @Override
    public void onLoadFailed(int errorCode, ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BackgroundExecutor.getInstance().post(() -> onCouponsError(HotelCouponsPresenter.this));
    }

    @Override
    public void applyCoupon(String couponCode) {
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        navigator.showLoader();
        // The view learns of the code only after 1000 ms, while the analytics event is sent
        // immediately, before the delayed task runs.
        BackgroundExecutor.getInstance().postDelayed(() -> applyCouponCode(HotelCouponsPresenter.this, couponCode), 1000L);
        getTracker().sendCouponApplied(couponCode);
    }

    public static final void applyCouponCode(HotelCouponsPresenter presenter, String couponCode) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(couponCode, "$couponCode");
        presenter.navigator.hideLoader();
        presenter.view.onCouponCodeChanged(couponCode);
    }

    @Override
    public void onCtaClicked(String offerId, CTA cta) {
        Intrinsics.checkNotNullParameter(cta, "cta");
        navigator.showLoader();
        // The same one-second delay applies. offerId is passed to analytics as given, even when
        // null.
        BackgroundExecutor.getInstance().postDelayed(() -> openCtaLink(HotelCouponsPresenter.this, cta), 1000L);
        getTracker().sendCouponTermsClicked(offerId);
    }

    public static final void openCtaLink(HotelCouponsPresenter presenter, CTA cta) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(cta, "$cta");
        presenter.navigator.hideLoader();
        CTAData ctaData = cta.getCtaData();
        // A CTA without data, or with a null action URL, only hides the loader.
        if (ctaData == null) {
            return;
        }
        String actionUrl = ctaData.getActionUrl();
        if (actionUrl != null) {
            presenter.getNavigator().openDeeplink(actionUrl);
        }
    }

    @Override
    public void onCouponTextChanged(String data) {
        // When the text contains "Bcp", the view's loading state is set to false; otherwise
        // nothing changes.
        if (BooleanUtils.isTrue(StringUtils.contains(data, "Bcp", false, 2, null))) {
            view.setLoadingState(false);
        }
    }

    public final HotelPageNavigator getNavigator() {
        return navigator;
    }

    public final CouponCallbacks getView() {
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
