/*
 * Turns an authentication JSON object into an AuthenticateApiResponse and picks the concrete class
 * of its "data" member from the "user_status" string: VERIFIED gives SignInData, NEW gives
 * OnBoardingData and UNVERIFIED gives LinkAccountData. When that yields a data object, the
 * top-level strings are copied into the response next to it. Otherwise a response with no status,
 * mode, strings or data is returned. In both cases "response_status" is deserialized through the
 * Gson context and attached.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse;
import com.lormevan.consumer.social_login.models.AuthenticateData;
import com.lormevan.consumer.social_login.models.LinkAccountData;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.models.ResponseStatus;
import com.lormevan.consumer.social_login.models.SignInData;

import java.lang.reflect.Type;

public final class AuthenticateResponseDeserializer implements JsonDeserializer<AuthenticateApiResponse> {

    @Override
    public AuthenticateApiResponse deserialize(JsonElement json, Type typity, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");

        // Gson's getAsJsonObject throws IllegalStateException if the root element is not a JSON
        // object.
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement userStatusElement = jsonObject.get("user_status");
        // Read before the branch so that the empty fallback response also carries the status.
        ResponseStatus responseStatus = (ResponseStatus) context.deserialize(jsonObject.get("response_status"), ResponseStatus.class);

        AuthenticateData data = null;

        if (userStatusElement != null) {
            String userStatus = userStatusElement.getAsString();
            // The match is case-sensitive: "verified", "" or any other value leaves data null and
            // leads to the fallback.
            switch (userStatus != null ? userStatus : "") {
                case "VERIFIED":
                    data = (AuthenticateData) context.deserialize(jsonObject.get("data"), SignInData.class);
                    break;
                case "NEW":
                    data = (AuthenticateData) context.deserialize(jsonObject.get("data"), OnBoardingData.class);
                    break;
                case "UNVERIFIED":
                    data = (AuthenticateData) context.deserialize(jsonObject.get("data"), LinkAccountData.class);
                    break;
                default: break;
            }
        }

        // Only a non-null data selects the full response, so a missing status, an unknown status
        // and a "data" member that deserializes to nothing all end in the fallback.
        if (data != null) {
            // "user_status" and "mode" are read with getAsString directly, so "mode" must be
            // present whenever data is; absent, get returns null and the call throws. The other
            // strings go through WidgetResponseModelDeserializer.stringOf.
            AuthenticateApiResponse result = new AuthenticateApiResponse(
                    jsonObject.get("user_status").getAsString(),
                    jsonObject.get("mode").getAsString(),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "email"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "name"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "country_code"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "phone"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "email_verification_token"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "phone_verification_token"),
                    WidgetResponseModelDeserializer.stringOf(jsonObject, "wechat_verification_token"),
                    data
            );
            result.setResponseStatus(responseStatus);
            return result;
        }
        // Fallback result: every field is left unset, and only the response status is filled in on
        // the next line.
        AuthenticateApiResponse responseApi = new AuthenticateApiResponse(null, null, null, null, null, null, null, null, null, null, 1023, null);
        responseApi.setResponseStatus(responseStatus);
        return responseApi;
    }
}
