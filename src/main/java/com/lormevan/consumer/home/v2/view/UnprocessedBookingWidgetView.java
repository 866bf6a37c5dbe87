/*
 * Shows a home-page card for a booking that is not yet processed, with hotel details, a banner, an
 * expiry countdown, prices, and pay or cancel actions. bind drives it from an
 * UnprocessedBookingsConfig. It starts a shimmer and resets the part-payment widget, then either
 * asks the lazily built presenter to fetch part-payment data or shows the config's fallback CTAs
 * at once. Both onPartialPaymentWidgetUpdated and showFallbackCtas end in showBookingActions,
 * which stops the shimmer. The view is handed to the presenter and implements
 * PartialPaymentListener, while the part-payment widget reports back through paySelectListener.
 * Taps are routed by view id in onClick, and the card fades out when the countdown finishes or
 * onPartialPaymentToggled reports success.
 */
package com.lormevan.consumer.home.v2.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData;
import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OptionWisePriceBreakup;
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.PricingDetail;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.home.v2.model.configs.BookingBanner;
import com.lormevan.consumer.home.v2.model.configs.BookingStatus;
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;
import com.lormevan.consumer.home.v2.model.configs.ExpiryTime;
import com.lormevan.consumer.home.v2.model.configs.ExtraData;
import com.lormevan.consumer.home.v2.model.configs.FallBackCTA;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsData;
import com.lormevan.consumer.home.v2.presenters.PartialDataPresenter;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.BookingConfirmationPresenter;
import unnamed.UnprocessedBookingContentBinding;
import unnamed.CancelConfirmationDialog;
import unnamed.CollectionUtils3;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FadeAnimationUtils;
import kotlin.jvm.functions.Function0;
import unnamed.HomePageTracker;
import unnamed.ImageRequestBuilder;
import unnamed.IconTextViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CoroutineDispatchers;
import unnamed.PartialDataInteractor;
import unnamed.PartialDataPresenterContract;
import unnamed.PaymentActionListener;
import unnamed.PartialPaymentListener;
import unnamed.PartialPaymentWidgetBinding;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.UnprocessedBookingViewBinding;
import unnamed.ViewExtensionsKt;

public final class UnprocessedBookingWidgetView extends FrameLayout implements BindableView<UnprocessedBookingsConfig>, View.OnClickListener, PartialPaymentListener {

    /**
     * The inflated card layout. It is created on the first getBinding call, which the constructor
     * makes, so it exists before any other method runs.
     */
    public final Lazy bindingLazy;

    /**
     * The presenter is built on first use. It receives this view, the navigator, the default
     * coroutine dispatcher and a new interactor.
     */
    public final Lazy presenterLazy;

    /**
     * The navigator is shared by the presenter and by this view, which uses it for the loader and
     * the price breakup sheet.
     */
    public final Lazy bcpNavigatorLazy;

    /**
     * Holds at most one live countdown. setTimer cancels the old one before it starts a new one,
     * and onDetachedFromWindow cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * The last formatted countdown text, rewritten on every tick.
     */
    public String timerText;

    /**
     * The config from the last bind. The fallback CTAs, the cancel request, the price fields and
     * every tracking call read it.
     */
    public UnprocessedBookingsConfig bookingConfig;

    /**
     * Set only by onPartialPaymentWidgetUpdated and read by showPriceBreakup. It stays null on the
     * fallback path.
     */
    public PricingDetail pricingDetail;

    /**
     * Replaced with a new tracker on every bind. It is null before the first bind, so the tracking
     * calls in click and sheet handlers are skipped until then.
     */
    public HomePageTracker tracker;

    public String screenName;

    /**
     * The cancel dialog model from the last secondary CTA bound. showCancelDialog uses it when it
     * is given no model of its own.
     */
    public CancelDialogModel cancelDialogModel;

    /**
     * Guards showShimmer and hideShimmer, so each call acts only on a real change and the shimmer
     * is not restarted or stopped twice.
     */
    public boolean shimmerShown = false;

    /**
     * Set from outside through setBottomSheetBehavior. While it is null, toggling only changes
     * content visibility.
     */
    public BottomSheetBehavior<UnprocessedBookingWidgetView> bottomSheetBehavior;

    /**
     * The last breakup sent to the navigator. Only its heading is carried into the next
     * showPriceBreakup.
     */
    public BcpPriceBreakupData bcpPriceBreakup;

