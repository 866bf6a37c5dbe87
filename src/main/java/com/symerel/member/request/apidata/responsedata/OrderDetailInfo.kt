/*
 * Read-only order detail in which every property is a val initialised to null, so code here can
 * never assign it.
 */
package com.symerel.member.request.apidata.responsedata

class OrderDetailInfo {
    //名称
    val name: String? = null

    //价格
    val actualAmount: String? = null

    val gradeFlag: String? = null

    val orderStatusStr: String? = null

    /**
     * Status is an Int here, while OrdersBean keeps orderStatus as a String.
     */
    val orderStatus: Int? = null

    val orderInvoice:InvoiceInfo? = null


    /**
     * Invoice details reached through orderInvoice, which stays null unless populated.
     */
    class InvoiceInfo {
        // 发票抬头
        val invoiceTitle: String? = null

        // 纳税人识别号
        val taxpayerNo: String? = null

        // 收票地址
        val receiptAddress: String? = null

        // 下载链接
        val downloadLink: String? = null

        // 发票状态
        val status: Int? = null
    }
}
