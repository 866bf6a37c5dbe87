/*
 * Fills a FilterTracker with search filters and yields them as a FilterStore. Each setter writes
 * one key. Most setters skip null or empty input, so an absent value leaves any earlier value
 * under that key in place. The location keys city_name, city_id, coordinate and place_id go
 * through setFilter, and clearLocationFilters removes all four. getFilterStore builds from
 * whatever the tracker holds at that moment.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.search_v2.domain.models.FilterStore;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilterBuilder {
    /**
     * Empty companion holder with no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * All setters write to this one tracker, so a builder instance accumulates state across calls.
     */
    public final FilterTracker params = new FilterTracker();

    public final void setRestrictions(ArrayList<String> restrictions) {
        // This setter uses a different guard from the other list setters, and it stores the list
        // itself, not a joined string.
        if (!AppUtils2.isNullOrEmptyCollection(restrictions)) {
            this.params.putValue("restrictions", restrictions);
        }
    }

    public final void setVisibilityDisabled(String visibilityDisabled) {
        this.params.putString("visibilityDisabled", visibilityDisabled, true);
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

    public final void applyFilter(String key, String id, FilterStore.FilterAction filterAction) {
        // The check names the parameter filterOperation, so that name appears in the exception
        // message.
        Intrinsics.checkNotNullParameter(filterAction, "filterOperation");
        this.params.updateFilter(key, id, filterAction);
    }

    public final void setFilterStore(FilterStore filterStore) {
        Intrinsics.checkNotNullParameter(filterStore, "filterStore");
        this.params.setFilterStore(filterStore);
    }

    public final boolean hasFilter(String key, String id) {
        return this.params.hasFilter(key, id);
    }

    /**
     * Removes every key that setCityName, setCityId, setCoordinate and setPlaceId can write, so a
     * new location starts from none of them.
     */
    public final void clearLocationFilters() {
        removeFilter("city_name");
        removeFilter("city_id");
        removeFilter("coordinate");
        removeFilter("place_id");
    }

    public final void setFilter(String key, String value) {
        this.params.setFilter(key, value, true);
    }

    public final void removeFilter(String key) {
        this.params.removeFilter(key);
    }

    public final void setHotelTypes(List<String> list) {
        boolean isEmpty;
        // Null and empty lists both skip the put. Otherwise the list is joined into one value; the
        // amenity, property, tag, deal and rating setters below work the same way.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("hotel_type", CollectionUtils3.join(list));
        }
    }

    public final void setAllRoomCategories(String allRoomCategories) {
        this.params.putString("all_room_categories", allRoomCategories, true);
    }

    public final void setAmenityIds(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("amenity_ids", CollectionUtils3.join(list));
        }
    }

    public final void setEnclosureSite(String enclosureSite) {
        this.params.putString("enclosure_site", enclosureSite, true);
    }

    public final void setAvailability(String availability) {
        this.params.putString("availability", availability, true);
    }

    public final void setPropertyTypes(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("property_type", CollectionUtils3.join(list));
        }
    }

    public final void setCityId(Integer cityId) {
        if (cityId != null) {
            int intValue = cityId.intValue();
            // Null, zero and negative IDs are all ignored.
            if (intValue > 0) {
                setFilter("city_id", String.valueOf(intValue));
            }
        }
    }

    public final void setCityName(String cityName) {
        // An empty name is still set; only null is skipped.
        if (cityName != null) {
            setFilter("city_name", cityName);
        }
    }

    public final void setTagName(String tagName) {
        // Writes the same tag_names key as setTagNames, but as a single string with no null or
        // empty check.
        this.params.putString("tag_names", tagName, false);
    }

    public final void setTagNames(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("tag_names", CollectionUtils3.join(list));
        }
    }

    public final void setDealId(Object dealId) {
        if (dealId != null) {
            // Any object is accepted and stored by its toString; deal_id is also written by
            // setDealIds.
            this.params.putString("deal_id", dealId.toString(), false);
        }
    }

    public final void setDealIds(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("deal_id", CollectionUtils3.join(list));
        }
    }

    public final void setGuestRatings(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            this.params.putValue("guest_rating", CollectionUtils3.join(list));
        }
    }

    public final void setHotelIds(List<String> list) {
        boolean isEmpty;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // The list is stored as is, without joining.
            this.params.putValue("hotel_ids", list);
        }
    }

    public final void setKeywords(String keywords) {
        this.params.putString("keywords", keywords, false);
    }

    // -200.0 and 0.0 are treated as missing coordinates.
    public final void setCoordinate(Double latitude, Double longitude) {
        // The bitwise & requires both values to be non-null. For example, (12.9, 77.6) stores
        // 12.9,77.6, while (0.0, 77.6) or (-200.0, 77.6) stores nothing.
        if (((longitude != null ? 1 : 0) & (latitude != null ? 1 : 0)) != 0 && !Intrinsics.areEqual(latitude, -200.0d) && !Intrinsics.areEqual(longitude, -200.0d) && !Intrinsics.areEqual(latitude, 0.0d) && !Intrinsics.areEqual(longitude, 0.0d)) {
            FilterTracker filterTracker = this.params;
            StringBuilder sb = new StringBuilder();
            sb.append(latitude);
            sb.append(',');
            sb.append(longitude);
            filterTracker.putString("coordinate", sb.toString(), true);
        }
    }

    public final void setWizard(boolean wizard) {
        // String.valueOf gives the text true or false.
        this.params.putString("wizard", String.valueOf(wizard), false);
    }

    public final void setPostpaidAllowed(boolean postpaidAllowed) {
        this.params.putString("postpaid_allowed", String.valueOf(postpaidAllowed), true);
    }

    public final void setPlaceId(String placeId) {
        if (placeId != null) {
            setFilter("place_id", placeId);
        }
    }

    public final void setPriceRange(Integer minPrice, Integer maxPrice) {
        // Returns early when both values are given and min is negative or max is not positive. For
        // example, (0, 500) stores the joined pair, while (-1, 500) and (100, 0) store nothing. A
        // null on either side also stores nothing, through the second check.
        if (minPrice != null && maxPrice != null && (minPrice.intValue() < 0 || maxPrice.intValue() <= 0)) {
            return;
        }
        if (minPrice != null && maxPrice != null) {
            this.params.putValue("price", EmptyLists.join(new String[]{minPrice.toString(), maxPrice.toString()}));
        }
    }
}
