package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbPushOrderCommentParam
import com.symerel.consumer.config.SwitchRepo

object AbRepoPushOrderComment : AbRepo<AbPushOrderCommentParam>() {

    /**
     * When the AB switch is off, getConfig2 supplies the raw switch value as the flag instead.
     */
    override fun isSwitchOn() = SwitchRepo.isSwitchAppPushCommentAb()

    override fun getConfig2(): String = SwitchRepo.getSwitchAppPushComment()

    override fun getFlagKey(): String = KEY_FLAG

    override fun getDefaultValue(): String = VAL_Z

    override fun getCustom(): AbPushOrderCommentParam = commentParam

    /**
     * The custom payload is built once with true and reused for every request from this object.
     */
    private var commentParam = AbPushOrderCommentParam(true)

    fun reportPushClick() = trackEvent(EVENT_PUSH_CLICK)

    fun reportPushSubmit() = trackEvent(EVENT_PUSH_SUBMIT)

    private const val KEY_FLAG = "gene_1903_apppush_comment"

    private const val VAL_Z = "0"

    private const val EVENT_PUSH_CLICK = "gene_1903_apppush_click"
    private const val EVENT_PUSH_SUBMIT = "gene_1903_apppush_submit"

}
