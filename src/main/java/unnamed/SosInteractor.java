/*
 * Issues two network requests, fetching SOS details by id and submitting an SOS ticket as JSON,
 * and reports each result through a SosCallback. Both build a RequestInfo with RequestBuilder2,
 * tag it with this instance's request tag and hand it to Interactor.startApiRequest; errors are
 * converted with ErrorMapper and sent with code 100 for the fetch and 101 for the submit.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.sos.model.SosApiInfoModel;
import com.lormevan.consumer.sos.model.SosApiModel;
import com.lormevan.consumer.sos.model.SosTicketApiResponse;
import com.lormevan.consumer.sos.model.SosTicketApiResponseModel;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.HashMap;
import java.util.Map;

public class SosInteractor extends Interactor {
    public void fetchSosDetails(String id, final SosCallback callback) {
        String url = ApiQueryBuilder.sosQuery(id);
        ResponseListener<SosApiModel> rl = new ResponseListener<SosApiModel>() {
            @Override
            public void onResponse(SosApiModel response) {
                // A null response is dropped: the callback gets neither a result nor an error.
                if (response == null) {
                    return;
                }
                callback.onSosLoaded(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error data map is always null from this class.
                callback.onError(100, ErrorMapper.parseError(error), null);
            }
        };
        RequestBuilder2<SosApiModel> builder = new RequestBuilder2<>();
        RequestInfo requestInfo = builder.responseModel(SosApiModel.class)
                                         .url(url)
                                         .listener(rl)
                                         .setTag(getRequestTag())
                                         .build();
        Interactor.startApiRequest(requestInfo);
    }

    public void submitSosTicket(SosApiInfoModel apiInfo, final SosCallback callback) {
        OyoJSONObject postData = new OyoJSONObject();
        HashMap<String, String> requestParams = apiInfo.getPostParams();
        // Each post parameter becomes a string entry of the JSON body; an empty map leaves the
        // object without entries.
        for (String key : requestParams.keySet()) {
            postData.put(key, requestParams.get(key));
        }
        String postBody = postData.toString();
        ResponseListener<SosTicketApiResponseModel> rl = new ResponseListener<SosTicketApiResponseModel>() {
            @Override
            public void onResponse(SosTicketApiResponseModel response) {
                if (response == null) {
                    return;
                }
                // The callback gets the inner response unwrapped from the model.
                callback.onTicketLoaded(response.getResponse());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(101, ErrorMapper.parseError(error), null);
            }
        };
        RequestBuilder2<SosTicketApiResponseModel> builder = new RequestBuilder2<>();
        // The submit URL comes from apiInfo, while the fetch URL is built by
        // ApiQueryBuilder.sosQuery, and the body is the JSON text built above.
        RequestInfo requestInfo = builder.jsonResponseModel(SosTicketApiResponseModel.class)
                                         .setBody(postBody)
                                         .url(apiInfo.getUrl())
                                         .listener(rl)
                                         .setTag(getRequestTag())
                                         .build();
        Interactor.startApiRequest(requestInfo);
    }

    @Override
    public String getRequestTag() {
        // Simple class name plus this instance's hashCode, e.g. "SosInteractor" followed by the
        // hash digits; every request from one interactor shares this tag.
        return SosInteractor.class.getSimpleName() + hashCode();
    }

    public interface SosCallback {
        void onSosLoaded(SosApiModel model);

        void onTicketLoaded(SosTicketApiResponse response);

        void onError(int errorType, ServerErrorModel error, Map<String, Object> data);
    }
}
