/*
 * Renders the navigation drawer header: the user's picture, a background image, a greeting title
 * and a contact subtitle. bindConfig first applies a dark style with white text and a gradient. It
 * loads both images and builds the texts from the config and the current UserSession. When the
 * config has a hint, setWhiteView then restyles the header light, and because it runs last its
 * colors and image loads win. Clicks are tracked and passed to the StringCallback only when an
 * action URL was bound.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.HomePageTracker;
import unnamed.ImageRequestBuilder;
import unnamed.LabelDrawable;
import unnamed.IconUtils;
import unnamed.DrawableUtils;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * View to render the navigation bar header
 */
public class NavigationDrawerHeaderView extends ConstraintLayout implements
        View.OnClickListener{
    public UrlImageView userImage, backgroundImage;
    public OyoTextView titleView, subtitleView;
    public IconTextView iconView;
    public String actionUrl;
    public HomeFragmentV2.StringCallback listener;

    public NavigationDrawerHeaderView(Context context) {
        this(context, null);
    }

    public NavigationDrawerHeaderView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public NavigationDrawerHeaderView(Context context, AttributeSet attributeset, int style) {
        super(context, attributeset, style);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Fails early with IllegalArgumentException for any context that is not a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.home_navigation_header, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        userImage = (UrlImageView) findViewById(R.id.iv_hnh_user);
        backgroundImage = (UrlImageView) findViewById(R.id.iv_hnh_background);
        titleView = (OyoTextView) findViewById(R.id.tv_hnh_title);
        subtitleView = (OyoTextView) findViewById(R.id.tv_hnh_subtitle);
        iconView = (IconTextView) findViewById(R.id.itv_hnh_icon);
        setOnClickListener(this);
    }

    public void bindConfig(NavigationDrawerListItemConfig config) {
        // 24dp, used as the size argument for the user image's stroke border.
        final int size = AppUtils2.dpToPx(24.0F);
        final int whiteColor = ResourceUtils.getColor(R.color.white);
        iconView.setIconColor(whiteColor);
        subtitleView.setTextColor(whiteColor);
        titleView.setTextColor(whiteColor);

        // The dark gradient resource goes on the inner header view, while the config's own
        // gradient is later set on this view itself.
        findViewById(R.id.navbar_header).setBackground(getResources().
                getDrawable(R.drawable.home_v2_toolbar_bg_gradient));
        Drawable border = DrawableUtils.createStrokeDrawable(
                ResourceUtils.getColor(R.color.dark_red), 1, size);
        AppUtils2.setBackgroundCompat(userImage, border);
        // Placeholder for the user image: icon 1031 drawn in white on the nav bar user background,
        // shown until the image URL loads.
        LayerDrawable placeholder = DrawableUtils.createIconDrawable(
                ResourceUtils.getString(IconUtils.getIcon(1031).iconId),
                AppUtils2.dpToPx(26.0F),
                ResourceUtils.getColor(R.color.white),
                AppUtils2.dpToPx(48.0F),
                LabelDrawable.DrawMode.WRAP,
                1,
                ResourceUtils.getContextColor(getContext(), R.color.nav_bar_user_bg), 0, ResourceUtils.getContextColor(getContext(), R.color.colorPrimary));
        // The corner radius of 24dp matches the border size above.
        ImageRequestBuilder.with(getContext()).url(config.getImageUrl()).imageView(userImage)
                .noAnimation(true)
                .placeholder(placeholder)
                .cornerRadius(AppUtils2.dpToPx(24.0F))
                .into();

        // The background image falls back to a fixed drawable while loading.
        ImageRequestBuilder.with(getContext()).url(config.getBgImageUrl()).imageView(backgroundImage)
                .placeholderRes(R.drawable.ic_home_side_nav_header)
                .into();
        actionUrl = config.getActionUrl();


        NavigationDrawerListItemConfig.Gradient gradient = config.getBgGradient();
        // Color.parseColor throws IllegalArgumentException if the start or end color is not a
        // color string it can parse.
        GradientDrawable gradientDrawable = DrawableUtils.createGradientDrawable(
                Color.parseColor(gradient.getStartColor()),
                Color.parseColor(gradient.getEndColor()),
                GradientDrawable.Orientation.LEFT_RIGHT);
        AppUtils2.setBackgroundCompat(this, gradientDrawable);

        final UserSession session = UserSession.getInstance();
        // A user with no first name is greeted with none (format would write "null").
        String userName = StringUtils4.nullToEmpty(session.getFirstName());
        if (!StringUtils4.isEmpty(userName)) {
            // Uppercases only the first character and leaves the rest as given.
            userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
        }

        final String title = config.getTitle();
        // The config title acts as a format string that receives the name; an empty title gives an
        // empty header title whatever the name.
        final String formattedTitle = StringUtils4.isEmpty(title) ?
                "" : String.format(title, userName);

        // A non-empty phone wins and is shown as country code, hyphen, phone, so code 1 and phone
        // 555 give "1-555". Without a phone, an unregistered session shows its email and a
        // registered one shows an empty string.
        final String subtitle = !StringUtils4.isEmpty(session.getPhone()) ?
                String.format("%s-%s", session.getCountryCode(), session.getPhone()) :
                !session.isRegistered() ? session.getEmail() : "";
        titleView.setText(formattedTitle);
        subtitleView.setText(subtitle);

        //white view
        if (config.getHint() != null && !StringUtils4.isEmpty(config.getHint())) {
            // Runs after every dark-style setting above, so the light style overrides them.
            setWhiteView(config);
        }
    }

    /**
     * Repeats the image loads with a light-styled placeholder and border, and this time the
     * background image has no placeholder drawable. It then switches the icon and subtitle to the
     * hint color and the title to black.
     */
    private void setWhiteView(NavigationDrawerListItemConfig config) {
        final int size = AppUtils2.dpToPx(24.0F);
        final int hintColor = ResourceUtils.getColor(R.color.alpha_black);
        Drawable border = DrawableUtils.createStrokeDrawable(
                ResourceUtils.getColor(R.color.background_flow), 1, size);
        AppUtils2.setBackgroundCompat(userImage, border);
        LayerDrawable placeholder = DrawableUtils.createIconDrawable(
                ResourceUtils.getString(IconUtils.getIcon(1031).iconId),
                AppUtils2.dpToPx(26.0F),
                ResourceUtils.getColor(R.color.black),
                AppUtils2.dpToPx(48.0F),
                LabelDrawable.DrawMode.WRAP,
                1,
                ResourceUtils.getContextColor(getContext(), R.color.background_flow), 0, hintColor);
        ImageRequestBuilder.with(getContext()).url(config.getImageUrl()).imageView(userImage)
                .noAnimation(true)
                .placeholder(placeholder)
                .cornerRadius(AppUtils2.dpToPx(24.0F))
                .into();

        ImageRequestBuilder.with(getContext()).url(config.getBgImageUrl()).imageView(backgroundImage)
                .into();
        iconView.setIconColor(hintColor);
        subtitleView.setTextColor(hintColor);
        titleView.setTextColor(ResourceUtils.getColor(R.color.black));
        // Only the inner header view turns white; the gradient set on this view in bindConfig
        // stays underneath it.
        findViewById(R.id.navbar_header).setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        // Without a bound action URL a click does nothing: no tracking event and no callback.
        if (!StringUtils4.isEmpty(actionUrl)) {
            new HomePageTracker().postHamburgerMenuItemClicked("Account");
            listener.onItemSelected(actionUrl);
        }
    }

    public void setListener(HomeFragmentV2.StringCallback listener) {
        this.listener = listener;
    }
}
