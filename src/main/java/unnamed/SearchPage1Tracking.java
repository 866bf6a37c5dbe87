/*
 * Callbacks the first search page reports user choices through: deals, locations, intents, CTAs,
 * hops, room setup, room count and date changes. It also exposes the calendar data as a LiveEvent.
 */
package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search_v2.sp1.data.model.CtaInfo;
import com.lormevan.consumer.search_v2.sp1.data.model.DealSearch;
import com.lormevan.consumer.search_v2.sp1.data.model.Hop;
import com.lormevan.consumer.search_v2.sp1.data.model.IntentModel;
import com.lormevan.consumer.search_v2.sp1.data.model.SP1CommonSetupModel;

public interface SearchPage1Tracking {

    void onDealSelected(DealSearch model);

    void onLocationSelected(String name, String type);

    void onIntentSelected(IntentModel model);

    void onCtaSelected(String location, CtaInfo ctaInfo);

    void onSetupChanged(int rooms, SP1CommonSetupModel setupModel);

    void onHopSelected(Hop hop);

    /**
     * isContinueSelected is a boxed Boolean, so callers may pass null.
     */
    void onDatesChanged(boolean isFromCalendar, Boolean isContinueSelected);

    LiveEvent<CalendarData> getCalendarData();

    void onRoomCountChanged(int roomCount);
}
