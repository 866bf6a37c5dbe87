package unnamed;

/**
 * Implemented by items that supply a title to show.
 */
public interface TitleProvider {

    /**
     * Title of the item
     * @return title
     */
    String getTitle();
}
