/*
 * Invoice request. invoiceTitle and taxpayerNo are required, invoiceType defaults to 3, and
 * orderSn is optional.
 */
package com.symerel.member.request.apidata.reqdata

data class InvoiceInfoReqBody(var orderSn: String? = null,
                         var invoiceTitle: String,
                         var invoiceType: Int = 3,
                         var taxpayerNo: String)
