/*
 * Mutable payment response holder whose three fields all start as null; sdkKey is typed Any, so
 * readers must cast it.
 */
package com.symerel.member.request.apidata.responsedata

class MemberPayBean {
    var amount: Double? = null
    var sdkKey: Any? = null
    var transactionSn: String? = null
}
