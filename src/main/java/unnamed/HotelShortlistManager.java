/*
 * Static helpers for hotel display names, short addresses, JSON request bodies and room category
 * lookups, plus toggleShortlist, which changes a hotel's shortlist state on the server. A toggle
 * broadcasts the new state locally at once, posts the request, and broadcasts again when the
 * server answers or fails. Listeners on "action_hotel_shortlist_state_changed" therefore see an
 * immediate change followed by a final one.
 */
package unnamed;

import com.google.gson.JsonArray;

import com.google.gson.JsonObject;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelShortlistManager {

    public static String TAG = "HotelManager";

    /**
     * Sent through LocalBroadcastManager, so only receivers inside this app get the hotel_id and
     * shortlist_state extras.
     */
    public static void broadcastShortlistState(int hotelId, int state) {
        Intent intent = new Intent("action_hotel_shortlist_state_changed");
        intent.putExtra("hotel_id", hotelId);
        intent.putExtra("shortlist_state", state);
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent);
    }

    /**
     * hotel must not be null. Example: with shortAddress empty, address "A, B, , C" keeps the
     * non-blank parts A, B and C, and the last two give "B, C" before formatAddress. A single part
     * is used alone, no usable parts fall back to the raw address, and both fields empty give "".
     */
    public static String getShortAddress(Hotel hotel) {
        String shortAddress = "";
        if (!TextUtils.isEmpty(hotel.shortAddress)) {
            shortAddress = StringUtils4.formatAddress(hotel.shortAddress);
        } else if (!TextUtils.isEmpty(hotel.address)) {
            List<String> arr = Arrays.asList(hotel.address.split(","));
            ArrayList<String> tempArr = new ArrayList<>();
            for (int i = 0; i < arr.size(); i++) {
                String tempAddress = arr.get(i);
                if (tempAddress == null || StringUtils4.isBlank(tempAddress.trim())) {
                    continue;
                }
                tempArr.add(tempAddress);
            }
            int count = tempArr.size();
            if (count > 1) {
                shortAddress = tempArr.get(count - 2).trim() + ", "
                        + tempArr.get(count - 1).trim();
            } else if (count == 1) {
                shortAddress = tempArr.get(count - 1).trim();
            } else {
                shortAddress = hotel.address;
            }
            shortAddress = StringUtils4.formatAddress(shortAddress);
        }

        return shortAddress;
    }

    /**
     * A null hotel gives "". A corporate user in corporate mode sees alternateName when
     * showOriginalName is set; otherwise hotelName, falling back to name when it is null.
     */
    public static String getHotelName(Hotel hotel) {
        String name;
        if (hotel != null) {
            if (hotel.showOriginalName && UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode()) {
                name = hotel.alternateName;
            } else {
                name = hotel.hotelName != null ? hotel.hotelName : hotel.name;
            }
        } else {
            name = "";
        }

        return name;
    }

    /**
     * Same choice as getHotelName, but the fallback chain starts at hotelNameWithoutCategory.
     */
    public static String getHotelNameWithoutCategory(Hotel hotel) {
        String name;
        if (hotel != null) {
            if (hotel.showOriginalName && UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode()) {
                name = hotel.alternateName;
                return name;
            } else {
                name = hotel.hotelNameWithoutCategory != null ? hotel.hotelNameWithoutCategory : hotel.name;
            }
        } else {
            name = "";
        }

        return name;
    }

    /**
     * A null or empty list gives "" rather than "[]"; otherwise ids 12 and 34, for example, give
     * [12,34].
     */
    public static String getHotelIdsJson(List<? extends Hotel> hotels) {
        if (AppUtils2.isNullOrEmptyCollection(hotels)) {
            return "";
        }

        JsonArray json = new JsonArray();
        for (Hotel hotel : hotels) {
            json.add(hotel.id);
        }

        return json.toString();
    }

    /**
     * A cityId of -1 leaves city_id out, e.g. ("X", true, -1) gives
     * {"shortlisted":true,"name":"X"}.
     */
    public static String buildShortlistJson(String name, boolean shortlisted, int cityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("shortlisted", shortlisted);
        if (cityId != -1) {
            jsonObject.addProperty("city_id", cityId);
        }
        jsonObject.addProperty("name", name);

        return jsonObject.toString();
    }

    /**
     * Sends the hotel's city as name and never includes city_id.
     */
    public static String buildHotelShortlistJson(Hotel hotel, boolean shortlisted) {
        return buildShortlistJson(hotel.city, shortlisted, -1);
    }

    public static RoomCategoryModel getRoomCategory(Hotel hotel, int categoryId) {
        return findRoomCategoryById(hotel.roomCategories, categoryId);
    }

    /**
     * Returns the first category with a matching id, or null for a null or empty list or when
     * nothing matches.
     */
    public static RoomCategoryModel findRoomCategoryById(List<RoomCategoryModel> categories, int id) {
        if (AppUtils2.isNullOrEmptyCollection(categories)) {
            return null;
        }

        for (RoomCategoryModel roomCategory : categories) {
            if (roomCategory.id == id) {
                return roomCategory;
            }
        }

        return null;
    }

    /**
     * The body runs only while the stored flag is unset: the first call turns the menu indicator
     * on and sets the flag, so later calls do nothing.
     */
    public static void initSearchPreferences() {
        if (!UserPrefs.hasInteractedWithShortlistIcon()) {
            UserPrefs.setShowMenuIndicator(true);
            UserPrefs.setHasInteractedWithShortlistIcon(true);
        }
    }

    public static void toggleShortlist(Hotel hotel) {
        if (hotel == null) {
            return;
        }
        if (!AppUtils2.isNetworkConnected()) {
            AppUtils2.showToastRes(R.string.no_internet);
            return;
        }
        // Requests are tagged per hotel, e.g. "HotelManager_42", so cancelAll here targets only an
        // earlier request for the same hotel.
        String tag = TAG + '_' + hotel.id;
        RequestQueue.getInstance().cancelAll(tag);
        // A next state of 2 counts as shortlisting; the reply then broadcasts 1 on success or 3 on
        // failure, and the reverse when unshortlisting.
        int state = hotel.nextApplicableShortlistState();
        final boolean shortlisted = state == 2;
        final int hotelId = hotel.id;
        broadcastShortlistState(hotel.id, state);
        ApiRequests.post(
                JsonObject.class,
                ApiQueryBuilder.shortlistHotelQuery(hotelId),
                new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject object) {
                        broadcastShortlistState(hotelId, shortlisted ? 1 : 3);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        broadcastShortlistState(hotelId, !shortlisted ? 1 : 3);
                        ErrorLogger.logError(error);
                    }
                },
                buildHotelShortlistJson(hotel, shortlisted),
                tag);

        // The preference update runs off the calling thread after the request is posted.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initSearchPreferences();
            }
        });
    }
}
