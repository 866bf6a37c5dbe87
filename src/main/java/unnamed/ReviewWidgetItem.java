package unnamed;

/**
 * A review line among the search results' info widgets (type 10).
 */
public class ReviewWidgetItem implements Typed {

    public String title;

    @Override
    public int getType() {
        return 10;
    }
}
