package unnamed;

/**
 * Keeps the last text typed into autocomplete once typing has paused.
 */
public class SearchTermStore {
    private static volatile String lastTerm;

    public void save(String term) {
        lastTerm = term;
    }
}
