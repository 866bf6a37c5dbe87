/*
 * Wraps account operations (account cancellation, profile fetch, sign-out, profile updates and an
 * OTP-based detail update) as network requests. Each public method follows one path: it serializes
 * its request model with toJson where there is a body, gets the URL from ApiQueryBuilder,
 * configures a RequestBuilder with HTTP verb, response type, URL, body, tag and the caller's
 * listener, and hands the built request to startRequest. Results come back only through the
 * listener passed in. All requests from one instance share the tag from getRequestTag.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.accountdetail.model.CancelAccountRequestModel;
import com.lormevan.consumer.accountdetail.model.SignOutRequestModel;
import com.lormevan.consumer.api.model.LogoutResponse;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.models.EditProfileRequestModel;
import com.lormevan.consumer.social_login.models.UpdateProfileResponse;

public class AccountInteractor extends Interactor {

    /**
     * Sends the serialized cancellation model as a POST body to the purge-data URL; the parsed
     * JsonObject or the error reaches the listener.
     */
    public void cancelAccount(CancelAccountRequestModel cancelAccountRequestModel, ResponseListener<JsonObject> VolleyResponseListener) {
        String object = cancelAccountRequestModel.toJson();
        RequestBuilder<JsonObject> requestBuilder = new RequestBuilder<JsonObject>();
        String url = ApiQueryBuilder.purgeDataQuery();
        requestBuilder.post(JsonObject.class).url(url).body(object).tag(getRequestTag()).listener(VolleyResponseListener);

        startRequest(requestBuilder.build());
    }

    /**
     * Despite its name, this GETs the widgets query URL and hands the raw JsonObject to the
     * listener; it sends no body.
     */
    public void fetchUserProfile(ResponseListener<JsonObject> VolleyResponseListener) {
        String url = ApiQueryBuilder.fetchWidgetsQuery();
        RequestBuilder<JsonObject> builder = new RequestBuilder<>();
        builder.get(JsonObject.class).url(url).tag(getRequestTag()).listener(VolleyResponseListener);
        startRequest(builder.build());
    }

    public void signOut(SignOutRequestModel signOutRequestModel, ResponseListener<LogoutResponse> VolleyResponseListener) {
        String object = signOutRequestModel.toJson();
        RequestBuilder<LogoutResponse> requestBuilder = new RequestBuilder<>();
        String url = ApiQueryBuilder.logOutQuery();
        requestBuilder.post(LogoutResponse.class).url(url).body(object).tag(getRequestTag()).listener(VolleyResponseListener);
        startRequest(requestBuilder.build());
    }

    /**
     * The user's own id goes into the URL path, so user.id must be set before calling; the whole
     * user is also sent as the PUT body.
     */
    public void updateUser(User user, ResponseListener<JsonObject> VolleyResponseListener) {
        String object = user.toJson();

        RequestBuilder<JsonObject> builder = new RequestBuilder<>();
        builder.put(JsonObject.class).url(ApiQueryBuilder.updateUserProfileQuery(user.id)).body(object).tag(getRequestTag()).listener(VolleyResponseListener);

        startRequest(builder.build());
    }

    /**
     * Uses the V2 profile URL keyed by the model's id and parses the reply into
     * UpdateProfileResponse, unlike updateUser, which returns a raw JsonObject.
     */
    public void editProfile(EditProfileRequestModel editProfileRequestModel, ResponseListener<UpdateProfileResponse> VolleyResponseListener) {
        String object = editProfileRequestModel.toJson();

        RequestBuilder<UpdateProfileResponse> builder = new RequestBuilder<>();
        builder
                .put(UpdateProfileResponse.class)
                .url(ApiQueryBuilder.updateUserProfileV2Query(editProfileRequestModel.id))
                .body(object)
                .tag(getRequestTag())
                .listener(VolleyResponseListener);

        startRequest(builder.build());
    }

    /**
     * The new details travel only in the GET query string built by generateOtpFullQuery, along
     * with the fixed "update" and 4 arguments and the current SMS retriever A/B flag.
     */
    public void updateUserDetails(String countryCode, String phoneNumber, String name, ResponseListener<JsonObject> VolleyResponseListener) {
        String query = ApiQueryBuilder.generateOtpFullQuery(countryCode, phoneNumber, name,
                "update",
                4,
                AbConfigManager.getInstance().isSmsRetrieverEnabled());

        RequestBuilder<JsonObject> builder = new RequestBuilder<>();
        builder.get(JsonObject.class).url(query).tag(getRequestTag()).listener(VolleyResponseListener);
        startRequest(builder.build());
    }

    /**
     * Combines the simple class name with this instance's hash code, so requests from two
     * interactor instances carry different tags.
     */
    @Override
    public String getRequestTag() {
        return getClass().getSimpleName() + String.valueOf(hashCode());
    }


}
