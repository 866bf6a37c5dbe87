/*
 * Builds a new AppVersionCache from the Context that the wrapped provider returns, once for each
 * call to get.
 */
package unnamed;

import android.content.Context;

public final class ContextDependentFactory implements Provider2 {

    public final Provider2<Context> contextProvider;

    public ContextDependentFactory(Provider2<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        // The cast expects the provider to be a ContextFactory; any other Provider2 throws
        // ClassCastException here.
        Context context = ((ContextFactory) this.contextProvider).get();

        return new AppVersionCache(context);
    }

}
