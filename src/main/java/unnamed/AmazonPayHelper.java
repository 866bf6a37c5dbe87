/*
 * Links a wallet account to the signed-in user and charges an already linked payment method for a
 * booking, each through one request started on the Interactor base. Both methods fill a request
 * model, send its toJson output as the body, and tag the request with getRequestTag. The linking
 * call turns the response into AmazonPayCallback calls and drops it once isDead() is true. The
 * payment call passes the caller's listener to the request unchanged.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.AmazonPayMethod;
import com.lormevan.consumer.api.model.AmazonPayRequestModel;
import com.lormevan.consumer.api.model.AmazonPayResponseModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

public class AmazonPayHelper extends Interactor {

    /**
     * Expects UserSession to hold a user, because its email and phone are read directly before any
     * request is built.
     */
    public void linkAmazonPayWallet(final String amazonAuthCode, final String clientId, final String redirectUri, final AmazonPayCallback callback){

        final BaseUser user = UserSession.getInstance().getUser();

        AmazonPayMethod requestModel = new AmazonPayMethod();
        requestModel.email = user.email;
        requestModel.phone = user.phone;
        requestModel.code = amazonAuthCode;
        requestModel.clientId = clientId;
        requestModel.redirectUri = redirectUri;
        // The verifier is fetched from PkceUtil here, not passed in, and is sent together with the
        // authorization code.
        requestModel.code_verifier = PkceUtil.getCodeVerifier();
        requestModel.provider = "amazonpay_wallet";
        requestModel.additional_fields = "check_balance";
        requestModel.idfa = AppPreferences.getGoogleAdvertisementId();
        // Concatenating with an empty string turns the numeric version code into the string field
        // the model holds.
        requestModel.version = "" + new AppVersionHelper().getVersionCode();
        final String query = ApiQueryBuilder.userPaymentMethodsQuery();
        startRequest(new RequestBuilder2()
                .setResponseClass(UserPaymentMethod.class)
                .setUrl(query)
                .setListener(new ResponseListener<UserPaymentMethod>() {
                    @Override
                    public void onResponse(UserPaymentMethod userPaymentMethod) {
                        // When isDead() is true the response is dropped and the callback is not
                        // called at all.
                        if(isDead()){
                            return;
                        }

                        // A null body counts as a failure, so ErrorLogger is asked for a message
                        // with a null error.
                        if(userPaymentMethod == null){
                            callback.onError(ErrorLogger.getErrorMessage(null));
                        } else {
                            // The callback runs before the method is added to CacheManager, so
                            // code in onSuccess that reads the cache will not see the new method
                            // yet.
                            callback.onSuccess(userPaymentMethod);
                            CacheManager.getInstance().addUserPaymentMethod(userPaymentMethod);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(isDead()){
                            return;
                        }

                        callback.onError(ErrorLogger.getErrorMessage(error));
                    }
                })
                .setBody(requestModel.toJson())
                .setTag(getRequestTag())
                .build());

    }

    /**
     * The listener receives responses and errors with no isDead() check in between. The id and
     * amount are sent as strings built by concatenation, so an amount of 250.0 is sent as "250.0".
     */
    public void requestAmazonPayPayment(long selectedAmazonPayId, double amount, String bookingId, String sessionId, ResponseListener<AmazonPayResponseModel> listener, String prepaidPaymentType) {

        AmazonPayRequestModel payRequestModel = new AmazonPayRequestModel();
        payRequestModel.upm_id = "" + selectedAmazonPayId;
        payRequestModel.amount = "" + amount;
        payRequestModel.idfa = AppPreferences.getGoogleAdvertisementId();
        // payment_type is always "upm", and upm_id alone identifies which linked method is
        // charged.
        payRequestModel.payment_type = "upm";
        payRequestModel.version = "" + new AppVersionHelper().getVersionCode();
        payRequestModel.prepaidPaymentType = prepaidPaymentType;

        String query = ApiQueryBuilder.postBookingPaymentQuery(bookingId, sessionId);
        startRequest(new RequestBuilder2<AmazonPayResponseModel>()
                .setResponseClass(AmazonPayResponseModel.class)
                .setUrl(query)
                .setBody(payRequestModel.toJson())
                .setListener(listener)
                .setTag(getRequestTag())
                .build());

    }

    /** The payment page's side of an Amazon Pay authorization; it is handed in with the request. */
    public interface AmazonPayListener {
    }

    /**
     * Reports the result of linkAmazonPayWallet: while the interactor is alive, each finished
     * request calls one of these two methods.
     */
    public interface AmazonPayCallback{
        void onSuccess(UserPaymentMethod paymentMethod);

        void onError(String message);
    }
}
