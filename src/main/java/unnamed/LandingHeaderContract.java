package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.lormevan.consumer.search.city.model.SearchHeaderData;

/**
 * The search landing header as its screen and presenter drive it.
 */
public interface LandingHeaderContract {
    void setHeaderVisible(boolean show, Boolean keyboard);

    void setSearchContainer(SearchHeaderData.SearchContainer searchContainer, boolean isVoiceFlagOn);

    void setCityName(String city);

    void setSearchQuery(String query, String filterId);

    void setDateRoomData(DateRoomSelectionData dateRoomPairModel);

    /** Brings the header and its search input in. */
    void animateEntry();

    void updateScreenState(int screenType);

    String getActiveScreenName();

    void setListener(LifecycleOwner host);

    void setLandingHeaderListener(LandingHeaderListener landingHeaderListener);
}
