/*
 * Immutable holder for a hotel card event: an Integer stored in adultCount, a hotel config, two
 * more Integer counts and a filter option, any of which may be null. The seven-argument
 * constructor nulls out arguments by bit mask, and the no-argument constructor uses it to build an
 * all-null event.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;

public final class HotelCardEvent {
    public final Integer adultCount;
    public final SearchResultsHotelConfig hotelConfig;
    public final Integer childCount;
    public final FilterOption2 filters;
    public final Integer roomCount;

    public HotelCardEvent() {
        // 31 is binary 11111, so all five mask bits are set and every field becomes null whatever
        // is passed.
        this(null, null, null, null, null, 31, null);
    }

    public HotelCardEvent(Integer eventType, SearchResultsHotelConfig hotelConfig, Integer num2, Integer num3, FilterOption2 filterOption) {
        this.adultCount = eventType;
        this.hotelConfig = hotelConfig;
        this.childCount = num2;
        this.roomCount = num3;
        this.filters = filterOption;
    }

    public final Integer getAdultCount() {
        return this.adultCount;
    }

    /** The card's event id (SearchResultsHotelView.SearchEventIds): every card passes it first. */
    public final Integer getEventType() {
        // Reads the same field as getAdultCount, so both getters always return the same value.
        return this.adultCount;
    }

    public final SearchResultsHotelConfig getHotelConfig() {
        return this.hotelConfig;
    }

    public final Integer getChildCount() {
        return this.childCount;
    }

    public final Integer getRoomCount() {
        return this.roomCount;
    }

    // each set bit in i replaces the matching argument with null
    public HotelCardEvent(Integer eventType, SearchResultsHotelConfig hotelConfig, Integer num2, Integer num3, FilterOption2 filterOption, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : eventType, (mask & 2) != 0 ? null : hotelConfig, (mask & 4) != 0 ? null : num2, (mask & 8) != 0 ? null : num3, (mask & 16) != 0 ? null : filterOption);
    }
}
