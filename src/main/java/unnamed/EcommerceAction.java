package unnamed;

/**
 * An e-commerce event as the trackers name it: its type (the category) and label (the action),
 * and whether e-commerce reporting is on for it.
 */
public class EcommerceAction extends EcommerceEvent {
    public final String label;
    public final boolean isEcommerceEnabled;

    public EcommerceAction(String type, String label) {
        this(type, label, true);
    }

    public EcommerceAction(String type, String label, boolean isEcommerceEnabled) {
        super(type, label);
        this.label = label;
        this.isEcommerceEnabled = isEcommerceEnabled;
    }
}
