package com.lormevan.consumer.hotel_v2.model.usecase

import unnamed.Resource
import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse

/**
 * Loads a page of a hotel's review images, from the given item on.
 */
interface ReviewImageGalleryUseCase {
    suspend fun fetchData(hotelId: Int, nextItemIndex: Int): Resource<ReviewImageGalleryResponse>
}
