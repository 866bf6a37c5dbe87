/*
 * Shows the post-checkout share widget: a referral-code block and a row of share apps, both filled
 * by bind from the config's data. The views come from a binding that is created lazily through
 * BindingFactory but first read in init during construction. init adds the binding's root view and
 * registers this widget as the listener of the share-apps view. Every bind, code tap and app
 * selection is forwarded to the optional ShareListener, which receives nothing until setListener
 * is called.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig;
import com.lormevan.consumer.referral.model.widgets.ReferralShareData;
import com.lormevan.consumer.referral.model.widgets.ShareAppsData;

import unnamed.BindableView;
import unnamed.PostCheckoutReferralShareBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppReferralShareWidgetView extends FrameLayout implements BindableView<PostCheckoutReferralShareConfig>, View.OnClickListener, GenericShareAppsView.Listener {
    /**
     * Holds the lazy binding, so getBinding returns the same instance after the first inflate.
     */
    public final Lazy bindingLazy;
    public ShareListener listener;

    // Bits 2 and 4 of the mask replace the attribute set and the style with their defaults.
    public AppReferralShareWidgetView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public AppReferralShareWidgetView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The lazy must exist before init runs, because init reads the binding.
        this.bindingLazy = LazyKt.lazy(new BindingFactory(context));
        init();
    }

    private final PostCheckoutReferralShareBinding getBinding() {
        return (PostCheckoutReferralShareBinding) this.bindingLazy.getValue();
    }

    @Override
    public void bindWithPayload(PostCheckoutReferralShareConfig postCheckoutReferralShareConfig, Object payload) {
        bind(postCheckoutReferralShareConfig);
    }

    public static final void onShareCodeClick(ReferralShareData referralShareData, AppReferralShareWidgetView widgetView, View view) {
        TitleIconCtaInfo shareCode;
        String title;
        // Does nothing when the share code or its title is missing, or when no listener is set.
        // Otherwise the listener gets the title.
        if (!((shareCode = referralShareData.getShareCode()) == null || (title = shareCode.getTitle()) == null)) {
            ShareListener listener = widgetView.listener;
            if (listener != null) {
                listener.onShareCodeClicked(title);
            }
        }
    }

    @Override
    public void onAppSelected(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {

        // Null configs coming from the share-apps view are dropped.
        if (shareAppsWidgetsConfig != null) {

            ShareListener listener = this.listener;
            if (listener != null) {
                listener.onShareAppSelected(shareAppsWidgetsConfig);
            }
        }
    }

    public final void init() {
        setLayoutParams(new MarginLayoutParams(-1, -2));
        PostCheckoutReferralShareBinding binding = getBinding();
        addView(binding.getRoot());
        binding.shareCodeTitleView.setupView();
        // Registers this widget so that app taps come back through onAppSelected.
        binding.shareviewReferralShare.setListener(this);
    }

    @Override
    public void bind(PostCheckoutReferralShareConfig postCheckoutReferralShareConfig) {
        ReferralShareData data;
        ShareAppsData shareableApps;
        // The listener is told about every bind, null configs included, before any view changes.
        ShareListener listener = this.listener;
        if (listener != null) {
            listener.onConfigBound(postCheckoutReferralShareConfig);
        }

        // A null config or null data leaves the views as they were.
        if (postCheckoutReferralShareConfig != null && (data = postCheckoutReferralShareConfig.getData()) != null) {
            PostCheckoutReferralShareBinding uiBinding = getBinding();
            // Without a share code the whole code block is hidden. With one, the message, title
            // and subtitle are filled, and tapping the subtitle reports the title through
            // onShareCodeClick.
            if (data.getShareCode() == null) {
                uiBinding.shareCodeContainer.setVisibility(View.GONE);
            } else {
                TextView textView = uiBinding.shareCodeMessageView;
                TitleIconCtaInfo shareCode = data.getShareCode();
                textView.setText(shareCode == null ? null : shareCode.getMessage());
                // Raises the message view above its siblings in its parent's drawing order.
                uiBinding.shareCodeMessageView.bringToFront();
                uiBinding.shareCodeContainer.setVisibility(View.VISIBLE);
                TextView textView2 = uiBinding.shareCodeTitleView;
                TitleIconCtaInfo shareCode2 = data.getShareCode();
                textView2.setText(shareCode2 == null ? null : shareCode2.getTitle());
                TextView textView3 = uiBinding.shareCodeSubtitleView;
                TitleIconCtaInfo shareCode3 = data.getShareCode();
                textView3.setText(shareCode3 == null ? null : shareCode3.getSubTitle());
                uiBinding.shareCodeSubtitleView.setOnClickListener(view -> onShareCodeClick(data, this, view));
            }
            shareableApps = data.getShareableApps();
            // The share-app row is shown only when share apps are present and is hidden otherwise.
            // The app list and the default share are passed on to it.
            if (shareableApps != null) {
                uiBinding.shareviewReferralShare.setVisibility(View.VISIBLE);
                GenericShareAppsView genericShareAppsView = uiBinding.shareviewReferralShare;
                GenericShareAppsView.bindData$default(genericShareAppsView, shareableApps.getAppsList(), shareableApps.getDefaultShare(), null, 4, null);
            }
            if (shareableApps == null) {
                uiBinding.shareviewReferralShare.setVisibility(View.GONE);
            }
        }
    }

    public final void setListener(ShareListener shareListener) {
        this.listener = shareListener;
    }

    /**
     * Callbacks to the host. All three are called only when a listener has been set.
     */
    public interface ShareListener {

        void onShareAppSelected(ShareAppsWidgetsConfig shareAppsWidgetsConfig);

        void onConfigBound(PostCheckoutReferralShareConfig postCheckoutReferralShareConfig);

        void onShareCodeClicked(String title);
    }

    @Override
    public void onClick(View view) {

    }
}
