/*
 * Renders a sticky booking bar from a StickyBookingBtnConfig, with price and slashed price, a deal
 * countdown, an optional payment-mode row, up to two CTA buttons and a guest-policy line. bind
 * stores the config, passes it to the presenter and then fills each section in a fixed order. The
 * paymentSelectEnabled flag picks the preferred or the regular CTA list. While the view is
 * attached, a payment-mode observer rebinds the CTAs and button state on each change. The enabled
 * state of both buttons is set only in applyButtonState, which also checks for a sold-out first
 * CTA.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import androidx.core.content.ContextCompat;
import unnamed.AppUtils2;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta;
import com.lormevan.consumer.hotel_v2.model.BookingBtnPriceInfo;
import com.lormevan.consumer.hotel_v2.model.BookingBtnWidgetData;
import com.lormevan.consumer.hotel_v2.model.DealExpiryInfo;
import com.lormevan.consumer.hotel_v2.model.GuestPolicyInfo;
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentSelectModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.BooleanUtilsKt;
import unnamed.CollectionUtils;
import unnamed.CompletionListener;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemRowBinding;
import kotlin.jvm.internal.Lambda;
import unnamed.PaymentModeViewsKt;
import unnamed.ResourceUtils;
import unnamed.StickyBookingButtonBinding;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.DisposableObserver2;
import unnamed.ViewExtensionsKt;
import unnamed.ViewPaddingUtils;
import unnamed.ViewUtils;
import unnamed.WidgetPresenterView;

public final class StickyBookingBtnView extends OyoLinearLayout
        implements BindableView<StickyBookingBtnConfig>, CompletionListener {

    public final StickyBookingButtonBinding binding;
    /**
     * Current deal countdown. startDealTimer cancels and replaces it, DealExpiryTimer.onFinish
     * sets it to null, and onAttachedToWindow restarts the countdown only while it is non-null.
     */
    public CountDownTimer expiryTimer;
    /**
     * Chooses between the preferred and the regular CTA list and sets footer visibility.
     * bindPaymentSelect writes it from the config, and paymentOptionListener writes it from each
     * payment option.
     */
    public boolean paymentSelectEnabled;
    /**
     * Set by setEventManager. bind, attach and detach all dereference it, so it must be set before
     * any of them run.
     */
    public WidgetPresenterView presenter;
    /**
     * The slashed-price view that animateSlasherPrice hides and then reveals. bind resets it to
     * actionText and switches it to labelText for a single-CTA bar with a slashed price.
     */
    public View slasherPriceView;
    /**
     * Last bound config, read later by isSoldOut, restartDealTimer and the payment listener.
     */
    public StickyBookingBtnConfig config;

    public StickyBookingBtnView(Context context) {
        this(context, null);
    }

    public StickyBookingBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyBookingBtnView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        binding = StickyBookingButtonBinding.inflate(LayoutInflater.from(context), this, true);
        setDecorationParams(true, ResourceUtils.getContextColor(context, R.color.white), 15);
        setBorderColor(ResourceUtils.getContextColor(context, R.color.clr_f1f1f1));
        setOrientation(LinearLayout.VERTICAL);
        setBorderWidth(AppUtils2.dpToPx(2.0F));
    }

    /**
     * Registered with the presenter on attach and removed on detach, so it reacts to payment
     * option changes only while the view is on screen.
     */
    public final DisposableObserver2<PaymentOptionItemConfig> paymentOptionListener =
            new DisposableObserver2<PaymentOptionItemConfig>() {
                @Override
                public void onChanged(PaymentOptionItemConfig paymentOption) {
                    // A null option is ignored, which leaves the current CTAs and button state in
                    // place.
                    if (paymentOption != null) {
                        // An option counts as selected when it is not invalid. A selected option
                        // switches the bar to the preferred CTA list and shows the footer.
                        boolean enabled = !BooleanUtilsKt.isInvalidOrNull(paymentOption);
                        paymentSelectEnabled = enabled;
                        StickyBookingBtnConfig config1 = config;
                        if (config1 != null) {
                            BookingBtnWidgetData data = config1.getWidgetData();
                            if (data != null) {
                                List<BookingBtnCta> ctas =
                                        paymentSelectEnabled
                                                ? data.getPreferredCtas()
                                                : data.getCtas();
                                if (ctas != null) {
                                    // Rebinding may disable the buttons for a sold-out first CTA.
                                    // The applyButtonState call below runs after it, so the
                                    // option's isPayEnabled has the final say, still combined with
                                    // the sold-out check.
                                    bindCtas(binding, ctas);
                                }
                            }
                        }
                        StickyBookingButtonBinding binding = StickyBookingBtnView.this.binding;
                        ViewExtensionsKt.setVisible(binding.footerLayout, paymentSelectEnabled);
                        ItemRowBinding payMethodSelect = binding.priceBreakup;
                        PaymentModeViewsKt.bindPaymentMode(payMethodSelect, paymentOption);
                        applyButtonState(binding, paymentOption.isPayEnabled());
                    }
                }
            };

    /**
     * Binds the first CTA to the main swipe button and the second to the price container beside
     * it. A one-item list hides the container, and an empty list also hides the main button.
     */
    public final void bindCtas(
            final StickyBookingButtonBinding $this$bindCtas,
            List<BookingBtnCta> ctas
    ) {
        // More than one CTA puts the main button into its compact mode. For example, two CTAs give
        // multiCta true and updateLayoutForMode(false).
        final boolean multiCta = BooleanUtils.intOrZero(ctas.size()) > 1;
        $this$bindCtas.ctaButton.updateLayoutForMode(!multiCta);
        final BookingBtnCta firstCta = CollectionUtils.getOrNull(ctas, 0);
        if (firstCta != null) {
            $this$bindCtas.ctaButton.setVisibility(View.VISIBLE);
            // Without a category, the button keeps its previous enabled state and click function.
            if (firstCta.getCategory() != null) {
                // A sold-out first CTA disables both buttons through applyButtonState and forces
                // the compact layout, even when it is the only CTA.
                boolean isSoldOut = Intrinsics.areEqual(firstCta.getCategory(), "soldout");
                applyButtonState($this$bindCtas, !isSoldOut);
                if (isSoldOut) {
                    $this$bindCtas.ctaButton.updateLayoutForMode(false);
                }
                // Wraps the click as a Kotlin Function0 because setFunction takes one. invoke runs
                // handleClick and returns Unit.
                final class PrimaryCtaAction extends Lambda implements Function0 {
                    PrimaryCtaAction() {
                        super(0);
                    }

                    public final void handleClick() {
                        // 1001 marks a click on the primary CTA
                        presenter.onCtaClicked(
                                1001,
                                firstCta.getCtaData(),
                                firstCta.getCategory(),
                                firstCta.getClickType());
                    }

                    @Override
                    public Object invoke() {
                        handleClick();
                        return Unit.INSTANCE;
                    }
                }
                $this$bindCtas.ctaButton.setFunction(new PrimaryCtaAction());
            }
            // For continue_to_book, the subtitle is passed as empty, its view is hidden and the
            // title size is 16. Other categories show title and subtitle as given.
            if (Intrinsics.areEqual(firstCta.getCategory(), "continue_to_book")) {
                $this$bindCtas.ctaButton.setLabels(
                        firstCta.getTitle(), "", firstCta.getSwipeText());
                $this$bindCtas.ctaButton.setTitleTextSize(16F);
                $this$bindCtas.ctaButton.findViewById(R.id.cta_sub_title_tv).setVisibility(View.GONE);
            } else {
                $this$bindCtas.ctaButton.setLabels(
                        firstCta.getTitle(), firstCta.getSubtitle(), firstCta.getSwipeText());
            }
        } else {
            $this$bindCtas.ctaButton.setVisibility(View.GONE);
        }
        // A second CTA shows its title and subtitle in the old-price and price texts, replacing
        // the spacer.
        final BookingBtnCta secondCta = CollectionUtils.getOrNull(ctas, 1);
        if (secondCta != null) {
            $this$bindCtas.spacer.setVisibility(View.GONE);
            $this$bindCtas.container.setVisibility(View.VISIBLE);
            $this$bindCtas.oldPriceText.setText(secondCta.getTitle());
            $this$bindCtas.priceText.setText(secondCta.getSubtitle());
            $this$bindCtas.container.setSheetColor(ResourceUtils.getColor(R.color.white));
            $this$bindCtas.container.setOnClickListener(
                    v -> {
                        // 1002 marks a click on the secondary CTA
                        presenter.onCtaClicked(
                                1002,
                                secondCta.getCtaData(),
                                secondCta.getCategory(),
                                secondCta.getClickType());
                    });
            final int padding = multiCta ? AppUtils2.dpToPx(4.0F) : AppUtils2.dpToPx(12.0F);
            // A null or blank title or subtitle counts as blank text, which gets 12 dp top and
            // bottom padding instead of 8 dp. For example, a subtitle of spaces only gives 12 dp.
            boolean hasBlankText =
                    secondCta.getTitle() == null || StringUtils.isBlank(secondCta.getTitle())
                            || secondCta.getSubtitle() == null
                            || StringUtils.isBlank(secondCta.getSubtitle());
            if (!hasBlankText) {
                ViewPaddingUtils.setPadding(
                        $this$bindCtas.container,
                        padding,
                        AppUtils2.dpToPx(8.0F),
                        padding,
                        AppUtils2.dpToPx(8.0F));
            } else {
                ViewPaddingUtils.setPadding(
                        $this$bindCtas.container,
                        padding,
                        AppUtils2.dpToPx(12.0F),
                        padding,
                        AppUtils2.dpToPx(12.0F));
            }
            // Heights can only be matched after layout, so the matching is deferred through two
            // posts.
            scheduleNormaliseHeight($this$bindCtas);
        } else {
            // With no second CTA, the spacer is shown only when the config has price info.
            if (config != null
                    && config.getWidgetData() != null
                    && config.getWidgetData().getPriceInfo() != null) {
                $this$bindCtas.spacer.setVisibility(View.VISIBLE);
            }
            $this$bindCtas.container.setVisibility(View.GONE);
        }
    }

    /**
     * A null policy hides the whole tags row. Otherwise the policy title goes to the subtitle, and
     * the policy CTA's title goes to the clickable title text.
     */
    public final void bindGuestPolicy(
            final StickyBookingButtonBinding $this$bindGuestPolicy,
            final GuestPolicyInfo guestPolicyInfo
    ) {

        String ctaTitle = null;
        if (guestPolicyInfo != null) {
            CTA cta = guestPolicyInfo.getCta();
            if (cta != null) {
                ctaTitle = cta.getTitle();
            }
            $this$bindGuestPolicy.tagsLayout.setVisibility(View.VISIBLE);
            $this$bindGuestPolicy.titleText.initView(getContext(), null, 0);
            $this$bindGuestPolicy.subtitleText.setText(guestPolicyInfo.getTitle());
            $this$bindGuestPolicy.subtitleText.setTypeface(FontManager.regularTypeface);
            $this$bindGuestPolicy.titleText.setText(ctaTitle);
            $this$bindGuestPolicy.titleText.setTypeface(FontManager.regularTypeface);
            $this$bindGuestPolicy.titleText.setOnClickListener(
                    v -> {
                        // Looks up the CTA again at click time. It passes the action URL to
                        // presenter.showError only when the CTA, its data and the URL are all
                        // present.
                        CTA clickedCta = guestPolicyInfo.getCta();
                        if (clickedCta != null) {
                            if (clickedCta.getCtaData() != null) {
                                if (clickedCta.getCtaData().getActionUrl() != null) {
                                    presenter.showError(clickedCta.getCtaData().getActionUrl());
                                }
                            }
                        }
                    });
        } else {
            $this$bindGuestPolicy.tagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets paymentSelectEnabled from whether the config carries payment-select data. bind reads
     * the flag right after this call to pick the CTA list.
     */
    public final void bindPaymentSelect(
            final StickyBookingButtonBinding $this$bindPaymentSelect,
            PaymentSelectModeData paymentSelectModeData
    ) {
        this.paymentSelectEnabled = paymentSelectModeData != null;
        if (paymentSelectEnabled) {
            ItemRowBinding payMethodSelect = $this$bindPaymentSelect.priceBreakup;
            // Clicking the payment-mode row calls presenter.refreshCouponSelection.
            final class PaySelectAction extends Lambda implements Function0 {
                PaySelectAction() {
                    super(0);
                }

                public final void handleClick() {
                    presenter.refreshCouponSelection();
                }

                @Override
                public Object invoke() {
                    handleClick();
                    return Unit.INSTANCE;
                }
            }
            PaymentModeViewsKt.bindModeSelection(
                    payMethodSelect,
                    paymentSelectModeData,
                    new PaySelectAction());
        }
        ViewExtensionsKt.setVisible($this$bindPaymentSelect.footerLayout, paymentSelectEnabled);
    }

    /**
     * With expiry info, the hint text gives way to the countdown area and the timer starts.
     * Without it, the hint shows and the countdown and animated price are hidden.
     */
    public final void bindDealExpiry(
            final StickyBookingButtonBinding $this$bindDealExpiry,
            final DealExpiryInfo dealExpiryInfo,
            final boolean multiCta
    ) {

        if (dealExpiryInfo != null) {
            $this$bindDealExpiry.leftLayout.setVisibility(View.VISIBLE);
            $this$bindDealExpiry.hintText.setVisibility(View.GONE);
            $this$bindDealExpiry.discountText.setText(dealExpiryInfo.getTitle());
            // Both deal texts use size 12 in a multi-CTA bar and 14 otherwise.
            final float textSize = multiCta ? 12F : 14F;
            $this$bindDealExpiry.discountText.setTextSize(textSize);
            $this$bindDealExpiry.footnoteText.setTextSize(textSize);
            startDealTimer($this$bindDealExpiry, dealExpiryInfo);
            // The animation uses slasherPriceView, which bind assigns before calling this method.
            boolean shouldAnimate = BooleanUtils.booleanOrFalse(dealExpiryInfo.getShouldAnimate());
            if (shouldAnimate) {
                $this$bindDealExpiry.priceAnimationText.setVisibility(View.VISIBLE);
                animateSlasherPrice($this$bindDealExpiry);
            } else {
                $this$bindDealExpiry.priceAnimationText.setVisibility(View.GONE);
            }
        } else {
            $this$bindDealExpiry.leftLayout.setVisibility(View.GONE);
            $this$bindDealExpiry.hintText.setVisibility(View.VISIBLE);
            $this$bindDealExpiry.priceAnimationText.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the loading state: enables the buttons unless sold out, hides the progress bar, shows
     * the price area and turns loading off in the row and the presenter. bind calls it on every
     * bind to clear state left by an earlier showPaymentSelect.
     */
    public final void hidePaymentSelect() {
        final StickyBookingButtonBinding $this$hidePaymentSelect = binding;
        applyButtonState($this$hidePaymentSelect, true);
        $this$hidePaymentSelect.progressBar.setVisibility(View.GONE);
        $this$hidePaymentSelect.rootLayout.setVisibility(View.VISIBLE);
        ItemRowBinding payMethodSelect = $this$hidePaymentSelect.priceBreakup;
        PaymentModeViewsKt.setLoadingState(payMethodSelect, false);
        presenter.setLoading(false);
    }

    /**
     * Enters the loading state: disables both buttons, shows the progress bar in place of the
     * price area and marks the row and the presenter as loading.
     */
    public final void showPaymentSelect() {
        final StickyBookingButtonBinding $this$showPaymentSelect = binding;
        applyButtonState($this$showPaymentSelect, false);
        $this$showPaymentSelect.progressBar.setVisibility(View.VISIBLE);
        $this$showPaymentSelect.rootLayout.setVisibility(View.GONE);
        ItemRowBinding payMethodSelect = $this$showPaymentSelect.priceBreakup;
        PaymentModeViewsKt.setLoadingState(payMethodSelect, true);
        presenter.setLoading(true);
    }

    /**
     * The effective state is the requested one AND not sold out, so passing true still gives the
     * disabled look for a sold-out config. Enabled gives a green main button with a white title,
     * and a white container with a green stroke and green price texts. Disabled gives grey sheets
     * with white price texts and a white stroke.
     */
    public final void applyButtonState(
            final StickyBookingButtonBinding $this$applyButtonState,
            boolean isPayEnabled
    ) {
        isPayEnabled = !isSoldOut() && isPayEnabled;
        $this$applyButtonState.ctaButton.setEnabled(isPayEnabled);
        $this$applyButtonState.container.setEnabled(isPayEnabled);
        $this$applyButtonState.ctaButton.setSheetColor(
                ContextCompat.getColor(
                        getContext(), isPayEnabled ? R.color.light_green : R.color.clr_dadada));
        $this$applyButtonState.ctaButton.setTitleColor(
                isPayEnabled ? R.color.white : R.color.grey_calender_text);
        $this$applyButtonState.container.setSheetColor(
                ContextCompat.getColor(
                        getContext(), isPayEnabled ? R.color.white : R.color.clr_dadada));
        $this$applyButtonState.priceText.setTextColor(
                ContextCompat.getColor(getContext(), isPayEnabled ? R.color.light_green : R.color.white));
        $this$applyButtonState.oldPriceText.setTextColor(
                ContextCompat.getColor(getContext(), isPayEnabled ? R.color.light_green : R.color.white));
        $this$applyButtonState.container.setStrokeColor(
                ContextCompat.getColor(getContext(), !isPayEnabled ? R.color.white : R.color.light_green));
    }

    /**
     * Checks only the first entry of the config's regular ctas list, never the preferred list. A
     * missing config, widget data, list or first CTA gives false.
     */
    public final boolean isSoldOut() {
        if (config != null && config.getWidgetData() != null) {
            List<BookingBtnCta> ctas = config.getWidgetData().getCtas();
            BookingBtnCta firstCta = ctas == null ? null : CollectionUtils.getOrNull(ctas, 0);
            return Intrinsics.areEqual("soldout", firstCta == null ? null : firstCta.getCategory());
        }
        return false;
    }

    @Override
    public void bindWithPayload(StickyBookingBtnConfig data, Object context) {
        bind(data);
    }

    @Override
    public void bind(StickyBookingBtnConfig data) {
        config = data;
        presenter.renderWidget(config);
        final StickyBookingButtonBinding $this$render = binding;
        if (data != null) {
            BookingBtnWidgetData widgetData = data.getWidgetData();
            if (widgetData != null) {
                // True only when the regular CTA list has more than one entry, and a null list
                // counts as zero. It is counted from the regular list even when preferred CTAs end
                // up shown.
                final boolean multiCta = BooleanUtils.intOrZero(widgetData.getCtas() == null ? null : widgetData.getCtas().size()) > 1;
                // Default slashed-price view. The branches below keep it or replace it before
                // bindDealExpiry may animate it.
                slasherPriceView = $this$render.actionText;
                BookingBtnPriceInfo priceInfo = widgetData.getPriceInfo();
                if (priceInfo != null) {
                    // The price area is shown only when price info exists and is hidden otherwise.
                    ViewExtensionsKt.show($this$render.rootLayout);
                    $this$render.taxText.setText(priceInfo.getPrice());
                    $this$render.priceAnimationText.setText(priceInfo.getPrice());
                    $this$render.taxText.initView(getContext(), null, 0);
                    $this$render.hintText.setText(priceInfo.getTitle());
                    // A null or empty slashed price leaves actionText as the slashed view without
                    // changing its text or visibility.
                    boolean isValidSpPrice =
                            !(priceInfo.getSlasherPrice() == null || priceInfo.getSlasherPrice().length() == 0);
                    if (!isValidSpPrice) {
                        slasherPriceView = $this$render.actionText;
                    } else {
                        // Multi-CTA bars put the slashed price in actionText with no padding.
                        // Single-CTA bars put it in labelText and add 10 dp top padding to the
                        // price, animated-price and label texts.
                        if (multiCta) {
                            $this$render.actionText.setText(priceInfo.getSlasherPrice());
                            $this$render.actionText.setVisibility(View.VISIBLE);
                            $this$render.labelText.setVisibility(View.GONE);
                            $this$render.taxText.setPadding(0, 0, 0, 0);
                            $this$render.priceAnimationText.setPadding(0, 0, 0, 0);
                            $this$render.labelText.setPadding(0, 0, 0, 0);
                            $this$render.actionText.initView(getContext(), null, 0);
                            slasherPriceView = $this$render.actionText;
                        } else {
                            int padding = AppUtils2.dpToPx(10.0F);
                            $this$render.labelText.setText(priceInfo.getSlasherPrice());
                            $this$render.taxText.setPadding(0, padding, 0, 0);
                            $this$render.priceAnimationText.setPadding(0, padding, 0, 0);
                            $this$render.labelText.setPadding(0, padding, 0, 0);
                            $this$render.labelText.setVisibility(View.VISIBLE);
                            $this$render.actionText.setVisibility(View.GONE);
                            $this$render.labelText.initView(getContext(), null, 0);
                            slasherPriceView = $this$render.labelText;
                        }
                    }
                } else {
                    ViewExtensionsKt.hide($this$render.rootLayout);
                }
                bindDealExpiry($this$render, widgetData.getDealExpiryInfo(), multiCta);
                // Clears any earlier loading state before payment select and CTAs are bound.
                hidePaymentSelect();
                bindPaymentSelect($this$render, widgetData.getPaymentSelectModeData());
                List<BookingBtnCta> ctas =
                        this.paymentSelectEnabled
                                ? config.getWidgetData().getPreferredCtas()
                                : config.getWidgetData().getCtas();
                if (ctas != null) {
                    bindCtas($this$render, ctas);
                } else {
                    // A null list for the chosen mode hides both buttons, for example when
                    // payment-select data is present but preferredCtas is null.
                    $this$render.ctaButton.setVisibility(View.GONE);
                    $this$render.container.setVisibility(View.GONE);
                }
                bindGuestPolicy($this$render, widgetData.getGuestPolicyInfo());
            }
        }
    }

    /**
     * Hides the slashed price, price and deal area, using INVISIBLE so their space is kept and the
     * layout does not shift. It then scales the animated price from 1.5 times to normal size over
     * one second, about its top-left corner, the ScaleAnimation default pivot. When the animation
     * ends, the hidden views return and the animated copy is removed.
     */
    public final void animateSlasherPrice(final StickyBookingButtonBinding $this$animateSlasherPrice) {
        slasherPriceView.setVisibility(View.INVISIBLE);
        $this$animateSlasherPrice.taxText.setVisibility(View.INVISIBLE);
        $this$animateSlasherPrice.leftLayout.setVisibility(View.INVISIBLE);
        ScaleAnimation anim =
                new ScaleAnimation(
                        1.5F, 1F, 1.5F, 1F);
        anim.setDuration(1000L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(
                    Animation animation
            ) {
            }

            public void onAnimationStart(
                    Animation animation
            ) {
            }

            public void onAnimationEnd(
                    Animation animation
            ) {
                slasherPriceView.setVisibility(View.VISIBLE);
                $this$animateSlasherPrice.leftLayout.setVisibility(View.VISIBLE);
                $this$animateSlasherPrice.taxText.setVisibility(View.VISIBLE);
                $this$animateSlasherPrice.priceAnimationText.setVisibility(View.GONE);
            }
        });
        $this$animateSlasherPrice.priceAnimationText.startAnimation(anim);
    }

    /**
     * Copies the taller measured height to the other button. For example, a 120 px main button and
     * a 96 px container set the container to 120. Equal heights take the else branch and give the
     * main button its own height.
     */
    private void normaliseBtnHeight(final StickyBookingButtonBinding $this$normaliseBtnHeight) {
        final int ctaHeight = $this$normaliseBtnHeight.ctaButton.getMeasuredHeight();
        final int secondaryBtnHeight = $this$normaliseBtnHeight.container.getMeasuredHeight();
        if (ctaHeight > secondaryBtnHeight) {
            $this$normaliseBtnHeight.container.getLayoutParams().height = ctaHeight;
            $this$normaliseBtnHeight.container.requestLayout();
        } else {
            $this$normaliseBtnHeight.ctaButton.getLayoutParams().height = secondaryBtnHeight;
            $this$normaliseBtnHeight.ctaButton.requestLayout();
        }
    }

    // Waits for both buttons to be laid out before matching their heights.
    public final void scheduleNormaliseHeight(final StickyBookingButtonBinding $this$scheduleNormaliseHeight) {
        $this$scheduleNormaliseHeight.ctaButton.post(() -> postNormaliseBtnHeight($this$scheduleNormaliseHeight));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.observePaymentMode(true, paymentOptionListener);
        if (expiryTimer != null) {
            restartDealTimer();
        }
    }

    // Starts the deal countdown again from the bound config's end time.
    private void restartDealTimer() {
        // Without a config or expiry info, there is nothing to restart, and the timer cancelled on
        // detach stays stopped.
        if (config == null || config.getWidgetData() == null) {
            return;
        }
        DealExpiryInfo info = config.getWidgetData().getDealExpiryInfo();
        if (info == null) {
            return;
        }
        startDealTimer(binding, info);
    }

    private void startDealTimer(StickyBookingButtonBinding buttonBinding, DealExpiryInfo info) {
        // Cancelling first keeps a single countdown writing to the footnote.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        // Duration is end time minus now. An end time 90,000 ms ahead gives a 90 s countdown that
        // ticks each second. An end time already past gives zero or less, so CountDownTimer.start
        // calls onFinish at once and the content is hidden.
        long duration = BooleanUtils.longOrZero(info.getEndTime()) - System.currentTimeMillis();
        expiryTimer = new DealExpiryTimer(buttonBinding, this, duration);
        expiryTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops observing and cancels the countdown but keeps the reference, which lets
        // onAttachedToWindow restart it. The presenter is then stopped.
        super.onDetachedFromWindow();
        presenter.observePaymentMode(false, paymentOptionListener);
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        presenter.stop();
    }

    /**
     * Must be called before bind or attach. It also hands this view to the presenter through
     * bindModel.
     */
    public final void setEventManager(WidgetPresenterView eventClickListener) {
        presenter = eventClickListener;
        presenter.bindModel(this);
    }

    /**
     * The second post, on the container, runs the measurement after both buttons have had a pass
     * through the message queue.
     */
    private void postNormaliseBtnHeight(final StickyBookingButtonBinding $this_normaliseBtnHeight) {
        $this_normaliseBtnHeight.container.post(() -> normaliseBtnHeight($this_normaliseBtnHeight));
    }
}
