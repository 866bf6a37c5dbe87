/*
 * View side of a search screen, which shows a list of result items or shows suggestion strings
 * keyed by int.
 */
package unnamed;

import android.util.SparseArray;

import com.lormevan.consumer.search.landing.models.SearchListItem;

import java.util.List;

public interface SearchListView {

    void showSearchResults(List<SearchListItem> itemList);

    void showSuggestions(SparseArray<String> suggestions);

}
