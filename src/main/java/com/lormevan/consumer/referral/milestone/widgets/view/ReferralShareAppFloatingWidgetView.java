/*
 * Shows a floating pill with up to two share targets, a main app icon and a share-more button,
 * with a divider between them. The constructor lays the pill out horizontally, sets padding,
 * elevation and decoration, and wires both buttons to clickListener. bind stores the available and
 * default configs and shows each button only when its config is present. A tap passes the matching
 * stored config to the ShareAppClickListener, so the configs from the last bind decide what a tap
 * shares.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralShareAppData;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.ReferralShareAppController.ShareAppClickListener;
import unnamed.StringUtils4;

public class ReferralShareAppFloatingWidgetView extends OyoLinearLayout implements BindableView<ReferralShareAppConfig> {

    /**
     * Pixel sizes resolved once when the class loads: PADDING is the side inset, and ICON_SIZE is
     * the square size requested for the main icon.
     */
    public static final int PADDING =
            (int) ResourceUtils.getDimension(R.dimen.share_app_padding);
    public static final int ICON_SIZE =
            (int) ResourceUtils.getDimension(R.dimen.share_app_icon_size);

    public SimpleIconView shareMoreButton;
    public View divider;
    public UrlImageView mainAppIcon;

    public ShareAppClickListener listener;

    public ShareAppsWidgetsConfig availableConfig;
    public ShareAppsWidgetsConfig defaultConfig;

    public ReferralShareAppFloatingWidgetView(Context context,
                                              AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralShareAppFloatingWidgetView(Context context,
                                              AttributeSet attrs,
                                              int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
        initViews(context);
        setDecorationParams(true, ResourceUtils.getColor(R.color.green_text), 0);
        setSheetRadius(-1.0f);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.referral_shareapp_floating_button, this, true);
        // This padding is reset in bind, where it depends on whether the divider shows.
        setPadding(PADDING, 0, PADDING, 0);

        // setElevation exists only from API 21, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(AppUtils2.dpToPx(6.0f));
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        shareMoreButton = findViewById(R.id.siv_share_more);
        divider = findViewById(R.id.divider);
        mainAppIcon = findViewById(R.id.uiv_main_app);

        // Both buttons share clickListener, which tells them apart by view id; it is a field
        // initializer, so it is already set before initViews runs.
        shareMoreButton.setOnClickListener(clickListener);
        mainAppIcon.setOnClickListener(clickListener);
    }

    @Override
    public void bind(ReferralShareAppConfig item) {
        if (item == null || item.getData() == null) {
            setVisibility(View.GONE);
            return;
        }

        ReferralShareAppData data = item.getData();
        // The data itself can hide the widget even when it is present.
        if (data.shouldNotPopulateView()) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        availableConfig = data.getAvailableConfig();
        defaultConfig = data.getDefaultConfig();
        // Both configs are stored before the buttons are set up, so a later tap sends the config
        // from this bind.
        setUpMainButton(availableConfig);
        setUpDefaultShare(defaultConfig);
        divider.setVisibility(data.shouldShowDivider() ? View.VISIBLE : View.GONE);
        // With a divider the pill keeps PADDING on its left and right; without one, all of its
        // padding drops to 0.
        if (data.shouldShowDivider()) {
            setPadding(PADDING, 0, PADDING, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void bind(ReferralShareAppConfig item, Object payload) {
        bind(item);
    }

    private void setUpDefaultShare(ShareAppsWidgetsConfig defaultConfig) {
        // Only whether a default config exists matters here; its contents are used only when it is
        // passed on a tap.
        if (defaultConfig != null) {
            shareMoreButton.setVisibility(VISIBLE);
        } else {
            shareMoreButton.setVisibility(GONE);
        }
    }

    private void setUpMainButton(ShareAppsWidgetsConfig availableConfig) {
        if (availableConfig == null) {
            mainAppIcon.setVisibility(GONE);
            return;
        }

        mainAppIcon.setVisibility(VISIBLE);

        // A result of -1 is treated as no color, and the sheet color is left unchanged.
        int bgColour = AppUtils2.parseColorOrNegative(availableConfig.getBgColor());
        String iconLinkUrl = availableConfig.getIconLinkUrl();

        if (bgColour != -1) {
            setSheetColor(bgColour);
        }

        // A config without an icon URL hides the main icon, even though the sheet color above has
        // already been applied.
        if (!StringUtils4.isEmpty(iconLinkUrl)) {
            mainAppIcon.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext())
                    .url(UrlImageView.toMediumUrl(iconLinkUrl))
                    .skipCache(true)
                    .placeholder(this.availableConfig.getAppIcon())
                    .override(ICON_SIZE, ICON_SIZE)
                    .imageView(mainAppIcon)
                    .into();

        } else {
            mainAppIcon.setVisibility(GONE);
        }
    }

    public void setOnShareAppViewsClickListener(ShareAppClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap before a listener is set is ignored.
            if (listener == null) {
                return;
            }

            switch (v.getId()) {
                case R.id.uiv_main_app: {
                    // The main icon is visible only when bind found an available config, so a tap
                    // here passes the config stored by that bind.
                    listener.onShareAppClick(availableConfig);
                    break;
                }
                case R.id.siv_share_more: {
                    listener.onShareAppClick(defaultConfig);
                    break;
                }
            }
        }
    };

}
