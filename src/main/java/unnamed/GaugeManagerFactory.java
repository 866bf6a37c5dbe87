/*
 * A provider factory for the Firebase Performance GaugeManager, taken from a PerformanceModule;
 * get and the static provideGaugeManager both return the module's gaugeManager result.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerFactory implements ProviderFactory {
  public final PerformanceModule module;

  public GaugeManagerFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public GaugeManager get() {
    return provideGaugeManager(module);
  }

  public static GaugeManagerFactory create(PerformanceModule module) {
    return new GaugeManagerFactory(module);
  }

  public static GaugeManager provideGaugeManager(PerformanceModule module) {
    // The module's value goes to k55.c together with the null-provides message, and that call's
    // result is returned.
    return k55.c(module.gaugeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
