package com.symerel.consumer.api.model.utility

/**
 * @ClassName CollectionModel
 * @Description 收藏返回数据
 */
class CollectionModel {
    //收藏数量
    var num : Int? = null
}
