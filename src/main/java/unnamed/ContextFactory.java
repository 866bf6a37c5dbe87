/*
 * Supplies an Android Context from a ContextModule, reading it from the module again on every get
 * instead of keeping it.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider2<Context> {
    public final ContextModule module;

    public ContextFactory(ContextModule contextModule) {
        this.module = contextModule;
    }

    /**
     * Static so the context can be obtained without a factory instance; a null context is rejected
     * through ProviderPreconditions.checkNotNull.
     */
    public static Context provideContext(ContextModule contextModule) {
        Context context = contextModule.getContext();
        ProviderPreconditions.checkNotNull(context);
        return context;
    }

    @Override
    public final Context get() {
        return provideContext(this.module);
    }
}
