/*
 * Builds the collapsed (small) custom view of a rich push notification from a template and
 * installs it on the notification builder held in the metadata. build() picks one of two builders
 * from the collapsed template's type string. Each builder inflates a layout chosen by API level,
 * fills it with text, assets or an image, attaches a click PendingIntent, and then calls
 * setCustomContentView. Both builders catch any Exception and return false, so false means no
 * content view was set. The context, template and metadata are set once in the constructor and
 * only read afterwards.
 */
package com.moengage.richnotification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.SdkConfig;
import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.TemplateTrackingMeta;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.moengage.richnotification.Evaluator;
import com.moengage.richnotification.R;
import com.moengage.richnotification.RichPushUtilsKt;
import com.moengage.richnotification.models.Card;
import com.moengage.richnotification.models.Template;
import com.moengage.richnotification.models.Widget;

/**
 * This class implements collapsed template builder using stylized basic and image banner
 * templates
 */
public final class CollapsedTemplateBuilder {

    /**
     * Prefix added to every log line written by this class.
     */
    public final String tag = "RichPush_1.2.01_CollapsedTemplateBuilder";

    public final Template template;

    public final Context context;

    public final NotificationMetaData metaData;

    /**
     * Only stores the three inputs; nothing is inflated or set until build() runs.
     */
    public CollapsedTemplateBuilder(Context context, Template template, NotificationMetaData metaData) {
        this.context = context;
        this.template = template;
        this.metaData = metaData;
    }

    /**
     * Returns true only when a collapsed view was set on metaData.notificationBuilder. A missing
     * collapsed template returns false. An unknown type such as "basic" is logged and returns
     * false. A null type string would throw NullPointerException here, because a String switch
     * calls hashCode and this code sits outside the builders' try blocks.
     */
    public boolean build() {
        // check if collapsed template is available
        if (template.getCollapsedTemplate() == null) {
            return false;
        }

        String type = template.getCollapsedTemplate().getType();
        switch (type) {
            case "stylizedBasic":
                return buildStylizedBasic();

            case "imageBanner":
                return buildImageBanner();
            default:
                Logger.v(tag + " build() : Given collapsed mode not supported. Mode: "
                        + template.getCollapsedTemplate().getType());
                return false;
        }
    }

