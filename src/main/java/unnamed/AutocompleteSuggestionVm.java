package unnamed;

/**
 * A section of the autocomplete list: its row type code, its priority among the sections and the
 * number of suggestions it holds.
 */
public interface AutocompleteSuggestionVm {
    int getType();

    int getPriority();

    int getItemCount();
}
