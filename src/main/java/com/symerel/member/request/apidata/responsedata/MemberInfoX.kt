/*
 * Holds a member's grade, discount, room-night and no-show counts as non-null values.
 */
package com.symerel.member.request.apidata.responsedata

/**
 * memberCardInfos, phone, skuInfos and totalPointsNum are typed Any, so callers have to check and
 * cast them before use.
 */
data class MemberInfoX(
        val discount: Int,
        val grade: String,
        val gradeId: Int,
        val gradeName: String,
        val gradeUpdateTime: String,
        val memberCardInfos: Any,
        val nonPaymentFlag: Boolean,
        val noshow: Int,
        val phone: Any,
        val roomNight: Int,
        val skuInfos: Any,
        val text: String,
        val textForGrade: String,
        val totalPointsNum: Any
)
