/*
 * Sealed result of a request, where only Success carries data; the other states use Nothing, so
 * any Response<T> can hold them.
 */
package com.lormevan.consumer.wizardplus.model

import com.android.volley.VolleyError

sealed class Response<out R> {

    data class Success<out T >(val data : T, val isProcessedResponse: Boolean = false) : Response<T>()

    data class Error(val error: VolleyError?) : Response<Nothing>()

    data class NullResponse(val nullResponse: String? = null) : Response<Nothing>()

    object Loading : Response<Nothing>()

}
