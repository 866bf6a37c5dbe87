/*
 * Exposes one shared controller that delegates template building to a new TemplateBuilder and
 * support checks to a new Evaluator, logging the support result.
 */
package com.moengage.richnotification

import android.annotation.SuppressLint
import android.content.Context
import com.moengage.core.Logger
import com.moengage.pushbase.model.NotificationMetaData
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.richnotification.builder.TemplateBuilder

class RichNotificationController private constructor() {

  private val tag: String = "RichPush_1.2.01_RichNotificationController"

  /**
   * Each call uses a fresh TemplateBuilder and returns its result unchanged.
   */
  fun buildTemplate(context: Context, metaData: NotificationMetaData): Boolean {
    return TemplateBuilder().buildTemplate(context, metaData)
  }

  /**
   * checks if the template in the payload is supported
   *
   * @return true if supported
   */
  fun isTemplateSupported(payload: NotificationPayload): Boolean {
    val supported = Evaluator().isTemplateSupported(payload)
    Logger.v("$tag isTemplateSupported() : Template Supported? $supported")
    return supported
  }

  companion object {
    /**
     * imageCarousel is accepted only for the expanded state, not the collapsed one.
     */
    val SUPPORTED_COLLAPSED_STATES: Set<String> = hashSetOf("stylizedBasic", "imageBanner")

    val SUPPORTED_EXPANDED_STATES: Set<String> =
      hashSetOf("stylizedBasic", "imageCarousel", "imageBanner")

    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var instance: RichNotificationController? = null

    fun getInstance(): RichNotificationController {
      // The unlocked check skips locking once the instance exists; the recheck inside the lock
      // stops two threads that both saw null from each creating an instance.
      if (instance == null) {
        synchronized(RichNotificationController::class.java) {
          if (instance == null) instance =
            RichNotificationController()
        }
      }
      return instance as RichNotificationController
    }
  }
}
