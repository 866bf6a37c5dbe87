/*
 * Builds the expanded view of a rich push notification as RemoteViews, choosing a layout from the
 * template's expanded type. build() is the entry point: it dispatches on the type to a private
 * builder, or hands carousels to CarouselBuilder. Each builder downloads and scales an image,
 * picks an image slot, wires click PendingIntents and finally passes the view to
 * metaData.notificationBuilder. Every builder returns false rather than throwing when the payload
 * is incomplete or a step fails, so the caller can tell whether an expanded view was set.
 */
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.text.HtmlCompat
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.getPendingIntentActivity
import com.moengage.pushbase.internal.MoEngageNotificationUtils
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.model.TemplateTrackingMeta
import com.moengage.pushbase.model.action.Action
import com.moengage.richnotification.R
import com.moengage.richnotification.internal.Evaluator
import com.moengage.richnotification.internal.getAppName
import com.moengage.richnotification.internal.getHtmlText
import com.moengage.richnotification.internal.getTemplateLayout
import com.moengage.richnotification.internal.models.Card
import com.moengage.richnotification.internal.models.Template
import com.moengage.richnotification.internal.models.Widget
import kotlin.math.min

class ExpandedTemplateBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: NotificationMetaData
) {

    /**
     * Button slot ids in the layout, indexed by a button's position in the list, which is why no
     * more than two buttons are ever shown.
     */
    private val actionButtonIdArray = intArrayOf(R.id.actionButton1, R.id.actionButton2)
    private val tag = "RichPush_2.4.0_ExpandedTemplateBuilder"

    /**
     * Callers must pass a non-empty list, because the width is divided by its size. Any widget in
     * the first two places that is not a "button" throws IllegalStateException, which
     * buildStylizedBasic catches and turns into false.
     */
    private fun addActionButton(remoteView: RemoteViews, actionButtonList: List<Widget>) {
        val deviceWidth = MoEUtils.getDeviceDimensions(context).width
        // The width is split by the full list size, e.g. a 1080 px wide device with two buttons
        // gives each button a maximum of 540 px.
        val maxWidth = deviceWidth / actionButtonList.size

        for (i in 0 until min(actionButtonList.size, 2)) {
            val widget = actionButtonList[i]

            if ("button" == widget.type) {
                remoteView.setViewVisibility(actionButtonIdArray[i], View.VISIBLE)
                remoteView.setInt(actionButtonIdArray[i], "setMaxWidth", maxWidth)
                remoteView.setTextViewText(
                    actionButtonIdArray[i],
                    HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                )

                // Color.parseColor throws on a malformed color string, and that exception aborts
                // the whole template build.
                if (!MoEUtils.isEmptyString(widget.style?.backgroundColor)) {
                    remoteView.setInt(
                        actionButtonIdArray[i],
                        "setBackgroundColor",
                        Color.parseColor(widget.style?.backgroundColor)
                    )
                }

                // Click tracking for a button carries its widget id, with -1 in the position where
                // addDefaultAction passes the card id.
                val templateMeta = TemplateTrackingMeta(
                    template.templateName,
                    -1,
                    widget.id
                )

                var redirectionIntent: Intent =
                    MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)

                // A "remindLater" action anywhere in the button's actions swaps the normal
                // redirect for the snooze intent, and the tracking and action extras below are
                // added to whichever intent was chosen.
                if (containsSnoozeAction(widget.actions)) {
                    redirectionIntent =
                        MoEngageNotificationUtils.getIntentForSnooze(context, metaData.payload.payload, metaData.notificationId)
                }

                redirectionIntent.putExtra(
                    "moe_template_meta",
                    TemplateTrackingMeta.toJsonString(templateMeta)
                )

                if (widget.actions.isNotEmpty()) {
                    redirectionIntent.putExtra("moe_action", TemplateHelper().actionListToActionJson(widget.actions).toString())
                }
                // The offset keeps each button's request code apart from the plain notificationId
                // used for the body click. Android matches PendingIntents by request code and
                // intent, not by extras, so a shared code would let the button's extras be lost.
                // Example: notificationId 5 and widget id 1 give 1006.
                val requestCode = metaData.notificationId + (widget.id + 1000)

                val pendingIntent =
                    getPendingIntentActivity(context, requestCode, redirectionIntent)
                remoteView.setOnClickPendingIntent(actionButtonIdArray[i], pendingIntent)
            } else {
                throw IllegalStateException("Only button widget expected.")
            }
        }
    }

    /**
     * Wires a click on the given view that only opens the notification's normal redirect and
     * records which card was tapped. It is used when neither the card nor its widget defines
     * actions.
     */
    private fun addDefaultAction(card: Card, bigPictureView: RemoteViews, cardRootView: Int) {
        val defaultActionTmplMeta =
            TemplateTrackingMeta(template.templateName, card.id, -1)

        val redirectionIntent: Intent =
            MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)

        redirectionIntent.putExtra(
            "moe_template_meta",
            TemplateTrackingMeta.toJsonString(defaultActionTmplMeta)
        )

        // The offset keeps this request code apart from the root click in buildStylizedBasic and
        // from the button codes, so the card-level tracking extras are kept.
        bigPictureView.setOnClickPendingIntent(
            cardRootView,
            getPendingIntentActivity(context, metaData.notificationId + (card.id + 2000), redirectionIntent)
        )
    }

    /**
     * Returns false when there is no expanded template or its type is unknown. Otherwise the
     * result is whatever the chosen builder reports.
     */
    fun build(): Boolean {
        val richCardPayload = template.expandedTemplate ?: return false
        return when (richCardPayload.type) {
            "stylizedBasic" -> buildStylizedBasic()
            "imageCarousel" -> CarouselBuilder(context, template, metaData).buildSimpleCarousel()
            "imageBanner" -> buildImageBanner()
            "imageBannerText" -> buildImageBannerText()
            else -> {
                Logger.e("$tag build() : Given expanded state not supported. Mode: ${richCardPayload.type}")
                return false
            }
        }
    }

    /**
     * Uses only the first card. Widget id 0 must be an image, id 1 is the header and id 2 is the
     * message. Any other id and type pair is logged and ignored.
     */
    private fun buildImageBannerText(): Boolean {
        try {
            Logger.v("$tag buildImageBannerText() : Will try to build image banner text.")

            val payload = template.expandedTemplate ?: return false
            Logger.v("$tag buildImageBannerText() : Template payload: $payload")

            if (payload.cardList.isEmpty()) {
                return false
            }

            val card = payload.cardList[0]
            // The card must pass the banner-text check before any view is created, so an invalid
            // card returns false without downloading anything.
            val isValidPayload = Evaluator().isValidBannerTextTemplate(card)
            if (!isValidPayload) {
                return false
            }

            val remoteView =
                RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_text_expanded)
            val helper = TemplateHelper()

            helper.addLayoutStyle(
                payload.layoutStyle,
                remoteView,
                R.id.expandedRootView
            )

            // Persistent notifications get a visible close button wired to dismiss handling, since
            // they do not go away on their own.
            if (metaData.payload.isPersistent) {
                helper.addPersistenceAsset(template.assetColor, remoteView, R.id.closeButton)
                helper.addActionToCrossClick(remoteView, context, metaData)
                remoteView.setViewVisibility(R.id.closeButton, View.VISIBLE)
            }

            // Records whether the image already owns a click, so the default root click is not
            // added over it later.
            var isImageActionAdded = false

            card.widgetList.forEach { widget ->
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when {
                    widget.id == 0 && "image" == widget.type -> { //Image
                        val largeImageBitmap =
                            MoEUtils.downloadImageBitmap(widget.content) ?: return false
                        val maxWidth =
                            MoEngageNotificationUtils.transformToPx(context, 256)

                        val largeBitmap =
                            helper.scaleBitmap(context, largeImageBitmap, maxWidth) ?: return false

                        // Portrait or square images use the vertical slot. Landscape images at
                        // least maxWidth tall are center-cropped, and shorter ones are
                        // fit-centered. Example with maxWidth 768 px: a scaled 768x800 bitmap goes
                        // vertical, 1200x800 is center-cropped and 768x500 is fit-centered.
                        val imageID = when {
                            largeBitmap.height >= largeBitmap.width -> {
                                R.id.verticalImage
                            }
                            largeBitmap.height >= maxWidth -> {
                                R.id.horizontalCenterCropImage
                            }
                            else -> {
                                R.id.horizontalFitCenterImage
                            }
                        }

                        remoteView.setImageViewBitmap(imageID, largeBitmap)
                        remoteView.setViewVisibility(imageID, View.VISIBLE)

                        if (widget.actions.isNotEmpty()) {
                            helper.addActionToWidget(
                                context,
                                metaData,
                                template.templateName,
                                remoteView,
                                card,
                                widget,
                                imageID
                            )
                            isImageActionAdded = true
                        }
                    }

                    widget.id == 1 && "text" == widget.type -> { // Big Header

                        if (MoEUtils.isEmptyString(widget.content)) {
                            // Empty text skips only this widget, and its view stays in its layout
                            // default visibility.
                            return@forEach
                        }

                        remoteView.setTextViewText(
                            R.id.headerText,
                            widget.content.getHtmlText()
                        )

                        remoteView.setViewVisibility(
                            R.id.headerText,
                            View.VISIBLE
                        )
                    }

                    widget.id == 2 && "text" == widget.type -> { //Message

                        if (MoEUtils.isEmptyString(widget.content)) {
                            return@forEach
                        }

                        remoteView.setTextViewText(
                            R.id.messageText,
                            widget.content.getHtmlText()
                        )

                        remoteView.setViewVisibility(
                            R.id.messageText,
                            View.VISIBLE
                        )
                    }

                    else -> {
                        Logger.v("$tag buildImageBannerText() : Unknown widget. Ignoring")
                    }
                }
            }

            // Card actions take the whole card area. Without them, the root gets the default
            // redirect only if the image did not already get its own action.
            if (card.actions.isNotEmpty()) {
                helper.addActionToCard(
                    context,
                    metaData,
                    template.templateName,
                    remoteView,
                    card,
                    R.id.card
                )
            } else if (!isImageActionAdded) {
                addDefaultAction(card, remoteView, R.id.expandedRootView)
            }

            // This is reached only after every widget was handled without an early false return or
            // exception.
            metaData.notificationBuilder.setCustomBigContentView(remoteView)
            return true
        } catch (exception: Exception) {
            Logger.e("$tag buildImageBannerText() : ", exception)
            return false
        }
    }

    /**
     * Shows one full image from the first widget of the first card. It fails if there is no card,
     * no widget, the first widget is not an image, or the image cannot be downloaded or scaled.
     */
    private fun buildImageBanner(): Boolean {
        try {
            Logger.v("$tag buildImageBanner() : Will try to build image banner.")

            val payload = template.expandedTemplate ?: return false

            Logger.v("$tag buildImageBanner() : Template: $payload")

            if (payload.cardList.isEmpty()) {
                return false
            }

            val remoteView =
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded
                )
            val helper = TemplateHelper()

            helper.addLayoutStyle(payload.layoutStyle, remoteView, R.id.expandedRootView)

            // The close button is set up before the card is checked, but a later false return
            // still discards this view.
            if (metaData.payload.isPersistent) {
                helper.addPersistenceAsset(template.assetColor, remoteView, R.id.closeButton)
                helper.addActionToCrossClick(remoteView, context, metaData)
                remoteView.setViewVisibility(R.id.closeButton, View.VISIBLE)
            }

            val card = payload.cardList[0]
            if (card.widgetList.isEmpty()) {
                return false
            }

            val widget = card.widgetList[0]

            if ("image" != widget.type) {
                return false
            }

            val largeImageBitmap =
                MoEUtils.downloadImageBitmap(widget.content) ?: return false

            val maxWidth =
                MoEngageNotificationUtils.transformToPx(context, 256)

            val largeBitmap =
                helper.scaleBitmap(context, largeImageBitmap, maxWidth) ?: return false

            // The same slot choice as in buildImageBannerText, with the same 256 dp threshold.
            val imageID = when {
                largeBitmap.height >= largeBitmap.width -> {
                    R.id.verticalImage
                }
                largeBitmap.height >= maxWidth -> {
                    R.id.horizontalCenterCropImage
                }
                else -> {
                    R.id.horizontalFitCenterImage
                }
            }

            remoteView.setImageViewBitmap(imageID, largeBitmap)
            remoteView.setViewVisibility(imageID, View.VISIBLE)

            // With no actions anywhere, the image gets the default redirect. Otherwise
            // addActionToCardOrWidget decides between the card and the widget actions.
            if (widget.actions.isEmpty() && card.actions.isEmpty()) {
                addDefaultAction(card, remoteView, imageID)
            } else {
                helper.addActionToCardOrWidget(
                    context,
                    metaData,
                    template.templateName,
                    remoteView,
                    card,
                    widget,
                    R.id.card,
                    imageID
                )
            }

            metaData.notificationBuilder.setCustomBigContentView(remoteView)

            return true
        } catch (exception: Exception) {
            Logger.e("$tag buildImageBanner() : ", exception)
            return false
        }
    }

    /**
     * Builds the basic template with the app header, title and message, plus an optional image
     * from the first card and up to two action buttons. It needs default text that passes
     * hasMinimumText and at least one card or action button.
     */
    private fun buildStylizedBasic(): Boolean {
        try {
            val payload = template.expandedTemplate ?: return false

            if (!Evaluator().hasMinimumText(template.defaultText)) {
                Logger.e("$tag buildStylizedBasic() : Does not have minimum text.")
                return false
            }

            Logger.v("$tag buildStylizedBasic() : Will build stylized basic template.")
            Logger.v("$tag buildStylizedBasic() : Template: $payload")

            // The layout variant depends only on whether buttons exist, and it is built before the
            // card and button check that may still return false.
            val remoteView =
                getStylizedBasicRemoteView(payload.actionButtonList.isNotEmpty())

            // Buttons without a card let the message wrap up to 10 lines, since no image takes the
            // space. When a card is present the message is held to one line.
            if (payload.cardList.isEmpty() && payload.actionButtonList.isEmpty()) {
                return false
            } else if (payload.cardList.isEmpty() && payload.actionButtonList.isNotEmpty()) { //to support multiline stylized-basic template.
                remoteView.setBoolean(R.id.message, "setSingleLine", false)
                remoteView.setInt(R.id.message, "setMaxLines", 10)
            } else {  //to support single-line stylized-basic template
                remoteView.setBoolean(R.id.message, "setSingleLine", true)
                remoteView.setInt(R.id.message, "setMaxLines", 1)
            }

            val helper = TemplateHelper()

            if (payload.layoutStyle != null) {
                helper.setBackgroundColor(payload.layoutStyle, remoteView, R.id.expandedRootView)
            }

            helper.setDefaultTextAndStyle(
                remoteView, template.defaultText, getAppName(context), template.headerStyle
            )

            helper.setAssetsIfRequired(remoteView, template, metaData.payload, true)

            // -1 from the config means no small icon is configured, so the layout keeps its own
            // icon and no tint is applied.
            if (SdkConfig.getConfig().push.getMeta().getSmallIcon() != -1) {
                remoteView.setImageViewResource(
                    R.id.smallIcon,
                    SdkConfig.getConfig().push.getMeta().getSmallIcon()
                )
                helper.setSmallIconColor(context, remoteView)
            }

            helper.addLargeIcon(remoteView, template, metaData.payload)

            // Only the cross click is wired here. Unlike the banner builders, the close button's
            // asset and visibility are not changed in this method.
            if (metaData.payload.isPersistent) {
                helper.addActionToCrossClick(remoteView, context, metaData)
            }

            if (payload.actionButtonList.isNotEmpty()) {
                // Buttons are added before the image, so an exception from a non-button widget
                // fails the whole template.
                addActionButton(remoteView, payload.actionButtonList)
            }

            if (payload.cardList.isNotEmpty()) {
                // The image is bounded to 192 dp, or 152 dp when buttons are present. The same
                // value is the landscape crop threshold in the slot choice below.
                var maxWidth = MoEngageNotificationUtils.transformToPx(
                    context,
                    192
                )

                if (payload.actionButtonList.isNotEmpty()) {
                    maxWidth = MoEngageNotificationUtils.transformToPx(
                        context,
                        152
                    )
                }

                val card: Card = payload.cardList[0]
                if (MoEUtils.isNullOrEmpty(card.widgetList)) {
                    return false
                }

                val widget = card.widgetList[0]

                if ("image" != widget.type) {
                    return false
                }

                val largeImageBitmap = MoEUtils.downloadImageBitmap(widget.content) ?: return false

                val largeBitmap =
                    helper.scaleBitmap(context, largeImageBitmap, maxWidth) ?: return false

                val imageID = when {
                    largeBitmap.height >= largeBitmap.width -> {
                        R.id.verticalImage
                    }
                    largeBitmap.height >= maxWidth -> {
                        R.id.horizontalCenterCropImage
                    }
                    else -> {
                        R.id.horizontalFitCenterImage
                    }
                }

                remoteView.setImageViewBitmap(imageID, largeBitmap)
                remoteView.setViewVisibility(imageID, View.VISIBLE)

                // When any actions exist, both the widget and card handlers are called, so the
                // image view and the card area can each get their own click.
                if (widget.actions.isEmpty() && card.actions.isEmpty()) {
                    addDefaultAction(card, remoteView, imageID)
                } else {
                    helper.addActionToWidget(
                        context,
                        metaData,
                        template.templateName,
                        remoteView,
                        card,
                        widget,
                        imageID
                    )
                    helper.addActionToCard(
                        context,
                        metaData,
                        template.templateName,
                        remoteView,
                        card,
                        R.id.card
                    )
                }
            }

            // Both tracking ids are -1 because the body click belongs to neither a card nor a
            // widget.
            val templateMeta =
                TemplateTrackingMeta(
                    template.templateName,
                    -1, -1
                )

            val redirectionIntent: Intent =
                MoEngageNotificationUtils.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)

            redirectionIntent.putExtra(
                "moe_template_meta",
                TemplateTrackingMeta.toJsonString(templateMeta)
            )

            val pendingIntent =
                getPendingIntentActivity(context, metaData.notificationId, redirectionIntent)
            // The collapsed root gets the plain redirect with the notificationId request code,
            // which differs from the code addDefaultAction uses.
            remoteView.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent)
            metaData.notificationBuilder.setCustomBigContentView(remoteView)
            return true
        } catch (exception: Exception) {
            Logger.e("$tag buildStylizedBasic() : Exception ", exception)
        }
        // Reached only after an exception. Each validation failure returns false earlier, inside
        // the try block.
        return false
    }

    /**
     * Picks between the layouts with and without a button row. getTemplateLayout chooses between
     * each layout's regular and _layout_big resource.
     */
    private fun getStylizedBasicRemoteView(isActionButton: Boolean): RemoteViews {
        return if (isActionButton) {
            RemoteViews(
                context.packageName,
                getTemplateLayout(
                    R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button,
                    R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button_layout_big
                )
            )
        } else {
            RemoteViews(
                context.packageName,
                getTemplateLayout(
                    R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button,
                    R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button_layout_big
                )
            )
        }
    }

    /**
     * A null array or null entries count as no snooze. Only an actionType exactly equal to
     * "remindLater" matches.
     */
    private fun containsSnoozeAction(actions: Array<out Action?>?): Boolean {
        actions?.let {
            for (action in it) {
                if (action != null && "remindLater" == action.actionType) {
                    return true
                }
            }
        }
        return false
    }
}
