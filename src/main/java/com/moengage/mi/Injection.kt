/*
 * Keeps one MiPushRepository per process, created on the first request using double-checked
 * locking on a private lock object, then shared by every caller.
 */
package com.moengage.mi

import android.content.Context

internal object Injection {

    private val lock = Any()
    @Volatile
    private var repository: MiPushRepository? = null

    fun getRepository(context: Context): MiPushRepository {
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) repository = MiPushRepository(context)
            }
        }
        return repository as MiPushRepository
    }
}
