/*
 * Immutable autocomplete section that groups hotel suggestion view models under a title and a
 * priority; its item count is the size of the list and its type id is fixed at 1003.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.AutocompleteSuggestionPriority;
import com.lormevan.consumer.search.autocomplete.vm.HotelSuggestionVm;

import java.util.List;

public final class HotelSuggestionSection implements AutocompleteSuggestionVm {
    public final List<HotelSuggestionVm> hotelVms;
    public final int priority;
    public final String sectionTitle;

    public HotelSuggestionSection(String sectionTitle, List<HotelSuggestionVm> hotelVm, @AutocompleteSuggestionPriority int priority) {
        // Only the list is null-checked, because getItemCount calls size on it; sectionTitle may
        // be null.
        Intrinsics.checkNotNullParameter(hotelVm, "hotelVm");
        this.sectionTitle = sectionTitle;
        this.hotelVms = hotelVm;
        this.priority = priority;
    }

    @Override
    public int getItemCount() {
        return this.hotelVms.size();
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    public final List<HotelSuggestionVm> getHotelVms() {
        return this.hotelVms;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    @Override
    public int getType() {
        return 1003;
    }
}
