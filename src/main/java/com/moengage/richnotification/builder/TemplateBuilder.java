/*
 * Turns a push payload into a templated rich notification, or reports that it could not.
 * buildTemplate is the only entry point. It checks support, parses a Template and rewrites the
 * payload's click keys from the template's default actions. It then runs the collapsed and
 * expanded builders, adds a big-text view when only the collapsed part was built, and registers a
 * dismiss callback. Every step works on the shared NotificationMetaData: its payload Bundle is
 * changed in place and its notificationBuilder receives the views and intents. Any exception is
 * logged and turned into a false result.
 */
package com.moengage.richnotification.builder;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.model.TemplateTrackingMeta;
import com.moengage.pushbase.model.action.Action;
import com.moengage.pushbase.model.action.CouponAction;
import com.moengage.pushbase.model.action.NavigationAction;
import com.moengage.pushbase.push.MoEPushWorker;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.moengage.richnotification.R;
import com.moengage.richnotification.RichNotificationController;
import com.moengage.richnotification.RichPushUtilsKt;
import com.moengage.richnotification.models.CollapsedTemplate;
import com.moengage.richnotification.models.Template;
import com.moengage.richnotification.repository.PayloadParser;

import unnamed.NullChecks;

public final class TemplateBuilder {
    /**
     * Prefix put in front of every log line this class writes.
     */
    public final String tag = "RichPush_1.2.01_TemplateBuilder";

    // Clears the payload's navigation keys and replaces them with the template's default actions.
    private final void updateDefaultAction(Template template, NotificationMetaData metaData) throws IllegalStateException {
        // An empty array throws, and buildTemplate catches that and returns false, so a template
        // without default actions is never shown.
        Action[] defaultAction = template.getDefaultAction();
        if (defaultAction.length == 0) {
            throw new IllegalStateException("Default action cannot be empty.");
        }
        Bundle bundle = metaData.payload.payload;
        // All navigation and coupon keys are cleared first, so keys from the original payload
        // never mix with the template's actions; if no action is valid, the payload keeps none of
        // them.
        bundle.remove("gcm_notificationType");
        bundle.remove("gcm_activityName");
        bundle.remove("gcm_webUrl");
        bundle.remove("moe_webUrl");
        bundle.remove("gcm_show_dialog");
        bundle.remove("gcm_coupon_code");
        // Actions are applied in array order. A navigate and a coupon action both take effect
        // because they write different keys, while a later action of the same kind overwrites the
        // earlier one's keys.
        for (Action action : defaultAction) {
            String actionType = action.actionType;
            if ("navigate".equals(actionType)) {
                updateNavigationAction(metaData, action);
            } else if ("coupon".equals(actionType)) {
                updateCouponActionInPayload(metaData, action);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(this.tag);
                sb.append(" updateDefaultAction() : Not a valid default action.");
                Logger.e(sb.toString());
            }
        }
    }

