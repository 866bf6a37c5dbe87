/*
 * Serializable order request. It holds top-level totals as strings that default to "0", trace
 * details, and a list of per-SKU lines whose fees are doubles.
 */
package com.symerel.member.request.apidata.reqdata

import java.io.Serializable

class DoOrderReqBody : Serializable {
    var ordersTraceReq: OrdersTraceReq? = null
    var subOrdersReq: List<SubOrdersReq?>? = null
    var fee: String? = "0"
    var discountFee: String? = "0"
    var type: String? = "0"
    var payMode: Int? = 1
    var payType: Int? = 0

    class SubOrdersReq : Serializable {
        var skuCode: String? = null
        var saleNumber: Int? = 1
        var fee: Double? = 0.0
        var discountFee: Double? = 0.0
    }

    class OrdersTraceReq : Serializable {
        var deviceNo: String? = null
        var ip: String? = null
        /**
         * This is the only non-nullable field in the trace; it defaults to "android".
         */
        var deviceName: String = "android"
        var websiteSource: String? = null
        var location: String? = null
    }
}
