package unnamed;

import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.CreateAccountIntentData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;

/**
 * What the create-account screen asks of its presenter.
 */
public interface CreateAccountContract {
    void setIntentData(CreateAccountIntentData userDetails);

    void start();

    void onScanQrCodeClicked();

    void onApplyReferralCode(String enteredReferralCode);

    void onReferralValidated(SignupReferralResponse response, boolean isManuallyEntered);

    boolean validateDetails(UserEnteredDetails userEnteredDetails);

    void onCreateAccountClicked(String email, String name, String referralCode);
}
