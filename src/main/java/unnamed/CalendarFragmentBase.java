/*
 * Abstract base for fragments that host a calendar widget: subclasses supply the city and handle
 * dismissal and date selection, while the two widget-config callbacks do nothing here.
 */
package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;

public abstract class CalendarFragmentBase extends BaseFragment implements CalendarWidgetListener {
    public abstract City getCity();

    public abstract void onCalendarDismissed();

    public abstract void onCalendarSelected(CalendarData calendarData);

    /**
     * Left empty so subclasses react to config loads or updates only if they override.
     */
    @Override
    public void onConfigLoaded(OyoWidgetConfig oyoWidgetConfig) {
    }

    @Override
    public void onConfigUpdated(OyoWidgetConfig oyoWidgetConfig) {
    }
}
