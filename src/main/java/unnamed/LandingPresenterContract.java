package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.landing.header.view.LandingHeaderView;

/**
 * The search landing presenter as its fragment drives it.
 */
public interface LandingPresenterContract extends LifecycleComponent {
    CalendarData getCalendarData();

    DisposableObserver2<CalendarData> getCalendarObserver();

    int getTabIndex();

    void setPageIndex(int page);

    boolean isPageChanged(int page);

    LandingHeaderListener getLandingHeaderListener();

    void setHeaderView(LandingHeaderView headerView);

    LocalityListener getLocalityListener();

    /** Shows the search box again, as the session now allows. */
    void bindSearchContainer();

    String getSourceName();
}
