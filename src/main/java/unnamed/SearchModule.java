package unnamed;

import com.lormevan.consumer.search.core.view.SearchActivity;

/**
 * What the search screen's presenter is built from: the summary texts and the location helper,
 * both bound to the screen.
 */
public class SearchModule {
    public final SearchActivity activity;

    public SearchModule(SearchActivity activity) {
        this.activity = activity;
    }

    public ResourceProvider provideResourceProvider() {
        return new ResourceProvider(activity);
    }

    public LocationHelper provideLocationHelper() {
        return new LocationHelper(activity, activity.getSource());
    }
}
