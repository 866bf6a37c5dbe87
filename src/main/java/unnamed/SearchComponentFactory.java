package unnamed;

import com.lormevan.consumer.search.core.view.SearchActivity;

/**
 * Builds the search screen's SearchComponent from its module.
 */
public final class SearchComponentFactory implements SearchComponent {
    public final SearchModule module;

    private SearchComponentFactory(SearchModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchActivity activity) {
        activity.locationRepository = module.provideResourceProvider();
        activity.searchTracker = module.provideLocationHelper();
    }

    @Override
    public void inject(DealSearchFragment fragment) {
    }

    public static final class Builder {
        public SearchModule module;

        public Builder module(SearchModule module) {
            this.module = module;
            return this;
        }

        public SearchComponent build() {
            return new SearchComponentFactory(module);
        }
    }
}
