/*
 * Lazily builds one FirebaseRepository over a LocalRepositoryImpl and returns that same object to
 * every caller, using the context and SdkConfig of the first call.
 */
package com.moengage.firebase.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.firebase.internal.repository.FirebaseRepository
import com.moengage.firebase.internal.repository.LocalRepositoryImpl

internal object Injection {

    @Volatile
    private var repository: FirebaseRepository? = null
    private val lock = Any()

    fun getRepository(context: Context): FirebaseRepository {

        // Double-checked creation under lock, so only one repository is built; contexts passed on
        // later calls are ignored.
        if (repository == null) {

            synchronized(lock) {
                if (repository == null) {
                    val config = SdkConfig.getConfig()
                    val localRepository = LocalRepositoryImpl(context, config)
                    this.repository = FirebaseRepository(localRepository)
                }
            }

        }

        return repository as FirebaseRepository
    }
}
