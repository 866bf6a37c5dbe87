/*
 * Turns a parsed rich push template into custom notification views and rewrites the push payload
 * so that a tap follows the template's default action. buildTemplate is the entry point. It checks
 * support, parses the template and rewrites the click keys through updateDefaultAction and its
 * coupon and navigation helpers. It then stamps tracking meta and runs the collapsed and expanded
 * builders, may add a big text view, and registers a clear callback. Every helper mutates the same
 * payload bundle inside NotificationMetaData, so the payload must be rewritten before the builders
 * and pending intents read it.
 */
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews

import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.getPendingIntentActivity
import com.moengage.core.internal.utils.getPendingIntentService
import com.moengage.pushbase.internal.MoEngageNotificationUtils
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.model.TemplateTrackingMeta
import com.moengage.pushbase.model.action.Action
import com.moengage.pushbase.model.action.CouponAction
import com.moengage.pushbase.model.action.NavigateAction
import com.moengage.pushbase.push.MoEPushWorker
import com.moengage.richnotification.R
import com.moengage.richnotification.internal.RichNotificationController
import com.moengage.richnotification.internal.getAppName
import com.moengage.richnotification.internal.getTemplateLayout
import com.moengage.richnotification.internal.models.Template
import com.moengage.richnotification.internal.repository.PayloadParser

class TemplateBuilder {

    private val tag = "RichPush_2.4.0_TemplateBuilder"

    /**
     * Update payload to handle navigations on default action click
     * @param pushPayload Handles Push Payload
     */
    @Throws(IllegalStateException::class)
    private fun updateDefaultAction(template: Template, pushPayload: NotificationMetaData) {
        // An empty default action list throws here, and buildTemplate's catch turns that into a
        // false result.
        if (template.defaultAction.isEmpty()) {
            throw IllegalStateException("Default action cannot be empty.")
        }

        // clear the existing action
        pushPayload.payload.payload.apply {
            // These keys are removed first so that only the template's default actions decide the
            // click behaviour, never values left from the original push.
            this.remove("gcm_notificationType")
            this.remove("gcm_activityName")
            this.remove("gcm_webUrl")
            this.remove("moe_webUrl")
            this.remove("gcm_show_dialog")
            this.remove("gcm_coupon_code")
        }

        // Actions are applied in list order. A second navigate action overwrites the keys of the
        // first. Coupon keys differ from navigation keys, so a coupon action and a navigate action
        // in the same list both take effect.
        template.defaultAction.forEach { action ->
            when (action.actionType) {
                "coupon" -> updateCouponActionInPayload(pushPayload, action)
                "navigate" -> updateNavigationAction(pushPayload, action)
                else -> {
                    // Unknown action types are only logged. They do not throw, so the remaining
                    // actions still apply.
                    Logger.v("$tag updateDefaultAction() : Not a valid default action.")
                }
            }
        }
    }

    /**
     * Update payload with required navigation data as per the Navigation Action
     * @param pushPayload Handles Push Payload
     */
    @Throws(IllegalStateException::class)
    private fun updateNavigationAction(pushPayload: NotificationMetaData, action: Action) {
        // A mismatched action subtype is skipped silently rather than treated as an error.
        if (action !is NavigateAction) {
            return
        }

        Logger.v("$tag updateNavigationAction() : Navigation Action: $action")
        if (!MoEUtils.isEmptyString(action.navigationUrl).not()) {
            throw IllegalStateException("Navigation url cannot be null")
        }

        // Any navigation type other than these three writes nothing, so the payload keeps none of
        // the click keys cleared earlier.
        when (action.navigationType) {
            "screenName" -> {
                pushPayload.payload.payload.apply {
                    this.putString(
                        "gcm_notificationType",
                        "normal notification"
                    )
                    this.putString("gcm_activityName", action.navigationUrl)
                }
                action.keyValue?.let {
                    // The key-value extras are merged after the activity name is set, so an extra
                    // named gcm_activityName would replace it.
                    pushPayload.payload.payload.putAll(it)
                }
            }

            "richLanding" -> {
                pushPayload.payload.payload.apply {
                    this.putString(
                        "gcm_notificationType",
                        "normal notification"
                    )
                    // Rich landing ignores keyValue. The URL is opened through the fixed activity
                    // named below.
                    this.putString("gcm_webUrl", action.navigationUrl)
                    this.putString(
                        "gcm_activityName",
                        "com.moe.pushlibrary.activities.MoEActivity"
                    )
                }
            }

            "deepLink" -> {
                pushPayload.payload.payload.apply {
                    this.putString(
                        "gcm_notificationType",
                        "gcm_webNotification"
                    )
                    val updatedUri = Uri.parse(action.navigationUrl)
                        .buildUpon().also { builder ->
                            action.keyValue?.let { keyValue ->
                                for (key in keyValue.keySet()) {
                                    val value = keyValue.get(key) ?: continue
                                    builder.appendQueryParameter(key, value.toString())
                                }
                            }
                        }.build()
                    this.putString("moe_webUrl", updatedUri.toString())
                }
            }
        }
    }

