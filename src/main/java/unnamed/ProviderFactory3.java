/*
 * Builds a new AssetPackHelper on every get call from the context and config providers.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory3 implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<AssetPackSizeCalculator> configProvider;

    public ProviderFactory3(Provider2<Context> contextProvider, Provider2<AssetPackSizeCalculator> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The context provider is cast to ContextProvider, so any other Provider2 implementation
        // makes get throw ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).get();
        return new AssetPackHelper(context, this.configProvider.get());
    }
}
