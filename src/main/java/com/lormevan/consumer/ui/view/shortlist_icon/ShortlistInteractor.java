/*
 * Sends the shortlist request for one hotel and reports the outcome to a ShortlistCallback. Each
 * call first cancels pending requests tagged "shortlist_hotel", so only the newest toggle's
 * request stays queued. The request is built from the hotel id, the city, the source code and the
 * undo flag, and expects a JsonObject. Alongside it, the first interaction is recorded in
 * UserPrefs on BackgroundExecutor.
 */
package com.lormevan.consumer.ui.view.shortlist_icon;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;

import unnamed.ApiQueryBuilder;
import unnamed.RequestQueue;
import unnamed.BackgroundExecutor;
import unnamed.ErrorLogger;
import unnamed.HotelShortlistManager;
import com.google.gson.JsonObject;
import unnamed.RequestBuilder2;
import unnamed.RequestInfo;
import unnamed.ResponseListener;
import unnamed.ResponseDispatcher;
import unnamed.UserPrefs;
import unnamed.UserProfileTracker;

public class ShortlistInteractor extends Interactor {

    public interface ShortlistCallback {
        void onError(ServerErrorModel error);
        void onSuccess();
    }

    public static void initShortlistFlags() {
        // The body runs only while the stored flag is unset: the first interaction turns on the
        // menu indicator and marks the interaction, so later calls skip it.
        if (!UserPrefs.hasInteractedWithShortlistIcon()) {
            UserPrefs.setShowMenuIndicator(true);
            UserPrefs.setHasInteractedWithShortlistIcon(true);
        }
    }

    public void addToShortlist(ShortlistCallback callback, int hotelId, String cityName,
                               int cityId, int sourceCode, String hotelName, String hotelAddress,
                               boolean isUndoAction) {
        // clear out a prior request
        RequestQueue.getInstance().cancelAll("shortlist_hotel");

        // build and push request
        String endPoint = ApiQueryBuilder.shortlistHotelQuery(hotelId);
        RequestInfo requestInfo = new RequestBuilder2<>()
                .setResponseClass(JsonObject.class)
                .setUrl(endPoint)
                .setListener(new ResponseListener() {
                    public void onResponse(JsonObject jsonObject) {

                        // The callback runs first; the hotel goes to UserProfileTracker only when
                        // tracking is enabled and the request was an undo action.
                        callback.onSuccess();
                        if (UserProfileTracker.getInstance().isTrackingEnabled() && isUndoAction) {
                            Hotel hotel = new Hotel();
                            hotel.id = hotelId;
                            hotel.cityId = cityId;
                            hotel.city = cityName;
                            hotel.hotelName = hotelName;
                            hotel.address = hotelAddress;
                            UserProfileTracker.getInstance().trackHotelCollect(hotel);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures reach the callback as the ServerErrorModel that ErrorLogger
                        // parses from the Volley error.
                        callback.onError(ErrorLogger.parseError(error));
                    }

                    @Override
                    public void onResponse(Object response) {
                        // The untyped response is cast to JsonObject, which matches
                        // setResponseClass, and passed to the typed handler above.
                        onResponse((JsonObject) response);
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String response, Object data) {
                        // These request hooks are passed through to ResponseDispatcher as they
                        // are.
                        ResponseDispatcher.onDataParsed(this, request, response, data);
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object response) {
                        ResponseDispatcher.onResponse(this, request, response);
                    }
                })
                .setBody(HotelShortlistManager.buildShortlistJson(cityName, isUndoAction, sourceCode))
                .setTag("shortlist_hotel").build();
        // The flag setup runs off the calling thread, with no ordering against the request started
        // below.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initShortlistFlags();
            }
        });
        Interactor.startApiRequest(requestInfo);
    }
}
