package unnamed;

import android.content.Context;

public final class ContextFactory2 implements Provider2 {
    public final Provider2<Context> contextProvider;

    public ContextFactory2(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return ProvisionChecks.checkNotNull(((ContextFactory) this.contextProvider).getContext());
    }
}
