package unnamed;

/**
 * The date picker of the search page, opened from a named source and closed again.
 */
public interface DateFilter {
    void openFilter(String source);

    void closeFilter();
}
