package unnamed;

import com.lormevan.consumer.ui.view.ConsentCustomView;

/**
 * Injects the consent view with the presenter that its module provides.
 */
public final class DaggerConsentComponent {
    public final ConsentModule consentModule;

    private DaggerConsentComponent(ConsentModule consentModule) {
        this.consentModule = consentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ConsentCustomView view) {
        view.presenter = consentModule.providePresenter();
    }

    public static final class Builder {
        public ConsentModule consentModule;

        public Builder consentModule(ConsentModule consentModule) {
            this.consentModule = consentModule;
            return this;
        }

        public DaggerConsentComponent build() {
            return new DaggerConsentComponent(consentModule);
        }
    }
}
