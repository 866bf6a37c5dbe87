package unnamed;

/**
 * A deal line among the search results' info widgets (type 2).
 */
public class DealWidgetItem implements Typed {

    public String title;

    @Override
    public int getType() {
        return 2;
    }
}
