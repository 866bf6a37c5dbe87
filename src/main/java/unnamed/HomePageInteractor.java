package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.base.Interactor;

/**
 * Fetches a deals home page and converts the request listener's callbacks into the simpler
 * HomePageCallback.
 */
public class HomePageInteractor extends Interactor {
    public void fetchHomePage(final HomePageCallback callback, String dealsId) {
        // Success and failure go to the callback; the other three hooks pass this listener to
        // ResponseDispatcher so shared request handling still runs.
        ResponseListener<HomePageItem> responseListener = new ResponseListener<HomePageItem>() {
            @Override
            public void onResponse(HomePageItem response) {
                callback.onSuccess(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is dropped here, so the callback learns only that the request
                // failed.
                callback.onError();
            }

            @Override
            public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
                ResponseDispatcher.onDataParsed(this, request, rawResponse, parsedData);
            }

            @Override
            public void onRequestStarted(RequestInfo request) {
                ResponseDispatcher.onRequestStarted(this, request);
            }

            @Override
            public void onResponse(RequestInfo request, Object response) {
                ResponseDispatcher.onResponse(this, request, response);
            }
        };
        // The URL is set after the listener, which is fine because nothing is sent until build and
        // startRequest.
        RequestBuilder<HomePageItem> requestBuilder = new RequestBuilder<HomePageItem>();
        requestBuilder.get(HomePageItem.class).listener(responseListener);
        String query = ApiQueryBuilder.dealsQuery(dealsId);
        requestBuilder.url(query);
        startRequest(requestBuilder.build());
    }

    public interface HomePageCallback {
        void onError();

        void onSuccess(HomePageItem homePage);
    }
}
