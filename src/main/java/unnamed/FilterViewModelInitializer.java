/*
 * Creates a new SearchResultsViewModel on each invoke; its shared INSTANCE is the factory function
 * the filter sheet wraps in BaseViewModelFactory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FilterViewModelInitializer extends Lambda<SearchResultsViewModel>
        implements Function0<SearchResultsViewModel> {
    public static final FilterViewModelInitializer INSTANCE = new FilterViewModelInitializer();

    public FilterViewModelInitializer() {
        super(0);
    }

    @Override
    public final SearchResultsViewModel invoke() {
        return new SearchResultsViewModel();
    }
}
