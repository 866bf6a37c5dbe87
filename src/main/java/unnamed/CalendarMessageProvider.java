package unnamed;

import com.lormevan.consumer.R;

/**
 * Texts of the date and room picker by code: 2 and 3 the apply button for a room mode, 5 to 8 the
 * early check-in line, 9 to 11 the date errors, 12 and 13 the call to action.
 */
public class CalendarMessageProvider {

    public String getMessage(int code) {
        return getMessage(code, null);
    }

    public String getMessage(int code, Object arg) {
        switch (code) {
            case 2:
                return ResourceUtils.getString(R.string.select_rooms);
            case 3:
                return ResourceUtils.getString(R.string.select_room_type);
            case 5:
                return ResourceUtils.getString(R.string.check_in_from_onwards, arg);
            case 6:
                return ResourceUtils.getString(R.string.early_checkin_slot_passed);
            case 7:
                return ResourceUtils.getString(R.string.early_checkin_not_available_outside_window, arg);
            case 8:
                return ResourceUtils.getString(R.string.early_checkin_not_available);
            case 9:
                return ResourceUtils.getString(R.string.msg_empty_check_in);
            case 10:
                return ResourceUtils.getString(R.string.msg_empty_check_out);
            case 11:
                return ResourceUtils.getString(R.string.msg_check_out_before_check_in);
            case 12:
                return ResourceUtils.getString(R.string.search);
            case 13:
                return ResourceUtils.getString(R.string.done);
            default:
                return "";
        }
    }
}
