/*
 * Injector that gives a WhatsAppOptinView a state change listener built from a
 * WhatsAppOptinModule. The builder requires a module before build. inject then builds the listener
 * from the module, its mapped value and its mapped model, and binds it into the view.
 */
package unnamed;

import com.lormevan.consumer.home.v2.view.WhatsAppOptinView;

public final class WhatsAppOptinComponent implements OptinInjector {

  public final WhatsAppOptinModule module;

  public final WhatsAppOptinComponent self = this;

  public WhatsAppOptinComponent(WhatsAppOptinModule module) {

    this.module = module;
  }

  //region Builder
  public static Builder builder() {

    return new Builder();
  }

  public static final class Builder {
    public WhatsAppOptinModule module;

    public Builder() {
    }

    public Builder setModule(WhatsAppOptinModule module) {

      // Rejects a null module here, and build checks again in case setModule was never called.
      this.module = InjectionChecks.requireNonNullValue(module);
      return this;
    }

    public OptinInjector build() {

      InjectionChecks.requireSet(module, WhatsAppOptinModule.class);
      return new WhatsAppOptinComponent(module);
    }
  }
  //endregion

  //region Code

  @Override
  public void inject(WhatsAppOptinView view) {
    injectView(view);
  }
  //endregion

  //region Injector Code

  public final WhatsAppOptinView injectView(WhatsAppOptinView view) {
    WhatsAppOptinViewBinder.bindOptinListener(view, createDependencies());
    return view;
  }
  //endregion

  public final StateChangeListener createDependencies() {

    // A new listener is created on each injection and none is cached.
    return StateChangeListenerFactory.create(module, ValueMapper.toValue(module), ModelMapper.mapToModel(module));
  }
}
