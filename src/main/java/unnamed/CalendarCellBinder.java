/*
 * Callback that binds a day's CalendarCellView to the given cell value.
 */
package unnamed;

import com.squareup.timessquare.CalendarCellView;

public interface CalendarCellBinder {
  void bindDayCell(CalendarCellView calendarCell, com.squareup.timessquare.a cell);
}
