/*
 * Runs the login-after-booking experiment. When the A/B switch is on, getFlag emits true if the
 * fetched flag equals VAL_A; otherwise it emits the on switch directly. pendingLoginFlag is a
 * caller-managed marker that changes only through setPendingLoginFlag. consumeFlag deletes this
 * experiment's key from the response stored for clientId.
 */
package com.symerel.consumer.ab.repos.hoteldetail

import android.text.TextUtils

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoLoginAfterBooking : AbRepo<AbCustom>() {

    public override val isSwitchOn get() = SwitchRepo.isSwitchRickOrderAfterLoginAb()

    /**
     * Maps the on switch to a two-valued config: on gives VAL_A, off gives VAL_Z.
     */
    override val config: String get() = if (SwitchRepo.isSwitchRickOrderAfterLoginOn()) VAL_A else VAL_Z

    public override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override var custom = AbCustom()

    var pendingLoginFlag = false
        private set

    fun setPendingLoginFlag(flag: Boolean) {
        pendingLoginFlag = flag
    }

    /**
     * Does nothing when clientId is empty or no response is stored under it. Otherwise it removes
     * flagKey from that response's flags.
     */
    fun consumeFlag() {
        val key = clientId
        if (!TextUtils.isEmpty(key)) {
            val response = responses[key]
            if (response != null && response.flags.has(flagKey)) {
                response.flags.remove(flagKey)
            }
        }
    }

    fun reportSubmitOrder() = trackEvent(EVENT_SUBMIT_ORDER)

    fun reportCancelOrder() = trackEvent(EVENT_CANCEL_ORDER)

    /**
     * Reads the A/B switch straight from SwitchRepo, which is the same call isSwitchOn makes.
     */
    fun getFlag(): Observable<Boolean> {
        return if (SwitchRepo.isSwitchRickOrderAfterLoginAb()) {
            fetchFlag().flatMap {
                trackFlagsFetched()
                Observable.just(VAL_A == it)
            }
        } else {
            if (SwitchRepo.isSwitchRickOrderAfterLoginOn()) {
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }


    private const val KEY_FLAG = "rick_order_after_login"

    private const val VAL_Z = "0"
    private const val VAL_A = "1"

    private const val EVENT_SUBMIT_ORDER = "rick_1903_hoteldetail_submitorder"
    private const val EVENT_CANCEL_ORDER = "rick_1903_orderdetail_cancelorder"

}