    /**
     * Marks the payload to show a coupon dialog with the action's code; an Action of any other
     * class is silently ignored.
     */
    private final void updateCouponActionInPayload(NotificationMetaData metaData, Action action) {
        if (!(action instanceof CouponAction)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append(" updateCouponActionInPayload() : Coupon Action: ");
        sb.append(action);
        Logger.v(sb.toString());
        Bundle bundle = metaData.payload.payload;
        bundle.putString("gcm_show_dialog", "true");
        bundle.putString("gcm_coupon_code", ((CouponAction) action).couponCode);
    }

    /**
     * Maps a NavigationAction onto the payload keys read by the redirect intent; the three
     * navigation types set different key combinations.
     */
    private final void updateNavigationAction(NotificationMetaData metaData, Action action) throws IllegalStateException {
        if (!(action instanceof NavigationAction)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append(" updateNavigationAction() : Navigation Action: ");
        sb.append(action);
        Logger.v(sb.toString());
        NavigationAction navigationAction = (NavigationAction) action;
        // An empty navigation url throws, and the exception propagates through updateDefaultAction
        // to buildTemplate's catch, making the whole build fail.
        if (!(!MoEUtils.isEmptyString(navigationAction.navigationUrl))) {
            throw new IllegalStateException("Navigation url cannot be null");
        }
        String navigationType = navigationAction.navigationType;
        if (navigationType != null) {
            // Each case is picked by hashCode and then confirmed with equals, so a different
            // string sharing a hash simply returns. A null or unknown navigationType sets nothing,
            // leaving the payload without navigation keys.
            switch (navigationType.hashCode()) {
                case -417556201:
                    if (navigationType.equals("screenName")) {
                        Bundle bundle = metaData.payload.payload;
                        bundle.putString("gcm_notificationType", "normal notification");
                        bundle.putString("gcm_activityName", navigationAction.navigationUrl);
                        // The extra key-values are copied straight into the payload Bundle and may
                        // overwrite existing payload keys of the same name.
                        Bundle keyValuePair = navigationAction.keyValuePair;
                        if (keyValuePair != null) {
                            metaData.payload.payload.putAll(keyValuePair);
                            return;
                        }
                        return;
                    }
                    return;
                case 628280070:
                    if (navigationType.equals("deepLink")) {
                        metaData.payload.payload.putString("gcm_notificationType", "gcm_webNotification");
                        Uri.Builder queryBuilder = Uri.parse(navigationAction.navigationUrl).buildUpon();
                        Bundle keyValuePair2 = navigationAction.keyValuePair;
                        if (keyValuePair2 != null) {
                            for (String str : keyValuePair2.keySet()) {
                                Object obj = navigationAction.keyValuePair.get(str);
                                if (obj != null) {
                                    queryBuilder.appendQueryParameter(str, obj.toString());
                                }
                            }
                        }
                        metaData.payload.payload.putString("moe_webUrl", queryBuilder.build().toString());
                        return;
                    }
                    return;
                case 1778710939:
                    if (navigationType.equals("richLanding")) {
                        // Rich landing opens the fixed library activity, which receives the url
                        // through gcm_webUrl.
                        Bundle bundle2 = metaData.payload.payload;
                        bundle2.putString("gcm_notificationType", "normal notification");
                        bundle2.putString("gcm_webUrl", navigationAction.navigationUrl);
                        bundle2.putString("gcm_activityName", "com.moe.pushlibrary.activities.MoEActivity");
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Sets a custom big content view of big-text style. It is used as the expanded view when only
     * the collapsed template was built. Failures are logged and leave the builder without a big
     * view.
     */
    private final void buildBigTextStyleNotification(Context context, Template template, NotificationMetaData metaData) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(this.tag);
            sb.append(" buildBigTextStyleNotification() : Building big text notification. ");
            sb.append(template);
            Logger.v(sb.toString());
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_stylized_basic_big_text);
            TemplateHelper templateHelper = new TemplateHelper();
            // Lets the message run to 13 lines in the expanded view.
            view.setInt(R.id.message, "setMaxLines", 13);
            CollapsedTemplate collapsedTemplate = template.getCollapsedTemplate();
            // A missing collapsed template ends in a throw, so the method never goes on to set a
            // view.
            if (collapsedTemplate == null) {
                NullChecks.throwUnreachable();
                throw null;
            } else if (!(collapsedTemplate.getLayoutStyle() == null || MoEUtils.isEmptyString(template.getCollapsedTemplate().getLayoutStyle().getBackgroundColor()))) {
                view.setInt(R.id.expandedRootView, "setBackgroundColor", Color.parseColor(template.getCollapsedTemplate().getLayoutStyle().getBackgroundColor()));
            }
            templateHelper.setDefaultText(view, template.getDefaultText(), RichPushUtilsKt.getAppName(context));
            NotificationPayload notificationPayload = metaData.payload;
            Intrinsics.checkExpressionValueIsNotNull(notificationPayload, "metaData.payload");
            templateHelper.setAssetsIfRequired(view, template, notificationPayload, true);
            // The configured small icon replaces the layout's icon only when it is not -1.
            if (SdkConfig.getConfig().pushConfig.smallIcon != -1) {
                view.setImageViewResource(R.id.smallIcon, SdkConfig.getConfig().pushConfig.smallIcon);
            }
            NotificationPayload notificationPayload2 = metaData.payload;
            Intrinsics.checkExpressionValueIsNotNull(notificationPayload2, "metaData.payload");
            templateHelper.addLargeIcon(view, template, notificationPayload2);
            // Only persistent payloads get addActionToCrossClick.
            if (metaData.payload.isPersistent) {
                templateHelper.addActionToCrossClick(view, context, metaData);
            }
            // The click intent is built from the payload after updateDefaultAction rewrote it, so
            // tapping follows the template's default action.
            PendingIntent openAppPendingIntent = PendingIntent.getActivity(context, metaData.notificationId, MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId), 134217728);
            view.setOnClickPendingIntent(R.id.expandedRootView, openAppPendingIntent);
            metaData.notificationBuilder.setCustomBigContentView(view);
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.tag);
            sb2.append(" buildBigTextStyleNotification() : ");
            Logger.e(sb2.toString(), e);
        }
    }

    /**
     * True only when the collapsed view was built, the expanded one was not, and the collapsed
     * type is not "imageBanner". For example, a "imageBanner" collapsed template with
     * collapsed=true and expanded=false gives false. A missing collapsed template or type counts
     * as not a banner.
     */
    private final boolean shouldAddBigText(Template template, boolean collapsedBuilt, boolean expandedBuilt) {
        boolean notImageBanner;
        String collapsedTypeProp;
        CollapsedTemplate collapsedTemplate = template.getCollapsedTemplate();
        boolean shouldAdd = false;
        if (collapsedTemplate == null || (collapsedTypeProp = collapsedTemplate.getType()) == null) {
            notImageBanner = true;
        } else {
            notImageBanner = !"imageBanner".equals(collapsedTypeProp);
        }
        if (notImageBanner && collapsedBuilt && !expandedBuilt) {
            shouldAdd = true;
        }
        return shouldAdd;
    }

    /**
     * Sets the notification's delete intent to start MoEPushWorker with the cleared action,
     * carrying all payload extras plus fresh template tracking meta.
     */
    private final void updateClearCallback(Context context, Template template, NotificationMetaData metaData) {
        Intent intent = new Intent(context, MoEPushWorker.class);
        intent.putExtras(metaData.payload.payload);
        intent.putExtra("moe_template_meta", new TemplateTrackingMeta(template.getTemplateName(), -1, -1));
        intent.setAction("ACTION_NOTIFICATION_CLEARED");
        // The request code is notificationId OR 501. It differs from the id used for the click
        // intent unless the id already has all of 501's bits set; for example, id 2 gives 503.
        PendingIntent pendingIntent = PendingIntent.getService(context, metaData.notificationId | 501, intent, 134217728);
        metaData.notificationBuilder.setDeleteIntent(pendingIntent);
    }

    public final boolean buildTemplate(Context context, NotificationMetaData metaData) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(metaData, "metaData");
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(this.tag);
            sb.append(" buildTemplate() : Will attempt to build template.");
            Logger.v(sb.toString());
            RichNotificationController instance = RichNotificationController.Companion.getInstance();
            NotificationPayload payload = metaData.payload;
            Intrinsics.checkExpressionValueIsNotNull(payload, "metaData.payload");
            // Unsupported payloads return false before anything is parsed or changed.
            if (!instance.isTemplateSupported(payload)) {
                return false;
            }
            PayloadParser payloadParser = new PayloadParser();
            NotificationPayload payload2 = metaData.payload;
            Intrinsics.checkExpressionValueIsNotNull(payload2, "metaData.payload");
            Template template = payloadParser.parseTemplate(payload2);
            if (template == null) {
                return false;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.tag);
            sb2.append(" buildTemplate() : Template: ");
            sb2.append(template);
            Logger.v(sb2.toString());
            // The payload must be rewritten before the builders run, because their intents read
            // it. An exception here aborts the build.
            updateDefaultAction(template, metaData);
            // The tracking meta is stored in the payload, so intents built from the payload carry
            // the template name.
            metaData.payload.payload.putParcelable("moe_template_meta", new TemplateTrackingMeta(template.getTemplateName(), -1, -1));
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.tag);
            sb3.append(" buildTemplate() : Updated payload: ");
            Logger.v(sb3.toString());
            String str = this.tag;
            Bundle bundle = metaData.payload.payload;
            MoEUtils.dumpIntentExtras(str, bundle);
            // The collapsed part is built before the expanded part, and both results are needed by
            // shouldAddBigText.
            boolean collapsedBuilt = new CollapsedTemplateBuilder(context, template, metaData).build();
            boolean expandedBuilt = new ExpandedTemplateBuilder(context, template, metaData).build();
            // If neither part was built, false is returned without adding a delete intent.
            if (!collapsedBuilt && !expandedBuilt) {
                return false;
            }
            if (shouldAddBigText(template, collapsedBuilt, expandedBuilt)) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(this.tag);
                sb4.append(" buildTemplate() : Will add big text to notification");
                Logger.v(sb4.toString());
                buildBigTextStyleNotification(context, template, metaData);
            }
            // This point is reached only when at least one part was built, so the delete intent is
            // registered for every notification this method reports as built.
            boolean isBuiltSuccessfully = collapsedBuilt || expandedBuilt;
            if (isBuiltSuccessfully) {
                updateClearCallback(context, template, metaData);
            }
            return isBuiltSuccessfully;
        } catch (Exception e) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(this.tag);
            sb5.append(" buildTemplate() : ");
            Logger.e(sb5.toString(), e);
            return false;
        }
    }
}
