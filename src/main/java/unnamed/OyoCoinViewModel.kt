/*
 * Fetches wallet info on each init call and routes the result: a SUCCESS status sets the wallet
 * info LiveData, and any other status sets the server error LiveData, possibly to null.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.api.model.WalletInfo
import kotlinx.coroutines.launch

class OyoCoinViewModel : BaseViewModel() {
    private val repository = OyoCoinRepository()
    private val walletInfoLive = SettableLiveData<WalletInfo?>()
    private val serverErrorLive = SettableLiveData<ServerErrorModel?>()

    fun getServerError(): LiveData<ServerErrorModel?> = serverErrorLive

    fun getWalletInfo(): LiveData<WalletInfo?> = walletInfoLive

    fun init() {
        // ioScope runs on the main dispatcher, so the live data are set on the main thread.
        ioScope.launch {
            val result = repository.getWalletInfo()
            // A failure does not clear wallet info set by an earlier call.
            if (result.status == ResourceStatus.SUCCESS) {
                walletInfoLive.value = result.data
            } else {
                serverErrorLive.value = result.error
            }
        }
    }
}
