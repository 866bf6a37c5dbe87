/*
 * Decides whether a push payload can be shown as a rich template, and hands building to a new
 * TemplateBuilder on each call. One shared controller is created lazily, and the companion also
 * holds the template names supported in the expanded and collapsed states.
 */
package com.moengage.richnotification.internal

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.internal.isTemplatesSupportedOnDevice
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.richnotification.internal.builder.TemplateBuilder

class RichNotificationController private constructor() {

    private val tag = "RichPush_2.4.0_RichNotificationController"

    companion object {

        @Volatile
        private var instance: RichNotificationController? = null

        fun getInstance(): RichNotificationController {
            // double-checked lazy creation of the shared instance
            if (instance == null) {
                // The second null check inside the class lock stops two threads that both saw null
                // from creating separate controllers.
                synchronized(RichNotificationController::class.java) {
                    if (instance == null) {
                        instance = RichNotificationController()
                    }
                }
            }
            return instance as RichNotificationController
        }

        /**
         * Only the expanded state allows the carousel; the collapsed set holds just the two names
         * that both sets share.
         */
        val SUPPORTED_EXPANDED_STATES: Set<String> = setOf("stylizedBasic", "imageCarousel", "imageBanner")
        val SUPPORTED_COLLAPSED_STATES: Set<String> = setOf("stylizedBasic", "imageBanner")
    }

    fun buildTemplate(context: Context, metaData: NotificationMetaData): Boolean {
        return TemplateBuilder().buildTemplate(context, metaData)
    }

    fun isTemplateSupported(context: Context, payload: NotificationPayload): Boolean {
        val evaluator = Evaluator()
        // The checks short-circuit from left to right, so a payload not marked as rich skips the
        // Evaluator and device checks.
        val result =
            payload.isRichPush && evaluator.isTemplateSupported(payload) && isTemplatesSupportedOnDevice(context)
        Logger.v("$tag isTemplateSupported() : Template Supported? $result")
        return result
    }
}
