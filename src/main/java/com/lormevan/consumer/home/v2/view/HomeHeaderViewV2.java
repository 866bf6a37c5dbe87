/*
 * Renders the home screen header (a menu button, a logo, and a notification button with an unread
 * dot) and passes all decisions to a HomeHeaderPresenter built in the constructor with this view
 * as its contract. The presenter is started when the view is attached and stopped when it is
 * detached. Between those calls it can call back into this class's contract methods to set the
 * logo URL, the menu and notification icons and the dot. Clicks on the menu and notification
 * buttons go back to the presenter. Image loading goes through ImageRequestBuilder, and a failed
 * URL load falls back to a bundled drawable.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.IconActionCta;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.presenters.HomeHeaderPresenter;
import com.lormevan.consumer.notification_center.NotificationCenterInteractor;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ActivityNavigator;
import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.HomeHeaderPresenterContract;
import unnamed.HomeHeaderViewContract;
import unnamed.HomePageTracker;
import unnamed.IconUtils;
import unnamed.IdNamePair;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.TabSelectionListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeHeaderViewV2 extends ConstraintLayout implements View.OnClickListener, HomeHeaderViewContract {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final View navigationMenuButton;
    public final UrlImageView logoView;
    public final View notificationButton;
    public final View notificationDot;
    public final OyoSmartIconImageView navigationIcon;
    public final OyoSmartIconImageView notificationIcon;
    public final View parentLayout;
    public final HomeHeaderPresenterContract presenter;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HomeHeaderViewV2(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the three-argument constructor always gets a style attribute of 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public HomeHeaderViewV2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is attached to this view, so every findViewById below searches the tree that
        // was just inflated.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_header_v2, this, true);
        this.navigationMenuButton = inflate.findViewById(R.id.btn_het_navigation_menu);
        UrlImageView urlImageView = (UrlImageView) inflate.findViewById(R.id.iv_het_logo);
        this.logoView = urlImageView;
        this.notificationButton = inflate.findViewById(R.id.btn_het_notification);
        this.notificationDot = inflate.findViewById(R.id.het_ic_notification_dot);
        this.navigationIcon = (OyoSmartIconImageView) inflate.findViewById(R.id.iv_het_navigation_image);
        this.notificationIcon = (OyoSmartIconImageView) inflate.findViewById(R.id.het_ic_notification);
        this.parentLayout = inflate.findViewById(R.id.cl_het_parent);
        // The context is cast to BaseActivity for the navigator, so creating this view from any
        // other kind of context throws ClassCastException.
        this.presenter = new HomeHeaderPresenter(new NotificationCenterInteractor(), this, new ActivityNavigator((BaseActivity) context), new HomePageTracker());
        int w = AppUtils2.dpToPx(2.0f);
        this.notificationDot.setBackground(DrawableUtils.createRoundedDrawable(-1, w, ContextCompat.getColor(context, R.color.filter_primary_color), AppUtils2.dpToPx(8.0f)));
        // The logo shows the bundled red logo until setLogoUrl replaces it.
        loadDrawableImage(urlImageView, R.drawable.ic_oyo_logo_red);
        this.navigationIcon.setColor(ViewCompat.MEASURED_STATE_MASK);
        this.navigationIcon.bindIcon(IconUtils.getIcon(1119));
        // The menu button is the only view wired to onClick here; the notification button gets its
        // listener later, in setupNotificationIcon.
        this.navigationMenuButton.setOnClickListener(this);
    }

    public /* synthetic */ HomeHeaderViewV2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask swaps that argument for its default: bit 2 makes attributeSet null
        // and bit 4 makes defStyleAttr 0. For example, mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Loads a local drawable with no URL, using the same resource as both the fallback and the
     * placeholder, so the view ends up showing that drawable.
     */
    public final void loadDrawableImage(UrlImageView urlImageView, int placeHolderResId) {
        Drawable drawable = ResourceUtils.getDrawable(urlImageView.getContext(), placeHolderResId);
        ImageRequestBuilder.with(urlImageView.getContext()).fallbackDrawable(drawable).placeholderRes(placeHolderResId).imageView(urlImageView).into();
    }

    /**
     * Loads url into urlImageView with i as the placeholder, and reloads the local drawable i if
     * the request fails.
     */
    public final void loadImageUrl(UrlImageView urlImageView, String url, int i) {
        ImageRequestBuilder.with(urlImageView.getContext()).url(url).placeholderRes(i).listener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                HomeHeaderViewV2 view = HomeHeaderViewV2.this;
                // Fall back to the bundled drawable on the UI thread
                view.post(() -> loadImageUrl$reloadImage(view, urlImageView, i));
                // Returning true marks the failure as handled, so Glide applies no error state of
                // its own and the posted reload decides what is shown.
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded resource into the target as usual.
                return false;
            }
        }).imageView(urlImageView).into();
    }

    /**
     * Gives the failure callback a named entry point; it simply calls loadDrawableImage on the
     * given header.
     */
    public static final void loadImageUrl$reloadImage(HomeHeaderViewV2 homeHeaderViewV2, UrlImageView urlImageView, int placeHolderResId) {
        homeHeaderViewV2.loadDrawableImage(urlImageView, placeHolderResId);
    }

    /**
     * A click on the notification icon opens the notification center; the action URL and the
     * clicked view are ignored.
     */
    public static final void setupNotificationIcon$openActionUrl(HomeHeaderViewV2 homeHeaderViewV2, String actionUrl, View view) {
        homeHeaderViewV2.presenter.onNotificationClicked();
    }

    @Override
    public void setLogoUrl(String url, int placeHolderResId) {
        loadImageUrl(this.logoView, url, placeHolderResId);
    }

    /**
     * The config is handed straight to the presenter; this view keeps no copy of it.
     */
    public void bindConfig(HomeHeaderWidgetConfig homeHeaderWidgetConfig) {
        this.presenter.setHeaderConfig(homeHeaderWidgetConfig);
    }

    /**
     * This header has no search bar, so this contract call, like the other empty overrides below,
     * changes nothing.
     */
    @Override
    public void setSearchHint(String hint, int iconCode, boolean showVoice) {
    }

    @Override
    public void hideNotificationButton() {
        this.notificationButton.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start here is paired with stop in onDetachedFromWindow, so each attach/detach cycle
        // starts and stops the presenter once.
        this.presenter.start();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, and any id other than the two checked here is
        // ignored.
        int id = view.getId();
        if (id == R.id.btn_het_navigation_menu) {
            this.presenter.onMenuClicked();
        } else if (id == R.id.iv_het_logo) {
            this.presenter.onLogoClicked();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.stop();
    }

    public final void setDrawerListener(TabSelectionListener tabSelectionListener) {
        // The listener is stored by the presenter, not by this view.
        this.presenter.setTabSelectionListener(tabSelectionListener);
    }

    @Override
    public void setupMenuIcon(IconActionCta iconActionCta) {
        // Replaces the icon bound in the constructor and tints it black.
        this.navigationIcon.bindIcon(iconActionCta.getIcon());
        this.navigationIcon.setColor(ResourceUtils.getColor(R.color.black));
    }

    @Override
    public void setupNotificationIcon(IconActionCta iconActionCta) {
        this.notificationIcon.bindIcon(iconActionCta.getIcon());
        String actionUrl = iconActionCta.getActionUrl();
        // The click listener and the black tint are applied only when the CTA has a non-empty
        // action URL. Otherwise the button keeps whatever listener it already had and the icon
        // keeps its current color.
        if (!StringUtils4.isNullOrEmpty(actionUrl)) {
            this.notificationButton.setOnClickListener(view -> setupNotificationIcon$openActionUrl(this, actionUrl, view));
            this.notificationIcon.setColor(ResourceUtils.getColor(R.color.black));
        }
    }

    @Override
    public void setBackgroundImageUrl(String url, int placeHolderResId) {
    }

    @Override
    public void setBgGradient(GradientData gradientData) {
    }

    @Override
    public void updateNotificationDot(IdNamePair idNamePair) {
        // The dot is shown only for a positive id; for example, 3 shows it, while 0 or -1 hides
        // it.
        this.notificationDot.setVisibility(idNamePair.id > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSearchBar(boolean show) {
    }
}
