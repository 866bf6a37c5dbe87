/*
 * Builds the argument bundle for a landing screen from an incoming Intent, with one method per
 * landing mode. Mode 1 carries the booking source and a city id string, mode 2 a parcelable city,
 * and mode 3 search data plus a launch mode. Each bundle passes through withCalendarData, which
 * adds a default CalendarData under "calendar_data".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.search.calendar.CalendarData;

public class LandingBundleFactory {
    /**
     * Adds the default calendar to the bundle passed in and returns that same object.
     */
    public final Bundle withCalendarData(Bundle bundle) {
        bundle.putParcelable("calendar_data", CalendarData.createDefault());
        return bundle;
    }

    public Bundle createSearchBundle(Intent intentData) {
        Bundle bundle = new Bundle();
        bundle.putInt("landing_mode", 1);
        bundle.putString("booking_source", intentData.getStringExtra("booking_source"));
        bundle.putString("city_id", intentData.getStringExtra("city_id"));
        return withCalendarData(bundle);
    }

    public Bundle createCityBundle(Intent intentData) {
        Bundle bundle = new Bundle();
        bundle.putInt("landing_mode", 2);
        bundle.putParcelable("city", intentData.getParcelableExtra("city"));
        bundle.putString("booking_source", intentData.getStringExtra("booking_source"));
        return withCalendarData(bundle);
    }

    public Bundle createSearchDataBundle(Intent intentData) {
        Bundle bundle = new Bundle();
        bundle.putInt("landing_mode", 3);
        bundle.putParcelable("search_data", intentData.getParcelableExtra("search_data"));
        bundle.putString("booking_source", intentData.getStringExtra("booking_source"));
        // The launch mode falls back to -1 when the intent has no such extra; other missing extras
        // are stored as null.
        bundle.putInt("launch_mode", intentData.getIntExtra("launch_mode", -1));
        return withCalendarData(bundle);
    }
}
