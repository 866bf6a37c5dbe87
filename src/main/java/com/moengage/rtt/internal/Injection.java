/*
 * Lazily builds the single RttRepository the module shares. It wires a remote repository over an
 * ApiManager, a local repository over the given Context and SdkConfig, and an RttCache. Later
 * calls return the same instance and do not use their Context argument.
 */
package com.moengage.rtt.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.rtt.internal.repository.RttCache;
import com.moengage.rtt.internal.repository.RttRepository;
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl;
import com.moengage.rtt.internal.repository.remote.ApiManager;
import com.moengage.rtt.internal.repository.remote.RemoteRepositoryImpl;

import unnamed.Checks;

public final class Injection {

    public static final Injection INSTANCE = new Injection();

    private static volatile RttRepository repository;

    private Injection() {
    }

    public final RttRepository getRepository$realtime_trigger_release(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // The second null check inside the lock stops two threads that both saw null from building
        // two repositories.
        if (repository == null) {
            synchronized (Injection.class) {
                if (repository == null) {
                    final ApiManager apiManager = new ApiManager();
                    RemoteRepositoryImpl remoteRepository =
                            new RemoteRepositoryImpl(apiManager);
                    SdkConfig config = SdkConfig.getConfig();
                    // SdkConfig.getConfig is read and null-checked twice. A null config throws
                    // before repository is assigned, so the next call tries the build again.
                    Checks.checkNotNullExpression(config, "SdkConfig.getConfig()");
                    LocalRepositoryImpl localRepositoryImpl =
                            new LocalRepositoryImpl(context, config);
                    
                    final RttCache rttCache = new RttCache();
                    SdkConfig sdkConfig = SdkConfig.getConfig();
                    Checks.checkNotNullExpression(sdkConfig, "SdkConfig.getConfig()");
                    repository = new RttRepository(remoteRepository, localRepositoryImpl, rttCache, sdkConfig);
                }
            }
        }
        return repository;
    }
}
