package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelCreator extends Lambda<SearchResultsViewModel> implements Function0<SearchResultsViewModel> {

    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(0);
    }

    /**
     * Each call makes a new view model; the provider keeps one per owner.
     */
    @Override
    public final SearchResultsViewModel invoke() {
        return new SearchResultsViewModel();
    }
}
