package unnamed;

/**
 * How an urgency item of the search results is shown: plain urgency text, or, for advisories
 * and city occupancy, a closable message with an icon, neutral for advisories.
 */
public class UrgencyViewConfig {
    public final String message;
    public final String icon;
    private final UrgencyItem item;

    public UrgencyViewConfig(UrgencyItem item) {
        this.item = item;
        this.message = item.text;
        this.icon = item.icon;
    }

    public boolean showsUrgencyView() {
        return !item.isAdvisory() && !item.isCityOccupancy();
    }

    /** True for the neutral background, which advisories use. */
    public boolean getBackgroundColor() {
        return item.isAdvisory();
    }
}
