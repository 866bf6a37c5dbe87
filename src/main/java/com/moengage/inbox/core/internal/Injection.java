/*
 * Holds one process-wide InboxRepository, built on first request and wrapping a
 * LocalRepositoryImpl. Later calls reuse it and ignore the context and config they pass.
 */
package com.moengage.inbox.core.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.inbox.core.internal.repository.InboxRepository;
import com.moengage.inbox.core.internal.repository.local.LocalRepositoryImpl;

public final class Injection {
    private static volatile InboxRepository repository;

    private Injection() {
    }

    public static final Injection INSTANCE = new Injection();

    public InboxRepository getRepository(Context context, SdkConfig sdkConfig) {
        // The check is repeated inside the class lock, so callers after creation skip locking
        // entirely.
        if (repository == null) {
            synchronized (Injection.class) {
                if (repository == null) {
                    repository = new InboxRepository(new LocalRepositoryImpl(context.getApplicationContext(), sdkConfig));
                }
            }
        }
        return repository;
    }
}
