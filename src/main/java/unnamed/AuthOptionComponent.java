/*
 * Dependency-injection component that fills an AuthOptionView's presenter from an
 * AuthOptionModule. The Builder must receive a module through setModule before build. Injection
 * then asks the module for a smart-lock helper, country provider, analytics, router, interactor
 * and OTP flow router, and passes them all to providePresenter.
 */
package unnamed;

import com.lormevan.consumer.auth.presenters.AuthOptionPresenter;
import com.lormevan.consumer.auth.views.AuthOptionView;

public final class AuthOptionComponent implements AuthOptionInjector {
  public final AuthOptionComponent authOptionComponent = this;
  public final AuthOptionModule module;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AuthOptionView view) {
    injectAuthOptionView(view);
  }

  /**
   * Builds a new presenter on every call; nothing is cached between injections.
   */
  public final AuthOptionPresenter presenter() {
    AuthOptionModule currentModule = module;
    return currentModule.providePresenter(currentModule.provideSmartLockHelper(),
        currentModule.provideCountryProvider(),
        module.provideAnalytics(),
        module.provideRouter(),
        module.provideInteractor(),
        module.provideOtpFlowRouter());
  }

  public final AuthOptionView injectAuthOptionView(AuthOptionView view) {
    view.presenter = presenter();
    return view;
  }

  public AuthOptionComponent(AuthOptionModule module) {
    this.module = module;
  }

  public static final class Builder {
    public AuthOptionModule module;

    public Builder setModule(AuthOptionModule module2) {
      module = NullChecks.requireNonNullValue(module2);
      return this;
    }

    /**
     * NullChecks.requireSet rejects the build when setModule was never called.
     */
    public AuthOptionComponent build() {
      NullChecks.requireSet(module, AuthOptionModule.class);
      return new AuthOptionComponent(module);
    }

    public Builder() {
    }
  }
}
