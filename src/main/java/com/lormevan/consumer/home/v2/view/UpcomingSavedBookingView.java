/*
 * Renders a saved-booking card showing a status tag, prepay amount, check-in/out and guest/room
 * text, an optional payment-expiry timer, a pay-now label and footer CTA rows. The layout binding
 * is lazy but forced during construction, and every method reaches it through getBinding. bind
 * refills each part on every call so the view can be reused, while bindPayload only updates the
 * partial-payment widget. Clicks go to the listener set through setActionListener, and each
 * handler skips the call while none is set.
 */
package com.lormevan.consumer.home.v2.view;

import kotlin.Lazy;

import unnamed.AppUtils2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentTimeOutDetails;
import com.lormevan.consumer.booking.model.BookingHotelPolicy;
import com.lormevan.consumer.booking.model.GuestPolicy;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.search_v2.network.model.SearchCta;
import com.lormevan.consumer.ui.view.TimerExpiryView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingInlineView;
import unnamed.CollectionHelper;
import unnamed.ColorUtils;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import kotlin.jvm.functions.Function0;
import unnamed.GuestPolicyAdapter;
import unnamed.IconUtils;
import kotlin.LazyKt;
import unnamed.ResourceUtils;
import unnamed.StringExtensions;
import unnamed.StringUtils;
import unnamed.UpcomingActionBinding;
import unnamed.UpcomingSavedBookingViewBinding;
import unnamed.ViewExtensionsKt;
import unnamed.ViewUtils;

/**
 * Class for representing view for saved booking.
 */
public final class UpcomingSavedBookingView extends LinearLayout implements BookingInlineView {

    /**
     * Raw Kotlin Lazy whose value is the layout binding. getBinding casts it back to
     * UpcomingSavedBookingViewBinding.
     */
    public final Lazy bindingLazy;

    public GuestPolicyAdapter guestPoliciesAdapter;

    /**
     * May be null. All click handlers here check it before calling.
     */
    public UpcomingBookingView.UpcomingBookingActionListener actionListener;

