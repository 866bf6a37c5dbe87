/*
 * Serializable wrapper around one required, non-null order serial number.
 */
package com.symerel.member.request.apidata.responsedata

import java.io.Serializable

data class OrderInfo(
    val orderSn:String
):Serializable
