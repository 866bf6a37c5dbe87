/*
 * Hands out the shared database adapter, core repository and shared-preference helper, each
 * created lazily on first request and then kept in a static field for the rest of the process.
 * Every getter uses double-checked locking on the class: a read without the lock first, then a
 * second read inside it, so two threads racing on first use still build only one object.
 */
package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.database.DbAdapter;
import com.moengage.core.internal.storage.preference.SharedPrefHelper;
import com.moengage.core.internal.storage.repository.CoreRepository;
import com.moengage.core.internal.storage.repository.local.LocalRepositoryImpl;
import com.moengage.core.internal.storage.repository.remote.ApiManager;
import com.moengage.core.internal.storage.repository.remote.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is storage facade class to handle database operations and shared preference operations.
 */
public final class StorageProvider {

    public static final StorageProvider INSTANCE = new StorageProvider();

    /**
     * Like the other two cached fields, it is set once and never cleared, so any context or config
     * passed after the first successful call is ignored.
     */
    private static volatile CoreRepository repository;

    private static volatile DbAdapter dbAdapter;

    private static volatile SharedPrefHelper preference;

    private StorageProvider() {
    }

    public final DbAdapter getDbAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DbAdapter cachedAdapter = dbAdapter;
        if (cachedAdapter == null) {
            synchronized (StorageProvider.class) {
                // Re-read under the lock because another thread may have created the adapter
                // between the first check and taking the lock.
                DbAdapter currentAdapter = dbAdapter;
                cachedAdapter = currentAdapter;
                if (currentAdapter == null) {
                    DbAdapter adapter = new DbAdapter(context);
                    dbAdapter = adapter;
                    cachedAdapter = adapter;
                }
            }
        }
        return cachedAdapter;
    }

    public final CoreRepository getRepository(Context context, SdkConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        CoreRepository cachedRepository = repository;
        if (cachedRepository == null) {
            synchronized (StorageProvider.class) {
                CoreRepository currentRepository = repository;
                cachedRepository = currentRepository;
                if (currentRepository == null) {
                    // Combines a remote repository over a new ApiManager and a local repository
                    // built from the same context and config into one CoreRepository.
                    CoreRepository newRepository = new CoreRepository(new RemoteRepositoryImpl(new ApiManager()), new LocalRepositoryImpl(context, config), config);
                    repository = newRepository;
                    cachedRepository = newRepository;
                }
            }
        }
        return cachedRepository;
    }

    public final SharedPrefHelper getSharedPreference(Context context, SdkConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        SharedPrefHelper cachedHelper = preference;
        if (cachedHelper == null) {
            synchronized (StorageProvider.class) {
                SharedPrefHelper currentHelper = preference;
                cachedHelper = currentHelper;
                if (currentHelper == null) {
                    SharedPrefHelper helper = new SharedPrefHelper(context, config);
                    preference = helper;
                    cachedHelper = helper;
                }
            }
        }
        return cachedHelper;
    }
}
