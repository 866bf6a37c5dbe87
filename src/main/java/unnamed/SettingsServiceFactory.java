/*
 * Builds a new SettingsService on each get call, from a Context and a RateTracker taken from two
 * providers.
 */
package unnamed;

import android.content.Context;

public final class SettingsServiceFactory implements InstanceProvider {
  public final InstanceProvider<Context> contextProvider;
  public final InstanceProvider<RateTracker> settingsProvider;

  public SettingsServiceFactory(InstanceProvider<Context> context, InstanceProvider<RateTracker> settings) {
    this.contextProvider = context;
    this.settingsProvider = settings;
  }

  @Override
  public final Object get() {
    // contextProvider must actually be a ContextFactory, or this cast throws ClassCastException.
    Context context = ((ContextFactory) contextProvider).getContext();
    Object settings = settingsProvider.get();
    return new SettingsService(context, (RateTracker) settings);
  }
}
