package unnamed;

/**
 * The category and action of an e-commerce hit (an impression, click or purchase); the hit is of
 * its category's type.
 */
public class EcommerceEvent {
    public final String category;
    public final String action;
    public final String type;

    public EcommerceEvent(String category, String action) {
        this.category = category;
        this.action = action;
        this.type = category;
    }
}
