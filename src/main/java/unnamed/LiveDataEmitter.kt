package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 *  LiveDataScope that emits values into LiveData on the main thread.
 *
 *  @param[target] Live Data into which you want to flow values
 *  @param[context] context in which you want to perform all the operations,
 *
 */
internal class LiveDataEmitter<T>(
    var target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {

    /**
     * Main.immediate is added last so it overrides any dispatcher in context, and skips redispatch
     * when already on the main thread.
     */
    private val context = context + Dispatchers.Main.immediate

    override suspend fun emit(value: T) {
        withContext(context) {
            // Drops any attached source first so it cannot overwrite the emitted value.
            target.clearSource()
            target.value = value
        }
    }
}
