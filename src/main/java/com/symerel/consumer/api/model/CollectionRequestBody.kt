/*
 * Mutable body whose hotel id and type are nullable and default to null.
 */
package com.symerel.consumer.api.model

/**
 * 收藏请求
 */
class CollectionRequestBody {

    /**
     * 酒店id
     */
    var hotelId: String? = null

    /**
     * The code does not restrict which strings are allowed.
     */
    var type: String? = null
}
