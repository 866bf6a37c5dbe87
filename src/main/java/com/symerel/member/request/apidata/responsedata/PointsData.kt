/*
 * Paged points result holding paging counters, a points total and text, and flows, which starts as
 * an empty list rather than null.
 */
package com.symerel.member.request.apidata.responsedata

class PointsData {

    val totalCount: Int? = null
    val pageSize: Int? = null
    val totalPages: Int? = null
    val pageNum: Int? = null
    val flows: List<Flow>? = ArrayList()

    val totalPointsNum: Int? = null // 总积分数
    val pointsText: String? = null   // 总积分文本
}
