/*
 * Processes push tokens from FcmController: it saves a token only when it differs from the stored
 * one, then reports it to MoEngage. processToken drops blank tokens and stops when the SDK is
 * disabled. Under a lock it then notifies listeners, strips the ID_PREFIX form and compares
 * against the stored token with tokenRefreshRequired. On a change it saves the token, registers it
 * through the device add manager, and calls trackTokenGeneration, which sends TOKEN_EVENT and sets
 * the moe_p_reg device attribute.
 */
package com.moengage.firebase.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.AttributeType
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.internal.repository.FirebaseRepository
import com.moengage.firebase.listener.FirebaseEventListener

object TokenHandler {
    /**
     * Serializes the read, compare and save in processToken, so two concurrent calls cannot both
     * see the same old token and both register.
     */
    private val lock = Any()
    private const val ATTR_REGISTRATION_BY = "registered_by"
    private const val ID_PREFIX = "|ID|"
    private const val tag = "FCM_5.1.01_TokenHandler"
    fun processToken(context: Context, token: String?, pushRegisteredBy: String) {

        // The trim predicate drops spaces and control characters, so a token made only of them
        // counts as empty.
        if (token == null || token.trim { it <= ' ' }.isEmpty()) {
            return
        }
        if (!Injection.getRepository(context).featureStatus.isSdkEnabled) {
            Logger.v("$tag processToken() : SDK disabled")
            return
        }
        Logger.v("$tag processToken() : Will try to process push token. Token: $token registered by: $pushRegisteredBy")
        try {
            synchronized(lock) {

                val newToken = ripMultiplexingExtras(token)
                // Listeners receive the stripped token on every call, even when nothing changes
                // below.
                notifyListeners(newToken!!)
                val localRepository: FirebaseRepository = Injection.getRepository(context)
                val oldToken = localRepository.pushToken

                // Example: stored "abc" and new "abc" gives false and nothing is saved; stored
                // empty and new "abc" gives true.
                val updating = tokenRefreshRequired(newToken, oldToken)
                if (updating) {
                    // Saved before registration and tracking, so a later call with the same token
                    // finds no change and does not report it again.
                    localRepository.savePushToken(newToken)
                    //persist on moengage
                    MoEDispatcher.getInstance(context)
                        .getDeviceAddManager().registerFcmToken(context)
                    trackTokenGeneration(pushRegisteredBy, context)
                }
                Logger.v(
                    "$tag processToken() oldId: = $oldToken token = $newToken --updating[true/false]: $updating"
                )
            }
        } catch (e: Exception) {
            Logger.e("$tag processToken() : Exception ", e)
        }
    }

    private fun notifyListeners(token: String) {
        // Dispatched on the main thread, with a try around each listener so one failure does not
        // skip the others.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                try {
                    val listeners: MutableSet<FirebaseEventListener> =
                        MoEFireBaseHelper.getInstance().eventListener
                    for (firebaseEventListener in listeners) {
                        try {
                            firebaseEventListener.onTokenAvailable(token)
                        } catch (e: Exception) {
                            Logger.e("$tag notifyListeners() : ", e)
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("$tag notifyListeners() : ", e)
                }
            }
        })
    }

    private fun ripMultiplexingExtras(token: String?): String? {
        /**
         * If multiplexing enabled push token registered to MoEngage will start with |ID|
         *
         * If the value of token variable starts with |ID|, drop the first 7 characters and register the rest
         */
        var token = token
        // Null or empty tokens pass through unchanged; only a token starting with ID_PREFIX is
        // shortened.
        if (!MoEUtils.isEmptyString(token) && token!!.startsWith(ID_PREFIX)) {
            token = token.substring(7)
        }
        return token
    }

    private fun tokenRefreshRequired(token: String?, oldToken: String?): Boolean {
        /**
         * Check Cases:
         *  If new token is empty                                   = false
         *  If old token is empty and new token is not empty        = true
         *  If old token is not empty and differs from new token    = true
         *  If old token is not empty and matches new token         = false
         *
         */
        return if (MoEUtils.isEmptyString(token)) false else if (MoEUtils.isEmptyString(oldToken)) true else token != oldToken
    }

    /**
     * Failures are only logged, so processToken is not interrupted after the event has already
     * been tracked.
     */
    private fun trackDeviceAttributeForRegistration(context: Context, registeredBy: String?) {
        try {
            MoEDispatcher.getInstance(context)
                .setDeviceAttribute(
                    Attribute(
                        "moe_p_reg",
                        registeredBy,
                        AttributeType.DEVICE
                    )
                )
        } catch (e: Exception) {
            Logger.e("$tag trackDeviceAttributeForRegistration() : ", e)
        }
    }

    private fun trackTokenGeneration(registeredBy: String, context: Context) {
        // The registered_by value marks who obtained the token; setNonInteractive marks
        // TOKEN_EVENT as non-interactive.
        val properties = Properties()
        properties.addAttribute(ATTR_REGISTRATION_BY, registeredBy)
        properties.setNonInteractive()
        MoEHelper.getInstance(context).trackEvent("TOKEN_EVENT", properties)
        trackDeviceAttributeForRegistration(context, registeredBy)
    }
}
