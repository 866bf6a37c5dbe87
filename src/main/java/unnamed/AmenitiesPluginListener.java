package unnamed;

import android.content.Context;

/** What the hotel amenities widget reports: an amenity tapped, and the full list asked for through a deeplink. */
public interface AmenitiesPluginListener {
    void onAmenityClicked();

    void onAmenityDetailRequested(String screen, String deeplink, Context context);
}
