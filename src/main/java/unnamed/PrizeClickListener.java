package unnamed;

/**
 * Taps on a prize whose link opens a page.
 */
public interface PrizeClickListener {

    void onDeeplinkClick(String deeplinkUrl);
}
