/*
 * Fetches saved hotels through the request pipeline and returns either widget configs or a
 * ServerErrorModel to the caller's callback. Each fetch first cancels any request under the same
 * tag, so only the latest request answers.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.model.SavedHotelResponse;

import java.util.List;

public class SavedHotelsInteractor extends Interactor {

    public interface SavedHotelsCallback {
        void onError(ServerErrorModel serverErrorModel);

        void onSavedHotelsLoaded(List<OyoWidgetConfig> list);
    }

    public void fetchSavedHotels(final SavedHotelsCallback savedHotelsCallback) {
        // Cancelling by tag stops an earlier response from reaching an older callback.
        cancelRequestWithTag(getRequestTag());
        ArrayMap<String, String> apiKeyHeaders = ApiHeaders.getApiKeyHeaders();
        startRequest(new RequestBuilder2<SavedHotelResponse>().setResponseClass(SavedHotelResponse.class).setQuery(ApiQueryBuilder.savedHotelQuery()).setHeaders(apiKeyHeaders).setListener(new ResponseListener<SavedHotelResponse>() {
            @Override
            public void onResponse(SavedHotelResponse savedHotelResponse) {
                // Once the interactor is dead the response is dropped without any callback.
                if (!SavedHotelsInteractor.this.isDead()) {
                    savedHotelsCallback.onSavedHotelsLoaded(savedHotelResponse.getWidgetsModel().getSavedHotelWidgetResponse());
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!SavedHotelsInteractor.this.isDead()) {
                    // The error is converted, handed to the callback and also shown as a toast, so
                    // the user sees its message whatever the callback does.
                    ServerErrorModel serverErrorModel = ErrorLogger.toServerError(volleyError);
                    savedHotelsCallback.onError(serverErrorModel);
                    AppUtils2.showToast(serverErrorModel.message);
                }
            }
        }).setTag(getRequestTag()).build());
    }
}
