package com.lormevan.consumer.hotel_v2.model.usecase

import com.lormevan.consumer.core.model.Resource
import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ReviewImageGalleryUseCaseImpl(
    private val dataSource: ReviewImageGalleryDataSource
) : ReviewImageGalleryUseCase {

    override suspend fun fetchData(
        hotelId: Int,
        nextItemIndex: Int
    ): Resource<ReviewImageGalleryResponse> = coroutineScope {
        // The single async child is awaited outside coroutineScope, so a failure in getData
        // cancels the scope and is rethrown by await.
        val deferred = async {
            dataSource.getData(hotelId, nextItemIndex)
        }

        deferred
    }.await()
}
