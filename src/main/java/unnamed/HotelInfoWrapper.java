/*
 * Immutable value object that holds a hotel card, a room category and a position, any of which may
 * be null. Equality, hashing and toString are based on all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;

public final class HotelInfoWrapper {
    public final HotelCardData hotelData;
    public final RoomCategoryInfo categoryInfo;
    public final Integer position;

    public HotelInfoWrapper(HotelCardData hotelData, RoomCategoryInfo categoryInfo, Integer position) {
        this.hotelData = hotelData;
        this.categoryInfo = categoryInfo;
        this.position = position;
    }

    public final HotelCardData getHotelData() {
        return hotelData;
    }

    public final Integer getPosition() {
        return position;
    }

    // Default values: (null, null, null)
    public HotelInfoWrapper(HotelCardData hotelData, RoomCategoryInfo categoryInfo, Integer position, int flags, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with null: bit 1 for hotelData, bit 2 for
        // categoryInfo and bit 4 for position.
        this((flags & 1) != 0 ? null : hotelData,
                (flags & 2) != 0 ? null : categoryInfo,
                (flags & 4) != 0 ? null : position);
    }

    public HotelInfoWrapper() {
        // 7 is 1|2|4, so all three fields become null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HotelInfoWrapper)) return false;

        HotelInfoWrapper other = (HotelInfoWrapper) obj;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(hotelData, other.hotelData)) return false;
        if (!Intrinsics.areEqual(categoryInfo, other.categoryInfo)) return false;

        return Intrinsics.areEqual(position, other.position);
    }

    @Override
    public int hashCode() {
        // Computes 31*(31*h(hotelData)+h(categoryInfo))+h(position), where a null field counts as
        // 0.
        int result = hotelData == null ? 0 : hotelData.hashCode();
        int product = result * 31;
        result = categoryInfo == null ? 0 : categoryInfo.hashCode();
        product = product + result;
        product *= 31;
        if (position != null) {
            result = position.hashCode();
        } else {
            result = 0;
        }
        return product + result;
    }

    @Override
    public String toString() {
        return "HotelInfoWrapper(hotelData=" + hotelData + ", categoryInfo=" + categoryInfo + ", position=" + position + ")";
    }
}
