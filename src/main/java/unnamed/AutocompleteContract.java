package unnamed;

import com.lormevan.consumer.api.model.AutocompleteSuggestions;

import java.util.List;

/**
 * Holds the last autocomplete answer and the list sections the autocomplete page shows for it.
 */
public interface AutocompleteContract {
    void showSuggestions(AutocompleteSuggestions suggestions);

    List<AutocompleteSuggestionVm> getSuggestions();
}
