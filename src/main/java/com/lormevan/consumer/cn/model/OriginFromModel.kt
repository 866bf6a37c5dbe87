/*
 * Records channel, origin and open id, with defaults for an Android app.
 */
package com.lormevan.consumer.cn.model

data class OriginFromModel(
    val channel: String? = "YOUR_CHANNEL_ID",
    val origin: String? = "app:android",
    var openId: String? = ""
)
