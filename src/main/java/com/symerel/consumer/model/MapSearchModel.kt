package com.symerel.consumer.model

import com.baidu.mapapi.model.LatLng

/**
 * Map search state; every field is null until set.
 */
class MapSearchModel{


    /*
*
* 搜索信息
*
*/
//地图中心点
    var latLng: LatLng? = null
//地图中心点名称
    var locationDec: String? = null
//地图搜索半径
    var radius: String? = null
/*
*
* 是否拖动地图或者点击搜索
* 是：需要获取地图，请求酒店列表
* 否：返回酒店列表
*/
    var mapDotSearch:Boolean? = null


}
