/*
 * Connects Core to an optional real-time trigger handler, which is loaded by reflection once, when
 * the single lazily created instance is built. App-open and event calls pass through a gate that
 * checks remote config, push opt-out and SDK status on every call. Logout goes straight to the
 * handler whenever one was loaded.
 */
package com.moengage.core.internal.rtt

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.storage.StorageProvider

/**
 * Class do not delete.
 * This class will helps us to integrate Real time trigger module from Core.
 */
internal class RttManager private constructor() {
    private val tag = "Core_RttManager"
    private var triggerHandler: RttHandler? = null

    init {
        loadHandler()
    }

    companion object {
        @Volatile
        private var instance: RttManager? = null

        @JvmStatic
        fun getInstance(): RttManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance and loading its own handler.
            return instance ?: synchronized(RttManager::class.java) {
                instance ?: RttManager().also {
                    instance = it
                }
            }
        }
    }

    private fun getTriggerHandler(context: Context): RttHandler? {
        val config = SdkConfig.getConfig()
        val repository = StorageProvider.getRepository(context, config)
        // Returning null here makes callers skip silently. The config and repository are read
        // again on each call, so a change to any of these flags applies to the next call.
        return if (!RConfigManager.getConfig().isRttEnabled || repository.devicePreferences.isPushOptedOut || !repository.featureStatus.isSdkEnabled()) {
            null
        } else triggerHandler
    }

    private fun loadHandler() {
        try {
            // Loaded reflectively so Core works without the RTT module present
            val handlerClass = Class.forName("com.moengage.rtt.internal.RttHandleImpl")
            // A missing class, a failed construction or a wrong type is caught below and leaves
            // the handler null, so hasModule returns false.
            triggerHandler = handlerClass.newInstance() as RttHandler
        } catch (t: Exception) {
            Logger.i("$tag loadHandler() : Rtt module not found")
        }
    }

    fun hasModule() = triggerHandler != null

    fun onAppOpen(context: Context) {
        getTriggerHandler(context)?.onAppOpen(context)
    }

    fun onLogout(context: Context) {
        // This skips the gate, so logout reaches the handler even when RTT is disabled or push is
        // opted out.
        triggerHandler?.onLogout(context)
    }

    fun showTriggerIfPossible(context: Context, event: Event) {
        val handler = getTriggerHandler(context)
        // An event without a name or attributes is dropped, even when the gate would have allowed
        // it.
        if (event.name == null || event.attributes == null) {
            return
        }
        handler?.showTrigger(context, event)
    }
}
