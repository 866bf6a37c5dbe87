/*
 * Starts app screens from the BaseActivity held by BaseNavigator: hotel details through
 * HotelDetailsIntentBuilder, search and shortlist through SearchIntentFactory, and login through a
 * LoginInterceptor. startLogin stores that interceptor as activityResultHandler. onActivityResult
 * forwards results to it only once it exists, so results that arrive before any login start are
 * dropped.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;

public class HotelNavigator extends BaseNavigator {

    public ActivityResultHandler activityResultHandler;

    public HotelNavigator(BaseActivity context) {
        super(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == activityResultHandler) {
            return;
        }
        // The handler receives resultCode first and requestCode second.
        activityResultHandler.onActivityResult(resultCode, requestCode, data);
    }

    public void openSavedHotels(Hotel hotel, SearchParams params) {
        HotelDetailsIntentBuilder hotelDetailsList = new HotelDetailsIntentBuilder(context)
            .setHotel(hotel)
            .setScreenName("Saved Hotels")
            .setDirectBookPayEnable(Boolean.TRUE);
        // Search parameters are attached only when given.
        if (null != params) {
            hotelDetailsList.setSearchParams(params);
        }
        context.startActivity(hotelDetailsList.getIntent());
    }

    public void openHotelDetails(Hotel hotel, int position) {
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(context)
            .setScreenName("Saved Hotels")
            .setCameFromSearchCriteria(Boolean.FALSE)
            .setOnHotelClick(Boolean.TRUE);
        
        // -1 means no position is passed.
        if (-1 != position) {
            builder.setPosition(position);
        }
        
        if (null != hotel) {
            builder.setHotel(hotel);
            Boolean earlyCheckInVisible = hotel.earlyCheckInVisible;
            if (null != earlyCheckInVisible) {
                builder.setEarlyCheckInVisible(earlyCheckInVisible);
            }
        } else {
            // Without a hotel, the intent carries hotel id 0 instead.
            builder.setHotelId(0);
        }
        
        Intent intent = builder.getIntent();
        // setFlags replaces any flags the builder put on the intent with this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public void recreateActivity() {
        context.recreate();
    }

    public void startLogin(AuthCallback callback) {
        // Each call replaces the previous handler, so only the latest login flow receives
        // forwarded results.
        activityResultHandler = new LoginInterceptor.Builder()
                .setActivity(context)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createSavedHotelsModel())
                .setAuthMode(2)
                .setCallback(callback)
                .build();
        activityResultHandler.start();
    }

    public void openSearch() {
        Intent intent = new SearchIntentFactory().createDefaultSearchIntent(context, null);
        context.startActivity(intent);
    }

    public void openShortlist(Shortlist wishlist) {
        // A missing shortlist shows the server error toast instead of opening the screen.
        if (null == wishlist) {
            showToast(ResourceUtils.getString(R.string.server_error_message));
            return;
        }
        Intent intent = new SearchIntentFactory().createShortlistIntent(context, wishlist, null);
        context.startActivity(intent);
    }
}
