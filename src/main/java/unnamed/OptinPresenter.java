package unnamed;

import com.lormevan.consumer.core.api.model.ConsentModel;
import com.lormevan.consumer.core.api.model.LazyInitResponse;

/**
 * Consent presenter of an OptinView: shows the stored WhatsApp consent (or hides the row when
 * there is none or it is to be hidden), and keeps the stored consent in step with the switch.
 */
public final class OptinPresenter implements OptinCallback {
    public final ValueResult view;
    public final ActivityPresenter navigator;
    public boolean isOptedIn;

    public OptinPresenter(ValueResult view, ActivityPresenter navigator) {
        this.view = view;
        this.navigator = navigator;
        LazyInitResponse response = LazyInitManager.getInstance().getLazyInitResponse();
        ConsentModel consent = response == null ? null : response.getWhatsAppConsent();
        if (consent == null || consent.isHideWhatsApp()) {
            view.hideView();
        } else {
            isOptedIn = consent.hasConsent();
            view.setData(consent);
        }
    }

    /**
     * The user's own toggles (notifyConsentStore) are written to the stored consent; a status set
     * from code only updates this presenter.
     */
    @Override
    public void onStateChanged(boolean isChecked, boolean notifyConsentStore) {
        isOptedIn = isChecked;
        if (notifyConsentStore) {
            LazyInitResponse response = LazyInitManager.getInstance().getLazyInitResponse();
            if (response != null) {
                response.setWhatsAppConsent(isChecked);
            }
        }
    }
}
