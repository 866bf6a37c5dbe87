/*
 * A home-screen host that picks one booking card and shows it. The constructor inflates the
 * container, lays it out vertically with 16dp side padding, and builds an UpcomingBookingPresenter
 * with a navigator, a tracker and this host. Configs go to the presenter, and bindBooking swaps in
 * a fresh card each time it is called. The presenter is started and stopped as the view attaches
 * to and detaches from the window.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.UpcomingBookingData;
import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingConfig;
import com.lormevan.consumer.home.v2.presenters.UpcomingBookingPresenter;

import unnamed.AppUtils2;
import unnamed.BookingCardView;
import unnamed.OyoWidgetCallback;
import unnamed.UpcomingBookingNavigator;
import unnamed.UpcomingBookingTracker;
import unnamed.UpcomingBookingViewContract;
import unnamed.WidgetHost;

public class UpcomingBookingViewContainer extends LinearLayout implements OyoWidgetCallback<UpcomingBookingConfig>, WidgetHost {

    /**
     * Typed by its contract, but also handed to each card as its ActionListener, so card clicks
     * return here.
     */
    public final UpcomingBookingViewContract presenter;

    public UpcomingBookingViewContainer(Context context) {
        this(context, null);
    }

    public UpcomingBookingViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpcomingBookingViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_upcoming_booking_container, this, true);
        setOrientation(VERTICAL);
        int left = AppUtils2.dpToPx(16);
        setPadding(left, 0, left, 0);
        // The cast needs the container to be built with a BaseActivity context, otherwise
        // construction throws.
        UpcomingBookingNavigator navigator = new UpcomingBookingNavigator((BaseActivity) context);
        UpcomingBookingTracker tracker = new UpcomingBookingTracker();
        presenter = new UpcomingBookingPresenter(navigator,
                tracker, this);
    }

    @Override
    public void bindConfig(UpcomingBookingConfig config) {
        presenter.setConfig(config);
    }

    @Override
    public void bindConfigWithExtra(UpcomingBookingConfig config, Object extra) {
        // The extra object is ignored. Binding with extra behaves the same as bindConfig.
        bindConfig(config);
    }

    @Override
    public void bindBooking(UpcomingBookingData upcomingBookingData, BookingInlineData bookingInlineData,
                                    int type, String infoText) {
        // Every call drops the previous card, so at most one card is ever shown. Type 2 picks the
        // saved-booking card and any other value the standard booking card. The card is attached,
        // given the presenter as listener, and only then bound.
        removeAllViews();
        BookingCardView bookingCardView;
        switch (type){
            case 2:
                bookingCardView = new UpcomingSavedBookingView(getContext(), null, 0);
                break;

            default:
                bookingCardView = new UpcomingBookingView(getContext());
        }

        bookingCardView.attachTo(this);
        bookingCardView.setActionListener(presenter);
        bookingCardView.bindBooking(upcomingBookingData, bookingInlineData, infoText);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started after the base attach and stopped after the base detach, once per attach/detach
        // cycle, so a view reattached to the window starts again.
        presenter.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.stop();
    }
}
