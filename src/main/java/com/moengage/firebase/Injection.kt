/*
 * Holds a single FirebaseRepository built on LocalRepositoryImpl, created on first request with a
 * double check under lock; later calls reuse it and ignore their context.
 */
package com.moengage.firebase

import android.content.Context
import com.moengage.firebase.repository.FirebaseRepository
import com.moengage.firebase.repository.LocalRepositoryImpl

/**
 *
 * Used as a central location to get access to the repository.
 *
 */
internal object Injection {
    private val lock = Any()

    @Volatile
    private var repository: FirebaseRepository? = null

    fun getRepository(context: Context): FirebaseRepository =
        repository ?: synchronized(lock) {
            repository ?: FirebaseRepository(LocalRepositoryImpl(context)).also { repository = it }
        }
}
