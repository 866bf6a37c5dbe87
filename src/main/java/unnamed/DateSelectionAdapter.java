package unnamed;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * A day listener that lets every tap through and ignores what its subclass does not override.
 */
public abstract class DateSelectionAdapter implements CalendarPickerView.j {
    @Override
    public boolean a(Date date) {
        return false;
    }

    @Override
    public void b(Date date) {
    }

    @Override
    public void c(Date date) {
    }
}
