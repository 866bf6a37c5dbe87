package unnamed;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;

/**
 * Navigator of the search screens' autocomplete and deal lists: opens the hotel page a result
 * leads to, for the presenter attached to it.
 */
public class AutocompleteTracker extends BaseNavigator {

    private BasePresenter presenter;

    public AutocompleteTracker(BaseActivity activity) {
        super(activity);
    }

    public void attach(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void detach(BasePresenter presenter) {
        if (this.presenter == presenter) {
            this.presenter = null;
        }
    }

    /** Opens the hotel page for the model; its result comes back with request code 1002. */
    public void launchHotelPage(HotelPageInitModel model) {
        if (isActivityInvalid()) {
            return;
        }
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(activity)
                .setScreenName(model.screenName)
                .setSearchImpression(model.searchImpression);
        builder.setBookingSource(model.bookingSource);
        builder.setHotelId(model.hotelId);
        builder.setCorporateViewSelected(model.corporateViewSelected);
        builder.setCameFromSearchCriteria(Boolean.TRUE);
        builder.setOnHotelClick(Boolean.TRUE);
        builder.setSearchParams(model.searchParams);
        builder.setDeal(model.deal);
        Intent hotelIntent = builder.getIntent();
        startActivityForResult(hotelIntent, 1002);
    }

    public void navigateToHotel(HotelPageInitModel model) {
        launchHotelPage(model);
    }

    public void navigateToHotelPage(HotelPageInitModel model) {
        launchHotelPage(model);
    }
}
