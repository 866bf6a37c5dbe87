/*
 * Navigation drawer list row that binds a title, optional subtitle and badge, an image or icon,
 * and a money or switch accessory chosen by item type. bindConfig sets every part's visibility on
 * each call, so a reused row never keeps the previous item's state. A click records the stored
 * title with HomePageTracker and passes the stored action URL to the StringCallback, but only when
 * that URL is not empty.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.HomePageTracker;
import unnamed.ImageRequestBuilder;
import unnamed.IconUtils;
import unnamed.StringUtils4;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * View to render the navigation bar list item
 */
public class NavigationDrawerListItemView extends ConstraintLayout implements View.OnClickListener {
    public UrlImageView imageView;
    public IconTextView iconView;
    public OyoTextView titleView, subtitleView, moneyView;
    public OyoSwitch switchView;
    public View badgeView;
    /**
     * Both are captured in bindConfig: the title for the tracking event and the URL for the click
     * callback.
     */
    public String actionUrl, title;
    public HomeFragmentV2.StringCallback listener;

    public NavigationDrawerListItemView(Context context) {
        this(context, null);
    }

    public NavigationDrawerListItemView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public NavigationDrawerListItemView(Context context, AttributeSet attributeset, int style) {
        super(context, attributeset, style);
        initViews(context);
    }

    public final void initViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.navbar_list_item_view, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleView = (OyoTextView) findViewById(R.id.tv_nliv_title);
        subtitleView = (OyoTextView) findViewById(R.id.tv_nliv_subtitle);
        imageView = (UrlImageView) findViewById(R.id.iv_nliv_image);
        iconView = (IconTextView) findViewById(R.id.iv_nliv_icon);
        moneyView = (OyoTextView) findViewById(R.id.tv_nliv_money);
        switchView = (OyoSwitch) findViewById(R.id.sw_nliv_switch);
        badgeView = findViewById(R.id.menu_red_badge);
        setOnClickListener(this);
    }

    public void bindConfig(NavigationDrawerListItemConfig config) {
        title = config.getTitle();
        titleView.setText(config.getTitle());
        // Visibility is set both ways so a reused row does not keep an earlier badge.
        badgeView.setVisibility(config.isShowBadge() ? View.VISIBLE : View.GONE);
        if (StringUtils4.isEmpty(config.getSubtitle())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(config.getSubtitle());
            subtitleView.setVisibility(VISIBLE);
        }

        // an image url takes precedence over an icon code
        if (!StringUtils4.isEmpty(config.getImageUrl())) {
            // The image request is given a 20dp by 20dp size.
            ImageRequestBuilder.with(getContext()).url(config.getImageUrl())
                    .override(AppUtils2.dpToPx(20.0F), AppUtils2.dpToPx(20.0F))
                    .imageView(imageView)
                    .into();

            imageView.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
        } else if (config.getIconCode() != 0) {
            iconView.setIconNames(ResourceUtils.getString(
                    IconUtils.getIcon(config.getIconCode()).iconId), null, null, null);
            imageView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
            imageView.setVisibility(GONE);
        }

        boolean moneyVisible = false, switchVisible = false;
        // Two switch types show the switch and two money types show the money view. Any other type
        // shows neither.
        switch (config.getType()) {
            case "sub_menu_switch":
            case "sub_menu_whatsapp_switch":
                switchVisible = true;
                break;
            case "sub_menu_money":
            case "sub_menu_cash":
                moneyVisible = true;
                break;
        }

        // Both accessories are reset here because the flags start false for every bind.
        moneyView.setVisibility(moneyVisible ? View.VISIBLE : View.GONE);
        switchView.setVisibility(switchVisible ? View.VISIBLE : View.GONE);
        actionUrl = config.getActionUrl();
    }


    @Override
    public void onClick(View v) {
        if (!StringUtils4.isEmpty(actionUrl)) {
            // The title from the last bind is the tracked label, so clicks on different rows are
            // told apart by their title.
            new HomePageTracker().postHamburgerMenuItemClicked(title);
            listener.onItemSelected(actionUrl);
        }
    }

    public void setListener(HomeFragmentV2.StringCallback listener) {
        this.listener = listener;
    }
}
