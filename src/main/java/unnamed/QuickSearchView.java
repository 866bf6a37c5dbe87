package unnamed;

import android.content.Context;

/**
 * The vertical recent-search widget as the search page's quick-search row shows it.
 */
public class QuickSearchView extends VerticalRecentSearchWidget {

    public QuickSearchView(Context context) {
        super(context);
    }
}
