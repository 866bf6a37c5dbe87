package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.search_v2.domain.models.FilterStore;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilterBuilder {
    public static final Companion Companion = new Companion(null);
    public final FilterTracker params = new FilterTracker();

    public final void setRestrictions(ArrayList<String> arrayList) {
        // Null or empty restrictions leave the existing value untouched.
        if (!AppUtils2.isNullOrEmptyCollection(arrayList)) {
            this.params.putValue("restrictions", arrayList);
        }
    }

    public final void setVisibilityDisabled(String str) {
        this.params.putString("visibilityDisabled", str, true);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final FilterStore getFilterStore() {
        return this.params.build();
    }

    public final void applyFilter(String str, String str2, FilterStore.FilterAction filterAction) {
        Intrinsics.checkNotNullParameter(filterAction, "filterOperation");
        this.params.updateFilter(str, str2, filterAction);
    }

    public final void setFilterStore(FilterStore filterStore) {
        Intrinsics.checkNotNullParameter(filterStore, "filterStore");
        this.params.setFilterStore(filterStore);
    }

    public final boolean hasFilter(String str, String str2) {
        return this.params.hasFilter(str, str2);
    }

    /**
     * Removes every location key so a new location does not mix with the old one.
     */
    public final void clearLocationFilters() {
        removeFilter("city_name");
        removeFilter("city_id");
        removeFilter("coordinate");
        removeFilter("place_id");
    }

    public final void setFilter(String str, String str2) {
        this.params.setFilter(str, str2, true);
    }

    public final void removeFilter(String str) {
        this.params.removeFilter(str);
    }

    public final void setHotelTypes(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // Lists are joined into one value; null or empty lists are skipped.
            this.params.putValue("hotel_type", CollectionUtils3.join(list));
        }
    }

    public final void setAllRoomCategories(String str) {
        this.params.putString("all_room_categories", str, true);
    }

    public final void setAmenityIds(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            this.params.putValue("amenity_ids", CollectionUtils3.join(list));
        }
    }

    public final void setEnclosureSite(String str) {
        this.params.putString("enclosure_site", str, true);
    }

    public final void setAvailability(String str) {
        this.params.putString("availability", str, true);
    }

    public final void setPropertyTypes(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            this.params.putValue("property_type", CollectionUtils3.join(list));
        }
    }

    public final void setCityId(Integer num) {
        if (num != null) {
            int intValue = num.intValue();
            // Zero and negative city ids are ignored.
            if (intValue > 0) {
                setFilter("city_id", String.valueOf(intValue));
            }
        }
    }

    public final void setCityName(String str) {
        if (str != null) {
            setFilter("city_name", str);
        }
    }

    public final void setTagName(String str) {
        this.params.putString("tag_names", str, false);
    }

    public final void setTagNames(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            this.params.putValue("tag_names", CollectionUtils3.join(list));
        }
    }

    public final void setDealId(Object obj) {
        if (obj != null) {
            this.params.putString("deal_id", obj.toString(), false);
        }
    }

    public final void setDealIds(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            this.params.putValue("deal_id", CollectionUtils3.join(list));
        }
    }

    public final void setGuestRatings(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            this.params.putValue("guest_rating", CollectionUtils3.join(list));
        }
    }

    public final void setHotelIds(List<String> list) {
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // Unlike the other list setters, the list is stored without joining.
            this.params.putValue("hotel_ids", list);
        }
    }

    public final void setKeywords(String str) {
        this.params.putString("keywords", str, false);
    }

    // -200.0 and 0.0 are treated as missing coordinates.
    public final void setCoordinate(Double d, Double d2) {
        // Both coordinates must be present and must not be a sentinel.
        if (((d2 != null ? 1 : 0) & (d != null ? 1 : 0)) != 0 && !Intrinsics.areEqual(d, -200.0d) && !Intrinsics.areEqual(d2, -200.0d) && !Intrinsics.areEqual(d, 0.0d) && !Intrinsics.areEqual(d2, 0.0d)) {
            FilterTracker filterTracker = this.params;
            StringBuilder sb = new StringBuilder();
            sb.append(d);
            sb.append(',');
            sb.append(d2);
            filterTracker.putString("coordinate", sb.toString(), true);
        }
    }

    public final void setWizard(boolean z) {
        this.params.putString("wizard", String.valueOf(z), false);
    }

    public final void setPostpaidAllowed(boolean z) {
        this.params.putString("postpaid_allowed", String.valueOf(z), true);
    }

    public final void setPlaceId(String str) {
        if (str != null) {
            setFilter("place_id", str);
        }
    }

    public final void setPriceRange(Integer num, Integer num2) {
        // A negative minimum or non-positive maximum skips the price filter.
        if (num != null && num2 != null && (num.intValue() < 0 || num2.intValue() <= 0)) {
            return;
        }
        // Both bounds are required; a single bound is ignored.
        if (num != null && num2 != null) {
            // For example, 500 and 2000 produce one value joined from "500" and "2000".
            this.params.putValue("price", EmptyLists.join(new String[]{num.toString(), num2.toString()}));
        }
    }
}
