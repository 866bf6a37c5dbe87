package com.symerel.consumer.api.model.hotel

// 酒店评论的标签
data class TagVoBean(var tagContent: String? = "",
                     var commentCount: Int? = 0
)
