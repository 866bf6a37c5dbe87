package unnamed;

/**
 * Shortlist state of a search result page for its header: how many hotels are shortlisted, whether
 * the list shows only those, and whether the shortlist banner is shown.
 */
public class PromoInfo {
    public int shortlistCount;
    public boolean showShortlisted;
    public boolean showShortlistBanner;
}
