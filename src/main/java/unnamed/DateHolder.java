/*
 * Mutable holder for one Date and a list of Dates; both start null.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public class DateHolder {
    public Date date;
    public List<Date> dates;

    public DateHolder() {
    }
}
