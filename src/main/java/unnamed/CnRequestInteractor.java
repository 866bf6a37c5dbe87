/*
 * Sends the app's JSON requests through the Interactor base. Each public method assembles one
 * request with RequestBuilder, takes its URL from ApiQueryBuilder, and hands it to startRequest
 * with the caller's listener. The three POST methods serialize a model with toJson and attach the
 * shared headers from buildHeaders. The two GET methods carry neither headers nor body. Every
 * request is tagged with getRequestTag, so all requests from one instance share a tag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.collection.ArrayMap;

import com.google.gson.JsonObject;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.cn.model.BindCIdRequestModel;
import com.lormevan.consumer.cn.model.EventTrackRequestModel;
import com.lormevan.consumer.cn.model.UpsertRequestModel;

public final class CnRequestInteractor extends Interactor {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public String getRequestTag() {
        // The tag joins the simple class name with this instance's hash code, so two interactors
        // normally get different tags while all of one interactor's requests match.
        return CnRequestInteractor.class.getSimpleName() + hashCode();
    }

    public final ArrayMap<String, String> buildHeaders() {
        // A new map is built on each call, so a caller may change the returned headers without
        // affecting other requests.
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("x-account-id", "YOUR_ACCOUNT_ID");
        headers.put("x-access-token", "YOUR_ACCESS_TOKEN");
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public final void bindCid(BindCIdRequestModel requestModel, ResponseListener<JsonObject> responseListener) {
        startRequest(new RequestBuilder<>().post(JsonObject.class).url(ApiQueryBuilder.bindCIdQuery()).headers(buildHeaders()).body(requestModel.toJson()).tag(getRequestTag()).listener(responseListener).build());
    }

    public final void trackEvent(EventTrackRequestModel requestModel, ResponseListener<JsonObject> responseListener) {
        startRequest(new RequestBuilder<>().post(JsonObject.class).url(ApiQueryBuilder.memberEventLogsQuery()).headers(buildHeaders()).body(requestModel.toJson()).tag(getRequestTag()).listener(responseListener).build());
    }

    public final void upsert(UpsertRequestModel requestModel, ResponseListener<JsonObject> responseListener) {
        startRequest(new RequestBuilder<>().post(JsonObject.class).url(ApiQueryBuilder.upsertQuery()).headers(buildHeaders()).body(requestModel.toJson()).tag(getRequestTag()).listener(responseListener).build());
    }

    public final void fetchLocation(String locationStr, ResponseListener<JsonObject> responseListener) {
        // The location string is passed through unchanged as the last query argument, after the
        // key and two fixed query values.
        startRequest(new RequestBuilder<>().get(JsonObject.class).url(ApiQueryBuilder.reverseGeocodeQuery("YOUR_MAP_API_KEY", "json", "wgs84ll", locationStr)).tag(getRequestTag()).listener(responseListener).build());
    }

    public final void fetchWithToken(String access_token, ResponseListener<JsonObject> responseListener) {
        startRequest(new RequestBuilder<>().get(JsonObject.class).url(ApiQueryBuilder.validateTokenQuery(access_token)).tag(getRequestTag()).listener(responseListener).build());
    }
}
