/*
 * Mirrors the login repository for the SMS one-time-password experiment. getFlag emits the fetched
 * string when the A/B switch is on, and otherwise "1" or "0" from the configured integer. Page and
 * OTP events are reported through trackEvent.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoLoginSMS : AbRepo<AbCustom>() {

    override var custom = AbCustom()

    fun getFlag(): Observable<String> {
        return when {
            isSwitchOn -> fetchFlag().flatMap {
                trackFlagsFetched()
                Observable.just(it)
            }

            "1" == config -> {
                // The integer from getAbLoginSmsInt must be exactly 1; for example, 0 and 2 both
                // end up as "0".
                Observable.just("1")
            }
            else -> {
                Observable.just("0")
            }
        }
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isAbLoginSmsAb()
    }

    override val config: String get() {
        return SwitchRepo.getAbLoginSmsInt().toString()
    }

    fun trackPageView() {
        trackEvent("gb1904_pageview")
    }

    fun trackSignupByOtp() {
        trackEvent("gb1904_signup_by_otp")
    }

    fun trackLoginByOtp() {
        trackEvent("gb1904_login_by_otp")
    }

    override val flagKey: String get() {
        return "gb1904_android_otp_autocomplete"
    }

    override val defaultValue: String get() {
        return "0"
    }

}