    /**
     * A default-argument bridge. Bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0. For example, mask 4 keeps attrs and uses style 0.
     */
    public UnprocessedBookingWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The three lazy fields are assigned before getBinding is first called below. Reading the
     * binding earlier would hit a null lazy.
     */
    public UnprocessedBookingWidgetView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The navigator is read inside the lambda, so it is resolved only when the presenter is
        // first needed.
        presenterLazy = LazyKt.lazy(new Function0<PartialDataPresenter>() {
            @Override
            public final PartialDataPresenter invoke() {
                return new PartialDataPresenter(UnprocessedBookingWidgetView.this, getBcpNavigator(),
                        CoroutineDispatchers.getDefaultDispatcher(), new PartialDataInteractor());
            }
        });
        bcpNavigatorLazy = LazyKt.lazy(new BcpNavigatorInitializer(context));
        bindingLazy = LazyKt.lazy(new BindingInitializer(context, this));

        // Width matches the parent (-1) and height wraps the content (-2).
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // Styles the countdown chip: black, 4 dp side padding, 10 sp bold text and a 9 dp icon.
        // setTimer later fills its text.
        IconImageTextView iconImageTextView = getBinding().iconTextView;
        iconImageTextView.setColor(ContextCompat.getColor(context, R.color.black));
        // The dimension is truncated to whole pixels by the int cast.
        int dp4 = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
        iconImageTextView.setPadding(dp4, 0, dp4, 0);
        iconImageTextView.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        iconImageTextView.setIconSize(AppUtils2.dpToPx(9.0f));
        iconImageTextView.setTextBold(true);
        applyCardStyling();
        // At this point bottomSheetBehavior has not been set yet.
        setupBottomSheetCallback();
        bindClickListeners();
    }

    private final BookingConfirmationPresenter getBcpNavigator() {
        return (BookingConfirmationPresenter) bcpNavigatorLazy.getValue();
    }

    private final UnprocessedBookingViewBinding getBinding() {
        return (UnprocessedBookingViewBinding) bindingLazy.getValue();
    }

    /** The part-payment widget's payment calls, carried out by this card's presenter. */
    private final PaymentActionListener paySelectListener = new PaymentActionListener() {
        @Override
        public String getPaymentModeId() {
            return getPresenter().getPaymentReference();
        }

        @Override
        public PaymentOptionItemConfig getPaymentOptionConfig() {
            return getPresenter().getSelectedPaymentConfig();
        }

        // The booking argument is dropped. Only type and message reach the presenter, exactly as
        // in onPaymentResult below.
        @Override
        public void onBookingPayment(Booking booking, Integer type, String message) {
            getPresenter().onPaymentResult(type, message);
        }

        @Override
        public void onChangePayMode(CTA cta) {
            getPresenter().handleCta(cta);
        }

        @Override
        public void onPaymentModeSelected(PaymentModeData data) {
            getPresenter().applyPaymentMode(data);
        }

        @Override
        public void onPaymentResult(Integer type, String message) {
            getPresenter().onPaymentResult(type, message);
        }
    };

    private final PartialDataPresenterContract getPresenter() {
        return (PartialDataPresenterContract) presenterLazy.getValue();
    }

    /**
     * The primary CTA is the widget's summaryTitle, with the clr_00B28A sheet colour and white
     * text, and its subtitle goes in ctaSubtitle. A null CTA clears both texts but keeps the
     * styling. The CTA overload below does the same, using CTA's getSubtitle.
     */
    private final void setPrimaryCta(FallBackCTA fallBackCTA) {
        OyoTextView oyoTextView = getBinding().bindingContent.partialPaymentWidget.getBinding().summaryTitle;
        oyoTextView.setText(fallBackCTA == null ? null : fallBackCTA.getTitle());
        oyoTextView.setSheetColor(ContextCompat.getColor(oyoTextView.getContext(), R.color.clr_00B28A));
        oyoTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        getBinding().bindingContent.partialPaymentWidget.getBinding().ctaSubtitle.setText(fallBackCTA != null ? fallBackCTA.getSubTitle() : null);
    }

    private final void setPrimaryCta(CTA cta) {
        OyoTextView oyoTextView = getBinding().bindingContent.partialPaymentWidget.getBinding().summaryTitle;
        oyoTextView.setText(cta == null ? null : cta.getTitle());
        oyoTextView.setSheetColor(ContextCompat.getColor(oyoTextView.getContext(), R.color.clr_00B28A));
        oyoTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        getBinding().bindingContent.partialPaymentWidget.getBinding().ctaSubtitle.setText(cta != null ? cta.getSubtitle() : null);
    }

    /**
     * The secondary CTA is the widget's amountText, which setCancelListener makes tappable. It
     * also sets which cancel dialog model showCancelDialog falls back to.
     */
    private final void setSecondaryCta(FallBackCTA fallBackCTA) {
        CancelDialogModel cancelDialogModel1;
        OyoTextView oyoTextView = getBinding().bindingContent.partialPaymentWidget.getBinding().amountText;
        oyoTextView.setText(fallBackCTA == null ? null : fallBackCTA.getTitle());
        oyoTextView.setTextColor(ResourceUtils.getColor(R.color.selected_tab));

        ExtraData extraData;
        CancelDialogModel cancelDialogModel3 = null;
        // A null CTA, a null extra data or a null model all clear cancelDialogModel, so a model
        // from an earlier booking is not kept.
        if (fallBackCTA == null) {
            cancelDialogModel1 = null;
        } else {
            extraData = fallBackCTA.getExtraData();
            if (extraData == null) {
                cancelDialogModel1 = null;
            } else {
                cancelDialogModel1 = extraData.getCancelDialogModel();
            }
        }
        if (cancelDialogModel1 != null) {
            cancelDialogModel3 = cancelDialogModel1;
        }
        this.cancelDialogModel = cancelDialogModel3;
    }

    /**
     * A null expiry does nothing. Any timer from an earlier bind keeps running and the chip keeps
     * its last text.
     */
    private final void setTimer(ExpiryTime expiryTime) {
        String time;

        if (expiryTime != null) {
            time = expiryTime.getTime();

            long parseToMillis = DateUtils.parseToMillis(time, "yyyy-MM-dd'T'HH:mm:ss");
            // An unparseable or already passed expiry hides the timer and the card
            if (parseToMillis == 0 || parseToMillis - System.currentTimeMillis() < 0) {
                ViewExtensionsKt.setVisible(getBinding().iconTextView, false);
                hideBookingCard();

            } else {
                // Cancelling the old timer first keeps two countdowns from writing to the same
                // chip after a rebind.
                CountDownTimer countDownTimer1 = this.countDownTimer;
                if (countDownTimer1 != null) {
                    countDownTimer1.cancel();
                }
                // Remaining time is measured again here. For example, an expiry 90 s ahead gives
                // about 90000 ms, counted down in 1000 ms ticks, which is about 90 onTick calls
                // before onFinish.
                long millisInFuture = parseToMillis - System.currentTimeMillis();
                final long interval = 1000;
                this.countDownTimer = new CountDownTimer(millisInFuture, interval) {
                    @Override
                    public void onFinish() {
                        // When time runs out, the card fades out just as it does for an
                        // already-passed expiry.
                        UnprocessedBookingWidgetView.this.hideBookingCard();
                        CountDownTimer timer = UnprocessedBookingWidgetView.this.countDownTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick rebuilds the chip model from the remaining milliseconds with
                        // the alarm icon.
                        timerText = StringUtils4.formatCountdown(millisUntilFinished);
                        getBinding().iconTextView.setIconTextItem(new IconTextViewModel(timerText, null, ResourceUtils.getString(R.string.icon_alarm_bold), null));

                    }
                }.start();
            }
        }
    }

    /**
     * Fills the hotel row. With null data, the status label, name, subtitle and image URL are all
     * null, but the status chip is still styled with the info icon.
     */
    private final void setUpHotelDetails(UnprocessedBookingsData unprocessedBookingsData) {
        BookingStatus bookingStatus;

        UnprocessedBookingContentBinding bookingContentBinding = getBinding().bindingContent;
        IconImageTextView iconImageTextView = bookingContentBinding.statusView;
        String label = null;
        // The status label is read only when both the data and its booking status are present.
        if (unprocessedBookingsData != null && (bookingStatus = unprocessedBookingsData.getBookingStatus())!=null) {
            label = bookingStatus.getLabel();
        }
        IconTextViewModel iconTextViewModel = new IconTextViewModel(label, null, ResourceUtils.getString(R.string.icon_info), null);

        iconImageTextView.setIconTextItem(iconTextViewModel);
        iconImageTextView.setColor(ContextCompat.getColor(iconImageTextView.getContext(), R.color.clr_66451E));
        iconImageTextView.setPadding((int) ResourceUtils.getDimension(R.dimen.margin_dp_4), (int) ResourceUtils.getDimension(R.dimen.margin_dp_0), (int) ResourceUtils.getDimension(R.dimen.margin_dp_4), (int) ResourceUtils.getDimension(R.dimen.margin_dp_0));
        iconImageTextView.setIconSize(AppUtils2.dpToPx(12.0f));
        iconImageTextView.setTextSize(12.0f);

        bookingContentBinding.hotelNameText.setText(unprocessedBookingsData == null ? null : unprocessedBookingsData.getName());
        bookingContentBinding.hotelSubtitleText.setText(unprocessedBookingsData == null ? null : unprocessedBookingsData.getSubtitle());
        // Loads the hotel image cropped to fit, with image_placeholder as the placeholder.
        ImageRequestBuilder.with(getContext()).url(unprocessedBookingsData == null ? null : unprocessedBookingsData.getImageUrl()).placeholderRes(R.drawable.image_placeholder).imageView(bookingContentBinding.hotelImage).cropToFit(true).into();

    }

    /**
     * The banner heading goes to subtitleText and its description to titleText. A null banner
     * leaves both texts as they were.
     */
    private final void setupBannerData(BookingBanner bookingBanner) {
        if (bookingBanner != null) {
            getBinding().subtitleText.setText(bookingBanner.getHeading());
            getBinding().titleText.setText(bookingBanner.getDescription());
        }
    }

    /**
     * Shows the shimmer layout and starts its animation.
     */
    public final void showShimmer() {
        if (!this.shimmerShown) {
            PartialPaymentWidgetBinding partialPaymentWidgetBinding = getBinding().bindingContent.partialPaymentWidget.getBinding();
            OyoShimmerLayout oyoShimmerLayout = partialPaymentWidgetBinding.shimmerLayout;
            ViewExtensionsKt.setVisible(oyoShimmerLayout, true);
            // startShimmer is posted, so it runs on a later pass of the UI message queue, after
            // the visibility change.
            oyoShimmerLayout.post(new Runnable() {
                @Override
                public void run() {
                    oyoShimmerLayout.startShimmer();
                }
            });
            this.shimmerShown = true;
        }
    }

    /**
     * A value that BooleanUtils.isTrue accepts shows the shimmer. Any other value hides it.
     */
    public final void updateShimmer(Boolean show) {
        if (BooleanUtils.isTrue(show)) {
            showShimmer();
        } else {
            hideShimmer();
        }
    }

    /**
     * Visibility changes at once, while the alpha is only animated. So on hide, titleText
     * disappears immediately, and subtitleContainer only fades to 0 but stays in the layout.
     */
    public final void setContentVisible(boolean visible) {
        ViewExtensionsKt.setVisible(getBinding().titleText, visible);

        float alpha = 0.0f;

        if (visible) {
            alpha = 1.0f;
        }
        getBinding().titleText.animate().alpha(alpha);
        getBinding().bindingContent.partialPaymentWidget.getBinding().subtitleContainer.animate().alpha(alpha);

    }

    /**
     * Rebinding runs the full sequence again, so every step has to tolerate state left from the
     * previous booking.
     */
    @Override
    public void bind(UnprocessedBookingsConfig unprocessedBookingsConfig) {
        this.tracker = new HomePageTracker();
        this.bookingConfig = unprocessedBookingsConfig;
        // The shimmer stays up until showBookingActions runs, either at once through
        // showFallbackCtas or later after the presenter's fetch.
        updateShimmer(true);
        // Hides the part-payment sections before new data arrives, so the previous booking's
        // values are not shown under the shimmer.
        resetBindingVisibility();
        FadeAnimationUtils.fadeInGroup(this);
        if (unprocessedBookingsConfig != null) {
            int id = unprocessedBookingsConfig.getId();
            HomePageTracker tracker = this.tracker;
            if (tracker != null) {
                String title = unprocessedBookingsConfig.getTitle();
                String type = unprocessedBookingsConfig.getType();
                UnprocessedBookingsData data = unprocessedBookingsConfig.getData();
                // The view event is tracked at position 0, with the booking id when data is
                // present.
                tracker.trackWidgetViewedWithLabel(id, 0, title, type, null, data == null ? null : data.getBookingId());
            }
        }
        // unit works as a flag. It becomes non-null only when a fetch has started, so the fallback
        // CTAs are shown only when there is no part-payment CTA.
        Unit unit = null;
        if (bookingConfig != null) {
            UnprocessedBookingsData data = bookingConfig.getData();
            CTA partialPaymentCta = data != null ? data.getPartialPaymentCta() : null;
            if (partialPaymentCta != null) {
                getPresenter().fetchPartialData(partialPaymentCta);
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) {
            showFallbackCtas();
        }

        BookingBanner bookingBanner = null;
        UnprocessedBookingsData data3;
        if (unprocessedBookingsConfig == null) {
            data3 = null;
        } else {
            data3 = unprocessedBookingsConfig.getData();
        }
        if (data3 != null) {
            bookingBanner = data3.getBookingBanner();
        }

        setupBannerData(bookingBanner);

        ExpiryTime expiryTime = null;
        UnprocessedBookingsData data2;
        if (unprocessedBookingsConfig == null) {
            data2 = null;
        } else {
            data2 = unprocessedBookingsConfig.getData();
        }
        if (data2 != null) {
            expiryTime = data2.getExpiryTime();
        }
        setTimer(expiryTime);

        UnprocessedBookingsData data1;
        if (unprocessedBookingsConfig == null) {
            data1 = null;
        } else {
            data1 = unprocessedBookingsConfig.getData();
        }
        setUpHotelDetails(data1);
        // Prices come from the config itself, so they show even while the part-payment fetch is
        // still running.
        bindPriceDetails();
    }

    /**
     * The payload is ignored, and a payload update rebinds the whole card.
     */
    @Override
    public void bindWithPayload(UnprocessedBookingsConfig unprocessedBookingsConfig, Object payload) {
        bind(unprocessedBookingsConfig);
    }

    /**
     * Forwards the chosen option to the widget as its preferred payment.
     */
    @Override
    public void onPaymentOptionSelected(PaymentOptionItemConfig paymentOptionItemConfig) {
        getBinding().bindingContent.partialPaymentWidget.setPreferredPayment(paymentOptionItemConfig);
    }

    /**
     * The navigator loader is hidden in both outcomes. Success fades the card out and is tracked
     * as a cancelled booking, while failure shows the generic error toast.
     */
    @Override
    public void onPartialPaymentToggled(boolean success) {
        getBcpNavigator().hideLoader();
        if (success) {
            hideBookingCard();
            HomePageTracker tracker = this.tracker;
            if (tracker != null) {
                tracker.trackBookingCancelled(this.bookingConfig);
            }
        } else {
            AppUtils2.showToast(ResourceUtils.getString(R.string.generic_error_message));
        }
    }

    /**
     * Fills the part-payment widget from the presenter's result. A null config falls back to the
     * config's CTAs, which also ends the shimmer.
     */
    @Override
    public void onPartialPaymentWidgetUpdated(BookingPartialPaymentWidgetConfig bookingPartialPaymentWidgetConfig, Booking booking) {
        if (bookingPartialPaymentWidgetConfig == null) {
            showFallbackCtas();
            return;
        }

        List<PaymentOptionData> paymentOptionData;
        BookingPartialPaymentData data = bookingPartialPaymentWidgetConfig.getData();
        if (data != null) {
            paymentOptionData = data.getPaymentOptionData();
            if (paymentOptionData != null) {
                // Only the first payment option is used. With no option, the widget is not filled
                // and the primary CTA keeps its previous text.
                PaymentOptionData orNull = CollectionUtils3.getOrNull(paymentOptionData, 0);
                if (orNull != null) {
                    BookingPartialPaymentWidgetView bookingPartialPaymentWidgetView = getBinding().bindingContent.partialPaymentWidget;
                    // The listener is attached before the tab is registered, so the widget has a
                    // target for its payment calls.
                    bookingPartialPaymentWidgetView.setPaySelectViewListener(paySelectListener);
                    bookingPartialPaymentWidgetView.registerTab(orNull);
                    // getData was already checked non-null on this branch.
                    bookingPartialPaymentWidgetView.applyPaymentMode(bookingPartialPaymentWidgetConfig.getData().getPaymentModeData());
                    bookingPartialPaymentWidgetView.updatePreferredPayment(orNull);
                    View view = bookingPartialPaymentWidgetView.getBinding().paymentTabsContainer;

                    // The tab row is hidden because only one option is ever registered here.
                    ViewExtensionsKt.setVisible(view, false);
                    setPrimaryCta(orNull.getCta());
                }
            }
        }

        BookingPartialPaymentData data1 = bookingPartialPaymentWidgetConfig.getData();
        // Stored for showPriceBreakup, and reset to null when the config has no data.
        pricingDetail = data1 == null ? null : data1.getPricingDetails();

        PartialPaymentWidgetBinding binding = getBinding().bindingContent.partialPaymentWidget.getBinding();
        // The breakup icon is shown even if no payment option was found.
        ViewExtensionsKt.setVisible(binding.priceBreakupIcon, true);

        // The negative CTA always comes from the bound booking config, never from the widget
        // config.
        setSecondaryCta(this.bookingConfig != null && this.bookingConfig.getData() != null ? this.bookingConfig.getData().getFallbackNegativeCta() : null);

        // Ends the shimmer and reveals the content and the primary button.
        showBookingActions();
    }

    /**
     * Sends the cancel request for the bound booking. A missing config, missing data or null
     * booking id sends nothing.
     */
    public final void cancelBooking() {

        if (bookingConfig != null && this.bookingConfig.getData() != null) {
            String bookingId = this.bookingConfig.getData().getBookingId();
            if (bookingId != null) {
                getPresenter().cancelUnprocessedBooking(bookingId);
            }
        }
    }


    /**
     * Hides the shimmer layout and stops its animation.
     */
    public final void hideShimmer() {
        if (this.shimmerShown) {
            PartialPaymentWidgetBinding binding = getBinding().bindingContent.partialPaymentWidget.getBinding();
            OyoShimmerLayout oyoShimmerLayout = binding.shimmerLayout;
            ViewExtensionsKt.setVisible(oyoShimmerLayout, false);
            // stopShimmer is posted like startShimmer, so the two run in the order they were
            // queued.
            oyoShimmerLayout.post(new Runnable() {
                @Override
                public void run() {
                    oyoShimmerLayout.stopShimmer();
                }
            });
            this.shimmerShown = false;
        }
    }

    /**
     * Taps are matched by view id against three views: the header icon toggles the sheet, the
     * breakup icon opens the breakup, and summaryTitle runs the widget's primary CTA. Any other
     * id, or a null view, does nothing.
     */
    @Override
    public void onClick(View view) {

        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());

        // Ids are read from the binding on each tap, so onClick works on the same views that
        // bindClickListeners and bindPriceDetails wired.
        int id = getBinding().iconImage.getId();
        if (valueOf != null && valueOf.intValue() == id) {
            toggleBottomSheet();
        } else {
            int id2 = getBinding().bindingContent.partialPaymentWidget.getBinding().priceBreakupIcon.getId();
            if (valueOf != null && valueOf.intValue() == id2) {
                showPriceBreakup();
                HomePageTracker tracker = this.tracker;
                if (tracker != null) {
                    tracker.trackPriceBreakupClicked(this.bookingConfig);
                }
            } else {
                int id3 = this.getBinding().bindingContent.partialPaymentWidget.getBinding().summaryTitle.getId();

                if (valueOf != null && valueOf.intValue() == id3) {
                    this.getBinding().bindingContent.partialPaymentWidget.onPrimaryCtaClick();
                    HomePageTracker tracker = this.tracker;
                    if (tracker != null) {
                        tracker.trackPayNowClicked(this.bookingConfig);
                    }
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        CountDownTimer timer;

        // Cancelling here stops ticks from updating a detached view. Only a later setTimer,
        // reached through bind, starts a new countdown.
        super.onDetachedFromWindow();
        timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fades the card out.
     */
    public final void hideBookingCard() {
        FadeAnimationUtils.fadeOutGroup(this);
    }

    /**
     * Flips the sheet between expanded and collapsed and shows content only when expanding. With
     * no behavior, collapsed reads false, so the content is hidden and no state is set.
     */
    public final void toggleBottomSheet() {
        // State 4 is collapsed, state 3 is expanded
        BottomSheetBehavior<UnprocessedBookingWidgetView> behavior = bottomSheetBehavior;
        boolean collapsed = (behavior != null && behavior.getState() == 4);
        if (collapsed) {
            setContentVisible(true);
            BottomSheetBehavior<UnprocessedBookingWidgetView> behavior2 = bottomSheetBehavior;
            if (behavior2 != null) {
                behavior2.setState(3);
            }
        } else {
            setContentVisible(false);
            BottomSheetBehavior<UnprocessedBookingWidgetView> behavior3 = bottomSheetBehavior;
            if (behavior3 != null) {
                behavior3.setState(4);
            }
        }
    }

    /**
     * Hides the loading group and most part-payment sections at the start of each bind.
     */
    public final void resetBindingVisibility() {
        UnprocessedBookingContentBinding bookingContentBinding = getBinding().bindingContent;
        ViewExtensionsKt.setVisible(bookingContentBinding.loadingGroup, false);
        PartialPaymentWidgetBinding binding = bookingContentBinding.partialPaymentWidget.getBinding();
        // The part-payment widget's sections: its content (which showBookingActions reveals again
        // with the CTA) and the loader, offer row, CTA subtitle, payment tabs, price breakup and
        // preferred payment, which its own bind shows again.
        ViewExtensionsKt.setVisible(binding.offerProgressBar, false);
        ViewExtensionsKt.setVisible(binding.offerDivider, false);
        ViewExtensionsKt.setVisible(binding.contentContainer, false);
        ViewExtensionsKt.setVisible(binding.ctaSubtitle, false);
        ViewExtensionsKt.setVisible(binding.offerTv, false);
        ViewExtensionsKt.setVisible(binding.offerIcon, false);
        ViewExtensionsKt.setVisible(binding.paymentTabsContainer, false);
        ViewExtensionsKt.setVisible(binding.priceBreakupIcon, false);
        ViewExtensionsKt.setVisible(binding.preferredPayment.getRoot(), false);
    }

    /**
     * Links sheet state to content visibility and tracking. It registers only if a behavior is
     * already stored, and setBottomSheetBehavior does not call it.
     */
    public final void setupBottomSheetCallback() {
        BottomSheetBehavior<UnprocessedBookingWidgetView> behavior = bottomSheetBehavior;
        if (behavior != null) {
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");

                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");

                    // Only expanded (3) and collapsed (4) are handled. Dragging, settling and
                    // hidden states change nothing.
                    switch (newState) {
                        case 3: {
                            setContentVisible(true);
                            HomePageTracker tracker = UnprocessedBookingWidgetView.this.tracker;
                            if (tracker != null) {
                                tracker.trackBottomSheetExpanded(bookingConfig);
                               }
                            return;
                        }
                        case 4: {
                            setContentVisible(false);
                            HomePageTracker tracker = UnprocessedBookingWidgetView.this.tracker;
                            if (tracker != null) {
                                tracker.trackBottomSheetCollapsed(bookingConfig);
                                return;
                            } else {
                                return;
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Stores the behavior that toggleBottomSheet drives. A null argument throws.
     */
    public final void setBottomSheetBehavior(BottomSheetBehavior<UnprocessedBookingWidgetView> bottomSheetBehavior1) {
        Intrinsics.checkNotNullParameter(bottomSheetBehavior1, "behavior");
        bottomSheetBehavior = bottomSheetBehavior1;

    }

    /**
     * The listener goes on amountText, the secondary CTA view that setSecondaryCta fills. A null
     * listener throws.
     */
    public final void setCancelListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.getBinding().bindingContent.partialPaymentWidget.getBinding().amountText.setOnClickListener(onClickListener);
    }

    public final void setScreenName(String str) {
        screenName = str;
    }

    /**
     * The subtitle row is wired here but onClick has no branch for it, so its taps do nothing.
     */
    public final void bindClickListeners() {
        this.getBinding().iconImage.setOnClickListener(this);
        this.getBinding().bindingContent.partialPaymentWidget.getBinding().subtitleContainer.setOnClickListener(this);
        this.getBinding().bindingContent.partialPaymentWidget.getBinding().summaryTitle.setOnClickListener(this);
    }

    /**
     * Fills both CTAs from the config's fallback pair, then ends the shimmer. A missing config or
     * data gives null CTAs, which clears their texts and the cancel model.
     */
    public final void showFallbackCtas() {
        FallBackCTA fallBackCTA = null;
        FallBackCTA fallbackPositiveCta = null;
        UnprocessedBookingsData data;
        if (bookingConfig != null && (data = bookingConfig.getData()) != null) {
            fallbackPositiveCta = data.getFallbackPositiveCta();
        }
        setPrimaryCta(fallbackPositiveCta);
        if (this.bookingConfig != null) {
            UnprocessedBookingsData data1 = this.bookingConfig.getData();
            if (data1 != null) {
                fallBackCTA = data1.getFallbackNegativeCta();
            }
        }
        setSecondaryCta(fallBackCTA);
        showBookingActions();

    }

    /**
     * Writes the total amount, the slasher amount and the label price from the bound config, each
     * null when the config or its data is missing. The subtitle is always made visible.
     */
    public final void bindPriceDetails() {
        PartialPaymentWidgetBinding binding = this.getBinding().bindingContent.partialPaymentWidget.getBinding();
        binding.displayAmountTitle.setText(this.bookingConfig == null || this.bookingConfig.getData() == null ? null : this.bookingConfig.getData().getTotalAmount());
        binding.shimmerAmount.setText(this.bookingConfig == null || this.bookingConfig.getData() == null ? null : this.bookingConfig.getData().getSlasherAmount());

        TextView textView = binding.displayAmountSubtitle;
        textView.setText(this.bookingConfig == null || this.bookingConfig.getData() == null ? null : this.bookingConfig.getData().getLabelPrice());
        ViewExtensionsKt.setVisible(textView, true);

        // The breakup icon's listener is set on every bind, so its taps reach onClick even though
        // bindClickListeners does not wire it.
        binding.priceBreakupIcon.setOnClickListener(this);
    }

    /**
     * Removes the padding from the card content and from the payment container, and gives the
     * widget root a white background.
     */
    public final void applyCardStyling() {
        View view = (this.getBinding().bindingContent).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.bookingCardView.root");
        // Zero padding on all four sides.
        view.setPadding(0, 0, 0, 0);

        PartialPaymentWidgetBinding binding = this.getBinding().bindingContent.partialPaymentWidget.getBinding();
        binding.getRoot().setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        View paymentContainer = binding.paymentContainer;
        Intrinsics.checkNotNullExpressionValue(paymentContainer, "paymentContainer");
        paymentContainer.setPadding(0, 0, 0, 0);

    }

    /**
     * Builds the price breakup sheet from the stored pricingDetail. For example, rows [base,
     * discount, final] plus an additional [tax] give the rows [base, discount (discount colour),
     * tax] and a summary holding final's title and price. With no pricingDetail, the sheet gets a
     * null list and a null summary.
     */
    public final void showPriceBreakup() {
        List<PriceBreakUp> priceBreakups;
        List<PriceBreakUp> safeList;
        List<PriceBreakUp> safeList2;
        List<PriceBreakUp> priceBreakupList;

        List<OptionWisePriceBreakup> optionWisePriceBreakup;
        Object data;

        PricingDetail pricingDetail = this.pricingDetail;

        TitleIconCtaInfo titleIconCtaInfo = null;
        // The base rows are turned into a mutable list so the additional rows can be added and the
        // final row removed below.
        if (pricingDetail != null) {
            priceBreakupList = pricingDetail.getPriceBreakupList();
            if (priceBreakupList == null) {
                priceBreakups = null;
            } else {
                safeList2 = CollectionUtils3.toSafeList(priceBreakupList);
                if (safeList2 == null) {
                    priceBreakups = null;
                } else {
                    priceBreakups = CollectionUtils3.toMutableList(safeList2);
                }
            }
        } else {
            priceBreakups = null;
        }

        List<PriceBreakUp> additionalPriceBreakupList;

        // Additional rows come from the first option-wise breakup only, and they are added only
        // when base rows exist.
        if (this.pricingDetail != null) {
            optionWisePriceBreakup = this.pricingDetail.getOptionWisePriceBreakup();
            if (optionWisePriceBreakup != null) {
                data = CollectionUtils3.getOrNull(optionWisePriceBreakup, 0);
                if (data != null) {
                    additionalPriceBreakupList = ((OptionWisePriceBreakup) data).getAdditionalPriceBreakupList();

                    if (additionalPriceBreakupList != null) {
                        safeList = CollectionUtils3.toSafeList(additionalPriceBreakupList);
                        if (safeList != null && priceBreakups != null) {
                            priceBreakups.addAll(safeList);
                        }
                    }
                }
            }
        }

        // Rows are removed through the iterator, which lets the loop remove rows while it walks
        // the list.
        if (priceBreakups != null) {
            Iterator<PriceBreakUp> iterator = priceBreakups.iterator();

            while (iterator.hasNext()) {
                PriceBreakUp priceBreakUp = iterator.next();
                String type = priceBreakUp.getType();
                String title;
                if (type != null) {
                    switch (type) {
                        // The final amount is shown as the summary line, not as a list row
                        case ("type_final_amount"): {
                            title = priceBreakUp.getTitle();
                            titleIconCtaInfo = new TitleIconCtaInfo(title, null, priceBreakUp.getPrice(), null, null, null, null, null, null);
                            // If several final-amount rows exist, each is removed and the last one
                            // becomes the summary.
                            iterator.remove();
                            break;
                        }
                        case ("type_prepaid_amount"):
                        case ("type_prepaid_discount"):
                        case ("type_discount"): {
                            // Prepaid amount, prepaid discount and discount rows are all given the
                            // discount colour, which is null when pricingDetail is null.
                            priceBreakUp.setAmountColor(pricingDetail == null ? null : pricingDetail.getDiscountColour());
                            break;
                        }
                    }
                }
            }

        }

        // The heading is taken from the previous breakup, so it is null on the first call.
        String heading = null;
        if (bcpPriceBreakup != null) {
            heading = bcpPriceBreakup.getHeading();
        }

        // The stored breakup is replaced, and its heading is what the next call reuses.
        bcpPriceBreakup = new BcpPriceBreakupData(heading, (List) priceBreakups, titleIconCtaInfo);
        getBcpNavigator().showPriceBreakup(bcpPriceBreakup);

    }

    /**
     * Asks to confirm the cancel; without a model of its own the one of the last negative CTA
     * bound is shown.
     */
    public final void showCancelDialog(CancelDialogModel dialogModel) {
        new CancelConfirmationDialog(getContext(), dialogModel != null ? dialogModel : this.cancelDialogModel,
                this::onCancelConfirmed).show();
    }

    /**
     * The confirmed dialog closes and the booking is cancelled.
     */
    public void onCancelConfirmed(CancelConfirmationDialog cancelConfirmationDialog) {
        // A null dialog throws. Tracking runs before the dialog is dismissed and the cancel
        // request is sent.
        Intrinsics.checkNotNullParameter(cancelConfirmationDialog, "dialog");
        HomePageTracker tracker = this.tracker;
        if (tracker != null)
            tracker.trackCancelBookingClicked(bookingConfig);
        cancelConfirmationDialog.dismiss();
        cancelBooking();
    }


    /**
     * Ends the shimmer, then shows the content container that resetBindingVisibility hid, along
     * with the primary button.
     */
    public final void showBookingActions() {
        updateShimmer(Boolean.valueOf(false));
        ViewExtensionsKt.setVisible(getBinding().bindingContent.partialPaymentWidget.getBinding().contentContainer, true);
        ViewExtensionsKt.setVisible(getBinding().bindingContent.partialPaymentWidget.getBinding().primaryCtaButton, true);
    }

    public UnprocessedBookingWidgetView(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces the style with 0 and keeps attributeSet as given.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
