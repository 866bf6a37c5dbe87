/*
 * Sends two requests through the Interactor base, each tagged with the same constant tag.
 * getReferral issues a GET and signOut a POST whose body is the model's JSON. A success is passed
 * on only while the interactor is not dead. Errors are converted to the server-error model and
 * always passed on, with code 101 for referral and 1 for sign-out.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.accountdetail.model.SignOutRequestModel;
import com.lormevan.consumer.api.model.LogoutResponse;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;

/**
 * The account screen's requests: the referral data its share entry needs, and signing out.
 */
public class MyAccountInteractor extends Interactor {

    public void getReferral(final ReferralService.ReferralCallback callback) {
        startApiRequest(new RequestBuilder2<ReferralResponse>()
            .get(ReferralResponse.class)
            .url(ApiQueryBuilder.referralQuery())
            .listener(new ResponseListener<ReferralResponse>() {

                @Override
                public void onResponse(ReferralResponse response) {
                    // A response that arrives after the interactor has died is dropped, so the
                    // callback never sees it.
                    if (isDead()) {
                        return;
                    }
                    callback.onReferralLoaded(response, true);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // The third argument is null for every referral error raised here.
                    callback.onInviteError(101, ErrorLogger.toServerError(error), null);
                }
            })
            .tag(getRequestTag())
            .build());
    }

    public interface SignOutListener {

        void onSignOutError(int code, ServerErrorModel error);

        void onSignOutSuccess(LogoutResponse response);
    }

    public void signOut(final SignOutRequestModel signOutRequestModel, final SignOutListener listener) {
        startApiRequest(new RequestBuilder2<LogoutResponse>()
            .post(LogoutResponse.class)
            .url(ApiQueryBuilder.logOutQuery())
            .listener(new ResponseListener<LogoutResponse>() {
                @Override
                public void onResponse(LogoutResponse response) {

                    // The same rule as for referral applies: a late success is discarded, while an
                    // error is still reported.
                    if (isDead()) {
                        return;
                    }

                    listener.onSignOutSuccess(response);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onSignOutError(1, ErrorLogger.toServerError(error));
                }
            })
            .tag(getRequestTag())
            .body(signOutRequestModel.toJson())
            .build());
    }

    @Override
    public String getRequestTag() {
        return "MyAccountInteractor";
    }
}
