/*
 * Lazily builds one VerificationRepository from a remote part backed by a new ApiManager and a
 * local part bound to the given context, and returns that same instance on every later call.
 */
package com.moengage.integrationverifier.internal

import android.content.Context
import com.moengage.integrationverifier.internal.repository.ApiManager
import com.moengage.integrationverifier.internal.repository.LocalRepositoryImpl
import com.moengage.integrationverifier.internal.repository.RemoteRepositoryImpl
import com.moengage.integrationverifier.internal.repository.VerificationRepository

internal object InjectionUtils {

    private var repository: VerificationRepository? = null

    fun getRepository(context: Context): VerificationRepository {
        // The context is used only on the first call; later calls return the cached repository
        // whatever context they pass.
        return repository ?: VerificationRepository(
            RemoteRepositoryImpl(ApiManager()),
            LocalRepositoryImpl(context)
        ).also { repository = it }
    }
}
