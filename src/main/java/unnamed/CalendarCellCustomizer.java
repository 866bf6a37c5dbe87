/*
 * Callback that receives a calendar cell view so callers can change it.
 */
package unnamed;

import com.squareup.timessquare.CalendarCellView;

public interface CalendarCellCustomizer {

    void decorate(CalendarCellView view);
}
