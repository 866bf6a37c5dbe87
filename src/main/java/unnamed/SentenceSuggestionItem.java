package unnamed;

import com.lormevan.consumer.api.model.AutocompleteSuggestionPriority;
import com.lormevan.consumer.search.autocomplete.vm.AutocompleteSentenceBoldVm;

import java.util.List;

/**
 * Autocomplete entry grouping predicted search sentences under one title.
 */
public final class SentenceSuggestionItem implements AutocompleteSuggestionVm {
    public final String title;
    public final List<AutocompleteSentenceBoldVm> sentences;
    public final int priority;

    public SentenceSuggestionItem(String title, List<AutocompleteSentenceBoldVm> sentences,
                                  @AutocompleteSuggestionPriority int priority) {
        this.title = title;
        this.sentences = sentences;
        this.priority = priority;
    }

    public String getTitle() {
        return title;
    }

    public List<AutocompleteSentenceBoldVm> getSentences() {
        return sentences;
    }

    @Override
    public int getType() {
        return 1001;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }
}
