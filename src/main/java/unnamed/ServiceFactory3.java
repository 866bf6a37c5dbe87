/*
 * Factory that builds a TooltipItemListener from a Context, an AnalyticsConfig2, a SchedulerConfig
 * and a Clock2, each supplied by a javax.inject Provider. get pulls one value from each provider
 * per call and passes them to provideService. provideService delegates to PlayerFactory.create and
 * sends the result through Checks.checkNotNull.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ServiceFactory3
implements ResultListener3<TooltipItemListener> {
    /**
     * Supplies the SchedulerConfig, the third argument of provideService.
     */
    public final Provider<SchedulerConfig> contextProvider;
    public final Provider<Context> networkScheduleProvider;
    public final Provider<AnalyticsConfig2> repositoryProvider;
    public final Provider<Clock2> w2ServerConfigProvider;

    public ServiceFactory3(Provider<Context> networkScheduleProvider, Provider<AnalyticsConfig2> repositoryProvider, Provider<SchedulerConfig> contextProvider, Provider<Clock2> w2ServerConfigProvider) {
        this.networkScheduleProvider = networkScheduleProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.w2ServerConfigProvider = w2ServerConfigProvider;
    }

    public static ServiceFactory3 create(Provider<Context> networkScheduleProvider, Provider<AnalyticsConfig2> repositoryProvider, Provider<SchedulerConfig> contextProvider, Provider<Clock2> w2ServerConfigProvider) {
        return new ServiceFactory3(networkScheduleProvider, repositoryProvider, contextProvider, w2ServerConfigProvider);
    }

    public static TooltipItemListener provideService(Context context, AnalyticsConfig2 analyticsConfig, SchedulerConfig schedulerConfig, Clock2 clock) {
        // The message passed along says that a null result is not allowed from this provider
        // method.
        return Checks.checkNotNull(PlayerFactory.create(context, analyticsConfig, schedulerConfig, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TooltipItemListener get() {
        // Each call queries all four providers again, in the order provideService takes its
        // arguments, so no value is held here between calls.
        return ServiceFactory3.provideService(this.networkScheduleProvider.get(), this.repositoryProvider.get(), this.contextProvider.get(), this.w2ServerConfigProvider.get());
    }
}
