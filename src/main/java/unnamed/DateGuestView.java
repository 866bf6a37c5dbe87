/*
 * Declares the contract a date and guest selection view fulfils, with no default behaviour.
 * Setters push state into the view, such as available and unavailable dates, guest details, room
 * count, texts, loading, stickiness and visibility. onDateSelected, onSlotSelected and
 * onSearchClicked carry the user's choices out. showDates and updateDates both take a check-in and
 * check-out SearchDate with an early check-in flag and differ in their final flag.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

import java.util.Date;
import java.util.List;

public interface DateGuestView {
    void clearSelection();

    boolean isStickyShown();

    void onDateSelected(Date date, GuestDetails guestDetails);

    void onSearchClicked(int position, View anchor, SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn);

    void onSlotSelected(SearchDate checkInDate, SearchDate checkOutDate, Date date, int code, MicroStaySlot slot);

    void refresh();

    void setActionText(String actionText);

    void setAvailableDates(List<Date> dates, Date date);

    void setCtaText(String actionText);

    void setGuestDetails(GuestDetails guestDetails);

    void setLoading(boolean isLoading);

    void setRemoveFooterView(boolean isRemoved);

    void setRoomCount(int roomCount);

    void setStickyEnabled(boolean isEnabled);

    void setUnavailableDates(List<Date> dates, Date date);

    void setUpRoomsData(RoomsConfig roomsConfig);

    void setVisibility(boolean isVisible);

    void showDates(SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn, boolean isRollback);

    void showErrors(List<String> errors);

    void updateDates(SearchDate checkInDate, SearchDate checkOutDate, boolean earlyCheckIn, boolean isHourlyTreatment);
}
