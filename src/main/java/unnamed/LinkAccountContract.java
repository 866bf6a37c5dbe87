package unnamed;

import com.lormevan.consumer.social_login.LinkingFragmentInitModel;

/**
 * The account-linking presenter as its screen drives it.
 */
public interface LinkAccountContract extends LifecycleComponent {
    /** Receives the picks of the user-details list. */
    LinkAccountListener getLinkAccountListener();

    void onCreateAccountClicked();

    void showError(String message);

    void onAccountsToggled(boolean show);

    void onVerifyProfileClicked();

    void setInitModel(LinkingFragmentInitModel model);
}
