package unnamed;

/** Hands both results use cases the same search results repository. */
public final class ResultsHelperImpl implements ResultsHelper {

    private final SearchWidgetsStore store = new SearchResultRepositoryImp();

    @Override
    public SearchWidgetsStore getStore() {
        return store;
    }
}
