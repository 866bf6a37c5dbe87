package com.symerel.consumer.hotel.module

class SearchHotelListResultBean {
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var imageUrl: String? = null
    var cityCode: String? = null
    var minPrice: Int? = null
    var maxPrice: Int? = null
    var tag: String? = null
    var star: Int? = null
    var roomCount: Int? = null
    var distanceText: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var desc: String? = null
    var facilities: List<String>? = null
}
