/*
 * Immutable value object for a map search, holding a location and a page number, both nullable.
 * Equality and hashing use both fields and treat null as a value. The mask constructor lets the
 * no-argument constructor default both fields to null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

/**
 * Model to store Search event detail from Map
 */
public final class MapSearchEvent {

    /**
     * Location of the search
     */
    public final LatLng latLng;

    /**
     * Page count of pagination
     */
    public final Integer pageCount;

    public MapSearchEvent(LatLng latLng, Integer pageCount) {
        this.latLng = latLng;
        this.pageCount = pageCount;
    }

    public final LatLng getLatLng() {
        return latLng;
    }

    public final Integer getPageCount() {
        return pageCount;
    }

    /**
     * Each set bit in mask swaps its argument for null, bit 1 for latLng and bit 2 for pageCount,
     * so mask 3 nulls both.
     */
    public MapSearchEvent(LatLng latLng, Integer pageCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : latLng, (mask & 2) != 0 ? null : pageCount);
    }

    public MapSearchEvent() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSearchEvent)) {
            return false;
        }
        MapSearchEvent mapSearchEvent = (MapSearchEvent) obj;
        // XOR with true under a negation cancels out, so this is true only when both field pairs
        // are equal, nulls included.
        return !(Intrinsics.areEqual(this.latLng, mapSearchEvent.latLng) ^ true) && !(Intrinsics.areEqual(this.pageCount, mapSearchEvent.pageCount) ^ true);
    }

    @Override
    public int hashCode() {
        LatLng latLng = this.latLng;
        // A null field adds 0, so an event with both fields null hashes to 0.
        int hashCode = ((latLng != null ? latLng.hashCode() : 0) * 31)
                + (this.pageCount != null ? this.pageCount.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "MapSearchEvent(latLng=" + this.latLng + ", pageCount=" + this.pageCount + ")";
    }
}
