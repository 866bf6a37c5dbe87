package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.base.Interactor;

/**
 * Loads the hotels of a hotel list widget from the widget's URL and hands the response, with the
 * widget's list position, to the HotelResponseListener; a failed load hands on null, so the list
 * drops the row.
 */
public class HotelListWidgetPresenter {

    /** Taps on the widget's hotel cards, and the start of a drag of its list. */
    public interface HotelClickListener {
        void onHotelClick(Hotel hotel, int position);

        void onDismissed();
    }

    public final HotelResponseListener responseListener;

    public HotelListWidgetPresenter(HotelResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void loadHotels(String url, final int position) {
        if (url == null) {
            responseListener.onHotelListResponse(null, position);
            return;
        }
        Interactor.startApiRequest(new RequestBuilder2().get(HotelListResponse.class).url(url)
                .listener(new ResponseListener<HotelListResponse>() {
                    @Override
                    public void onResponse(HotelListResponse response) {
                        responseListener.onHotelListResponse(response, position);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        responseListener.onHotelListResponse(null, position);
                    }
                }).build());
    }
}
