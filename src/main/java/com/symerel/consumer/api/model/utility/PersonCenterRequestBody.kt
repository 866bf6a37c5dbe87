package com.symerel.consumer.api.model.utility

import cn.symerel.android.core.AppContext

/**
 * @ClassName PersonCenterRequestBody
 * @Description 个人中心获取
 */
class PersonCenterRequestBody {

    /**
     * Starts at 0, and tagCode requests the same three modules as AccountCMSRequestBody.
     */
    var status: Int = 0

    /**
     * 页码
     * 个人中心页面 = "MY_PAGE"
     */
    var pageCode: String = "MY_PAGE"

    /**
     * 模块编码-个人中心标识
     * 模块权益 = "MY_WALLET"
     * 轮播图片 = "MY_BANNER"
     * 菜单列表 = "MY_MENU"
     */
    var tagCode: List<String> = listOf("MY_WALLET", "MY_BANNER", "MY_MENU")

    /**
     * 渠道平台
     */
    var firstChannel: String = "android"
    /**
     * app版本号
     */
    var appVersion: String = AppContext.getAppVersion()

    /**
     * Pages start at 1 with ten rows each, so page 2 covers rows 11 through 20.
     */
    var pageNum: Int = 1
    var pageSize: Int = 10
}
