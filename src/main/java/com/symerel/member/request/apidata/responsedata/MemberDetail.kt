package com.symerel.member.request.apidata.responsedata

class MemberDetail {
    /**
     * grade : VIP
     * nonPaymentFlag : false
     * totalPointsNum : 135
     */
    val phone: String? = null
    val grade: String? = null
    val nonPaymentFlag: Boolean? = null
    val totalPointsNum: Int? = null
    val skuInfos: List<SkuInfo>? = null
    val memberCardInfos: List<CardInfo>? = null

    class SkuInfo {
        /**
         * name : 50元体验券
         * text : 赠送
         * fee : 2680
         * discountFee : 2500
         * gradeFlag : red
         * skuCode : skucode1
         * type : 1
         */
        val name: String? = null
        val text: String? = null
        /**
         * Fee and discountFee are strings, so they must be parsed before any arithmetic.
         */
        val fee: String? = null
        val discountFee: String? = null
        val gradeFlag: String? = null
        val skuCode: String? = null
        /**
         * Type is kept as a string even though the sample value is numeric.
         */
        val type: String? = null

    }

    class CardInfo {
        /**
         * grade : red
         * innerText : 升级还需入住
         * text : 3
         * leftGrade : 2
         * rightGrade : 3
         * leftRoomNight : 2
         * rightRoomNight : 3
         * schedule : 60
         * registerTime : 2017-09-28 19:25:00
         * upGradeRoomNightText : string
         * gradePrivilegeInfos : [{"name":"特权名字1","icon":"特权icon1","icon2":"特权icon2","description":"会员特权描述内容1","index":1,"memberLimit":true,"hold":true}]
         * sort : 1
         * gradeName : 体验会员
         * gradeId : 1
         */
        val grade: String? = null
        val innerText: String? = null
        val text: String? = null
        val leftGrade: String? = null
        val rightGrade: String? = null
        val leftRoomNight: String? = null
        val rightRoomNight: String? = null
        /**
         * Schedule is a string holding a progress figure such as 60 and needs parsing before use
         * as a number.
         */
        val schedule: String? = null
        val registerTime: String? = null
        val upGradeRoomNightText: String? = null
        /**
         * Sort defaults to 0, so cards without a sort value share one sort key.
         */
        val sort: Int? = 0
        val gradeName: String? = null
        val gradeId: Int? = null
        val gradePrivilegeInfos: List<Privilege>? = null
    }

    /**
     * Privilege is nested in MemberDetail, not CardInfo, but it is the element type of
     * CardInfo.gradePrivilegeInfos.
     */
    class Privilege {
        /**
         * name : 特权名字1
         * icon : 特权icon1
         * icon2 : 特权icon2
         * description : 会员特权描述内容1
         * index : 1
         * memberLimit : true
         * hold : true
         */
        val name: String? = null
        val icon: String? = null
        val icon2: String? = null
        val description: String? = null
        val index: Int? = null
        /**
         * MemberLimit and hold default to false, so a missing flag reads as not set.
         */
        val memberLimit: Boolean? = false
        val hold: Boolean? = false

    }
}
