/*
 * Fetches room category data for a hotel by delegating to the data source on an IO dispatcher,
 * which defaults to Dispatchers.IO and can be replaced.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomCategoriesRepository(
    private val dataSource: RoomCategoriesDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RoomCategoriesRepo {
    override suspend fun fetchRoomCategoriesData(
        hotelId: String,
        payload: String,
        shouldRefetch: Boolean
    ) = withContext(ioDispatcher) {
        dataSource.fetchRoomCategoriesData(hotelId, payload, shouldRefetch)
    }
}
