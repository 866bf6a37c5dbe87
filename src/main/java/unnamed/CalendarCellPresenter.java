/*
 * Builds each calendar day cell by inflating calendar_day_layout directly into the cell view, then
 * calls the cell's a() method.
 */
package unnamed;

import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.squareup.timessquare.CalendarCellView;

public class CalendarCellPresenter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView cellView) {
        LayoutInflater.from(cellView.getContext())
                .inflate(R.layout.calendar_day_layout, cellView, true /*attachToRoot*/);
        cellView.a();
    }
}
