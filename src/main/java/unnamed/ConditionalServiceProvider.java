/*
 * Provider that yields a ConditionalService from one of two sources, chosen on each call by
 * whether ContextLookup finds something for the supplied context.
 */
package unnamed;

import android.content.Context;

public final class ConditionalServiceProvider implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<ExecutorProvider> executorProvider;
    public final Provider2<LocalFileStorage> storageProvider;

    public ConditionalServiceProvider(Provider2<Context> contextProvider, Provider2<ExecutorProvider> executorProvider, Provider2<LocalFileStorage> storageProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must really be an ApplicationContextProvider, or this cast throws.
        Context context = ((ApplicationContextProvider) this.contextProvider).get();
        ExecutorHandle executorHandle = ProviderUtils.toHandle(this.executorProvider);
        ExecutorHandle storageHandle = ProviderUtils.toHandle(this.storageProvider);
        // A null lookup selects the executor-backed handle, anything else the storage-backed one,
        // and only the chosen handle's get runs. Both sources must yield a ConditionalService for
        // the cast to hold.
        ConditionalService conditionalService = (ConditionalService) (ContextLookup.lookup(context) == null ? executorHandle.get() : storageHandle.get());
        Checks.requireNonNull(conditionalService);
        return conditionalService;
    }
}