    /**
     * Update payload with required coupon data as per the Coupon Action
     * @param pushPayload Handles Push Payload
     */
    private fun updateCouponActionInPayload(pushPayload: NotificationMetaData, action: Action) {
        if (action !is CouponAction) {
            return
        }

        Logger.v("$tag updateCouponActionInPayload() : Coupon Action: $action")
        // show dialog is needed for default click action to provide dialog behaviour when coupon
        // code is present
        pushPayload.payload.payload.putString("gcm_show_dialog", "true")
        pushPayload.payload.payload.putString(
            "gcm_coupon_code",
            action.couponCode
        )
    }

    /**
     * Build rich notification
     * @param metaData Handles Push Payload
     *
     * @return whether notification is handled or not
     */
    fun buildTemplate(context: Context, metaData: NotificationMetaData): Boolean {
        try {
            Logger.v("$tag buildTemplate() : Will attempt to build template.")
            // An unsupported template returns false before anything in the payload is touched.
            if (RichNotificationController.getInstance().isTemplateSupported(
                    context,
                    metaData.payload
                ).not()
            ) {
                return false
            }
            // A null parse result also returns false with the payload still unchanged.
            val template = PayloadParser().parseTemplate(metaData.payload) ?: return false
            Logger.v("$tag buildTemplate() : Template: $template")
            // This must run before the builders, because the click intents they create read the
            // rewritten payload keys.
            updateDefaultAction(template, metaData)
            // The tracking meta carries only the template name, with both other fields set to -1.
            // It is stored in the payload so that later intents copied from it carry the same
            // meta.
            metaData.payload.payload.putString(
                "moe_template_meta", TemplateTrackingMeta.toJsonString(
                    TemplateTrackingMeta(
                        template.templateName, -1, -1
                    )
                )
            )
            Logger.v("$tag buildTemplate() : Updated payload: ")
            MoEUtils.dumpIntentExtras(tag, metaData.payload.payload)
            // Both builders always run, with no short circuit, so the expanded view is attempted
            // even when the collapsed one fails.
            val isCollapsedTemplateBuilt =
                CollapsedTemplateBuilder(context, template, metaData).build()
            val isExpandedTemplateBuilt =
                ExpandedTemplateBuilder(context, template, metaData).build()
            if (isCollapsedTemplateBuilt.not() && isExpandedTemplateBuilt.not()) {
                // Returning false here leaves the payload edits made above in place.
                return false
            }
            if (shouldAddBigText(template, isCollapsedTemplateBuilt, isExpandedTemplateBuilt)) {
                Logger.v("$tag buildTemplate() : Will add big text to notification")
                buildBigTextStyleNotification(context, template, metaData)
            }
            val isRichPushHandled = isCollapsedTemplateBuilt || isExpandedTemplateBuilt
            if (isRichPushHandled) {
                updateClearCallback(context, template, metaData)
            }
            return isRichPushHandled
        } catch (e: Exception) {
            Logger.e("$tag buildTemplate() : ", e)
        }
        return false
    }

