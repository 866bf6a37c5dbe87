package unnamed;

/**
 * Gives the label of each sort option (the results screen's, which its list shows).
 */
public interface WidgetProvider {
    /**
     * Returns the label of the given sort option.
     */
    public String getSortLabel(int sortType);

    /**
     * Returns the label of a check-in day counted from today (0 today, 1 tomorrow), or null when
     * the provider has none.
     */
    default String getTitleAt(int dayOffset) {
        return null;
    }
}
