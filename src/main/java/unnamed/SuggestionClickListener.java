package unnamed;

/**
 * Clicks on the autocomplete suggestions, by the suggestion's index in its section.
 */
public interface SuggestionClickListener {

    void onLocationClicked(int index);

    void onHotelClicked(int index);

    default void onSentenceClicked(int index) {
    }
}
