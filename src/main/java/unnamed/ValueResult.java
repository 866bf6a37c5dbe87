package unnamed;

import com.lormevan.consumer.core.api.model.ConsentModel;

/**
 * The opt-in view as its consent presenter drives it: the consent to show, its switch, and hiding
 * the row.
 */
public interface ValueResult {

    void hideView();

    void showConsentSwitch(boolean isOptIn);

    void setData(ConsentModel consentModel);
}
