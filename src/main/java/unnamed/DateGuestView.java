package unnamed;

import android.view.View;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

import java.util.Date;
import java.util.List;

/**
 * Contract for the date and guest selection view; the paired SearchDate arguments are used as a
 * start date and an end date.
 */
public interface DateGuestView {
    void clearSelection();

    boolean isStickyShown();

    /**
     * Gives the date picked together with the current guest details.
     */
    void onDateSelected(Date date, GuestDetails guestDetails);

    /**
     * The int and boolean arguments are passed on unchanged for the implementation to read.
     */
    void onSearchClicked(int i, View view, SearchDate searchDate, SearchDate searchDate2, boolean z);

    void onSlotSelected(SearchDate searchDate, SearchDate searchDate2, Date date, int i, MicroStaySlot microStaySlot);

    void refresh();

    void setActionText(String str);

    /**
     * The Date argument goes with the list; its meaning is left to the implementation.
     */
    void setAvailableDates(List<Date> list, Date date);

    void setCtaText(String str);

    void setGuestDetails(GuestDetails guestDetails);

    void setLoading(boolean z);

    void setRemoveFooterView(boolean z);

    void setRoomCount(int i);

    void setStickyEnabled(boolean z);

    void setUnavailableDates(List<Date> list, Date date);

    void setUpRoomsData(RoomsConfig roomsConfig);

    void setVisibility(boolean z);

    void showDates(SearchDate searchDate, SearchDate searchDate2, boolean z, boolean z2);

    void showErrors(List<String> list);

    void updateDates(SearchDate searchDate, SearchDate searchDate2, boolean z, boolean z2);
}
