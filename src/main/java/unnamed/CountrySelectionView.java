/*
 * Navigation item that displays a list of country view models and reports the current search query
 * text.
 */
package unnamed;

import com.lormevan.consumer.on_boarding.model.CountryVm;

import java.util.List;

public interface CountrySelectionView extends NavigationItem {
    void showCountries(List<? extends CountryVm> items);
    String getSearchQuery();
}
