package unnamed;

import android.content.Intent;

import com.lormevan.consumer.social_login.models.LinkAccountRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;

/**
 * The account-link request and its verification that LinkAccountNavigator puts in the intent of
 * the social login screen.
 */
public final class SocialLoginIntentData {

    public final LinkAccountRequest linkRequest;
    public final ProfileVerificationRequest verificationRequest;

    public SocialLoginIntentData(Intent intent) {
        linkRequest = intent.getParcelableExtra("request_method");
        verificationRequest = intent.getParcelableExtra("request_model");
    }
}
