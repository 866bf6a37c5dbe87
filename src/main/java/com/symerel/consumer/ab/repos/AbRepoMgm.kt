/*
 * Splits the cached mgm flag string on "+" into a country code and a phone number. Both getters
 * return empty unless SwitchRepo reports the experiment passed. When nothing is cached yet for the
 * client, getFlagValue starts preload and returns empty, so callers see "" until a later call.
 */
package com.symerel.consumer.ab.repos

import android.text.TextUtils

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbGetFlagsResponse
import com.symerel.consumer.config.SwitchRepo

object AbRepoMgm : AbRepo<AbCustom>() {
    override var custom = AbCustom()

    fun getFlagValue(): String {
        val clientId = clientId
        try {
            // The cast and lookups run inside the try, so a wrong response type or an unreadable
            // flag value also ends in "".
            val response = responses[clientId] as AbGetFlagsResponse?

            if (null != response && response.flags.has(flagKey)) {
                return response.flags[flagKey].asString
            }
            // no cached flags for this client yet
            preload()
        } catch (e: Exception) {
        }

        return ""
    }

    fun getPhoneNumber(): String {
        if (!SwitchRepo.isAbMgmPassed()) {
            return ""
        }

        val value = getFlagValue()

        if (!TextUtils.isEmpty(value)) {
            try {
                // For "44+123" this gives "123"; if there is no "+", indexOf returns -1 and the
                // whole value comes back.
                return value.substring(value.indexOf("+") + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return ""
    }

    fun getCountryCode(): String {
        if (!SwitchRepo.isAbMgmPassed()) {
            return ""
        }

        val value = getFlagValue()

        if (!TextUtils.isEmpty(value)) {
            try {
                // A value with no "+" makes substring(0, -1) throw, which is caught so the method
                // returns "".
                return value.substring(0, value.indexOf("+"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return ""
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isAbMgmPassed()
    }

    override val config: String get() {
        return SwitchRepo.getAbMgm()
    }

    override fun usesUserId(): Boolean {
        return true
    }

    fun trackShareCount() {
        trackEvent("mgm_share_count")
    }

    override val flagKey: String get() {
        return "mgm"
    }

    override val defaultValue: String get() {
        return ""
    }

}
