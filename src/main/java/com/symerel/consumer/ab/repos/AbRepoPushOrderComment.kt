/*
 * Defines the app-push order-comment experiment, with its switch and config read from SwitchRepo
 * and a payload built with true. Push clicks and push submissions are reported as separate events
 * through trackEvent.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbPushOrderCommentParam
import com.symerel.consumer.config.SwitchRepo

object AbRepoPushOrderComment : AbRepo<AbPushOrderCommentParam>() {

    override val isSwitchOn get() = SwitchRepo.isSwitchAppPushCommentAb()

    override val config: String get() = SwitchRepo.getSwitchAppPushComment()

    override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override var custom = AbPushOrderCommentParam(true)

    fun reportPushClick() = trackEvent(EVENT_PUSH_CLICK)

    fun reportPushSubmit() = trackEvent(EVENT_PUSH_SUBMIT)

    private const val KEY_FLAG = "gene_1903_apppush_comment"

    private const val VAL_Z = "0"

    private const val EVENT_PUSH_CLICK = "gene_1903_apppush_click"
    private const val EVENT_PUSH_SUBMIT = "gene_1903_apppush_submit"

}
