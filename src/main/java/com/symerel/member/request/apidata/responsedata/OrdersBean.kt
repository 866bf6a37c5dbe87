/*
 * Order list entry with read-only nullable fields; orderStatus is a String here, unlike the Int in
 * OrderDetailInfo.
 */
package com.symerel.member.request.apidata.responsedata

class OrdersBean {
    //名称
    val name: String? = null
    //价格
    val actualAmount: String? = null
    val gradeFlag: String?=null
    val orderStatusStr: String?=null

    val orderSn: String?=null

    val orderStatus: String?=null
}
