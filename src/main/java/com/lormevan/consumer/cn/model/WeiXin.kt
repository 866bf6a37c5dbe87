/*
 * Immutable holder of an optional type, error code and string code, each defaulting to null.
 */
package com.lormevan.consumer.cn.model

data class WeiXin(
        val weiXinType: Int? = null,
        val errCode: Int? = null,
        val code: String? = null
)
