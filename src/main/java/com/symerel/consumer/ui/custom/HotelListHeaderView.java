/*
 * Builds the vertical header above the hotel list from a HotelListResponse: an applied-coupon
 * banner kept on top, a couple/all mode bar, a corporate-wallet bar and an urgency message, each
 * inflated once, refreshed on every bind and removed when its condition no longer holds. bind
 * drives the sections in a fixed order, and the inner view classes read the current response and
 * the SearchActivityListener from the enclosing view, so setHeaderListener must come before bind
 * for the mode bar to fill in. The header itself handles the corporate bar's clicks, dispatching
 * by view id after a 500 ms throttle, while the coupon and mode bars use separate listener
 * classes.
 */
package com.symerel.consumer.ui.custom;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.CouponInfo;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.SearchParams;
import com.symerel.consumer.interfaces.SearchActivityListener;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.SimpleMessageInfoView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.ResourceUtils;
import unnamed.ClickThrottle;
import unnamed.CollectionUtils;
import unnamed.CoupleUtils;
import unnamed.GradientUtils;
import unnamed.IconDrawable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
public class HotelListHeaderView extends OyoLinearLayout implements View.OnClickListener {
    /**
     * Built once at class load; each click of the header's own onClick wraps it in a new
     * JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Latest response passed to bind; the section updaters and CorporateHeaderView.refresh read
     * it, so they run only after bind has stored a non-null value.
     */
    HotelListResponse hotelListResponse;

