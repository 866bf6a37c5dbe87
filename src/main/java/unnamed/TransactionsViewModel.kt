/*
 * Loads transaction data from a repository on a coroutine and exposes the result as two read-only
 * LiveData streams, one for data and one for server errors.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.oyocoin.model.TransactionData
import kotlinx.coroutines.launch

class TransactionsViewModel : BaseViewModel() {

    private var repository = OyoCoinRepository()

    private val transactionsLiveData = SettableLiveData<TransactionData>()
    fun getTransactionsLiveData(): LiveData<TransactionData> = transactionsLiveData
    private val errorLiveData = SettableLiveData<ServerErrorModel>()

    fun getServerErrorLiveData(): LiveData<ServerErrorModel> = errorLiveData

    /**
     * Only direction 0 starts a load; each such call launches another fetch, and postValue
     * delivers either the data or the error on the main thread.
     */
    fun init(direction: Int) {
        if (direction == 0) {
            defaultScope.launch {
                val resource = repository.getTransactions()
                if (resource.status == ResourceStatus.SUCCESS) {
                    transactionsLiveData.postValue(resource.data)
                } else {
                    errorLiveData.postValue(resource.error)
                }
            }
        }
    }
}
