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

    // The search that gave the list, as the search analytics report it.
    var searchType: String? = null
    var searchMethod: String? = null
    var keyword: String? = null
    var destination: String? = null
    var filterList: List<String>? = null
    var sourceType: String? = null
    var dataType: Int? = null
    var pageIndex: Int? = null
    var checkInDate: String? = null
    var checkOutDate: String? = null
    var nightCount: Int? = null
    var resultCount: Int? = null
    var sortBy: String? = null
    var locationCity: String? = null
    var locationFilterType: String? = null
    var locationFilterValue: List<String>? = null
}
