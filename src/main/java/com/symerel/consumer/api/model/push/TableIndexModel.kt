package com.symerel.consumer.api.model.push

/**
 * TabIndex模型
 */
data class TableIndexModel(
    var selectedIndex: Int? = 0 //Tab下标
)
