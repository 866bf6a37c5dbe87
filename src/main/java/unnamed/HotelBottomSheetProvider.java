/*
 * Declares a single source of hotel bottom sheet data.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;

public interface HotelBottomSheetProvider {
    HotelBottomSheetData getBottomSheetData();
}
