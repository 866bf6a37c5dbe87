package unnamed;

import android.util.SparseIntArray;

import com.lormevan.consumer.R;

/**
 * Texts of the date and room picker by code: 2 and 3 the apply button for a room mode, 5 to 8 the
 * early check-in line, 9 to 11 the date errors, 12 and 13 the call to action. Other codes give "".
 */
public class CalendarMessageProvider {
    public static final SparseIntArray MESSAGES = new SparseIntArray();

    static {
        MESSAGES.put(2, R.string.select_rooms);
        MESSAGES.put(3, R.string.select_room_type);
        MESSAGES.put(5, R.string.check_in_from_onwards);
        MESSAGES.put(6, R.string.early_checkin_slot_passed);
        MESSAGES.put(7, R.string.early_checkin_not_available_outside_window);
        MESSAGES.put(8, R.string.early_checkin_not_available);
        MESSAGES.put(9, R.string.msg_empty_check_in);
        MESSAGES.put(10, R.string.msg_empty_check_out);
        MESSAGES.put(11, R.string.msg_check_out_before_check_in);
        MESSAGES.put(12, R.string.search);
        MESSAGES.put(13, R.string.done);
    }

    public String getMessage(int code) {
        return getMessage(code, null);
    }

    /** arg fills the text's placeholder, for codes 5 (a time) and 7 (the window). */
    public String getMessage(int code, Object arg) {
        int resId = MESSAGES.get(code);
        return resId == 0 ? "" : ResourceUtils.getString(resId, arg);
    }
}
