package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.RMShareInfo;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public class ShareInfoInteractor extends Interactor {

    public void fetchShareInfo(ResponseListener<RMShareInfo> listener) {
        startRequest(new RequestBuilder2<RMShareInfo>()
                .get(RMShareInfo.class)
                .url(ApiQueryBuilder.rmShareDataQuery())
                .tag(getRequestTag())
                .listener(listener)
                .build());
    }

    public void fetchSharePayload(long userId, OyoJSONObject payload, ResponseListener<JsonObject>
            listener) {
        startRequest(new RequestBuilder2<JsonObject>()
                .post(JsonObject.class)
                .url(ApiQueryBuilder.updateUserProfileQuery(userId))
                .body(payload.toString())
                .tag(getRequestTag())
                .listener(listener)
                .build());
    }

    @Override
    public String getRequestTag() {
        return this.getClass().getSimpleName() + hashCode();
    }
}
