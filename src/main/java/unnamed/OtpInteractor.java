/*
 * Sends the OTP requests: generating a code by phone number or by user id, and verifying an
 * entered code. Each request builds its JSON body with one of the build methods, each of which
 * ends by adding the shared devise_role field. It then attaches basic-auth headers and this
 * interactor's request tag, and hands the response to a callback class that forwards it to the
 * caller's listener. The generate URLs depend on the SMS retriever flag at the moment of the call.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArrayMap;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;
import com.lormevan.consumer.social_login.models.VerifyOtpResponse;

public final class OtpInteractor extends Interactor {

    /**
     * Sent as the nod field in both generate bodies, as the string "4" and not a number.
     */
    public final String nodCode = "4";
    /**
     * Read once, when the interactor is constructed, so this instance does not pick up a later
     * change.
     */
    public final String countryIsoCode = AppUtils2.getCountryIsoCode(true);

    /**
     * Shared by both generate requests. onError gets the failure code and only the message string
     * from the server error.
     */
    public interface GenerateOtpListener {

        void onSuccess(GenerateOtpApiResponse response);

        void onError(int code, String message);
    }

    public interface VerifyOtpListener {

        void onSuccess(VerifyOtpResponse response);

        void onError(int code, String message);
    }

    public OtpInteractor() {
    }

    /**
     * Every body builder calls this last, so every OTP body carries devise_role. It changes the
     * passed object in place.
     */
    public final void addCommonParams(JsonObject auth) {
        auth.add("devise_role", ConfigCopier.wrap("Consumer_Guest"));
    }

    public void requestOtpByPhone(
        final String countryCode,
        final String phone,
        final GenerateOtpListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The SMS retriever flag is read on every call, so changing it changes the URL of the next
        // request.
        String url = ApiQueryBuilder.generateByPhoneQuery(
            AbConfigManager.getInstance().isSmsRetrieverEnabled());
        // Throws if the query builder returned null, before the body is built or any request is
        // sent.
        Intrinsics.checkNotNullExpressionValue(url, "getGenerateOtpByPhoneUrl\u2026().isSmsRetrieverEnabled)");
        // countryCode and phone are not checked for null here and go straight into the body.
        String body = buildPhoneOtpBody(countryCode, phone);

        ArrayMap<String, String> headers = ApiHeaders.getBasicAuthHeaders();

        final RequestInfo request =
            new RequestBuilder2<GenerateOtpApiResponse>()
                .bodyResponseType(GenerateOtpApiResponse.class)
                .body(body)
                .headers(headers)
                .url(url)
                .listener(new GenerateOtpByPhoneCallback(listener))
                .tag(getRequestTag())
                .build();

        startRequest(request);
    }

    public void requestOtpByUserId(final String userId,
        final GenerateOtpListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Here the body is built before the URL, the reverse of the phone flow. Neither step
        // depends on the other.
        final String body = buildUserIdOtpBody(userId);

        String url = ApiQueryBuilder.generateByUserIdQuery(
            AbConfigManager.getInstance().isSmsRetrieverEnabled());
        Intrinsics.checkNotNullExpressionValue(url, "getGenerateOtpByUserIDUr\u2026().isSmsRetrieverEnabled)");

        final RequestInfo request =
            new RequestBuilder2<GenerateOtpApiResponse>()
                .bodyResponseType(GenerateOtpApiResponse.class)
                .url(url)
                .body(body)
                .listener(new GenerateOtpByUserIdCallback(listener))
                .headers(ApiHeaders.getBasicAuthHeaders())
                .tag(getRequestTag())
                .build();

        startRequest(request);
    }


    /**
     * Gson's JsonObject keeps insertion order, so this body serializes with the keys user_id, nod,
     * send_otp and devise_role in that order.
     */
    public final String buildUserIdOtpBody(String userId) {
        final JsonObject body = new JsonObject();
        body.add("user_id", ConfigCopier.wrap(userId));
        body.add("nod", ConfigCopier.wrap(nodCode));
        body.add("send_otp", ConfigCopier.wrap(Boolean.TRUE));
        addCommonParams(body);
        return body.toString();
    }

    /**
     * The keys come out as phone, country_code, country_iso_code, nod, send_otp, devise_role. The
     * ISO code comes from the field fixed at construction, not from countryCode.
     */
    public final String buildPhoneOtpBody(final String countryCode, final String phone) {
        final JsonObject body = new JsonObject();
        body.add("phone", ConfigCopier.wrap(phone));
        body.add("country_code", ConfigCopier.wrap(countryCode));
        body.add("country_iso_code", ConfigCopier.wrap(this.countryIsoCode));
        body.add("nod", ConfigCopier.wrap(nodCode));
        body.add("send_otp", ConfigCopier.wrap(Boolean.TRUE));
        addCommonParams(body);
        return body.toString();
    }

    /**
     * The verify body has no nod or send_otp, only the token, the code and devise_role.
     */
    public final String buildVerifyOtpBody(final String otpCode, final String verificationToken) {
        final JsonObject auth = new JsonObject();
        auth.add("phone_verification_token", ConfigCopier.wrap(verificationToken));
        auth.add("otp", ConfigCopier.wrap(otpCode));
        addCommonParams(auth);
        return auth.toString();
    }

    public void verifyOtp(final String enteredCode, final String phoneVerificationToken,
        final VerifyOtpListener listener) {
        // Only enteredCode and listener are checked. A null verification token goes into the body
        // unchanged.
        Intrinsics.checkNotNullParameter(enteredCode, "enteredCode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final String url = ApiQueryBuilder.otpVerifyQuery();
        Intrinsics.checkNotNullExpressionValue(url, "getVerifyOtpUrl()");

        ArrayMap<String, String> headers = ApiHeaders.getBasicAuthHeaders();
        final RequestInfo request =
            new RequestBuilder2<VerifyOtpResponse>()
                .bodyResponseType(VerifyOtpResponse.class)
                .body(buildVerifyOtpBody(enteredCode, phoneVerificationToken))
                .headers(headers)
                .url(url)
                .listener(new VerifyOtpCallback(listener))
                .tag(getRequestTag())
                .build();

        startRequest(request);
    }
}