    /**
     * The minimum-text check runs before any layout is inflated, so a template without enough
     * default text fails cheaply and leaves the builder untouched.
     */
    private boolean buildStylizedBasic() {
        try {
            Logger.v(tag + " buildStylizedBasic() : Will try to build collapsed stylised basic template");

            //check if contains minimum text
            if (!new Evaluator().hasMinimumText(template.getDefaultText())) {
                Logger.e(tag + " buildStylizedBasic() : Does not have minimum text.");
                return false;
            }

            // check if collapsed template is available
            if (template.getCollapsedTemplate() == null) {
                return false;
            }

            // get the layout
            RemoteViews contentView = getStylizedBasicLayout();

            // create a helper object for helper
            TemplateHelper templateHelper = new TemplateHelper();

            // setting background image/color
            if (template.getCollapsedTemplate().getLayoutStyle() != null) {
                templateHelper.setBackgroundColor(template.getCollapsedTemplate().getLayoutStyle(), contentView, R.id.collapsedRootView);
            }

            // adding default text to view
            templateHelper.setDefaultText(contentView, template.getDefaultText(), RichPushUtilsKt.getAppName(context));

            // setting assets
            templateHelper.setAssetsIfRequired(contentView, template, metaData.payload, false);

            // setting set small icon
            if (SdkConfig.getConfig().pushConfig.smallIcon != -1) {
                contentView.setImageViewResource(R.id.smallIcon, SdkConfig.getConfig().pushConfig.smallIcon);
            }

            // set large icon
            templateHelper.addLargeIcon(contentView, template, metaData.payload);

            // Persistent notifications get a close action wired to the cross view.
            if (metaData.payload.isPersistent) {
                templateHelper.addActionToCrossClick(contentView, context, metaData);
            }

            // click action intent
            TemplateTrackingMeta trackingMeta = new TemplateTrackingMeta(template.getTemplateName(), -1, -1);
            Intent intent = MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId);
            intent.putExtra("moe_template_meta", trackingMeta);
            // notificationId is used as the request code. With FLAG_UPDATE_CURRENT, an existing
            // matching PendingIntent has its extras replaced rather than keeping stale ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, metaData.notificationId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent);

            // build the notification
            metaData.notificationBuilder.setCustomContentView(contentView);
            return true;
        } catch (Exception e) {
            Logger.e(tag + " addColoredCollapsed() : ", e);
            return false;
        }
    }

    /**
     * Succeeds only when the first card's first widget is an image whose download and scaling both
     * give a bitmap. Any missing piece returns false before setCustomContentView, so partial work
     * on imageBannerView is simply dropped.
     */
    private boolean buildImageBanner() {
        try {
            Logger.v(tag + " buildImageBanner() : Will try to build image banner template");

            // check if collapsed template is available
            if (template.getCollapsedTemplate() == null) {
                return false;
            }
            Logger.v(tag + " buildImageBanner() : Collapsed template: " + template.getCollapsedTemplate());

            // get the layout to add template on
            RemoteViews imageBannerView = getImageBannerLayout();

            // check if data required for template is available
            if (template.getCollapsedTemplate().getCardList().isEmpty()) {
                return false;
            }
            // create templating helper to help us with utility functions
            TemplateHelper templateHelper = new TemplateHelper();

            // adding background image/color
            templateHelper.addLayoutStyle(template.getCollapsedTemplate().getLayoutStyle(), imageBannerView, R.id.collapsedRootView);

            //add assets if required
            if (metaData.payload.isPersistent) {
                templateHelper.addPersistenceAsset(template.getAssetColor(), imageBannerView, R.id.closeButton);
                templateHelper.addActionToCrossClick(imageBannerView, context, metaData);
            }

            // get card data
            Card card = template.getCollapsedTemplate().getCardList().get(0);

            // check if data required for template is available
            if (card.getWidgetList().isEmpty()) {
                return false;
            }

            // get widget data
            Widget widget = card.getWidgetList().get(0);

            // check widget type
            if (!"image".equals(widget.getType())) {
                return false;
            }

            // download image bitmap
            Bitmap bitmap = MoEHelperUtils.downloadImageBitmap(widget.getContent());
            if (bitmap == null) {
                return false;
            }

            // scale bitmap for landscape widget image
            bitmap = RichPushUtilsKt.scaleLandscapeBitmap(context, bitmap);
            if (bitmap == null) {
                return false;
            }

            // adding bitmap to widget image banner
            imageBannerView.setImageViewBitmap(R.id.imageBanner, bitmap);

            // adding expand indicator asset
            templateHelper.addExpandIndicatorAsset(template.getAssetColor(), imageBannerView, R.id.expandIndicator);

            // When neither the widget nor the card has actions, the whole root view opens the
            // default redirect intent. Otherwise the helper binds the actions to the card and
            // image view ids instead.
            if (widget.getActions().length == 0 && card.getActions().length == 0) {
                TemplateTrackingMeta trackingMeta = new TemplateTrackingMeta(template.getTemplateName(), -1, -1);
                Intent intent = MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId);
                intent.putExtra("moe_template_meta", trackingMeta);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, metaData.notificationId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                imageBannerView.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent);
            } else {
                templateHelper.addActionToCardOrWidget(context, metaData, template.getTemplateName(), imageBannerView, card, widget,
                        R.id.card, R.id.imageBanner);
            }

            // build the notification
            metaData.notificationBuilder.setCustomContentView(imageBannerView);
            return true;
        } catch (Exception e) {
            Logger.e(tag + " buildImageBanner() : ", e);
            return false;
        }
    }

    /**
     * API 23 (M) and above use the standard layout; older versions get the _below_m variant.
     */
    private RemoteViews getImageBannerLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_image_banner_collapsed);
        } else {
            return new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_image_banner_collapsed_below_m);
        }
    }

    /**
     * Same API 23 split as the image banner layout, here for the stylized basic template.
     */
    private RemoteViews getStylizedBasicLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_stylized_basic_collapsed);
        } else {
            return new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_stylized_basic_collapsed_below_m);
        }
    }
}
