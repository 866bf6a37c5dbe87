/*
 * Immutable holder of a guided-filter config, the chosen filter option and the user action, which
 * is either an item click or an apply click. The five-argument constructor follows Kotlin's
 * default-argument pattern. Each set bit in the mask nulls one argument: 1 nulls the config, 2 the
 * option and 4 the action. The no-argument constructor passes mask 7, so all three fields start as
 * null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.search_v2.network.model.FilterOption;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig;

public final class GuidedFilterState {

    public final FilterOption option;
    public final SearchResultsGuidedFilterConfig config;
    public final GuidedFilterAction action;

    public GuidedFilterState(SearchResultsGuidedFilterConfig config, FilterOption option, GuidedFilterAction action) {
        super();
        this.config = config;
        this.option = option;
        this.action = action;
    }
    public final FilterOption getOption() {
        return this.option;
    }

    public final SearchResultsGuidedFilterConfig getConfig() {
        return this.config;
    }
    public final GuidedFilterAction getAction() {
        return this.action;
    }

    /**
     * For example, mask 5 sets bits 1 and 4, so config and action become null while the option
     * passed in is kept.
     */
    public GuidedFilterState(SearchResultsGuidedFilterConfig config, FilterOption option, GuidedFilterAction action, int mask, DefaultConstructorMarker marker) {
        this(
            (mask & 1) != 0 ? (SearchResultsGuidedFilterConfig) null : config,
            (mask & 2) != 0 ? (FilterOption) null : option,
            (mask & 4) != 0 ? (GuidedFilterAction) null : action
        );
    }

    public GuidedFilterState() {
        this((SearchResultsGuidedFilterConfig) null, (FilterOption) null, (GuidedFilterAction) null, 7, (DefaultConstructorMarker) null);
    }

    public enum GuidedFilterAction {
        ITEM_CLICK,
        APPLY_CLICK
    }
}
