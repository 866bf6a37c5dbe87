/*
 * Holds one process-wide InAppRepository, built from a local store, a remote client and a cache,
 * and created on the first request.
 */
package com.moengage.inapp.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.inapp.internal.repository.InAppCache;
import com.moengage.inapp.internal.repository.InAppRepository;
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;
import com.moengage.inapp.internal.repository.remote.RemoteRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class Injection {

    public static final Injection INSTANCE = new Injection();

    private static volatile InAppRepository inAppRepository;

    private Injection() {
    }

    /**
     * The context and config are used only by the call that creates the repository. Later calls
     * return the cached repository whatever arguments they pass. Creation is guarded by a lock on
     * the class, so concurrent first callers share one instance.
     */
    public final InAppRepository getRepository(Context context,
            SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        if (inAppRepository != null) {
            return inAppRepository;
        }
        synchronized (Injection.class) {
            InAppRepository localInAppRepository = inAppRepository;
            if (localInAppRepository == null) {
                localInAppRepository = new InAppRepository(
                        new LocalRepositoryImpl(context, sdkConfig),
                        new RemoteRepositoryImpl(), new InAppCache());
            }
            InAppRepository instance = localInAppRepository;
            inAppRepository = instance;
            return instance;
        }
    }
}
