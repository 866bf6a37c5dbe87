package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.core.api.model.GdprQuestion;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;

import java.util.ArrayList;

/**
 * Requests of the create-account step: the sign-up call, the referral code check, the referral
 * link lookup and the GDPR questions.
 */
public class UserPresenter extends SignupReferralInteractor {

    public interface UserCallback {
        void onUserLoaded(User user);

        void onError(int requestCode, ServerErrorModel error);
    }

    public interface ReferralCallback {
        void onReferralSuccess(SignupReferralResponse response);

        void onError(int requestCode, ServerErrorModel error);
    }

    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public void updateUser(boolean needPhoneVerification, User user, final UserCallback callback) {
        updateUserProfile(needPhoneVerification, user, new ResponseListener<User>() {
            @Override
            public void onResponse(User response) {
                callback.onUserLoaded(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(0, ErrorLogger.toServerError(error));
            }
        });
    }

    public void submitReferralCode(String referralCode, final ReferralCallback callback) {
        applyReferralCode(101, referralCode, new ReferralListener() {
            @Override
            public void onReferralApplied(int requestCode, SignupReferralResponse referralResponse) {
                callback.onReferralSuccess(referralResponse);
            }

            @Override
            public void onError(int requestCode, ServerErrorModel serverErrorModel) {
                callback.onError(requestCode, serverErrorModel);
            }
        });
    }

    /** Reads the referral link that opened the app; the callback runs once its code is stored. */
    public void fetchUser(ReferralActions actions, ReferralLinkHandler.ReferralCallback callback) {
        ReferralLinkHandler.initBranch(actions.context, false, callback);
    }

    public ArrayList<GdprQuestion> getGdprQuestions() {
        VersionInfoResponse versionInfoResponse = AbConfigManager.getInstance().getVersionInfo();
        return versionInfoResponse != null ? versionInfoResponse.gdprQuestions : null;
    }

    /** The questions are answered, so they are not asked again. */
    public void saveConsent() {
        clearGdprQuestions();
    }
}
