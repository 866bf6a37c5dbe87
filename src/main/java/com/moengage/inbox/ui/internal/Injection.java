/*
 * Holds the process-wide InboxUiRepository and builds it on first request, with a
 * LocalRepositoryImpl bound to the application context. The volatile field and the check under the
 * lock make concurrent first calls share one instance. Later calls return the cached repository
 * and ignore the context passed in.
 */
package com.moengage.inbox.ui.internal;

import android.content.Context;

import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl;

public final class Injection {
    private static volatile InboxUiRepository repository;
    public static final Injection INSTANCE = new Injection();

    private Injection() {
    }

    // Lazily creates the shared repository, re-checking under the lock
    public final InboxUiRepository getRepository(Context context){
        // Reading the volatile field once into a local avoids a second volatile read on the usual,
        // already-initialized path.
        InboxUiRepository repository = Injection.repository;

        if (repository == null) {
            synchronized (InboxUiRepository.class){
                repository = Injection.repository;
                if (repository == null) {
                    repository = new InboxUiRepository(
                            new LocalRepositoryImpl(context.getApplicationContext()));
                }
                Injection.repository = repository;

            }
        }
        return repository;
    }
}
