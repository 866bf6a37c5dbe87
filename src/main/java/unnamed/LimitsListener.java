package unnamed;

/**
 * Actions of the search-results header items (couple and corporate modes, offers and their
 * limits) for the presenter behind the list.
 */
public interface LimitsListener {
    void onCoupleCollectionToggled(boolean state);

    /** The corporate (hotel filter) switch changed. */
    void onHotelFilterToggled(boolean newState);

    /** The terms behind a limit or offer were opened. */
    void onLimitMessage(String message);

    void onCoupleFriendlyToggled(boolean state);

    void onCorporateInfoViewed(boolean corporateStatus);

    /** An offer's main action was taken with the given value. */
    void onLimitTextChanged(String text);

    void onCouplePromptShown();

    void onCityChangeRequested();

    void onInfoIconClicked();
}
