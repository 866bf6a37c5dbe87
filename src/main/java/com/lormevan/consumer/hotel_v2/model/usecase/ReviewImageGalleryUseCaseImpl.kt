/*
 * Adapts a callback-style data source to a suspend call: the continuation is handed to the data
 * source, which either returns the gallery result at once or resumes the coroutine later, and the
 * result is fetched in an async child of its own scope.
 */
package com.lormevan.consumer.hotel_v2.model.usecase

import unnamed.Resource
import com.lormevan.consumer.hotel_v2.model.ReviewImageGalleryResponse
import com.lormevan.consumer.hotel_v2.model.datasource.ReviewImageGalleryDataSource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ReviewImageGalleryUseCaseImpl(
    private val dataSource: ReviewImageGalleryDataSource
) : ReviewImageGalleryUseCase {

    override suspend fun fetchData(
        hotelId: Int,
        nextItemIndex: Int
    ): Resource<ReviewImageGalleryResponse> = coroutineScope {
        val deferred = async {
            // The data source is Java: it takes the continuation and returns its result or the
            // suspended marker.
            suspendCoroutineUninterceptedOrReturn<Resource<ReviewImageGalleryResponse>> {
                dataSource.getData(hotelId, nextItemIndex, it)
            }
        }

        // coroutineScope returns only after the async child finishes, so the await below gets an
        // already completed result.
        deferred
    }.await()
}
