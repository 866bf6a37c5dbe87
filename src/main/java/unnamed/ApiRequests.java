/*
 * Static helpers that each fill in defaults and pass down to startRequest, which packs every
 * argument into a RequestBuilder2 and hands the built request to Interactor.startApiRequest. get,
 * post and postModel fix the method code at 0, 1 and 2, while request and requestModel add
 * ApiHeaders.getDefaultHeaders(). requestModel turns a model into its JSON body. The params map
 * stays null on every path except a direct startRequest call.
 */
package unnamed;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.lang.reflect.Type;
import java.util.Map;

@Deprecated
public class ApiRequests {
    public static <T> void get(Type type, String url, ResponseListener<T> responseListener, String tag) {
        request(type, 0, url, responseListener, null, tag);
    }

    public static <T> void getWithParams(Type type, String url, ResponseListener<T> responseListener,
                                         Map<String, String> map,
                                         String tag) {
        requestWithParams(type, 0, url, responseListener, null, map, tag);
    }

    public static <T> void post(Type type, String url, ResponseListener<T> responseListener, String body, String tag) {
        request(type, 1, url, responseListener, body, tag);
    }

    public static <T> void postModel(Type type, String url, ResponseListener<T> responseListener, BaseModel model,
                                     String tag) {
        requestModel(type, 2, url, responseListener, model, tag);
    }

    public static <T> void requestModel(Type type, int method, String url, ResponseListener<T> responseListener,
                                        BaseModel model, String tag) {
        // A null model gives a null body rather than failing, so postModel with no model still
        // starts a request.
        requestWithParams(type, method, url, responseListener, model == null ? null : model.toJson(),
                ApiHeaders.getDefaultHeaders(), tag);
    }

    public static <T> void request(Type type, int method, String url, ResponseListener<T> responseListener,
                                   String body, String tag) {
        requestWithParams(type, method, url, responseListener, body, ApiHeaders.getDefaultHeaders(), tag);
    }

    public static <T> void requestWithParams(Type type, int method, String url, ResponseListener<T> responseListener, String body,
                                             Map<String, String> headers, Object tag) {
        startRequest(type, method, url, responseListener, body, headers, tag, null);
    }

    /**
     * tag arrives as Object but is cast to String, so a non-String tag throws ClassCastException
     * here; null passes through the cast.
     */
    public static <T> void startRequest(Type type, int method, String url, ResponseListener<T> responseListener, String body,
                                        Map<String, String> headers, Object tag, Map<String, String> params) {

        Interactor.startApiRequest(new RequestBuilder2<T>()
                .method(method)
                .type(type)
                .url(url)
                .listener(responseListener)
                .body(body)
                .headers(headers)
                .tag((String) tag)
                .params(params)
                .build());
    }
}
