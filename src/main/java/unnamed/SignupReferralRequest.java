/*
 * Network interactor for signup referrals. submitReferral wraps a referral code in a
 * SignupReferral body and starts a request that parses a SignupReferralResponse. A
 * ReferralCallback reports that result with this request's fixed code. requestSignupInfo instead
 * hands the navigator's activity to ReferralLinkHandler.initBranch.
 */
package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SignupReferral;
import com.lormevan.consumer.api.model.SignupReferralResponse;

public final class SignupReferralRequest extends MessageInteractor {
    public final int requestCode;

    public interface ReferralListener {
        void onSuccess(int requestCode, SignupReferralResponse response);
        void onError(int requestCode, ServerErrorModel errorModel);
    }

    public SignupReferralRequest() {
        super();
        // The code is always 101, and ReferralCallback passes it to every success and error.
        this.requestCode = 101;
    }

    public static final int getRequestCode(SignupReferralRequest request) {
        return request.requestCode;
    }

    public final void requestSignupInfo(final BaseNavigator navigator, final ReferralLinkHandler.ReferralCallback listener) {
        // The listener goes straight to ReferralLinkHandler, with false as the second argument.
        ReferralLinkHandler.initBranch(navigator.getActivity(), false, listener);
    }

    public final void submitReferral(final String referralCode, final ReferralListener listener) {
        SignupReferral signupReferral = new SignupReferral();
        signupReferral.referralCode = referralCode;
        // The request is tagged with getRequestTag and targets the referral-code validation query.
        // Its callback holds both the listener and this interactor.
        startRequest(new RequestBuilder2<>().setResponseClass(SignupReferralResponse.class).setUrl(ApiQueryBuilder.validateReferralCodeQuery()).setBody(signupReferral.toJson()).setTag(getRequestTag()).setListener(new ReferralCallback(listener, this)).build());
    }

}
