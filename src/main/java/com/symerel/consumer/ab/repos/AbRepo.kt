/*
 * Base class for A/B experiment repositories: each subclass supplies one flag key, an on/off
 * switch, a configured value for when the switch is off, a default and a custom request payload.
 * retriveFlagsAndSample turns these into the flag's string value for the current client id. It
 * requests flags over the network unless a cached response already holds the key, and records each
 * fetched value in a shared map that listEntries reads. trackEvent sends a stat only after a
 * response for that client has been cached, so events fired before a successful fetch are dropped.
 */
package com.symerel.consumer.ab.repos

import android.text.TextUtils
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.api.model.ab.AbStat
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbGetFlagsRequest
import com.symerel.consumer.api.request.ab.AbGetFlagsResponse
import com.symerel.consumer.api.request.ab.AbTrackerRequest
import com.symerel.consumer.utils.DeviceUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class AbRepo<T : AbCustom> {
    /**
     * Last flags response per client id for this repository; a null entry means the last fetch
     * lacked flagKey, which also stops trackEvent from sending.
     */
    val responses = HashMap<String, AbGetFlagsResponse?>()

    protected abstract val flagKey: String

    abstract val config: String

    abstract val defaultValue: String

    protected abstract val isSwitchOn: Boolean

    /**
     * An exception while reading either id yields an empty string, which both callers here treat
     * as no client and answer without a request.
     */
    open val clientId: String
        get() {
            try {
                return if (usesUserId()) {
                    userId
                } else {
                    deviceId
                }
            } catch (e: Exception) {
                return ""
            }

        }


    abstract val custom: T

    /**
     * When false, reads skip the cache and request each time, but the fetched response is still
     * stored for trackEvent to use.
     */
    open val isCacheEnabled: Boolean
        get() = true


    open fun trackFlagsFetched() {
        trackEvent("Event-GET_EXPERIMENT_FLAGS")
    }


    fun trackEvent(eventName: String) {
        trackEvent(eventName, 1)
    }


    fun trackEvent(eventName: String, value: Int) {
        trackEvent(eventName, value, AbCustom())
    }


    fun trackEvent(eventName: String, abCustom: AbCustom) {
        trackEvent(eventName, 1, abCustom)
    }


    /**
     * Sends nothing when the switch is off, the id is empty or no response is cached; the
     * experiment id for flagKey comes from the cached response, and request errors are only
     * printed.
     */
    fun trackEvent(eventName: String, value: Int, custom: AbCustom) {
        if (!this.isSwitchOn) {
            return
        }
        val clientId = this.clientId
        if (TextUtils.isEmpty(clientId)) {
            return
        }
        val response = responses[clientId]
        if (response != null) {
            val stat = AbStat(eventName, value, response.getExperimentId(flagKey))
            AbTrackerRequest(this.clientId, stat, custom)
                    .data
                    .subscribe(Consumer { new -> }, Consumer { it.printStackTrace() })
        }
    }

    // Experiment off: configured value; otherwise the cached flag or a fresh request for it.
    fun retriveFlagsAndSample(retrieveAndSample: Boolean = true): Observable<String> {
        if (!this.isSwitchOn) {
            return Observable.just(config)
        }
        val clientId = this.clientId
        if (TextUtils.isEmpty(clientId)) {
            return Observable.just(defaultValue)
        }
        val localFlag = if (isCacheEnabled) responses[clientId] else null
        // Example: with caching on and a cached response holding flagKey as "1", this emits "1"
        // with no request and no tracking.
        return if (localFlag == null || !localFlag.flags.has(flagKey)) {
            AbGetFlagsRequest(clientId, custom)
                    .data
                    .flatMap { response ->
                        val result: String
                        if (response.flags.has(flagKey)) {
                            responses[clientId] = response
                            putFlag(clientId, flagKey, response.flags[flagKey].asString)
                            // Only a call with true reports the fetch; fetchFlag and preload pass
                            // false.
                            if (retrieveAndSample) {
                                trackFlagsFetched()
                            }
                            result = response.flags[flagKey].asString
                        } else {
                            // Clearing both caches makes later calls refetch and keeps listEntries
                            // from reporting a stale value.
                            responses[clientId] = null
                            removeFlag(clientId, flagKey)
                            result = defaultValue
                        }
                        Observable.just(result)
                    }
        } else Observable.just(localFlag.flags[flagKey].asString)

    }

    fun fetchFlag(): Observable<String> {
        return retriveFlagsAndSample(false)
    }


    fun preload() {
        fetchFlag().subscribe(Consumer { s -> }, Consumer { error -> error.printStackTrace() })
    }

    open fun usesUserId(): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every repository object: client id, then flag key, then value.
         */
        private val clientFlags = HashMap<String, HashMap<String, String>>()

        /** The flags in force as listEntries() gives them; analytics events carry them as abtest_list. */
        val responses: List<String>
            get() = listEntries()


        /**
         * Builds "flag|value" strings only for the device id and current user id, e.g. "d1" mapped
         * to {mickey_city_ui_1903: "1"} gives "mickey_city_ui_1903|1".
         */
        fun listEntries(): List<String> {
            val entries = ArrayList<String>()
            val ids = listOf(deviceId, userId)
            val entrizeSet = clientFlags.entries
            for ((key, values) in entrizeSet) {
                if (ids.contains(key) && values != null) {
                    for ((key1, value) in values) {
                        entries.add("$key1|$value")
                    }
                }
            }
            return entries
        }

        fun removeFlag(user: String, flag: String) {
            val userFlags = clientFlags[user]
            userFlags?.remove(flag)
        }


        fun putFlag(user: String, flag: String, value: String) {
            var userFlags = clientFlags[user]
            if (userFlags == null) {
                userFlags = HashMap()
                clientFlags[user] = userFlags
            }
            userFlags[flag] = value
        }

        private val deviceId: String
            get() = DeviceUtils.getAbUniqueId()

        private val userId: String
            get() {
                // A user id of "0" counts as no user and becomes an empty string.
                val id = (AccountRequest().toResult() as User).id.toString()
                return if ("0" == id) {
                    ""
                } else id

            }
    }

}
