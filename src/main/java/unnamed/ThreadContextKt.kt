/*
 * Saves and restores the ThreadContextElement values of a coroutine context. updateThreadContext
 * returns an old-state token that must later go to restoreThreadContext with the same context. A
 * fold over the context picks the path: no elements give NO_THREAD_ELEMENTS, a single element is
 * updated directly, and two or more are gathered into a ThreadState.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return

    if (oldState is ThreadState) {
        oldState.restore(context)
    } else {
        // In the single-element case the token belongs to the first ThreadContextElement that the
        // fold finds.
        val element = context.fold(null, findElementFold) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

// Either the number of thread context elements or the single element itself
internal fun foldCopies(context: CoroutineContext): Any = context.fold(0, countFold)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: foldCopies(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateFold)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private val countFold: (Any?, CoroutineContext.Element) -> Any? = { state, element ->
    if (element is ThreadContextElement<*>) {
        // Example: the first element sees state 0 and yields itself; the second sees a non-Int, so
        // count defaults to 1 and becomes 2; a third gives 3.
        val count = (state as? Int) ?: 1
        if (count == 0) element else count + 1
    } else {
        state
    }
}

private val updateFold: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.append(element, element.updateThreadContext(state.context))
    }
    state
}

private val findElementFold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { state, element ->
    state ?: element as? ThreadContextElement<*>
}