    /**
     * An imageBanner collapsed template never gets big text. Otherwise big text is added only when
     * the collapsed view was built and the expanded one was not. For example, collapsed true and
     * expanded false gives true, while true and true gives false.
     */
    private fun shouldAddBigText(
        template: Template,
        isCollapsedTemplateBuilt: Boolean,
        isExpandedTemplateBuilt: Boolean
    ) = if (template.collapsedTemplate?.type == "imageBanner") {
        false
    } else {
        isCollapsedTemplateBuilt && isExpandedTemplateBuilt.not()
    }

    private fun updateClearCallback(
        context: Context,
        template: Template,
        pushPayload: NotificationMetaData
    ) {
        val intent = Intent(context, MoEPushWorker::class.java)
        // The payload bundle is copied at this moment, so later changes to the payload are not
        // seen by this intent.
        intent.putExtras(pushPayload.payload.payload)
        intent.putExtra(
            "moe_template_meta", TemplateTrackingMeta.toJsonString(
                TemplateTrackingMeta(
                    template.templateName, -1, -1
                )
            )
        )
        // MoEPushWorker receives this action when the service pending intent fires.
        intent.action = "ACTION_NOTIFICATION_CLEARED"
        // The request code is 501 bitwise-OR the notification id. For example, id 10 gives 501 or
        // 10 = 511, and id 0 gives 501.
        val pendingIntent = getPendingIntentService(
            context, 501 or pushPayload.notificationId, intent
        )
        pushPayload.notificationBuilder.setDeleteIntent(pendingIntent)
    }

    /**
     * Build a big text style notification
     * @param template Template representing the content
     * @param data Notification meta data holding the payload and builder
     */
    private fun buildBigTextStyleNotification(
        context: Context,
        template: Template,
        data: NotificationMetaData,
    ) {
        try {
            Logger.v("$tag buildBigTextStyleNotification() : Building big text notification. $template")
            val packageName = context.packageName
            // The layout is chosen by getTemplateLayout from these two resources.
            val collapsedView = RemoteViews(
                packageName,
                getTemplateLayout(
                    R.layout.moe_rich_push_stylized_basic_big_text,
                    R.layout.moe_rich_push_stylized_basic_big_text_big_layout
                )
            )
            val helper = TemplateHelper()
            // big text
            collapsedView.setInt(R.id.message, "setMaxLines", 13)
            // set default card color
            if (template.collapsedTemplate!!.layoutStyle != null && MoEUtils.isEmptyString(
                    template.collapsedTemplate!!.layoutStyle?.backgroundColor
                ).not()
            ) {
                collapsedView.setInt(
                    R.id.expandedRootView, "setBackgroundColor", Color.parseColor(
                        template.collapsedTemplate!!.layoutStyle?.backgroundColor
                    )
                )
            }
            // The header text and style are filled from the template's default text and the app
            // name.
            helper.setDefaultTextAndStyle(
                collapsedView,
                template.defaultText,
                getAppName(context),
                template.headerStyle
            )
            helper.setAssetsIfRequired(collapsedView, template, data.payload, true)
            // The small icon is set only when the configured value differs from -1, and its tint
            // is applied only in that case.
            if (SdkConfig.getConfig().push.meta.smallIcon != -1) {
                collapsedView.setImageViewResource(
                    R.id.smallIcon,
                    SdkConfig.getConfig().push.meta.smallIcon
                )
                helper.setSmallIconColor(context, collapsedView)
            }
            helper.addLargeIcon(collapsedView, template, data.payload)
            // Only persistent notifications get the cross-click action wired on this view.
            if (data.payload.isPersistent) {
                // add clear intent
                helper.addActionToCrossClick(collapsedView, context, data)
            }
            // add click intent
            val requestId = data.notificationId
            val clickIntent = MoEngageNotificationUtils.getRedirectIntent(
                context, data.payload.payload, requestId
            )
            val clickPendingIntent =
                getPendingIntentActivity(context, requestId, clickIntent)
            // The click target is the root view, so a tap anywhere on the big text layout opens
            // the redirect.
            collapsedView.setOnClickPendingIntent(R.id.expandedRootView, clickPendingIntent)
            data.notificationBuilder.setCustomBigContentView(collapsedView)
        } catch (e: Exception) {
            // Failures here are only logged. buildTemplate still returns true because at least one
            // template view was built.
            Logger.e("$tag buildBigTextStyleNotification() : ", e)
        }
    }
}
