/*
 * Debounces text edits: each change cancels the pending job and starts a new one. That job waits
 * delayMillis and then passes the trimmed text to onQueryTextChange, so only a pause in typing
 * delivers a query. The listener observes the given lifecycle and cancels any pending job on
 * destroy.
 */
package com.lormevan.consumer.ui.view

import android.text.Editable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CoroutineDispatchers
import unnamed.SimpleTextWatcher

class DebounceQuerySearchListener(
    private val lifeCycle: Lifecycle,
    private val onQueryTextChange: (String) -> Unit
) : SimpleTextWatcher(), LifecycleObserver {
    var delayMillis: Long = 300L

    private val scope = CoroutineScope(CoroutineDispatchers.getDefaultScope())

    private var searchJob: Job? = null

    init {
        lifeCycle.addObserver(this)
    }

    override fun afterTextChanged(editable: Editable?) {
        searchJob?.cancel()
        // Removes leading and trailing characters at or below the space character, including
        // control characters.
        val text: String = editable.toString().trim { it <= ' ' }
        searchJob = scope.launch {
            delay(delayMillis)
            onQueryTextChange(text)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        searchJob?.cancel()
    }
}
