package unnamed

import com.android.volley.VolleyError
import com.lormevan.consumer.api.model.WalletInfo
import com.lormevan.consumer.base.Interactor
import com.lormevan.consumer.oyocoin.model.TransactionData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the user's coin transactions, or the wallet balance, and resumes with them, or with the
 * server's error when the call fails.
 */
class OyoCoinRepository : Interactor() {

    suspend fun getTransactions(): Resource2<TransactionData> = suspendCancellableCoroutine { continuation ->
        val listener = object : ResponseListener<TransactionData> {
            override fun onResponse(response: TransactionData?) {
                continuation.resume(Resource2.success(response))
            }

            override fun onErrorResponse(error: VolleyError?) {
                continuation.resume(Resource2.error(ErrorMapper.toServerError(error)))
            }
        }
        startRequest(
            RequestBuilder<TransactionData>().setResponseClass(TransactionData::class.java)
                .url(ApiQueryBuilder.oyoCoinTransactionsQuery())
                .headers(ApiHeaders.getApiKeyHeaders())
                .listener(listener)
                .tag(requestTag)
                .build()
        )
    }

    /** The user's wallet, from the default wallet balance query that the money screen also uses. */
    suspend fun getWalletInfo(): Resource2<WalletInfo> = suspendCancellableCoroutine { continuation ->
        val listener = object : ResponseListener<WalletInfo> {
            override fun onResponse(response: WalletInfo?) {
                continuation.resume(Resource2.success(response))
            }

            override fun onErrorResponse(error: VolleyError?) {
                continuation.resume(Resource2.error(ErrorMapper.toServerError(error)))
            }
        }
        startRequest(
            RequestBuilder2<WalletInfo>().responseType(WalletInfo::class.java)
                .query(ApiQueryBuilder.defaultWalletBalanceQuery())
                .listener(listener)
                .tag(requestTag)
                .build()
        )
    }
}
