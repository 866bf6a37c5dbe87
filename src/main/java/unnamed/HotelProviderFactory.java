/*
 * Factory that builds a new HotelProvider on every get call from four injected providers. The
 * config store and rate tracker are fetched at that moment. The zone and price providers are
 * wrapped by ProviderUtils.toHandle instead of being called here, and are passed on in the order
 * the HotelProvider constructor takes them.
 */
package unnamed;

public final class HotelProviderFactory implements Provider2 {

    public final Provider2<ConfigStore> configProvider;

    public final Provider2<ZoneStore> zoneProvider;

    public final Provider2<AppConfig2> priceProvider;

    public final Provider2<RateTracker> settingsProvider;

    public HotelProviderFactory(Provider2<ConfigStore> configProvider, Provider2<ZoneStore> zoneProvider, Provider2<AppConfig2> priceProvider, Provider2<RateTracker> settingsProvider) {
        this.configProvider = configProvider;
        this.zoneProvider = zoneProvider;
        this.priceProvider = priceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ConfigStore config = this.configProvider.get();
        ExecutorHandle zoneHandle = ProviderUtils.toHandle(this.zoneProvider);
        ExecutorHandle priceHandle = ProviderUtils.toHandle(this.priceProvider);
        RateTracker rateTracker = this.settingsProvider.get();
        return new HotelProvider(config, zoneHandle, priceHandle, rateTracker);
    }
}
