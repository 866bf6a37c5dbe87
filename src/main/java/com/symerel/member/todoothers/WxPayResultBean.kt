/*
 * Nullable pay-result fields that Gson fills from JSON.
 */
package com.symerel.member.todoothers

import com.google.gson.annotations.SerializedName

class WxPayResultBean {

    var appid: String? = null
    var noncestr: String? = null
    /**
     * The JSON key package is a Kotlin keyword, hence packageX.
     */
    @SerializedName("package")
    var packageX: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null

}
