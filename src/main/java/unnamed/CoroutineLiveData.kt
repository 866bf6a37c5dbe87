/*
 * Drives a LiveData2 from a suspending block: the constructor builds an emitter bound to its own
 * scope, and observer activity starts and stops it through resume and pause. Once the emitter
 * reports completion it is cleared, and later activity changes no longer reach it.
 */
package unnamed

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * [LiveData2] whose values come from the suspending [block], run by an emitter while the
 * data has active observers.
 */
class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope2<T>.() -> Unit
) : LiveData2<T>() {

    private var source: SourceHandle? = null
    private var emitter: LiveDataEmitter2<T>? = null

    init {
        val supervisorJob = SupervisorJob(context[Job])
        // Later elements in a context sum win, so a dispatcher in context replaces the immediate
        // one, and supervisorJob replaces context's Job while remaining its child.
        val scope = CoroutineScope(CoroutineDispatchers.getDefaultScope().immediate + context + supervisorJob)
        emitter = LiveDataEmitter2(this, block, timeoutInMs, scope) {
            emitter = null
        }
    }

    override fun onActive() {
        super.onActive()
        emitter?.resume()
    }

    override fun onInactive() {
        super.onInactive()
        emitter?.pause()
    }

    internal suspend fun clearSource() {
        source?.dispose()
        source = null
    }
}
