/*
 * Shows share actions from a ShareAppActionConfig in a vertical layout: a styled button for the
 * first app in the app list and a separate default-app button. bind hands the two to bindAppList
 * and bindDefaultApp. Each hides its button when given null; otherwise it sets the label and a
 * click listener that posts the clicked AppConfig with code 1 to the optional eventManager. The
 * constructor reads the large and medium text sizes once, sizes the app button's image and text
 * from them, and hides the header and footer.
 */
package com.lormevan.consumer.referral.nudge.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import unnamed.AppConfigNotifier;
import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.IconFrameBinding;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemLayoutBinding2;
import unnamed.ResourceUtils;
import unnamed.ShareAppActionBinding;
import unnamed.StringUtils4;

public final class ShareAppActionWidgetView extends OyoLinearLayout implements BindableView<ShareAppActionConfig>
{
    public final ShareAppActionBinding binding;
    /**
     * Optional; if it is null, clicks on either button are dropped.
     */
    public AppConfigNotifier eventManager;
    public final float largeTextSize;
    public final float mediumTextSize;
    public ShareAppActionConfig config;

    public ShareAppActionWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Posts the clicked AppConfig with code 1, or does nothing when no eventManager is set.
     */
    public static final void onAppListItemClick(ShareAppActionWidgetView this$0, AppConfig appConfig, View view)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppConfigNotifier appConfigNotifier = this$0.eventManager;
        if (appConfigNotifier != null)
        {
            appConfigNotifier.postValue(1, appConfig);
        }
    }

    /**
     * Posts the same code 1 as onAppListItemClick; only the AppConfig passed along tells the two
     * buttons apart.
     */
    public static final void onDefaultAppClick(ShareAppActionWidgetView this$0, AppConfig appConfig, View view)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppConfigNotifier appConfigNotifier = this$0.eventManager;
        if (appConfigNotifier != null)
        {
            appConfigNotifier.postValue(1, appConfig);
        }
    }

    public final AppConfigNotifier getEventManager()
    {
        return this.eventManager;
    }

    /**
     * A null appConfig hides the whole app button.
     */
    public final void bindAppList(final AppConfig appConfig)
    {
        if (appConfig == null)
        {
            this.binding.referralButton.container.setVisibility(GONE);
            return;
        }
        ItemLayoutBinding2 itemLayoutBinding = this.binding.referralButton;
        // The listener captures this appConfig, so a later bind with another app replaces it.
        itemLayoutBinding.container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                ShareAppActionWidgetView.onAppListItemClick(ShareAppActionWidgetView.this, appConfig, view);
            }
        });
        itemLayoutBinding.container.setVisibility(VISIBLE);
        itemLayoutBinding.iconText.setText(appConfig.getLabel());
        int backgroundColor = AppUtils2.parseColorOrNegative(appConfig.getBackgroundColor());
        int labelColor = AppUtils2.parseColorOrNegative(appConfig.getLabelColor());
        // A parse result of -1 leaves the current colour as it is, so an unusable colour string
        // keeps whatever an earlier bind or the layout set.
        if (backgroundColor != -1)
        {
            itemLayoutBinding.container.setSheetColor(backgroundColor);
        }
        if (labelColor != -1)
        {
            itemLayoutBinding.iconText.setTextColor(labelColor);
            itemLayoutBinding.iconText.setIconColor(labelColor);
        }
        CharSequence iconLink = appConfig.getIconLink();
        boolean iconLinkEmpty = true;
        // iconLinkEmpty stays true for a null or zero-length link.
        if (iconLink != null && iconLink.length() != 0)
        {
            iconLinkEmpty = false;
        }
        // A non-empty icon link wins: the remote image is shown and the icon-font path is skipped.
        // The font icon of an earlier bind is cleared first.
        itemLayoutBinding.iconText.setIconNames(null, null, null, null);
        if (!iconLinkEmpty)
        {
            itemLayoutBinding.image.setVisibility(VISIBLE);
            // Loads the medium-size URL variant, decoded to a square of largeTextSize pixels,
            // which matches the image size set in the constructor.
            ImageRequestBuilder.with(getContext()).url(UrlImageView.toMediumUrl(appConfig.getIconLink())).override((int) this.largeTextSize, (int) this.largeTextSize).imageView(itemLayoutBinding.image).into();
            // Returning here skips the icon-font path, so a remote image and a font icon are never
            // both shown.
            return;
        }
        // With no icon link, the image is hidden and the icon comes from the numeric icon id
        // parsed from the config's string.
        itemLayoutBinding.image.setVisibility(GONE);
        OyoIcon icon = IconUtils.getIcon(StringUtils4.parseToInt(appConfig.getIconId()));
        Intrinsics.checkNotNullExpressionValue(icon, "getIcon(StringUtil.parseToInt(app.iconId))");
        // Only a real icon with a nonzero id is drawn, at largeTextSize. Otherwise the label stays
        // without an icon, because the icons were cleared above.
        if (icon.isIcon && icon.iconId != 0)
        {
            itemLayoutBinding.iconText.setIconsWithSize(icon, null, null, null, this.largeTextSize, this.largeTextSize);
        }
    }

    /**
     * The default-app button gets only a label and a click listener; it takes no colours or icon
     * from the config.
     */
    public final void bindDefaultApp(final AppConfig appConfig)
    {
        IconFrameBinding iconFrameBinding = this.binding.defaultAppButton;
        if (appConfig == null)
        {
            iconFrameBinding.frameLayout.setVisibility(GONE);
            return;
        }
        iconFrameBinding.frameLayout.setVisibility(VISIBLE);
        iconFrameBinding.iconText.setText(appConfig.getLabel());
        iconFrameBinding.frameLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                ShareAppActionWidgetView.onDefaultAppClick(ShareAppActionWidgetView.this, appConfig, view);
            }
        });
    }

    @Override
    public void bind(ShareAppActionConfig widgetConfig)
    {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        // Saved first, because the default-app lookup below reads this.config, not the parameter.
        this.config = widgetConfig;
        if (widgetConfig != null)
        {
            ShareAppActionData data = widgetConfig.getData();
            if (data != null)
            {
                List<AppConfig> appList = data.getAppList();
                // Only the first app is bound. If data or the app list is null, bindAppList is
                // skipped entirely and the app button keeps its state from the previous bind.
                if (appList != null)
                {
                    bindAppList(CollectionUtils3.firstOrNull(appList));
                }
            }
        }
        ShareAppActionConfig shareAppActionConfig = this.config;
        ShareAppActionData data = shareAppActionConfig == null ? null : shareAppActionConfig.getData();
        // The default app is rebound on every call; missing data or a missing default app passes
        // null, which hides that button.
        bindDefaultApp(data == null ? null : data.getDefaultApp());
    }

    public final void setEventManager(AppConfigNotifier appConfigNotifier)
    {
        this.eventManager = appConfigNotifier;
    }

    @Override
    public void bindWithPayload(ShareAppActionConfig widgetConfig, Object payload)
    {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        bind(widgetConfig);
    }

    public ShareAppActionWidgetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        ShareAppActionBinding inflate = ShareAppActionBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // Both sizes are read once here and reused for text size, image size and the icon sizes in
        // bindAppList.
        this.mediumTextSize = ResourceUtils.getDimension(R.dimen.text_size_medium);
        this.largeTextSize = ResourceUtils.getDimension(R.dimen.text_size_large);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setOrientation(VERTICAL);
        ItemLayoutBinding2 itemLayoutBinding = this.binding.referralButton;
        Intrinsics.checkNotNullExpressionValue(itemLayoutBinding, "binding.referralButton");
        itemLayoutBinding.container.setSheetRadius(ResourceUtils.getDimension(R.dimen.corner_radius_medium));
        // Unit 0 means raw pixels, which fits because getDimension already returns pixels.
        itemLayoutBinding.iconText.setTextSize(0, this.mediumTextSize);
        itemLayoutBinding.iconText.setTypeface(FontManager.semiBoldTypeface);
        ViewGroup.LayoutParams layoutParams = this.binding.referralButton.image.getLayoutParams();
        // Makes the image a largeTextSize square, the same size bindAppList requests when loading
        // the remote icon.
        layoutParams.height = (int) this.largeTextSize;
        layoutParams.width = (int) this.largeTextSize;
        // Header and footer are hidden here and bind never touches them again.
        this.binding.headerView.setVisibility(GONE);
        this.binding.footerView.setVisibility(GONE);
    }
}
