/*
 * Provider that supplies the RemoteConfigManager held by a RemoteConfigModule. It asks the module
 * again on each get and passes the result through NullChecks with a message. create and the
 * constructor produce the same object.
 */
package unnamed;

import javax.inject.Provider;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerFactory implements Provider {

    public final RemoteConfigModule module;

    public RemoteConfigManagerFactory(RemoteConfigModule remoteConfigModule) {
        this.module = remoteConfigModule;
    }

    public static RemoteConfigManagerFactory create(RemoteConfigModule remoteConfigModule) {
        return new RemoteConfigManagerFactory(remoteConfigModule);
    }

    public static RemoteConfigManager provideRemoteConfig(RemoteConfigModule remoteConfigModule) {
        RemoteConfigManager manager = remoteConfigModule.getConfigManager();

        // The module's manager is passed through NullChecks.requireNonNullWithMessage with this
        // message before it is cast and returned.
        return (RemoteConfigManager) NullChecks.requireNonNullWithMessage(
                manager,
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfig(this.module);
    }

}
