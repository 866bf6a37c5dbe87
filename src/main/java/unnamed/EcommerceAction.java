package unnamed;

/**
 * The type and label of an e-commerce event (an impression, click or purchase), and whether
 * e-commerce reporting is on for it.
 */
public class EcommerceAction {
    public final String type;
    public final String label;
    public final boolean isEcommerceEnabled;

    public EcommerceAction(String type, String label) {
        this(type, label, true);
    }

    public EcommerceAction(String type, String label, boolean isEcommerceEnabled) {
        this.type = type;
        this.label = label;
        this.isEcommerceEnabled = isEcommerceEnabled;
    }
}
