package com.symerel.consumer.api.model.utility

/**
 * @ClassName BrowsingHistoryModel
 * @Description 浏览历史请求数据返回
 */
class BrowsingHistoryModel {
    //浏览历史数量
    var num: Int? = null
}
