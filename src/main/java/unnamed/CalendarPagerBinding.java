package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.calendar.ui.CalendarPagerLayout;

/**
 * Binding for a layout holding a calendar pager and a frame container.
 */
public abstract class CalendarPagerBinding extends ViewDataBinding {
    public final CalendarPagerLayout calendarPager;
    public final FrameLayout frameContainer;

    public CalendarPagerBinding(Object obj, View view, int i, CalendarPagerLayout calendarPagerLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.calendarPager = calendarPagerLayout;
        this.frameContainer = frameLayout;
    }

}
