/*
 * Renders a referral-sharing card and routes its taps to a BcpReferralShareWidgetPresenter. The
 * constructor inflates the layout lazily through ReferralBindingFactory and wires the listeners
 * once in setupViews. bind then fills the title, an optional share-code block, an optional terms
 * CTA and an optional row of share apps. The presenter holds the shared state: bind hands it the
 * terms CTA, onClick asks it to act on that CTA, and taps on the share-code subtitle or on a share
 * app are forwarded to it. setLogger passes a ReferralWidgetView to the presenter as its view.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.BcpReferralShareWidgetPresenter;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralShareConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.ReferralShareData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.ShareAppsData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import unnamed.AppUtils2;
import unnamed.BookingDeeplinks;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BookingConfirmationPresenter;
import unnamed.ReferralWidgetView;
import kotlin.LazyKt;
import unnamed.ViewBcpReferralShareBinding;

public final class BcpReferralShareWidgetView extends FrameLayout implements BindableView<BcpReferralShareConfig>,
        View.OnClickListener, GenericShareAppsView.Listener {
    /**
     * Holds the inflated ViewBcpReferralShareBinding. It is created on the first getValue, which
     * happens in setupViews during construction, and is reused after that.
     */
    public final Lazy binding$delegate;
    /**
     * Built around a BookingConfirmationPresenter for the hosting activity, and receives every
     * user action this view handles.
     */
    public final BcpReferralShareWidgetPresenter presenter;

    public BcpReferralShareWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding$delegate = LazyKt.lazy(new ReferralBindingFactory(context));
        // The context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException during construction.
        this.presenter = new BcpReferralShareWidgetPresenter(new BookingConfirmationPresenter((BaseActivity) context));
        setupViews();
    }

    public /*synthetic*/ BcpReferralShareWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Fills in defaults by mask bit: bit 2 replaces attrs with null and bit 4 replaces
        // defStyleAttr with 0. For example, mask 6 gives (context, null, 0). The marker argument
        // is ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0: defStyleAttr);
    }

    private final ViewBcpReferralShareBinding getBinding() {
        return (ViewBcpReferralShareBinding) this.binding$delegate.getValue();
    }

    public final void setupViews() {
        // Full width and wrap-content height.
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT));
        // Horizontal padding of 16 dp converted to pixels; the top and bottom padding stay 0.
        int padding = AppUtils2.dpToPx(16.0f);
        setPadding(padding, 0, padding, 0);
        ViewBcpReferralShareBinding binding = getBinding();
        // The binding is inflated without a parent, so its root joins the view hierarchy only
        // here.
        addView(binding.getRoot());
        binding.titleView.resetTypeface();
        binding.shareCodeView.resetTypeface();
        // Only the CTA view routes to onClick, so onClick never needs to inspect its argument.
        binding.ctaView.setOnClickListener(this);
        // Taps on a share app come back through onAppSelected.
        binding.shareAppsView.setListener(this);
    }

    @Override
    public void bind(BcpReferralShareConfig data) {
        // A null config or null inner data returns early and leaves on screen whatever an earlier
        // bind displayed.
        if (data == null) return;
        ReferralShareData it = data.getData();
        if (it == null) return;
        ViewBcpReferralShareBinding biding = getBinding();
        biding.titleView.setText(it.getTitle());
        // With no share code the whole container is hidden, and its texts and subtitle listener
        // are not touched.
        if (it.getShareCode() == null) {
            biding.shareCodeContainer.setVisibility(View.GONE);
        }
        else {
            biding.shareCodeContainer.setVisibility(View.VISIBLE);
            TitleIconCtaInfo titleCode = it.getShareCode();
            biding.shareCodeView.setText(titleCode == null ? null : titleCode.getTitle());
            TitleIconCtaInfo titleColorCode = it.getShareCode();
            biding.shareCodeView.setTextColor(AppUtils2.parseColorOrDefault(titleColorCode == null ? null : titleColorCode.getTitleColor(), BookingDeeplinks.Companion.getBlackOpacity87Color()));
            TitleIconCtaInfo subTitleCode = it.getShareCode();
            biding.shareCodeSubtitleView.setText(subTitleCode == null ? null : subTitleCode.getSubTitle());
            TitleIconCtaInfo subTitleColorCode = it.getShareCode();
            biding.shareCodeSubtitleView.setTextColor(AppUtils2.parseColorOrDefault(subTitleColorCode == null ? null : subTitleColorCode.getSubTitleColor(), BookingDeeplinks.Companion.getBlackOpacity87Color()));
            // Replaced on every bind. At tap time it re-reads the share code from the bound data
            // and passes its title to the presenter as the copied invite code. It does nothing
            // when the code or its title is null.
            biding.shareCodeSubtitleView.setOnClickListener(view -> {
                TitleIconCtaInfo shareCode = it.getShareCode();
                if (shareCode != null) {
                    String title = shareCode.getTitle();
                    if (title != null) {
                        presenter.onInviteCodeCopied(title);
                    }
                }
            });
        }
        CTA cta2 = it.getCta();
        if (cta2 != null) {
            // The presenter keeps this CTA so that a later onClick can act on it. A rebind without
            // a CTA clears it below.
            presenter.setTermsCta(cta2);
            biding.ctaView.setVisibility(View.VISIBLE);
            biding.ctaView.setText(cta2.getTitle());
            biding.ctaView.setTextColor(AppUtils2.parseColorOrDefault(cta2.getTitleColor(), BookingDeeplinks.Companion.getTextRedColor()));
        }
        if (cta2 == null) {
            presenter.setTermsCta(null);
            biding.ctaView.setVisibility(View.GONE);
        }
        ShareAppsData shareAppsData = it.getShareableApps();
        // Records whether the apps row was bound, so that a null ShareAppsData hides the row.
        boolean shareAppsShown = false;
        if (shareAppsData != null) {
            biding.shareAppsView.setVisibility(View.VISIBLE);
            GenericShareAppsView shareView = biding.shareAppsView;
            // the third argument is left to its default value
            GenericShareAppsView.bindData$default(shareView, shareAppsData.getAppsList(), shareAppsData.getDefaultShare(), null, 4, null);
            shareAppsShown = true;
        }
        if (!shareAppsShown) {
            biding.shareAppsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(BcpReferralShareConfig data, Object extraData) {
        // extraData is ignored; both bind overloads behave the same.
        bind(data);
    }

    @Override
    public void onClick(View view) {
        presenter.onTermsAndConditionClicked();
    }

    public final void setLogger(ReferralWidgetView referralLogger) {
        presenter.setView(referralLogger);
    }

    @Override
    public void onAppSelected(ShareAppsWidgetsConfig shareAppsData) {
    	// Null selections are dropped; any other selection is handed to presenter.onShareClicked.
    	if (shareAppsData != null) presenter.onShareClicked(shareAppsData);
    }
}
