/*
 * Resolves the login-screen experiment as a raw string rather than a Boolean. The isSwitchOn and
 * config overrides below feed getFlag, so the SwitchRepo A/B check picks between the fetched value
 * and the locally configured integer.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoLogin : AbRepo<AbCustom>() {

    override var custom = AbCustom()

    fun getFlag(): Observable<String> {
        return when {
            isSwitchOn -> fetchFlag().flatMap {
                trackFlagsFetched()
                // The fetched string is passed on unchanged, so callers can receive values other
                // than "0" and "1".
                Observable.just(it)
            }

            "1" == config -> {
                Observable.just("1")
            }
            else -> {
                // Any configured integer other than 1, for example 2, collapses to "0" here.
                Observable.just("0")
            }
        }
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isAbLoginAb()
    }

    override val config: String get() {
        return SwitchRepo.getAbLoginInt().toString()
    }

    fun trackClickWxButton() {
        trackEvent("gb1903_click_wx_btn")
    }

    fun trackLoginByOtp() {
        trackEvent("gb1903_login_by_otp")
    }

    fun trackSignupByOtp() {
        trackEvent("gb1903_signup_by_otp")
    }

    fun trackLoginByWx() {
        trackEvent("gb1903_login_by_wx")
    }

    fun trackSignupByWx() {
        trackEvent("gb1903_signup_by_wx")
    }

    fun trackSignupLoginPv() {
        trackEvent("gb1903_signup_login_pv")
    }

    override val flagKey: String get() {
        return "gb1903_emphasize_wx_btn"
    }

    override val defaultValue: String get() {
        return "0"
    }

}
