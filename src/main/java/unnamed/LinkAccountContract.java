package unnamed;

import com.lormevan.consumer.social_login.LinkingFragmentInitModel;

/**
 * The account-linking presenter as its screen drives it.
 */
public interface LinkAccountContract extends LifecycleComponent {
    /** Receives the picks of the user-details list. */
    LinkAccountListener getUserDetailsListener();

    void onNavigateBack();

    void onCreateAccountClicked();

    void setVerifying(boolean verifying);

    void showError(String message);

    void onSeeMoreToggled(boolean isSeeMore);

    void setInitModel(LinkingFragmentInitModel model);
}
