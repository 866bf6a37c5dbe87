/*
 * Starts the requests of an OTP login flow and defines the listener types that receive their
 * outcomes. fetchLoginOptions asks for the login option list for a country ISO code and routes the
 * reply through LoginOptionResponseAdapter. generateOtp posts a JSON body built from the user's
 * phone details with basic-auth headers and routes the reply through OtpResponseAdapter. Both
 * requests carry the base Interactor's request tag.
 */
package unnamed;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.lormevan.consumer.social_login.models.GenerateOtpApiResponse;

public final class OtpLoginInteractor extends Interactor {

    /**
     * Sent as the "nod" value in the OTP request body.
     */
    public final String nodType = "4";

    public interface UserOtpListener extends ErrorListener {
        void onUserResolved(User user);
    }

    public interface GenerateOtpListener extends ErrorListener {
        void onOtpGenerated(GenerateOtpApiResponse response);
    }

    public interface LoginOptionListener {
        void onLoginOptions(LoginOptionModel model);
        void onLoginOptionsError(ServerErrorModel errorModel);
    }

    public interface ErrorListener {
        void onError(int rc, ServerErrorModel errorModel);
    }

    public final void fetchLoginOptions(LoginOptionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        String source = AppUtils2.getCountryIsoCode(false);
        startRequest(new RequestBuilder<LoginOptionModel>()
                .type(LoginOptionModel.class)
                .url(ApiQueryBuilder.loginOptionListQuery(source))
                .listener(new LoginOptionResponseAdapter(listener))
                .tag(getRequestTag())
                .build());
    }

    public final void generateOtp(User user, GenerateOtpListener listener) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The URL depends on whether the SMS retriever flag is enabled in AbConfigManager.
        String url = ApiQueryBuilder.generateByPhoneQuery(AbConfigManager.getInstance().isSmsRetrieverEnabled());
        Intrinsics.checkNotNullExpressionValue(url, "getGenerateOtpByPhoneUrl…().isSmsRetrieverEnabled)");
        androidx.collection.ArrayMap<String, String> headers = ApiHeaders.getBasicAuthHeaders();
        startRequest(new RequestBuilder<GenerateOtpApiResponse>()
                .responseType(GenerateOtpApiResponse.class)
                .body(buildOtpBody(user))
                .headers(headers)
                .url(url)
                .listener(new OtpResponseAdapter(listener))
                .tag(getRequestTag())
                .build());
    }

    /**
     * Returns the country code held by AbConfigManager.
     */
    public final String getAuthToken() {
        return AbConfigManager.getInstance().getCountryCode();
    }

    /**
     * Builds a flat JSON object in insertion order with the keys phone, country_code,
     * country_iso_code, nod, send_otp (true) and devise_role. The key names are sent as written,
     * so renaming one changes the request.
     */
    public final String buildOtpBody(User user) {
        JsonObject body = new JsonObject();
        body.add("phone", ConfigCopier.toJsonElement(user.phone));
        body.add("country_code", ConfigCopier.toJsonElement(user.countryCode));
        body.add("country_iso_code", ConfigCopier.toJsonElement(user.countryIsoCode));
        body.add("nod", ConfigCopier.toJsonElement(nodType));
        body.add("send_otp", ConfigCopier.toJsonElement(Boolean.TRUE));
        // Adds the guest role after the other keys, so it comes last in the body.
        addGuestRole(body);
        String json = body.toString();
        Intrinsics.checkNotNullExpressionValue(json, "body.toString()");
        return json;
    }

    public final void addGuestRole(JsonObject body) {
        body.add("devise_role", ConfigCopier.toJsonElement("Consumer_Guest"));
    }
}
