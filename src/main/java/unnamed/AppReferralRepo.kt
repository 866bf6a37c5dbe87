/*
 * Fetches referral data for a possibly null code from PhoneBookDataSource, running the call on
 * ioDispatcher (Dispatchers.IO unless another is passed), and returns its Resource2 unchanged.
 */
package unnamed

import com.lormevan.consumer.api.model.PostCheckoutReferralData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppReferralRepo(
    private val dataSource: PhoneBookDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): ReferralRepository {
    override suspend fun getReferralData(code: String?): Resource2<PostCheckoutReferralData> = withContext(ioDispatcher) {
        dataSource.getReferralData(code)
    }
}
