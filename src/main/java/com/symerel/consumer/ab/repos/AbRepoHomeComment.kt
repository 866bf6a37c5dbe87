/*
 * Experiment repository for the home comment flag keyed by user id; with the switch off it yields
 * "1" or "0" from SwitchRepo, and with an empty id it yields an empty string.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.api.request.ab.AbHomeCommentParam
import com.symerel.consumer.api.request.ab.AbHomeCommentPlatform
import com.symerel.consumer.config.SwitchRepo

object AbRepoHomeComment : AbRepo<AbCustom>() {
    override val flagKey = "gene_1903_home_comment"
    override val defaultValue = ""
    var params = AbHomeCommentParam(false)

    override val custom: AbCustom
        get() = params

    override val isSwitchOn: Boolean
        get() = SwitchRepo.isHomeCommentAb()

    override val config: String
        get() = if (SwitchRepo.isHomeCommentOn()) "1" else "0"

    override fun usesUserId(): Boolean = true

    /**
     * Both events carry an AbHomeCommentPlatform payload instead of params.
     */
    fun trackHomeToDetail() {
        this.trackEvent("gene_1903_home_to_detailscreen", AbHomeCommentPlatform())
    }

    fun trackLeaveUser() {
        this.trackEvent("gene_1903_leave_user", AbHomeCommentPlatform())
    }
}
