package unnamed;

import com.lormevan.consumer.search.core.view.SearchActivity;

/**
 * Fills the search screen's helpers from its SearchModule; SearchComponentFactory builds it.
 */
public interface SearchComponent {
    void inject(SearchActivity activity);

    /** The deal search page takes its collaborators from the screen when attached. */
    void inject(DealSearchFragment fragment);
}
