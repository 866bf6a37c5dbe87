/*
 * Accepts push tokens, strips a prefix and notifies listeners. When the token differs from the
 * stored one, it saves it, registers it with the device-add manager and tracks a token event plus
 * a registration-source device attribute. processToken does all this under one lock, so two tokens
 * arriving together cannot both compare against the same stored value. Listeners are told before
 * the comparison, so they hear every non-blank token, even an unchanged one.
 */
package com.moengage.firebase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Logger
import com.moengage.core.MoEDispatcher
import com.moengage.core.MoEUtils
import com.moengage.core.Properties
import com.moengage.push.PushManager
import org.json.JSONObject

/**
 * Responsible for handling the new FCM tokens received by the SDK and tracking the related
 * attributes to the MoE server.
 *
 */
object TokenHandler {

  private const val tag: String = "FCM_4.1.02_TokenHandler"

  private val lock = Any()

  /**
   * The push manager is told on the caller's thread, while the Firebase event listener is called
   * later on the main thread; that listener's exceptions are logged so they do not reach the main
   * loop.
   */
  private fun notifyListeners(token: String?) {
    // Notify the push manager about the token change.
    PushManager.getInstance().notifyTokenChange(token)
    Handler(Looper.getMainLooper()).post(object : Runnable {

      override fun run() {
        try {
          val eventListener = MoEFireBaseHelper.getInstance().eventListener
          if (eventListener != null) {
            eventListener.onTokenAvailable(token)
          }
        } catch (e: Exception) {
          Logger.e("$tag notifyListeners: Exception: ", e)
        }
      }
    })
  }

  /**
   * Checks if token starts with the multiplexing prefix. If yes, drops the first 7 characters
   * and returns the extracted token.
   * Else returns the same token passed as arguments.
   *
   * @param token any fcm token
   * @return token without an id if present.
   */
  private fun ripMultiplexingExtras(token: String?): String? {
    val newToken = token
    if (!MoEUtils.isEmptyString(newToken) && newToken!!.startsWith(ID_PREFIX)) {
      return newToken.substring(7)
    }
    return newToken
  }

  /**
   * Compares the 'old' token available in MoEngage SDK with the new token.
   *
   * @return True if a new token is available and the 'old' token is missing or different.
   */
  private fun tokenRefreshRequired(newToken: String?, oldToken: String?): Boolean {
    // New token is available.
    return (!MoEUtils.isEmptyString(newToken)
            && (MoEUtils.isEmptyString(oldToken) || newToken != oldToken))
  }

  /**
   * Tracks a device attribute to indicate the source of push token registration.
   *
   * @param context        context for performing different operations.
   * @param pushRegisteredBy indicates the source of push registration.
   */
  private fun trackDeviceAttributeForRegistration(
    context: Context,
    pushRegisteredBy: String?
  ) {
    try {
      val config = JSONObject()
      // The key moe_p_reg carries the same source value as the registered_by event attribute.
      config.put("moe_p_reg", pushRegisteredBy)
      MoEDispatcher.getInstance(context).setDeviceAttribute(config)
    } catch (e: Exception) {
      Logger.e("$tag trackDeviceAttributeForRegistration() : ", e)
    }
  }

  private fun trackTokenGeneration(
    pushRegisteredBy: String?,
    context: Context
  ) {
    val attributes = Properties()
    attributes.addAttribute(ATTR_REGISTRATION_BY, pushRegisteredBy)
    attributes.setNonInteractive()
    MoEHelper.getInstance(context).trackEvent("TOKEN_EVENT", attributes)
    trackDeviceAttributeForRegistration(context, pushRegisteredBy)
  }

  /**
   * Sends the fetched push token to the MoEngage server, if required.
   *
   * @param context        context for performing different operations.
   * @param token          that was fetched from Firebase library.
   * @param pushRegisteredBy indicates the source of push registration.
   */
  fun processToken(
    context: Context,
    token: String?,
    pushRegisteredBy: String
  ) {
    // Null, empty or whitespace-only tokens return before locking, so nothing is notified, saved
    // or logged.
    if (token == null || token.trim().isEmpty()) {
      return
    }
    Logger.v(
      "$tag processToken() : Will try to process push token. Token: $token registered by: $pushRegisteredBy"
    )
    try {
      synchronized(lock) {
        val newId = ripMultiplexingExtras(token)
        // Listeners receive the stripped newId, the same value used for storage and comparison.
        notifyListeners(newId)
        val fcmRepository = Injection.getRepository(context)
        val oldId: String? = fcmRepository.getPushToken()
        // For example, a stored "abc" and a new "abc" give false, so nothing is saved or tracked;
        // a stored null or "abd" gives true.
        val tokenRefresh = tokenRefreshRequired(newId, oldId)
        if (tokenRefresh) {
          // Saving, registering and tracking happen only on a change, so repeated deliveries of
          // the same token cost one repository read.
          fcmRepository.savePushToken(newId)
          val dispatcher = MoEDispatcher.getInstance(context)
          dispatcher.getDeviceAddManager().registerFcmToken(context)
          trackTokenGeneration(pushRegisteredBy, context)
        }
        Logger.v(
          "$tag processToken() oldId: = $oldId token = $newId --updating[true/false]: $tokenRefresh"
        )
      }
    } catch (e: Exception) {
      // Exceptions from listeners, storage or dispatch are logged and swallowed; a token saved
      // before the failure stays saved.
      Logger.e("$tag processToken() : Exception ", e)
    }
  }


  /**
   * This id is used to tell if an id is sent to us by multiplexing provider or not.
   */
  private const val ID_PREFIX = "|ID|"

  /**
   * Every token registration attempt tracks the below attribute.
   */
  private const val ATTR_REGISTRATION_BY = "registered_by"
}
