/*
 * Forwards share calls to a caller-supplied WXSender. wxScene is shared object state that stays 0
 * until setWxScene is called, and every mini program share includes it.
 */
package com.symerel.consumer.utils

object ShareUtil {

    private var wxScene = 0

    fun setWxScene(wxScene:Int){
        this.wxScene = wxScene
    }
    fun share(shareMini:ShareMini,wxSender: WXSender){
       wxSender.sendMiniProgram(shareMini.url,shareMini.userName,shareMini.fullPath,shareMini.title,shareMini.desc,shareMini.imageUrl,this.wxScene)
    }

    fun shareByType(path:String?,type:Int,wxSender: WXSender){
        wxSender.sendByType(path,type)
    }
}
