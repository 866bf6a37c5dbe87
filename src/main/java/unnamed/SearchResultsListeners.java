package unnamed;

import com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer.SearchResultsFooterFilterView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer.SearchResultsFooterSortOptionsView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer.SearchResultsFooterToggleView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultHeaderFilterView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestViewV2;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderQuickFilterView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderToolbarView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealBannerView;

/**
 * Base listeners of search results.
 */

public interface SearchResultsListeners extends SearchResultsHeaderToolbarView.Listener,
        SearchResultsHeaderDateGuestView.DateGuestListener,
        SearchResultsHeaderDateGuestViewV2.OnSectionClickListener,
        SearchResultsHeaderQuickFilterView.SearchResultsHeaderQuickFilterItemView.OnFilterClickListener,
        SearchResultsFooterFilterView.Listener,
        SearchResultsFooterSortOptionsView.Listener,
        SearchResultsFooterToggleView.ToggleListener,
        SearchPage1DealBannerView.Callback2,
        SearchResultHeaderFilterView.SearchResultsHeaderFilterItemView.HeaderFilterItemListener {
}
