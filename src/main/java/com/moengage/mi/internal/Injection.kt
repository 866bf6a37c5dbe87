/*
 * Lazily builds one MiPushRepository for the process, using the first caller's context and the SDK
 * config. Double-checked locking on a private lock ensures it is created once.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig

internal object Injection {

    private val lock = Any()

    @Volatile
    private var repository: MiPushRepository? = null

    fun getRepository(context: Context): MiPushRepository {
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    repository = MiPushRepository(context, SdkConfig.getConfig())
                }
            }
        }

        return repository as MiPushRepository
    }
}
