/*
 * Runs actions as coroutines on the Default dispatcher and holds the one RequestInteractor used
 * for network calls. startVersionFetch passes FetchVersionInfoAction through executeJob.
 */
package unnamed

import kotlin.Unit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.supervisorScope

object AppInitFilteredDataSource {
    private val scope = GlobalScope + Dispatchers.Default
    private val requestQueue = RequestInteractor()

    @JvmStatic
    fun getRequestQueue(): RequestInteractor {
        return requestQueue
    }

    fun executeJob(action: () -> Unit){
        // A new Job means this launch has no parent, so cancelling other work started here does
        // not cancel it.
        scope.launch(Job()){
            supervisorScope {
                launch{ action() }
            }
        }
    }

    fun startVersionFetch(){
        this.executeJob(FetchVersionInfoAction)
    }
}
