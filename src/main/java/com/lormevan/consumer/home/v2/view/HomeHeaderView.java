/*
 * Draws the home header and animates it between an expanded and a scrolled-up layout. The
 * constructor inflates the layout, binds the child views and builds a HomeHeaderPresenter. That
 * presenter is started on window attach, stopped on detach, and calls back through HeaderView to
 * set images, gradient, icons, search text and the notification dot. The host forwards scroll
 * events: the first one captures full sizes, and later deltas are summed past SCROLL_THRESHOLD and
 * posted after 16 ms to handleScrollDelta, which picks a direction. setScrolledUp acts only on a
 * change of state and starts 300 ms animations of height, search-bar width, translations and
 * background alpha.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import unnamed.AppUtils2;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.IconActionCta;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.presenters.HomeHeaderPresenter;
import com.lormevan.consumer.notification_center.NotificationCenterInteractor;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ActivityNavigator;
import unnamed.BackgroundExecutor;
import unnamed.DebugLogger;
import unnamed.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.HomePageTracker;
import unnamed.HeaderPresenter;
import unnamed.HeaderView;
import unnamed.IconUtils;
import unnamed.IdNamePair;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.TabSelectionListener;

public class HomeHeaderView extends ConstraintLayout implements View.OnClickListener, HeaderView {
    public final UrlImageView backgroundImage;
    public final UrlImageView logoImage;
    public final IconTextView searchText;
    public final OyoSmartIconImageView navigationIcon;
    public final IconView notificationIcon;
    public final View notificationButton;
    public final View navigationMenu;
    public final View searchBar;
    public final View notificationDot;
    public final View parentLayout;
    /**
     * Zero until the first onScrollChanged measures the search bar; animateSearchBarWidth scales
     * from this value.
     */
    public float searchBarFullWidth = 0;
    /**
     * Measured height of this whole view, captured together with searchBarFullWidth. animateHeight
     * targets 60% of it or all of it.
     */
    public float fullHeight = 0;
    /**
     * Updated by each scroll event and read when the posted scroll update runs, so an expand
     * happens only if the view is still at the top by then.
     */
    public boolean atTop = true;
    public SimpleIconView speechIcon;
    public HeaderPresenter presenter;
    public View speechIconSeparator;

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_home_v2_expanded_toolbar, this, true/*do attach root*/);
        navigationMenu = findViewById(R.id.btn_het_navigation_menu);
        backgroundImage = findViewById(R.id.iv_het_bg_image);
        logoImage = findViewById(R.id.iv_het_logo);
        notificationButton = findViewById(R.id.btn_het_notification);
        searchBar = findViewById(R.id.itv_het_search_bar);
        searchText = findViewById(R.id.tv_search);
        notificationDot = findViewById(R.id.het_ic_notification_dot);
        navigationIcon = findViewById(R.id.iv_het_navigation_image);
        notificationIcon = findViewById(R.id.het_ic_notification);
        parentLayout = findViewById(R.id.cl_het_parent);
        speechIcon = findViewById(R.id.siv_speech_icon);
        speechIconSeparator=findViewById(R.id.siv_speech_icon_seperataor);

        HomePageTracker tracker = new HomePageTracker();
        // Casting the context to BaseActivity means this view must be inflated with such an
        // activity as its context, or a ClassCastException is thrown.
        presenter = new HomeHeaderPresenter(new NotificationCenterInteractor(), this,
                new ActivityNavigator((BaseActivity) context), tracker);
        // setBgGradient repeats this call with the gradient's end color in place of the resource
        // color, so the dot follows the gradient.
        notificationDot.setBackground(DrawableUtils.createRoundedDrawable(Color.WHITE,
                AppUtils2.dpToPx(2), ContextCompat.getColor(context, R.color.filter_primary_color),
                AppUtils2.dpToPx(8)));
        // Both images start from local drawables until the presenter supplies URLs.
        loadImage(backgroundImage, R.drawable.ic_home_header_bg);
        loadImage(logoImage, R.drawable.ic_oyo_logo);
        navigationIcon.setColor(Color.WHITE);
        navigationIcon.bindIcon(IconUtils.getIcon(1119));
        navigationMenu.setOnClickListener(this);
        speechIcon.setOnClickListener(this);
        searchBar.setOnClickListener(this);
    }


    @Override
    public void setLogoImage(String url, int placeHolderResId) {
        loadUrlImage(logoImage, url, placeHolderResId);
    }

    @Override
    public void setSearchBar(String searchText, int iconCode, boolean showVoice) {
        this.searchText.setText(searchText);
        // The speech icon shows only with a non-zero icon code and showVoice true; its icon is
        // still set while hidden.
        if (iconCode != 0 && showVoice) {
            setSpeechIconVisible(true);
        } else {
            setSpeechIconVisible(false);
        }
        speechIcon.setIcon(IconUtils.getIcon(iconCode));
    }

    @Override
    public void hideNotificationButton() {
        notificationButton.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is started on each attach and stopped on each detach, matching the view's
        // time in a window.
        presenter.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.stop();
    }

    /**
     * Loads no URL, so the resource drawable serves as both placeholder and fallback. loadUrlImage
     * reuses this to retry after a failed URL load.
     */
    public final void loadImage(final UrlImageView imageView, final int fallbackResId) {
        final Drawable drawable = ResourceUtils.getDrawable(imageView.getContext(), fallbackResId);
        ImageRequestBuilder.with(imageView.getContext())
                .fallbackDrawable(drawable)
                .placeholder(ResourceUtils.getDrawable(imageView.getContext(), fallbackResId))
                .imageView(imageView)
                .into();

    }

    public final void loadUrlImage(final UrlImageView imageView, final String url, final int fallbackResId) {
        ImageRequestBuilder.with(imageView.getContext())
                .url(url)
                .placeholder(ResourceUtils.getDrawable(imageView.getContext(), fallbackResId))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target target, boolean isFirstResource) {
                        // in case image is null or not found retry with fallback drawable
                        HomeHeaderView.this.post(() -> reloadImage(imageView, fallbackResId));
                        // Returning true tells Glide the failure is handled. The retry is posted
                        // to the view's queue rather than run inside the callback.
                        return true;
                    }

                    private void reloadImage(UrlImageView imageView, int drawableId) {
                        loadImage(imageView, drawableId);
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the loaded image into the view as
                        // usual.
                        return false;
                    }
                })
                .imageView(imageView).into();
    }


    public void onScrollChanged(int dy, int scrollY) {
        // Any non-zero scrollY clears atTop.
        atTop = scrollY == 0;
        // The first call with measured sizes only records them and does not animate; while either
        // size is still zero, deltas are dropped.
        if (searchBarFullWidth == 0 || fullHeight == 0) {
            searchBarFullWidth = searchBar.getMeasuredWidth();
            fullHeight = getMeasuredHeight();
        } else {
            accumulateScroll(dy);
        }
    }

    @Override
    public void setBackgroundImage(String url, int placeHolderResId) {
        loadUrlImage(backgroundImage, url, placeHolderResId);
    }

    public void onScrollStateChange(int newState) {
        // State 0 counts as at the top and expands the header; any other state collapses it.
        atTop = newState == 0;
        setScrolledUp(!atTop);
    }

    @Override
    public void setBgGradient(GradientData gradientData) {
        final int startColor = gradientData.getStartColor();
        final int endColor = gradientData.getEndColor();
        GradientDrawable drawable = DrawableUtils.createGradientDrawable(
                new int[]{startColor, endColor}, gradientData.getOrientation());
        notificationDot.setBackground(DrawableUtils.createRoundedDrawable(Color.WHITE,
                AppUtils2.dpToPx(2), endColor,
                AppUtils2.dpToPx(8)));
        parentLayout.setBackground(drawable);
        final Context context = getContext();
        // When hosted in a BaseActivity, the status bar takes the gradient's end color.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setStatusBarColor(endColor);
        }
    }

    public void setDrawerListener(TabSelectionListener listener) {
        presenter.setDrawerListener(listener);
    }

    @Override
    public void setupMenuIcon(IconActionCta iconActionCta) {
        OyoIcon menuIcon = iconActionCta.getIcon();
        navigationIcon.bindIcon(menuIcon);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        int menuIconColor = Color.parseColor(iconActionCta.getIconColor());
        navigationIcon.setColor(menuIconColor);
    }

    @Override
    public void setupNotificationIcon(IconActionCta iconActionCta) {
        notificationIcon.setIcon(iconActionCta.getIcon());
        notificationIcon.setTextColor(Color.parseColor(iconActionCta.getIconColor()));
        final String actionUrl = iconActionCta.getActionUrl();
        // With no action URL, the button keeps whatever listener it had; none is set in the
        // constructor.
        if(StringUtils.isEmpty(actionUrl)) return;
        notificationButton.setOnClickListener(v->onNotificationClick(actionUrl, v));
    }

    @Override
    public void setNotificationDot(IdNamePair hasUnreadInboxItems) {
        // The dot shows only when the pair's id is above zero.
        notificationDot.setVisibility(hasUnreadInboxItems.id > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_het_navigation_menu:
                presenter.onMenuClick();
                break;
            case R.id.itv_het_search_bar:
                presenter.onSearchClick();
                break;
            case R.id.siv_speech_icon:
                presenter.onSpeechClick();
                break;
            case R.id.iv_het_logo:
                presenter.onLogoClick();
                break;
            default:
                break;
        }
    }


    private void applyScrollUpdate() {
        // Reads pendingScrollDy and atTop when the posted runnable runs, not when it was posted.
        handleScrollDelta(pendingScrollDy, atTop);
    }

    private void onNotificationClick(String deeplink, View view) {
        presenter.onNotificationClick(deeplink);
    }

    public void collapseHeader() {
        // Passing false restores the full, not-scrolled-up layout; setScrolledUp ignores it when
        // the header is already in that state.
        setScrolledUp(false);
    }

    public final void animateHeight(boolean shouldCollapse) {
        final int parentHeight = parentLayout.getMeasuredHeight();
        // Example: with fullHeight 500 px, collapsing animates from the current parent height to
        // 300 px, and expanding goes back to 500 px.
        final int finalHeight = ((int) (shouldCollapse ? fullHeight * 0.6f : fullHeight));
        DebugLogger.logWithTag("HomeHeaderView", "completeAnimation: scrolledUp::parentHeight from = "
                + parentHeight + " to = " + finalHeight);
        final ValueAnimator heightAnimator = ValueAnimator.ofInt(parentHeight, finalHeight)
                .setDuration(300);
        heightAnimator.addUpdateListener(animation -> applyHeightAnimation(animation));
        heightAnimator.start();
    }


    private void applyHeightAnimation(ValueAnimator animation) {
        // Each animation frame writes the height into the layout params and requests a new layout.
        parentLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
        parentLayout.requestLayout();
    }

    private void applyWidthAnimation(ValueAnimator animation) {
        searchBar.getLayoutParams().width = (int) animation.getAnimatedValue();
        searchBar.requestLayout();
    }

    public final void animateSearchBarWidth(boolean shouldCollapse) {
        final int searchBarWidth = searchBar.getMeasuredWidth();
        // Example: a full width of 800 px shrinks to 600 px when collapsing and returns to 800 px
        // when expanding.
        final int finalSearchBarWidth = ((int) (shouldCollapse ? searchBarFullWidth * 0.75f : searchBarFullWidth));
        DebugLogger.logWithTag("HomeHeaderView", "completeAnimation: scrolledUp::searchBarWidth from = "
                + searchBarWidth + " to = " + finalSearchBarWidth);
        final ValueAnimator widthAnimator = ValueAnimator.ofInt(searchBarWidth, finalSearchBarWidth)
                .setDuration(300);
        widthAnimator.addUpdateListener(animation -> applyWidthAnimation(animation));
        widthAnimator.start();
    }

    /**
     * Computed once, when the class is initialised.
     */
    public static final int SCROLL_THRESHOLD = AppUtils2.dpToPx(10);
    public int accumulatedScroll;

    public int pendingScrollDy;

    /**
     * Sums deltas and posts an update only once the total before this delta reaches
     * SCROLL_THRESHOLD. Example with a 30 px threshold and steps of 12: totals 12, 24 and 36
     * return because the prior totals 0, 12 and 24 are below 30. At 48 the prior 36 passes, so 48
     * becomes pendingScrollDy and the sum resets.
     */
    public final void accumulateScroll(int dy) {
        accumulatedScroll += dy;
        if (Math.abs(accumulatedScroll - dy) < SCROLL_THRESHOLD) {
            return;
        }
        pendingScrollDy = accumulatedScroll;
        accumulatedScroll = 0;
        // Cancelling first leaves a single pending update, so a new batch within 16 ms replaces
        // the older one.
        BackgroundExecutor.getInstance().cancel(scrollRunnable);
        BackgroundExecutor.getInstance().postDelayed(scrollRunnable,
                16L);
    }
    public Runnable scrollRunnable = ()-> applyScrollUpdate();
    /**
     * Only the sign of dy matters here. A positive delta collapses and zero does nothing. A
     * negative delta expands only when atTop is set, and otherwise leaves the state unchanged.
     */
    public final void handleScrollDelta(int dy, boolean atTop) {
        DebugLogger.logWithTag("HomeHeaderView", "completeAnimation: scrollUp dy = " + dy);
        Boolean scrollDirUp = null;
        if (dy < 0) {
            scrollDirUp = false;
        } else if (dy > 0) {
            scrollDirUp = true;
        }
        if (scrollDirUp == null) {
            return;
        }
        if (scrollDirUp) {
            setScrolledUp(true);
            return;
        }
        if (atTop) {
            setScrolledUp(false);
        }
    }

    /**
     * Null until the first call, so the first setScrolledUp always animates.
     */
    public Boolean scrolledUp;

    public final void setScrolledUp(boolean scrollUp) {
        // Repeated calls with the current state return early, so successive scroll batches in one
        // direction do not restart the animations.
        if (scrolledUp != null && scrolledUp == scrollUp) {
            return;
        }
        scrolledUp = scrollUp;
        DebugLogger.logWithTag("HomeHeaderView", "completeAnimation: scrolledUp = " + scrollUp);
        animateHeight(scrollUp);
        animateSearchBarWidth(scrollUp);
        animateLogoTranslation(scrollUp);
        animateAlpha(scrollUp);

    }

    public void animateAlpha(boolean scrlledUp) {
        // When scrolled up, the background image fades to 0; otherwise it fades back to 1.
        float to = !scrlledUp ? 1 : 0;
        ObjectAnimator.ofFloat(HomeHeaderView.this.backgroundImage,
                "alpha", to).setDuration(300).start();
    }

    public final void animateLogoTranslation(boolean shouldCollapse) {
        final float logoHeight;
        if (shouldCollapse) {
            // Example: a background image 200 px tall moves by -300 px, the logo by -225 px and
            // the search bar by -85.5 px, while the menu and notification buttons move down by
            // dpToPx(8). Expanding returns all five to 0.
            logoHeight = -1.5f * backgroundImage.getMeasuredHeight();
        } else {
            logoHeight = 0;
        }
        DebugLogger.logWithTag("HomeHeaderView", "completeAnimation: scrolledUp::logo from = "
                + logoHeight);
        ObjectAnimator.ofFloat(HomeHeaderView.this.backgroundImage,
                "translationY", logoHeight).setDuration(300).start();
        ObjectAnimator.ofFloat(HomeHeaderView.this.logoImage,
                "translationY", logoHeight * 0.75f).setDuration(300).start();
        ObjectAnimator.ofFloat(HomeHeaderView.this.searchBar,
                "translationY", logoHeight * 0.285f).setDuration(300).start();
        float translationY = shouldCollapse ? AppUtils2.dpToPx(8) : 0;
        ObjectAnimator.ofFloat(HomeHeaderView.this.navigationMenu,
                "translationY", translationY).setDuration(300).start();
        ObjectAnimator.ofFloat(HomeHeaderView.this.notificationButton,
                "translationY", translationY).setDuration(300).start();
    }

    public void setWidgetConfig(final HomeHeaderWidgetConfig homeHeaderWidgetConfig) {
        presenter.setWidgetConfig(homeHeaderWidgetConfig);
    }

    public void setSearchEnabled(boolean enabled) {
        presenter.setSearchEnabled(enabled);
    }

    @Override
    public void setSpeechIconVisible(boolean visible) {
        // The separator is shown and hidden here together with the speech icon.
        speechIcon.setVisibility(visible ? VISIBLE : GONE);
        speechIconSeparator.setVisibility(visible ? VISIBLE : GONE);
    }
}
