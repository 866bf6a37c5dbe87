package unnamed;

public final class ViewModelCreator extends mi3<SearchResultsViewModel> implements gv1<SearchResultsViewModel> {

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
