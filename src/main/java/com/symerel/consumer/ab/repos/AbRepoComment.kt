/*
 * Experiment repository for the compulsive_comment flag, keyed by user id, with switch and
 * configured value from SwitchRepo; isCompulsive reads the resulting string as true only for
 * "true".
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbHotelCommentParam
import com.symerel.consumer.config.SwitchRepo

object AbRepoComment : AbRepo<AbCustom>() {
    override val flagKey = "compulsive_comment"
    /**
     * Replacing this changes the payload sent with the next flag request.
     */
    var params = AbHotelCommentParam()

    override val custom: AbCustom
        get() = params

    override val defaultValue = "false"

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isAbCommentAb()

    override val config: String
        get() = SwitchRepo.isAbCommentTrue().toString()

    override fun usesUserId(): Boolean = true

    fun isCompulsive(flag: String): Boolean = "true" == flag

    fun trackSubmitOrder() {
        trackEvent("Gene_submit_order")
    }
}
