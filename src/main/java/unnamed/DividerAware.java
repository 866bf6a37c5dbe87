package unnamed;

/**
 * A list item that says whether a divider goes below it. Items name the question in two ways
 * that lead to one another; one that answers neither gets a divider.
 */
public interface DividerAware {

    default boolean shouldShowDivider() {
        return getCanShowDivider();
    }

    default boolean getCanShowDivider() {
        return true;
    }
}
