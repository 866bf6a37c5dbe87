/*
 * Read-only contract that exposes a hotel and its id, analytics info for the listing and
 * bottom-sheet sources, and the wizard state, on top of what WidgetAnalyticsSource requires.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.hotel_v2.model.common.WizardState;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.BottomSheetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelFromListingAnalyticsInfo;

public interface HotelWizardContract extends WidgetAnalyticsSource {
    Hotel getHotel2();

    String getHotelId2();

    HotelFromListingAnalyticsInfo getHotelFromListingAnalyticsInfo();

    BottomSheetAnalyticsInfo getBottomSheetAnalyticsInfo();
    WizardState getWizardState2();

}
