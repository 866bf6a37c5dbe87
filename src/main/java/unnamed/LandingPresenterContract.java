package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;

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

    void setHeaderView(LandingHeaderContract headerView);

    LocalityListener getLocalityListener();

    /** Shows the search box again, as the session now allows. */
    void bindSearchContainer();

    String getSourceName();
}
