/*
 * Runs the one-key login experiment. When the A/B switch is on, getFlag passes on the fetched flag
 * string after calling trackFlagsFetched. Otherwise it emits a fixed value taken from the switch's
 * integer config. The report methods send page-view, signup, login and login-time events through
 * trackEvent.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbCustomOneKeyLoginTime
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoOneKeyLogin : AbRepo<AbCustom>() {

    override val isSwitchOn get() = SwitchRepo.isAbOneKeyLoginAb()

    override val config: String get() = SwitchRepo.getAbOneKeyLoginInt().toString()

    override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override var custom = AbCustom()

    fun reportPageView() = trackEvent(EVENT_PAGE_VIEW)
    fun reportSignup() = trackEvent(EVENT_SIGNUP)
    fun reportLogin() = trackEvent(EVENT_LOGIN)
    /**
     * loginTime may be null; it is wrapped in AbCustomOneKeyLoginTime and sent as the login-time
     * event's payload.
     */
    fun reportLoginTime(loginTime: Long?) = trackEvent(EVENT_LOGIN_TIME, AbCustomOneKeyLoginTime(loginTime))


    fun getFlag(): Observable<String> {
        return if (isSwitchOn) {
            fetchFlag().flatMap {
                trackFlagsFetched()
                Observable.just(it)
            }
        } else {
            // The fallback gives VAL_A only when the integer config is exactly 1, so config 1
            // yields "1" and configs 0 or 2 both yield VAL_Z.
            if (VAL_A == config) {
                Observable.just(VAL_A)
            } else {
                Observable.just(VAL_Z)
            }
        }
    }


    private const val KEY_FLAG = "gb1903_one_click_login"

    private const val VAL_Z = "0"
    private const val VAL_A = "1"

    private const val EVENT_PAGE_VIEW = "gb1903_pageview"
    private const val EVENT_SIGNUP = "gb1903_signup"
    private const val EVENT_LOGIN = "gb1903_login"
    private const val EVENT_LOGIN_TIME = "gb1903_signup_login_time"

}
