/*
 * Forwards a URL share to ShareUtil.shareByType, passing isFriend through unchanged.
 */
package com.symerel.member.todoothers

import cn.symerel.android.core.AppContext
import com.symerel.consumer.utils.ShareUtil
import com.symerel.consumer.utils.WXSender

object ShareUtils {

    fun shareMsg(url:String?,isFriend:Int){
        ShareUtil.shareByType(url, isFriend, sender?: WXSender(AppContext.instance.getContext(), "YOUR_WECHAT_APP_ID"))
    }
    /**
     * While null, each share builds a fresh WXSender.
     */
    var sender:WXSender?=null
}
