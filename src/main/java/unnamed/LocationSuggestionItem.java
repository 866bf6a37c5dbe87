/*
 * Autocomplete suggestion that holds a heading text and a list of location view models, reporting
 * the list size as its item count, the fixed type 1002 and the priority supplied by the caller.
 */
package unnamed;

import com.lormevan.consumer.api.model.AutocompleteSuggestionPriority;
import com.lormevan.consumer.search.autocomplete.vm.LocationSuggestionVm;

import java.util.List;

public final class LocationSuggestionItem implements AutocompleteSuggestionVm {

    public final String text;
    public final int priority;

    public final List<LocationSuggestionVm> locations;

    public LocationSuggestionItem(
            String text,
            List<LocationSuggestionVm> locationVm,
            @AutocompleteSuggestionPriority int priority
    ) {
        // The list must be present because getItemCount calls size on it; text and priority are
        // stored without checks.
        Checks.checkNotNullParameter(locationVm, "locationVm");
        this.text = text;
        // The caller's list is stored as given, so later changes to it change getItemCount.
        this.locations = locationVm;
        this.priority = priority;
    }

    @Override
    public int getItemCount() {
        return getLocations().size();
    }

    public final List<LocationSuggestionVm> getLocations() {
        return locations;
    }

    public final String getText() {
        return text;
    }

    @Override
    public int getType() {
        return 1002;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
