package unnamed

import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse

/** Loads a hotel's room categories page from its URL and request body. */
interface RoomCategoriesRepo {
    suspend fun fetchRoomCategoriesData(
        hotelId: String,
        payload: String,
        shouldRefetch: Boolean
    ): Resource<RoomCategoriesPageResponse>

    /** The page's form: rate plans are not asked for, and the result comes as a Resource2. */
    suspend fun fetchRoomCategories(url: String, body: String): Resource2<RoomCategoriesPageResponse> =
        when (val result = fetchRoomCategoriesData(url, body, false)) {
            is Resource.Success -> Resource2.success(result.data)
            is Resource.Error -> Resource2.error(result.serverError ?: ServerErrorModel().apply { message = result.error })
            Resource.Loading -> Resource2.loading()
        }
}
