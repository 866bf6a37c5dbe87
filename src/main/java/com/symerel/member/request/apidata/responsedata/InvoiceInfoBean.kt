package com.symerel.member.request.apidata.responsedata

/**
 * All fields are read-only vals with defaults, so instances carry only what deserialization fills
 * in.
 */
class InvoiceInfoBean {
    /**
     * invoiceId : 1
     * orderSn : 2
     * status : 0  0:待发送 1:发送中 2:发送成功 3:发送失败
     * invoiceType : 4
     * invoiceTitle : 5
     * taxpayerNo : 6
     * address : 7
     * bankAccount : 8
     * receiptAddress : 9
     * bankName : 10
     * downloadLink : 12
     */
    val invoiceId: Long? = null
    val orderSn: String? = null
    /**
     * Status is nullable, so a missing status is distinct from 0, which means pending send.
     */
    val status: Int? = null
    /**
     * InvoiceType defaults to 0 while the other fields default to null.
     */
    val invoiceType: Int? = 0
    val invoiceTitle: String? = null
    val taxpayerNo: String? = null
    val address: String? = null
    val bankAccount: String? = null
    val receiptAddress: String? = null
    val bankName: String? = null
    val downloadLink: String? = null

}
