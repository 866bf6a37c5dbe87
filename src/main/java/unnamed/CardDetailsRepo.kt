/*
 * Looks up card BIN details by delegating to the data source, with the lookup running on an
 * injected coroutine dispatcher.
 */
package unnamed

import com.lormevan.consumer.payament.model.CardBinDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CardDetailsRepo(val dataSource: CardDataSource,
                      val dispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()
): CardDetailsRepository {
    override suspend fun fetchCardDetails(cardBin: String): Resource2<CardBinDetails> {
        // withContext suspends the caller until the data source returns, then passes its Resource2
        // result straight back.
        return withContext(dispatcher){
            return@withContext dataSource.fetchCardDetails(cardBin)
        }
    }
}