    public UpcomingSavedBookingView(final Context context, AttributeSet attributeSet,
            int defStyle) {
        super(context, attributeSet, defStyle);

        // Kotlin's lazy computes the value once. Inflating with attach true adds the layout to
        // this view on the first getValue call.
        bindingLazy = LazyKt.lazy(new Function0<UpcomingSavedBookingViewBinding>() {
            @Override
            public UpcomingSavedBookingViewBinding invoke() {
                return UpcomingSavedBookingViewBinding.inflate(LayoutInflater.from(
                        getContext()),
                        UpcomingSavedBookingView.this, true);
            }
        });

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // The first getBinding call here triggers inflation, so the layout exists before any
        // styling below.
        UpcomingSavedBookingViewBinding binding = getBinding();

        binding.labelThreeText.resetTypeface();
        binding.amountText.setTypeface(FontManager.semiBoldTypeface);
        binding.noteText.resetTypeface();

        final Drawable drawable = DrawableUtils.createRoundedDrawable(ColorUtils.getColor(context,
                R.color.white), AppUtils2.dpToPx(1), ColorUtils.getColor(context,
                R.color.border_color), AppUtils2.dpToPx(4));
        binding.rootLayout.setBackground(drawable);
        // labelThreeText gets a rounded colored background because setUpPayNow uses it as the
        // pay-now control.
        binding.labelThreeText.setBackground(DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.color_4ebd71), AppUtils2.dpToPx(4)));

        guestPoliciesAdapter = new GuestPolicyAdapter();
        binding.primaryList.setAdapter(guestPoliciesAdapter);

        // A transparent divider drawable spaces the guest-policy items without drawing a line.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 0);
        decoration.setDrawable(DrawableUtils.createDividerDrawable(context,
                12, R.color.transparent));
        binding.primaryList.addItemDecoration(decoration);
    }

    private UpcomingSavedBookingViewBinding getBinding() {
        return (UpcomingSavedBookingViewBinding) bindingLazy.getValue();
    }

    /**
     * Bind a BookingInlineData object and any extra data either forced
     * in by the booking container or directly accessed here.
     */
    @Override
    public void bind(BookingInlineData bookingInlineData, String title, String subtitle) {
        UpcomingSavedBookingViewBinding binding = getBinding();
        // The container's title and subtitle go to labelFiveText and labelFourText, and the
        // booking's own title goes to subtitleText.
        binding.labelFiveText.setText(title);
        binding.labelFourText.setText(subtitle);
        binding.subtitleText.setText(bookingInlineData.getTitle());

        final Context context = this.getContext();

        String prePayAmount = bookingInlineData.getPrePayAmount();
        // A null prepay amount leaves whatever text the amount view already holds.
        if (prePayAmount != null) {
            binding.amountText.setText(prePayAmount);
        }
        binding.titleText.setText(bookingInlineData.getBookingStatusTag());
        binding.labelOneText.setText(bookingInlineData.getCheckInOutDetails());
        binding.labelTwoText.setText(bookingInlineData.getGuestRoomDetail());

        BookingPartialPaymentWidgetConfig partialPaymentWidgetConfig =
                bookingInlineData.getPartialPaymentWidgetConfig();

        // Both branches set up the timer and pay-now label the same way; only the widget's
        // visibility and binding differ. A saved booking can show pay-now alongside a
        // partial-payment widget.
        if (partialPaymentWidgetConfig != null) {
            binding.partialPaymentWidget.setVisibility(View.VISIBLE);
            binding.partialPaymentWidget.setContentPadding(0,
                    AppUtils2.dpToPx(16), 0, AppUtils2.dpToPx(8));
            binding.partialPaymentWidget.bind(partialPaymentWidgetConfig);
            setUpTimerView(bookingInlineData.getPaymentTimeoutDetails());
            setUpPayNow(bookingInlineData.getPayNowCta());
        } else {
            binding.partialPaymentWidget.setVisibility(View.GONE);
            setUpTimerView(bookingInlineData.getPaymentTimeoutDetails());
            setUpPayNow(bookingInlineData.getPayNowCta());
        }

        // Set up the various footer CTAs
        if (bookingInlineData.getFooterCtaList() != null) {
            // Old rows are removed before rebuilding so a rebind does not duplicate them.
            binding.detailsContainer.removeAllViews();
            // Each entry of the list from CollectionHelper.toNonNullList inflates one action row
            // attached straight to detailsContainer.
            for (final SearchCta cta : CollectionHelper
                    .toNonNullList(bookingInlineData.getFooterCtaList())) {
                UpcomingActionBinding actionBinding = UpcomingActionBinding.inflate(
                        LayoutInflater.from(
                                context), binding.detailsContainer, true);

                Integer iconCode = cta.getIconCode();
                if (iconCode != null) {
                    actionBinding.icon.setIcon(IconUtils.getIcon(iconCode));
                }

                // A blank title becomes null and is skipped, leaving the row's layout default
                // text.
                String title1 = StringExtensions.nullIfBlank(cta.getTitle());
                if (title1 != null) {
                    actionBinding.title.setText(title1);
                }

                // The lambda captures this loop's cta, so each row reports its own CTA.
                actionBinding.container.setOnClickListener(view ->
                        onFooterCtaClicked(cta, view));
            }
            ViewExtensionsKt.setVisible(binding.detailsContainer, true);
        } else {
            binding.detailsContainer.removeAllViews();
            // With no CTA list, the container is cleared and hidden so a reused card shows no
            // stale rows.
            ViewExtensionsKt.setVisible(binding.detailsContainer, false);
        }
        setUpGuestPolicies(bookingInlineData.getHotelPolicy());

        // A tap anywhere on the card's root layout counts as a details click.
        binding.rootLayout.setOnClickListener(view ->
                onDetailsClicked(view));
    }

    @Override
    public void bindPayload(BookingInlineData bookingInlineData, Object extraData) {
        BookingPartialPaymentWidgetConfig partialPaymentWidgetConfig = bookingInlineData
                .getPartialPaymentWidgetConfig();
        // Without a partial-payment config, the payload is dropped.
        if (partialPaymentWidgetConfig != null) {
            getBinding().partialPaymentWidget.bind(partialPaymentWidgetConfig,
                    extraData);
        }
    }

    /**
     * Set the action listener for this view
     */
    @Override
    public void setActionListener(UpcomingBookingView.UpcomingBookingActionListener actionListener) {
        this.actionListener = actionListener;
        // The listener is also given to the partial-payment widget so its callbacks reach the same
        // object.
        getBinding().partialPaymentWidget.setPaySelectViewListener(this.actionListener);
    }

    /**
     * Attach this view to the given parent container.
     */
    @Override
    public void attachTo(ViewGroup parent) {
        parent.addView(this);
    }

    @Override
    public int getType() {
        // The container builds this class when the requested view type is 2 and reuses it while
        // that still matches.
        return 2;
    }

    private void setUpGuestPolicies(final BookingHotelPolicy hotelPolicy) {
        // A null policy object or null list hides the list. An empty list passes this check but is
        // hidden by hideGuestPoliciesIfEmpty below.
        if (hotelPolicy == null || (hotelPolicy.guestPolicy) == null) {
            getBinding().primaryList.setVisibility(View.GONE);
            return;
        }

        List<GuestPolicy> guestPolicies = CollectionHelper
                .toNonNullList(hotelPolicy.guestPolicy);
        List<GuestPolicy> actualList = new ArrayList<GuestPolicy>();
        // Only policies whose icon code and active flag map to a non-zero drawable id are kept,
        // and that id is written onto the policy objects themselves.
        for (final GuestPolicy policy : guestPolicies) {
            int drawableId = AppUtils2
                    .getGuestTypeIcon(policy.iconCode, policy
                            .isActive());
            if (drawableId == 0) {
                continue;
            }
            policy.drawableId = drawableId;
            actualList.add(policy);
        }

        if (hideGuestPoliciesIfEmpty(actualList)) {
            return;
        }

        // The adapter is assigned in the constructor, so the normal path updates it and returns.
        if (guestPoliciesAdapter != null) {
            guestPoliciesAdapter.setPolicies(actualList);
            return;
        }
        getBinding().primaryList.setVisibility(View.GONE);
    }

    private void setUpPayNow(final ClickToActionModel payNowCta) {
        // Same rule as UpcomingBookingView: pay-now needs both a non-blank action URL and a
        // non-blank title.
        if (payNowCta != null && !StringUtils.isNullOrBlank(payNowCta.getActionUrl()) &&
                !StringUtils.isNullOrBlank(payNowCta.getTitle())) {
            getBinding().labelThreeText.setVisibility(View.VISIBLE);
            getBinding().labelThreeText.setText(payNowCta == null ?
                    null :
                    payNowCta.getTitle());
            getBinding().labelThreeText.setOnClickListener(view ->
                    onPayNowClicked(view));
            return;
        }
        getBinding().labelThreeText.setVisibility(View.GONE);
    }

    /**
     * The timer shows only when timeout details and a timeout value both exist. For example,
     * details with a prefix, a suffix and a timeout bind the timer, which hides itself when
     * onExpired fires. Details with a null timeout are first made visible and then hidden.
     */
    private void setUpTimerView(final PaymentTimeOutDetails paymentTimeoutDetails) {
        if (paymentTimeoutDetails == null) {
            getBinding().expiryTimer.setVisibility(View.GONE);
        } else {
            getBinding().expiryTimer.setVisibility(View.VISIBLE);
            Number timeout = paymentTimeoutDetails.getTimeout();
            if (timeout != null) {
                timeout.longValue();
                final TimerExpiryView.TimerExpiryModel timerModel = new TimerExpiryView
                        .TimerExpiryModel(paymentTimeoutDetails
                        .getTimerPrefix(), paymentTimeoutDetails
                        .getTimerSuffix(), paymentTimeoutDetails.getTimeout());
                getBinding().expiryTimer
                        .bind(timerModel, new TimerExpiryView.ExpiryListener() {
                            @Override
                            public void onExpired() {
                                getBinding().expiryTimer
                                        .setVisibility(View.GONE);
                            }
                        });
            }
            if (timeout == null) {
                getBinding().expiryTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The three handlers below skip the call while no listener is set, so early clicks are
     * ignored.
     */
    private final void onPayNowClicked(View view) {
        if (actionListener != null) {
            actionListener.onPayNowClick();
        }
    }

    private final void onFooterCtaClicked(final SearchCta cta,
            View view) {
        if (actionListener != null) {
            actionListener.onFooterCtaClick(cta);
        }
    }

    /**
     * Returns true if guest policies are empty and views for
     * guest policies are hidden.
     */
    public final boolean hideGuestPoliciesIfEmpty(final List<? extends
            GuestPolicy> guestPolicies) {
        // There is no separate title view here, so only primaryList is hidden or shown.
        if (AppUtils2.isNullOrEmptyCollection(guestPolicies)) {
            getBinding().primaryList.setVisibility(View.GONE);
            return true;
        }
        getBinding().primaryList.setVisibility(View.VISIBLE);
        return false;
    }

    private void onDetailsClicked(View view) {
        if (actionListener != null) {
            actionListener.onDetailsClick();
        }
    }
}
