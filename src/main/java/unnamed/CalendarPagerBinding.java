/*
 * Data-binding base class that keeps a CalendarPagerLayout and the FrameLayout container beside it
 * as fields, so callers can reach both views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.calendar.ui.CalendarPagerLayout;

public abstract class CalendarPagerBinding extends ViewDataBinding {
    public final CalendarPagerLayout calendarPager;
    public final FrameLayout frameContainer;

    public CalendarPagerBinding(Object bindingComponent, View root, int localFieldCount, CalendarPagerLayout calendarPager, FrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount);
        this.calendarPager = calendarPager;
        this.frameContainer = frameContainer;
    }

}
