/*
 * Fluent builder for an Intent that opens HotelDetailsActivity. The constructor creates the
 * intent, each setter writes one extra under a fixed string key and returns the builder, and
 * getIntent hands the intent to the caller. All setters write into the one intent field, so a
 * later call with the same key replaces the earlier value, and setHotel and setHotelId share the
 * hotel_id key. Every setter first checks that intent is set and otherwise throws
 * UninitializedPropertyAccessException. The constructor always fills the field, so the check fails
 * only if the public field is set to null from outside. setDealId returns nothing, so it ends a
 * chain.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.ga.models.GaDimensionParcel;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;

import java.util.ArrayList;

public final class HotelDetailsIntentBuilder {
    /**
     * Target of every setter; inside this class only initIntent assigns it.
     */
    public Intent intent;

    public HotelDetailsIntentBuilder(Context context) {
        // A null context fails this Kotlin check before any intent is created.
        Intrinsics.checkNotNullParameter(context, "context");
        initIntent(context);
    }

    public final HotelDetailsIntentBuilder setAnalytDimen(GaDimensionParcel analytDimen) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("ga_dimension", analytDimen);
        return this;
    }

    /**
     * Taking Boolean rather than boolean makes Java pick putExtra(String, Serializable), so a null
     * is stored as a null extra instead of being unboxed with a NullPointerException.
     */
    public final HotelDetailsIntentBuilder setAvailabilityCheckRequired(Boolean availabilityCheckRequired) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("is_availability_check_required", availabilityCheckRequired);
        return this;
    }

    /**
     * String setters go through putExtra(String, String), and a null string is stored as a null
     * extra.
     */
    public final HotelDetailsIntentBuilder setBookingSource(String bookingSource) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("booking_source", bookingSource);
        return this;
    }

    /**
     * Boxed Boolean again, so the Serializable overload is used and null passes through.
     */
    public final HotelDetailsIntentBuilder setCameFromSearchCriteria(Boolean cameFromSearchCriteria) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("came_from_search_criteria", cameFromSearchCriteria);
        return this;
    }

    /**
     * Same Serializable overload as the other Boolean setters.
     */
    public final HotelDetailsIntentBuilder setCorporateViewSelected(Boolean corporateViewSelected) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("is_corporate_view_selected", corporateViewSelected);
        return this;
    }

    public final HotelDetailsIntentBuilder setCouponCode(String couponCode) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("coupon_code", couponCode);
        return this;
    }

    public final HotelDetailsIntentBuilder setDeal(HomePageItem deal) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("deal", deal);
        return this;
    }

    /**
     * Unlike the other setters this returns void and cannot sit inside a chain. The string becomes
     * the int returned by StringUtils4.parseIntOrDefault, called with -1 as its fallback, and is
     * stored as an int extra.
     */
    public final void setDealId(String dealId) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("deal_id", StringUtils4.parseIntOrDefault(dealId, -1));
    }

    public final HotelDetailsIntentBuilder setDeepLinkUrl(String deepLinkUrl) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("deep_link_url", deepLinkUrl);
        return this;
    }

    /**
     * Boxed Boolean, stored through the Serializable overload.
     */
    public final HotelDetailsIntentBuilder setDirectBookPayEnable(Boolean directBookPayEnable) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("with_direct_book_pay", directBookPayEnable);
        return this;
    }

    /**
     * Boxed Boolean, stored through the Serializable overload, so null is kept.
     */
    public final HotelDetailsIntentBuilder setEarlyCheckInVisible(Boolean earlyCheckInVisible) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("early_check_in_visible", earlyCheckInVisible);
        return this;
    }

    public final HotelDetailsIntentBuilder setFilters(Filters filters) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("filter_object", filters);
        return this;
    }

    /**
     * The builder keeps this same instance, so setters called after getIntent still change the
     * intent already returned.
     */
    public final Intent getIntent() {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent != null) {
            return hotelDetailsIntent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("intent");
        return null;
    }

    /**
     * Public, so calling it again discards every extra set so far and starts an empty intent for
     * HotelDetailsActivity.
     */
    public final void initIntent(Context context) {
        this.intent = new Intent(context, HotelDetailsActivity.class);
    }

    public final HotelDetailsIntentBuilder setHotel(Hotel hotel) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        // Writes the hotel and, only when it is non-null, copies its id into hotel_id. For
        // example, setHotelId(5) followed by setHotel(h) with h.id 9 leaves hotel_id at 9, while
        // setHotel(null) leaves the earlier 5 in place.
        hotelDetailsIntent.putExtra("hotel", hotel);
        // The hotel page loads the hotel by its id.
        if (hotel != null) hotelDetailsIntent.putExtra("hotel_id", hotel.id);
        return this;
    }

    /**
     * Primitive int uses putExtra(String, int). Calling this after setHotel overrides the id taken
     * from the hotel.
     */
    public final HotelDetailsIntentBuilder setHotelId(int hotelId) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("hotel_id", hotelId);
        return this;
    }

    /**
     * Integer, like the Boolean setters, binds to the Serializable overload, so a null count is
     * stored instead of being unboxed.
     */
    public final HotelDetailsIntentBuilder setMaxAllowedRooms(Integer maxAllowedRooms) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("max_allowed_rooms", maxAllowedRooms);
        return this;
    }

    /**
     * The only setter with a primitive boolean parameter, so null cannot be passed and the
     * primitive putExtra overload is used.
     */
    public final HotelDetailsIntentBuilder setNotBookingModifiable(boolean notBookingModifiable) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("not_booking_modifiable", notBookingModifiable);
        return this;
    }

    /**
     * Boxed Boolean, stored through the Serializable overload.
     */
    public final HotelDetailsIntentBuilder setOnHotelClick(Boolean onHotelClick) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("on_hotel_click", onHotelClick);
        return this;
    }

    /**
     * Boxed Integer, so a null position is kept as a null extra.
     */
    public final HotelDetailsIntentBuilder setPosition(Integer position) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("position", position);
        return this;
    }

    public final HotelDetailsIntentBuilder setScreenName(String screenName) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("screen_name", screenName);
        return this;
    }

    public final HotelDetailsIntentBuilder setSearchImpression(String searchImpression) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("search_impression", searchImpression);
        return this;
    }

    public final HotelDetailsIntentBuilder setSearchParams(SearchParams searchParams) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("search_params", searchParams);
        return this;
    }

    public final HotelDetailsIntentBuilder setSearchRequestId(String searchRequestId) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("search_request_id", searchRequestId);
        return this;
    }

    /**
     * putStringArrayListExtra stores the list as a string array list extra, which a reader gets
     * back with getStringArrayListExtra.
     */
    public final HotelDetailsIntentBuilder setSearchTagList(ArrayList<String> searchTagList) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putStringArrayListExtra("search_tag_list", searchTagList);
        return this;
    }

    public final HotelDetailsIntentBuilder setSearchType(String searchType) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("search_type", searchType);
        return this;
    }

    /**
     * Boxed Integer, stored through the Serializable overload.
     */
    public final HotelDetailsIntentBuilder setSelectedCategoryId(Integer selectedCategoryId) {
        Intent hotelDetailsIntent = this.intent;
        if (hotelDetailsIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intent");
            hotelDetailsIntent = null;
        }
        hotelDetailsIntent.putExtra("selected_category_id", selectedCategoryId);
        return this;
    }

    /**
     * From here on the setters go through getIntent, which makes the same uninitialized check as
     * the inline blocks above.
     */
    public final HotelDetailsIntentBuilder setSearchDate(CalendarData searchDate) {
        getIntent().putExtra("search_date", searchDate);
        return this;
    }

    public final HotelDetailsIntentBuilder setUserLocation(LocationData userLocation) {
        getIntent().putExtra("user_location", userLocation);
        return this;
    }

    public final HotelDetailsIntentBuilder setSearchTitle(String searchTitle) {
        getIntent().putExtra("search_title", searchTitle);
        return this;
    }

    /**
     * Stored only as an extra. It does not become the request code passed to
     * startActivityForResult.
     */
    public final HotelDetailsIntentBuilder setRequestCode(int requestCode) {
        getIntent().putExtra("request_code", requestCode);
        return this;
    }

    public final HotelDetailsIntentBuilder setPageEntryPoint(String pageEntryPoint) {
        getIntent().putExtra("page_entry_point", pageEntryPoint);
        return this;
    }
}
