package unnamed;

import com.lormevan.consumer.hotel_v2.model.DateVm;

/**
 * Told what the user does in the dates and guests widget of the hotel page.
 */
public interface DatesGuestsListener {
    void onDismiss();

    void onDateTextChanged(String date);

    void onDateVmSelected(DateVm dateVm);

    void onGuestsChanged(String guests);

    void onReset();

    void onFlagChanged(Boolean flag);
}