    /**
     * Copied from the response on each bind; when true the coupon banner is removed even if a
     * coupon is applied.
     */
    private boolean hideBanner;
    SearchActivityListener headerListener;
    /**
     * Null until the coupon title is first toggled; written by AppliedCouponTitleClickListener and
     * read by bind to restore the banner's state, with null treated as collapsed.
     */
    Boolean couponExpanded;
    private ChangeModeView changeModeView;
    private AppliedCouponView appliedCouponView;
    private CorporateHeaderView corporateHeaderView;
    /**
     * Only read by updateUrgencyView: when non-null and visible, the urgency message is not shown.
     */
    private SimpleMessageInfoView messageView;
    private SimpleMessageInfoView urgencyMessageView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("HotelListHeaderView.java", HotelListHeaderView.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.HotelListHeaderView", "android.view.View", "v",
                "", "void"), 209);
    }

    /**
     * Set before bind so ChangeModeView.refresh can query the selected collection; also receives
     * corporate bar clicks and mode changes.
     */
    public void setHeaderListener(SearchActivityListener searchActivityListener) {
        this.headerListener = searchActivityListener;
    }

    public HotelListHeaderView(Context context) {
        super(context);
        initOrientation();
    }


    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bind(HotelListResponse hotelListResponse, SearchParams searchParams) {
        // A null response clears the stored response and drops only the corporate bar; the coupon,
        // mode and urgency sections stay as they were.
        if (hotelListResponse == null) {
            this.hotelListResponse = null;
            removeCorporateHeader();

            return;
        }
        this.hotelListResponse = hotelListResponse;
        hideBanner = hotelListResponse.shouldHideBanner();

        // The coupon banner is handled first and inserted at index 0, so it stays on top of any
        // sections already added.
        setUpAppliedCouponView(couponExpanded != null ? couponExpanded.booleanValue() : false);
        updateChangeModeView();
        updateCorporateHeader();
        updateUrgencyView();
    }

    private void updateUrgencyView() {
        //如果这个hotelListResponse存在 urgencyInfo 就赋值
        if ((hotelListResponse.urgencyInfo != null) &&
                (!TextUtils.isEmpty((hotelListResponse.urgencyInfo.text))) &&
                (null == messageView || (null != messageView && messageView.getVisibility() != VISIBLE))
                ) {
            // Created once and appended below the sections already present; later binds reuse it
            // and only reset its content.
            if (urgencyMessageView == null) {
                urgencyMessageView = new SimpleMessageInfoView(getContext());
                addView(urgencyMessageView);
            }
            urgencyMessageView.setCloseButtonVisible(true);
            urgencyMessageView.setMessage(hotelListResponse.urgencyInfo.text);
            urgencyMessageView.setIcon(getContext().getString(
                    R.string.icon_urgency_bell));
            // Minimum height of 48 dp converted to pixels for this screen.
            int minHeight = CollectionUtils.dpToPx(48.0F);
            urgencyMessageView.setMinimumHeight(minHeight);
            urgencyMessageView.setTextSize(12);
            urgencyMessageView.setGravity(Gravity.CENTER_VERTICAL);

            final SimpleMessageInfoView layoutView = urgencyMessageView;
            // On the next layout pass the listener removes itself, so it runs once per
            // registration, then schedules the bell icon spin one second later.
            urgencyMessageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    CollectionUtils.removeOnGlobalLayoutListener(layoutView, this);
                    HotelListHeaderView.this.clearAnimation();
                    // Rechecked because a later bind may have removed the urgency view before this
                    // layout pass or the delayed run.
                    if (urgencyMessageView == null) {
                        return;
                    }
                    urgencyMessageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (urgencyMessageView == null) {
                                return;
                            }
                            urgencyMessageView.startIconSpin();
                        }
                    }, 1000);
                }
            });

            // The close listener's handler only reports the click to analytics.
            urgencyMessageView.setCloseBtnListener(new UrgencyCloseClickListener());
        } else if (urgencyMessageView != null) {
            removeView(urgencyMessageView);
            urgencyMessageView = null;
        }

    }

    private void updateChangeModeView() {
        // With couple mode disabled the bar is detached if attached and dropped, so enabling it
        // again inflates a new one.
        if (!CoupleUtils.isCoupleModeEnabled()) {
            if (changeModeView != null && changeModeView.getContainer() != null) {
                if (changeModeView.getContainer().getParent() != null) {
                    removeView(changeModeView.getContainer());
                }
            }
            changeModeView = null;
        } else {
            if (changeModeView == null) {
                changeModeView = new ChangeModeView();
                addView(changeModeView.getContainer());
            }
            // Refreshed on every bind so texts and the click listener follow the currently
            // selected collection.
            changeModeView.refresh();
        }
    }

    private void updateCorporateHeader() {
        // The corporate bar needs both a corporate user and a corporate wallet; missing either
        // removes it.
        if (!AppPreferences.isCorporateUser() || !AppPreferences.hasCorporateWallet()) {
            removeCorporateHeader();
        } else {
            if (corporateHeaderView == null) {
                corporateHeaderView = new CorporateHeaderView();
                addView(corporateHeaderView.getView());
            }
            corporateHeaderView.refresh();
        }
    }

    private void setUpAppliedCouponView(boolean isExpanded) {
        // No applied coupon, or a response asking to hide banners, removes the coupon section.
        if (hotelListResponse.appliedCouponInfo == null || hideBanner) {
            removeAppliedCouponView();
        } else {
            if (appliedCouponView == null) {
                appliedCouponView = new AppliedCouponView();

                addView(appliedCouponView.getView(), 0);
            }
            // bindCoupon sets content and the expanded state first; setShowing(true) then makes
            // the arrow visible so title taps toggle again.
            appliedCouponView.bindCoupon(hotelListResponse.appliedCouponInfo, isExpanded);
            appliedCouponView.setShowing(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        throttledClick(this, v, joinPoint, ClickThrottle.getInstance(), (ProceedingJoinPoint) joinPoint);
        NBSActionInstrumentation.onClickEventExit();
    }

    // Ignores a click that comes within 500 ms of the previous one
    private static final void throttledClick(HotelListHeaderView headerView, View v, JoinPoint joinPoint,
                                             ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
            Log.i("jdoe", "click listener");
            ClickThrottle.setLastClickTime(throttle, timeInMillis);
            handleClick(headerView, v, proceedingJoinPoint);
        } else {
            Log.i("jdoe", "return double click");
        }
    }

    /**
     * Dispatch by id: the corporate action text passes its tag, -3 or -2 as set in
     * CorporateHeaderView.refresh, to onCorporateFilterSelected, and the info icon calls
     * onCorporateInfoClicked. Any other id, or a missing listener, is only reported to analytics.
     */
    private static final void handleClick(HotelListHeaderView headerView, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.tv_header_2) {
            if (headerView.headerListener != null) {
                headerView.headerListener.onCorporateFilterSelected(((Integer) v.getTag()).intValue());
            }
        } else if (id == R.id.corporate_header_info_ic && headerView.headerListener != null) {
            headerView.headerListener.onCorporateInfoClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Detaches only if still attached, then clears the field so the next update inflates a fresh
     * bar.
     */
    private void removeCorporateHeader() {
        if (corporateHeaderView != null) {
            if (corporateHeaderView.getView().getParent() != null) {
                removeView(corporateHeaderView.getView());
            }
        }
        corporateHeaderView = null;
    }


    /**
     * Same pattern as removeCorporateHeader: detach if attached, then clear so a later bind
     * inflates a new banner at index 0.
     */
    private void removeAppliedCouponView() {
        if (appliedCouponView != null) {
            if (appliedCouponView.getView().getParent() != null) {
                removeView(appliedCouponView.getView());
            }
        }
        appliedCouponView = null;
    }

    /**
     * Close-button listener for the urgency message, with the same throttle and analytics report
     * as the other listeners.
     */
    private static class UrgencyCloseClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickStaticPart = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory;
            clickStaticPart = (factory = new Factory("HotelListHeaderView.java", UrgencyCloseClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.symerel.consumer.ui.custom.HotelListHeaderView$2",
                    "android.view.View", "v", "", "void"), 134);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            throttledClick(this, v, joinPoint, ClickThrottle.getInstance(), (ProceedingJoinPoint) joinPoint);
            NBSActionInstrumentation.onClickEventExit();
        }

        private static final void throttledClick(UrgencyCloseClickListener listener, View v, JoinPoint joinPoint,
                                                 ClickThrottle throttle, ProceedingJoinPoint proceedingJoinPoint) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // A click within 500 ms of the last accepted one is dropped and logged.
            if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
                Log.i("jdoe", "click listener");
                ClickThrottle.setLastClickTime(throttle, timeInMillis);
                handleClick(listener, v, proceedingJoinPoint);
            } else {
                Log.i("jdoe", "return double click");
            }
        }

        private static final void handleClick(UrgencyCloseClickListener listener, View v, JoinPoint joinPoint) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Corporate-wallet bar inflated from corporate_header; its action text and info icon send
     * clicks to the enclosing header view.
     */
    class CorporateHeaderView {
        private ViewGroup container;
        private TextView title;
        private TextView actionText;
        private View infoIcon;

        CorporateHeaderView() {
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.corporate_header, HotelListHeaderView.this, false);
            // Layout params are replaced with full width and wrapping height whatever the inflated
            // layout declared.
            container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = (TextView) container.findViewById(R.id.tv_header_1);
            actionText = (TextView) container.findViewById(R.id.tv_header_2);
            infoIcon = container.findViewById(R.id.corporate_header_info_ic);
        }

        void refresh() {
            int typeId = 0;
            // Filtering on the wallet shows the within-limits texts with tag -3; otherwise the
            // outside-limits texts with tag -2.
            if (hotelListResponse.shouldFilterOnCorporateWallet) {
                title.setText(R.string.within_limits_header_text);
                actionText.setText(R.string.within_limits_header_action_text);
                typeId = -3;
            } else {
                title.setText(R.string.outside_limits_header_text);
                actionText.setText(R.string.outside_limits_header_action_text);
                typeId = -2;
            }
            // typeId is -3 or -2 by here, so the tag and listener are set on every refresh.
            if (typeId != 0) {
                actionText.setTag(typeId);
                actionText.setOnClickListener(HotelListHeaderView.this);
            }

            infoIcon.setOnClickListener(HotelListHeaderView.this);
        }

        View getView() {
            return container;
        }
    }

    /**
     * Bar offering a switch between the couple collection and all hotels.
     */
    class ChangeModeView {
        private ViewGroup container;
        private OyoTextView titleView;
        OyoTextView modeButton;
        private SimpleIconView iconView;

        ChangeModeView() {
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.change_mode_header, HotelListHeaderView.this, false);
            titleView = (OyoTextView) container.findViewById(R.id.mode_title);
            modeButton = (OyoTextView) container.findViewById(R.id.mode_btn);
            iconView = (SimpleIconView) container.findViewById(R.id.change_mode_icon);
        }

        void refresh() {
            // Without a listener the mode cannot be read, so the bar keeps its previous texts and
            // click listener.
            if (headerListener != null) {
                boolean coupleMode = headerListener.isCollectionSelected("android-app-couple-collection");

                titleView.setText(coupleMode ? R.string.msg_showing_couple_oyos : R.string.msg_showing_all_oyos);
                modeButton.setText(coupleMode ? R.string.show_all_oyos : R.string.show_couple_oyos);

                iconView.setIcon(coupleMode ? getContext().getString(R.string.icon_couple) : getContext().getString(R.string.icon_city));
                iconView.setBackgroundColor(coupleMode ? ResourcesCompat.getColor(getResources(), R.color.color_couple_mode_dark, null) : ResourcesCompat.getColor(getResources(), R.color.black_with_opacity_54, null));
                // A new listener each refresh captures the mode just read, so a click requests the
                // opposite of what the bar shows.
                modeButton.setOnClickListener(new ChangeModeClickListener(this, HotelListHeaderView.this, coupleMode));
            }
        }

        View getContainer() {
            return container;
        }
    }


    /**
     * Applied-coupon banner: a title row that toggles an expandable body, plus description, terms
     * link and icon.
     */
    class AppliedCouponView {
        private UrlImageView iconImage;
        private TextView titleText;
        private TextView descriptionText;
        private TextView tncText;

        ViewGroup titleContainer;
        View arrowView;
        ExpandView expandView;
        private ViewGroup container;
        /**
         * expanded tracks whether the body is open; showing gates the title's toggle.
         */
        boolean expanded;
        boolean showing;

        AppliedCouponView() {
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.plugin_coupon_info, HotelListHeaderView.this, false);
            titleContainer = (ViewGroup) container.findViewById(R.id.title_container);
            // Background is a left-to-right gradient built from the two flagship colour resources.
            CollectionUtils.setBackground(container, GradientUtils.createGradient(R.color.flagship_end, 0, R.color.flagship_start, GradientDrawable.Orientation.LEFT_RIGHT));
            titleText= (TextView)container.findViewById(R.id.coupon_title) ;
            descriptionText= (TextView)container.findViewById(R.id.description) ;
            tncText= (TextView)container.findViewById(R.id.read_tnc) ;
            iconImage = (UrlImageView) container.findViewById(R.id.icon_image);
            arrowView = container.findViewById(R.id.arrow_down);
            expandView = (ExpandView) container.findViewById(R.id.expand_view);

            // One title listener per banner, which reads expanded and showing from this object at
            // click time.
            titleContainer.setOnClickListener(new AppliedCouponTitleClickListener(this, HotelListHeaderView.this));
        }

        void bindCoupon(CouponInfo couponInfo, boolean expanded) {
            titleText.setText(couponInfo.title);
            // An empty or null description hides its text view instead of showing blank space.
            if (TextUtils.isEmpty(couponInfo.description)) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(couponInfo.description);
            }
            // An empty terms URL hides the link and attaches no listener; a non-empty one gets a
            // new listener holding this coupon.
            if (TextUtils.isEmpty(couponInfo.tncUrl)) {
                tncText.setVisibility(View.GONE);
            } else {
                tncText.setVisibility(View.VISIBLE);
                tncText.setOnClickListener(new AppliedCouponTncClickListener(HotelListHeaderView.this,couponInfo));
            }

            // Passes a white 10 dp thumbs-up icon along with the coupon's icon URL.
            iconImage.loadImageDrawable(getContext(), createThumbsUpIcon(),couponInfo.iconUrl);

            // Restores the expanded state directly, without the animation used by title clicks:
            // expanded shows the body and turns the arrow 180 degrees.
            this.expanded = expanded;
            expandView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            arrowView.setRotation(expanded ? 180.0F : 0.0F);
        }

        void setShowing(boolean showing) {
            this.showing = showing;
            // Hiding collapses the body, clears expanded and hides the arrow, leaving title clicks
            // to analytics only.
            if (!this.showing) {
                expandView.setVisibility(View.GONE);
                expanded = false;
                arrowView.setVisibility(View.GONE);
            } else {
                arrowView.setVisibility(View.VISIBLE);
            }
        }

        private Drawable createThumbsUpIcon() {
            IconDrawable thumbsUpDrawable = new IconDrawable();
            thumbsUpDrawable.setIcon(ResourceUtils.getString(R.string.icon_thumbs_up));
            thumbsUpDrawable.setColor(Color.WHITE);
            thumbsUpDrawable.setSize((float) CollectionUtils.dpToPx(10.0F));
            return thumbsUpDrawable;
        }

        View getView() {
            return container;
        }
    }

    /**
     * Fixed screen name for this header.
     */
    public String getScreenName() {
        return "Listing";
    }
}
