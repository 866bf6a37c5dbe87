/*
 * Declares three hooks for an implementer: one takes an amenities list and a name, and two take
 * nothing.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailDataModelV2;

import java.util.List;

public interface AmenitiesDetailCallback {
    void showAmenities(List<AmenitiesDetailDataModelV2> list, String name);
    void onBackPressed();
    void onDismissRequested();

}
