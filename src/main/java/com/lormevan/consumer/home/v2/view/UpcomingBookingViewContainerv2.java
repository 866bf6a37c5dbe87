/*
 * Hosts one booking card and swaps between the two card types. The constructor inflates the
 * container layout, adds 16dp horizontal padding, and builds an UpcomingBookingPresenter from a
 * navigator, a tracker and this view. The context must be a BaseActivity for that cast. bind hands
 * the config to the presenter, which is started and stopped as the view attaches to and detaches
 * from its window. bindInlineConfig creates or reuses the card and binds it, and bindInlinePayload
 * forwards lighter payload updates to it.
 */
package com.lormevan.consumer.home.v2.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.home.v2.presenters.UpcomingBookingPresenter;

import unnamed.BindableView;
import unnamed.BookingContainerView;
import unnamed.BookingInlineView;
import unnamed.BookingNavigator;
import unnamed.UpcomingBookingContract;
import unnamed.UpcomingBookingTracker;
import unnamed.ViewPaddingUtils;
import unnamed.ViewUtils;

public final class UpcomingBookingViewContainerv2 extends LinearLayout
        implements BindableView<UpcomingBookingV2Config>, BookingContainerView {

    /**
     * Also registered as each card's action listener, so card clicks and payment callbacks go
     * through it.
     */
    public final UpcomingBookingContract presenter;
    /**
     * Null until bindInlineConfig first receives a config with non-null data. Until then, payload
     * updates are ignored.
     */
    public BookingInlineView currentView;

    public UpcomingBookingViewContainerv2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        LayoutInflater.from(context)
                .inflate(R.layout.view_upcoming_booking_container, this, true);

        setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtils2.dpToPx(16);
        ViewPaddingUtils.setPadding(this,
                padding, 0, padding, 0);

        // Throws ClassCastException if the view is inflated in a context that is not a
        // BaseActivity.
        final BookingNavigator navigator = new BookingNavigator((BaseActivity) context);
        final UpcomingBookingTracker tracker = new UpcomingBookingTracker();

        presenter = new UpcomingBookingPresenter(navigator, tracker, this);
    }

    @Override
    public void bindInlinePayload(BookingInlineData inlineData, Object payload) {
        if (currentView == null) {
            return;
        }
        currentView.bindPayload(inlineData, payload);
    }

    /**
     * Bind an instance of UpcomingBookingV2Config to the
     * container view. Is responsible for initialising, attaching and binding
     * the appropriate inline view given supporting data.
     */
    @Override
    public void bindInlineConfig(UpcomingBookingV2Config inlineConfig, int inlineViewType) {

        if (inlineConfig == null) {
            return;
        }

        BookingInlineData inlineData = inlineConfig.getData();

        if (inlineData == null) {
            return;
        }

        // A card is reused while its getType matches. With a type-1 card showing and type 2
        // requested, the old card is removed and an UpcomingSavedBookingView is built. A second
        // request for type 2 only rebinds. Any value other than 2 builds an UpcomingBookingView.
        if (currentView == null || currentView.getType() != inlineViewType) {
            this.removeAllViews();

            currentView = inlineViewType == 2 ?
                    new UpcomingSavedBookingView(getContext(), null, 0) :
                    new UpcomingBookingView(getContext());

            currentView.attachTo(this);

            // The listener is set before bind below, so the card's click lambdas and
            // partial-payment widget already have a target.
            currentView.setActionListener(presenter);
        }

        currentView.bind(inlineData, inlineConfig.getTitle(), inlineConfig.getSubtitle());
    }

    @Override
    public void bind(UpcomingBookingV2Config config) {
        if (presenter != null) {
            presenter.setConfig(config);
        }
    }

    @Override
    public void bindWithPayload(UpcomingBookingV2Config upcomingBookingV2Config, Object payload) {
        // The payload is ignored here and a full bind is done.
        bind(upcomingBookingV2Config);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            // Starting on attach and stopping on detach ties the presenter's work to the time this
            // container is on screen.
            presenter.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
