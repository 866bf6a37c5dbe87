/*
 * View contract for a saved-hotels screen: progress and refresh indicators, result count, search
 * summary, empty state, filter toggle, and navigation to hotel details or booking. Its lifecycle
 * methods are annotated so that, when observed by a Lifecycle, start runs on ON_CREATE, stop on
 * ON_DESTROY, pause on ON_PAUSE and resume on ON_RESUME.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface SavedHotelsView extends LifecycleComponent {
    void showProgress();

    void hideProgress();

    void openHotelDetails(Hotel hotel, int position, int requestCode);

    void setRefreshing(boolean refreshing);

    void showResultCount(int count);

    void showSearchSummary(String checkInString, String checkOutString, int adultsCount,
                           int roomsCount);

    void openBooking(Hotel hotel, BookingParams bookingParams);

    void setFilterEnabled(boolean enabled);

    void showEmptyState();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();
}
