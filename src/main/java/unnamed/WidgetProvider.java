package unnamed;

/**
 * Gives a title for each index.
 */
public interface WidgetProvider {
    /**
     * Returns the title for the item at the given index.
     */
    public String getTitleAt(int index);
}
