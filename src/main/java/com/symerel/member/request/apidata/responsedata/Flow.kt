/*
 * Holds one points record; missing counts default to 0 and texts to null.
 */
package com.symerel.member.request.apidata.responsedata

data class Flow(
        val createTime: String? = null,//创建时间
        val pointNum: Int? = 0,//获得积分
        val marketingName: String? = null,//营销活动名称
        val totalPointsNum: Int? = 0//总共积分
)
