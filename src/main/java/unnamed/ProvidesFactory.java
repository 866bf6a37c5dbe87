/*
 * Injection factory that builds a SchedulerConfig from a Clock2 taken from its provider on each
 * get call; a null result from SchedulerModule fails instead of being returned.
 */
package unnamed;

import javax.inject.Provider;

public final class ProvidesFactory implements ResultListener3<SchedulerConfig> {
    public final Provider<Clock2> provider;

    public ProvidesFactory(Provider<Clock2> provider) {
        this.provider = provider;
    }

    public static SchedulerConfig provideNonNull(Clock2 clock) {
        // A null from provideConfig raises with this message rather than returning null.
        return Preconditions.checkNotNull(SchedulerModule.provideConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidesFactory create(Provider<Clock2> provider) {
        return new ProvidesFactory(provider);
    }

    @Override
    public SchedulerConfig get() {
        return provideNonNull(this.provider.get());
    }
}
