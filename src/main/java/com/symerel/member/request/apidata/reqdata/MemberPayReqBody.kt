/*
 * Payment-signature request. Every field is nullable except channelCode, which has a fixed
 * default.
 */
package com.symerel.member.request.apidata.reqdata

class MemberPayReqBody {
    var amount: String? = null
    var subject: String? = null
    var payChannel: String? = null
    var orderSn: String? = null
    var openId: String? = null
    var channelCode: String = "OYO-APP-ANDROID"
}
