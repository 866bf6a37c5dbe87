package unnamed;

/**
 * A thank-you message shown among the search results' info widgets (type 9).
 */
public class GratificationItem implements Typed {

    public String message;

    public GratificationItem(String message) {
        this.message = message;
    }

    @Override
    public int getType() {
        return 9;
    }
}
