package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AutocompleteSuggestionPriority;
import com.lormevan.consumer.api.model.AutocompleteSuggestions;
import com.lormevan.consumer.api.model.HotelSuggestion;
import com.lormevan.consumer.api.model.HotelSuggestions;
import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.api.model.LocationSuggestions;
import com.lormevan.consumer.api.model.SentenceSuggestionInfo;
import com.lormevan.consumer.api.model.SentenceSuggestions;
import com.lormevan.consumer.search.autocomplete.vm.AutocompleteSentenceBoldVm;
import com.lormevan.consumer.search.autocomplete.vm.HotelSuggestionVm;
import com.lormevan.consumer.search.autocomplete.vm.LocationSuggestionVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the autocomplete answer into its list sections (sentences, locations, hotels), each kept
 * only when it has suggestions and ordered by the priority the server gives it.
 */
public class AutocompleteSuggestionCache implements AutocompleteContract {
    private final ResourceProvider resourceProvider;
    private List<AutocompleteSuggestionVm> sections = new ArrayList<>();

    public AutocompleteSuggestionCache(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void showSuggestions(AutocompleteSuggestions suggestions) {
        List<AutocompleteSuggestionVm> list = new ArrayList<>();
        if (suggestions != null) {
            addSentences(list, suggestions.getSentences());
            addLocations(list, suggestions.getLocations());
            addHotels(list, suggestions.getHotels());
        }
        Collections.sort(list, (first, second) -> Integer.compare(first.getPriority(), second.getPriority()));
        sections = list;
    }

    @Override
    public List<AutocompleteSuggestionVm> getSuggestions() {
        return sections;
    }

    private void addSentences(List<AutocompleteSuggestionVm> list, SentenceSuggestions sentences) {
        if (sentences == null || sentences.getValues() == null) {
            return;
        }
        List<AutocompleteSentenceBoldVm> vms = new ArrayList<>();
        for (SentenceSuggestionInfo info : sentences.getValues()) {
            if (info != null && info.getPredictedSentence() != null) {
                vms.add(new AutocompleteSentenceBoldVm(info.getBoldIndices(), info.getPredictedSentence()));
            }
        }
        if (!vms.isEmpty()) {
            list.add(new SentenceSuggestionItem(sentences.getTitle(), vms,
                    priority(sentences.getItemPriority(), AutocompleteSuggestionPriority.PRIORITY_ONE)));
        }
    }

    private void addLocations(List<AutocompleteSuggestionVm> list, LocationSuggestions locations) {
        if (locations == null || locations.getValues() == null) {
            return;
        }
        List<LocationSuggestionVm> vms = new ArrayList<>();
        for (LocationSuggestion location : locations.getValues()) {
            if (location == null) {
                continue;
            }
            String name = location.getName() != null ? location.getName() : StringUtils4.orEmpty(location.getDisplayName());
            int icon = location.getLocationType() == 10002 ? R.string.icon_location : R.string.icon_city;
            vms.add(new LocationSuggestionVm(resourceProvider.context.getString(icon), name,
                    location.getDisplayName(), location.getCategory(), location.getDealTag(),
                    location.getDealApplicable()));
        }
        if (!vms.isEmpty()) {
            list.add(new LocationSuggestionItem(locations.getTitle(), vms,
                    priority(locations.getItemPriority(), AutocompleteSuggestionPriority.PRIORITY_TWO)));
        }
    }

    private void addHotels(List<AutocompleteSuggestionVm> list, HotelSuggestions hotels) {
        if (hotels == null || hotels.getValues() == null) {
            return;
        }
        List<HotelSuggestionVm> vms = new ArrayList<>();
        for (HotelSuggestion hotel : hotels.getValues()) {
            if (hotel != null) {
                vms.add(new HotelSuggestionVm(resourceProvider.context.getString(R.string.icon_hotel_branding),
                        hotel.getName(), hotel.getDisplayName(), hotel.getSearchRatingModel(), hotel.getDealTag(),
                        hotel.getDealApplicable()));
            }
        }
        if (!vms.isEmpty()) {
            list.add(new HotelSuggestionSection(hotels.getTitle(), vms,
                    priority(hotels.getItemPriority(), AutocompleteSuggestionPriority.PRIORITY_THREE)));
        }
    }

    private static int priority(Integer given, int fallback) {
        return given != null ? given : fallback;
    }
}
