package com.symerel.consumer.api.model.utility

/**
 * @ClassName QueryCollectionListRequestBody
 * @Description 收藏
 */
data class QueryCollectionListRequestBody(/**
 * 渠道平台
 */
        val firstChannel: String = "ANDROID",
        /**几页*/
        val pageNum: String,
        /**一页数量*/
        val pageSize: String = "20")
