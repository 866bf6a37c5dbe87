package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home.v2.model.configs.BookHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;

/**
 * Loads the hotel lists of home-page widgets from their data URLs. Each request carries the
 * widget's tag, so a widget can cancel its own request; responses that arrive after stop are
 * dropped.
 */
public class HotelDataRepository extends Interactor {

    public interface ResponseCallback {
        void onSuccess(HomeHotelResponseV2 response);

        void onFailure(ServerErrorModel errorModel);
    }

    /** For widgets whose list holds bookable hotels. */
    public interface HotelDataCallback {
        void onHotelDataLoaded(BookHotelResponseV2 response);

        void onHotelDataError(ServerErrorModel error);
    }

    public void fetchHotels(String url, final ResponseCallback callback, String tag) {
        start(url, HomeHotelResponseV2.class, tag, new ResponseListener<HomeHotelResponseV2>() {
            @Override
            public void onResponse(HomeHotelResponseV2 response) {
                if (!isDead()) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDead()) {
                    callback.onFailure(ErrorLogger.fromVolleyError(error));
                }
            }
        });
    }

    public void fetchHotels(String url, final HotelDataCallback callback, String tag) {
        start(url, BookHotelResponseV2.class, tag, new ResponseListener<BookHotelResponseV2>() {
            @Override
            public void onResponse(BookHotelResponseV2 response) {
                if (!isDead()) {
                    callback.onHotelDataLoaded(response);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDead()) {
                    callback.onHotelDataError(ErrorLogger.fromVolleyError(error));
                }
            }
        });
    }

    private <T> void start(String url, Class<T> responseClass, String tag, ResponseListener<T> listener) {
        RequestInfo<T> request = new RequestBuilder2<T>()
                .responseClass(responseClass)
                .listener(listener)
                .url(url)
                .build();
        request.setTag(tag);
        startRequest(request);
    }
}
