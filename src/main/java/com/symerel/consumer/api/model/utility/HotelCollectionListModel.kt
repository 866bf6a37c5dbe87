package com.symerel.consumer.api.model.utility

/**
 * @ClassName HotelCollectionListModel
 * @Description 收藏返回数据
 */
data class HotelCollectionListModel(val collectionRespList: List<CollectionRespList>?)
