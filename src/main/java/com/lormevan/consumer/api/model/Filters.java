/*
 * Holds one hotel search's filter state: a set of selected ids per filter kind, a rounded price
 * range taken from a HotelListResponse, and selected minimum and maximum prices, where null on a
 * side means that side has no user bound. reset and updatePrices both recompute the range through
 * setMinAndMaxPriceRange and refresh the amenity and locality lists through
 * setAmentiesLocationList. updatePrices also clamps the old selection into the new range and then
 * nulls any selection sitting on an edge. The query methods compare selections with the range and
 * check the sets. clone gives the copy its own sets, while parceling carries only the scalar
 * fields.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.CollectionUtils;

public class Filters extends BaseModel implements Parcelable,Cloneable {

    private static final String TAG = "Filters";
    public String distance;
    public String currencySymbol;

    public static final String TYPE_PREMIUM = "2";
    /**
     * Starting value of selectedGuidedFiltersPriority. It is parceled as a plain int, so -1
     * survives the trip.
     */
    public static final int INVALID_SELECTION = -1;

    /**
     * These two lists are filled from the response's applicable filters by
     * setAmentiesLocationList, matched by server key.
     */
    public List<ApiDataInfo> mLocationList;
    public List<ApiDataInfo> mAmentiesList;
    /**
     * Any non-null value counts as a change in isFilterChanged and isLocalityChanged, even when
     * selectedLocalityIds is empty.
     */
    public ApiDataInfo selectedLocalityData;

    public boolean shouldRequestApplicableFilters;
    public String selectedCityName;
    public int selectedGuidedFiltersPriority = INVALID_SELECTION;

    //Please use this method to check filter changes
    public boolean isFilterChanged() {
        // True if either price side differs from the range, if any of the seven listed sets is
        // non-empty, or if locality data is set. The deal, wizard and hotel-list sets play no
        // part.
        return isMaxPriceRangeChanged() || isMinPriceRangeChanged()
                || !selectedValueFiltersId.isEmpty() || !selectedAmenitiesId.isEmpty()
                || !selectedCollections.isEmpty() || !selectedCategoriesId.isEmpty() || !selectedLocalityIds.isEmpty()
                || !mSelectedAccommodationsId.isEmpty() || !selectedGuestRatingsIds.isEmpty() || selectedLocalityData != null;
    }

    //Please use this method to check if pah filter selected or not
    public boolean isPAHSelected() {
        // addPAHSelected adds the same literal id, so the two strings must stay identical.
        return selectedValueFiltersId.contains("postpaid_allowed");
    }

    public void addPAHSelected() {
        selectedValueFiltersId.add("postpaid_allowed");
    }

    public void setPriceFilterAdded(boolean priceFilterAdded) {
        this.priceFilterAdded = priceFilterAdded;
    }

    public boolean isEarlyCheckInSelected() {
        return selectedValueFiltersId.contains("early_checkin");
    }

    public boolean isLocalityChanged() {
        return selectedLocalityData != null;
    }

    /**
     * Returns the live set, not a copy, so a caller that edits it edits this object. An unknown
     * key, including "amenities", returns null.
     */
    public Set<String> getFilterBasedOnGuidedKey(String key) {
        if ("value_filters".equals(key)) {
            return selectedValueFiltersId;
        } else if ("tags".equals(key)) {
            return selectedCollections;
        } else if ("hotel_type".equals(key)) {
            return mSelectedAccommodationsId;
        } else if ("property_type".equals(key)) {
            return selectedCategoriesId;
        } else if ("localities".equals(key)) {
            return selectedLocalityIds;
        } else if ("guest_ratings".equals(key)) {
            return selectedGuestRatingsIds;
        }

        return null;
    }

    public boolean isFilterNotApplied(String key) {
        // Price and localities are judged by the price fields and selectedLocalityData. Every
        // other key is judged by whether its mapped set is empty.
        if ("room_pricing".equals(key)) {
            return !(isMaxPriceRangeChanged() || isMinPriceRangeChanged());
        } else if ("localities".equals(key)) {
            return selectedLocalityData == null;
        }
        return CollectionUtils.isEmpty(getFilterBasedOnGuidedKey(key));
    }

    /**
     * Unlike updateSelectedMinMaxPrices this skips checkForMaxRange. If minRate equals
     * minPriceRange, minSelectedPrice stays non-null, and isMinPriceRangeChanged still reports
     * false.
     */
    public void updateFiltersOnGuidedPriceSelection(int minRate, int maxRate) {
        minSelectedPrice = minRate;
        maxSelectedPrice = maxRate;
    }

    public boolean isTypeFilterApplied(String type) {
        if (!CollectionUtils.isEmpty(selectedCategoriesId) && selectedCategoriesId.contains(type)) {
            return true;
        }

        return false;
    }

    public boolean isWizardFilterApplied(String id) {
        return !CollectionUtils.isEmpty(selectedOyoWizardIds) && selectedOyoWizardIds.contains(id);
    }

    public boolean isCollectionFilterApplied(String id) {
        if (!CollectionUtils.isEmpty(selectedCollections) && selectedCollections.contains(id)) {
            return true;
        }

        return false;
    }

    public int getSelectedFilterCount() {
        // Price adds at most 1, even when both sides moved, and each selected id adds 1. For
        // example, 2 value filters, a moved min price and 1 amenity give 4. selectedLocalityData
        // is not counted.
        int count = selectedValueFiltersId.size() + (isMinPriceRangeChanged() || isMaxPriceRangeChanged() ? 1 : 0)
                + selectedAmenitiesId.size() + selectedCategoriesId.size() + mSelectedAccommodationsId.size()
                + selectedCollections.size() + selectedLocalityIds.size() + selectedGuestRatingsIds.size();

        return count;
    }

    /**
     * Copies of the rounded range from the last setMinAndMaxPriceRange call. The getters return 0
     * before any call.
     */
    private Integer mDefaultMinPrice;
    private Integer mDefaultMaxPrice;

    public Integer minPriceRange;
    public Integer maxPriceRange;
    private String mDisplayName;

    /**
     * Null means no bound on that side. checkForMaxRange turns a value equal to the range edge
     * into null.
     */
    public Integer minSelectedPrice;
    public Integer maxSelectedPrice;



    public Set<String> selectedValueFiltersId = new HashSet<>();
    /** Whether the search that opened the page had a price filter. */
    public boolean priceFilterAdded;
    public Set<String> selectedAmenitiesId = new HashSet<>();
    public Set<String> selectedCategoriesId = new HashSet<>();
    public Set<String> mSelectedAccommodationsId = new HashSet<>();
    public Set<String> selectedCollections = new HashSet<>();
    public Set<String> selectedLocalityIds = new HashSet<>();
    public Set<String> selectedGuestRatingsIds = new HashSet<>();
    public Set<String> selectedDeal = new HashSet<>();
    public Set<String> selectedOyoWizardIds = new HashSet<>();
    public Set<Integer> selectedHotelsList = new HashSet<>();

    public String placeId;
    public String keyword;
    public int selectedCountyId;
    public int selectedCityId;
    public String queryString;

    /**
     * Cleared by setAmentiesLocationList on every reset or updatePrices call, including when the
     * response is null.
     */
    public boolean reset;

    public int getSelectedCityId() {
        return selectedCityId;
    }

    public void setSelectedCityId(int selectedCityId) {
        this.selectedCityId = selectedCityId;
    }

    public Filters() {
    }

    public void setDealId(String dealId) {
        // Clearing first keeps at most one deal id, which getDealId reads back as the set's only
        // element.
        selectedDeal.clear();
        selectedDeal.add(dealId);
    }

    public String getDealId() {
        return selectedDeal.isEmpty() ? null : selectedDeal.iterator().next();
    }

    /**
     * The response must be non-null, because setMinAndMaxPriceRange dereferences it. The range is
     * computed before it is copied into the selection, so both sides equal the edges and count as
     * unchanged. The guest-rating, deal, wizard and hotel-list sets are not cleared.
     */
    public void reset(HotelListResponse hotelListResponse) {
        selectedLocalityData = null;
        setMinAndMaxPriceRange(hotelListResponse);
        setAmentiesLocationList(hotelListResponse);
        minSelectedPrice = minPriceRange;
        maxSelectedPrice = maxPriceRange;
        selectedValueFiltersId.clear();
        selectedAmenitiesId.clear();
        selectedCategoriesId.clear();
        mSelectedAccommodationsId.clear();
        selectedCollections.clear();
        selectedLocalityIds.clear();
    }

    public void updatePrices(HotelListResponse hotelListResponse) {
        setMinAndMaxPriceRange(hotelListResponse);
        // Clamps the old selection into the new range. With a range of 500–3000, an old min of 200
        // becomes 500 and is then nulled by checkForMaxRange. An old min of 3500 becomes min(3000,
        // 3500) = 3000 and is kept.
        minSelectedPrice = minSelectedPrice == null ? null : Math.min(maxPriceRange, Math.max(minSelectedPrice, minPriceRange));
        // An old max of 4000 becomes 3000, the new edge, and is then nulled. An old max of 300 is
        // raised to the new minimum of 500.
        maxSelectedPrice = maxSelectedPrice == null ? null : Math.max(minPriceRange, Math.min(maxSelectedPrice, maxPriceRange));
        checkForMaxRange();
        setAmentiesLocationList(hotelListResponse);
    }

    private void setAmentiesLocationList(HotelListResponse hotelListResponse) {
        // Cleared before the null checks, so the flag drops even when no lists are updated.
        reset = false;
        if(hotelListResponse == null){
            return;
        }

        List<ApplicableFilter> applicableFilters = hotelListResponse.applicableFilters;
        if(applicableFilters == null){
            return;
        }
        // If two entries share a key, the later one wins. A response without a key leaves the
        // earlier list in place.
        for(ApplicableFilter applicableFilter: applicableFilters){
            if("amenities".equals(applicableFilter.serverKeyName)){
                mAmentiesList = applicableFilter.guidedFilterItemList;
            }else if("localities".equals(applicableFilter.serverKeyName)){
                mLocationList = applicableFilter.guidedFilterItemList;
            }
        }
    }

    private void checkForMaxRange() {
        // A selection equal to an edge means no bound, so it becomes null. The ForApiCall checks
        // then leave that side out.
        if (minSelectedPrice != null && minSelectedPrice.equals(minPriceRange)) {
            minSelectedPrice = null;
        }

        if (maxSelectedPrice != null && maxSelectedPrice.equals(maxPriceRange)) {
            maxSelectedPrice = null;
        }
    }

    private void setMinAndMaxPriceRange(HotelListResponse hotelListResponse) {
        int[] minMaxRoomPrices = hotelListResponse.getMinMaxRoomPrices();
        minPriceRange = minMaxRoomPrices[0];
        maxPriceRange = minMaxRoomPrices[1];
        ApplicableFilter roomPriceFilter = hotelListResponse.getRoomPriceFilter();
        mDisplayName = roomPriceFilter != null ? roomPriceFilter.displayName : null;

        // The step is chosen from the raw maximum before rounding: 100 above 1000, otherwise 10.
        int skip = maxPriceRange > 1000 ? 100 : 10;

        // Rounds the minimum down to a multiple of the step. For example, with max 5650 (step
        // 100), a min of 1234 becomes 1200.
        minPriceRange = (minPriceRange - minPriceRange % skip);
        // Rounds the maximum up past the next multiple of the step. 5650 becomes 5700, and an
        // exact 5600 also becomes 5700, a full extra step. With step 10, 800 becomes 810.
        maxPriceRange = (maxPriceRange + (skip - (maxPriceRange % skip)));

        mDefaultMinPrice = minPriceRange;
        mDefaultMaxPrice = maxPriceRange;
    }

    /**
     * Edge values are normalized to null here, so choosing the full range clears both bounds.
     */
    public void updateSelectedMinMaxPrices(int min, int max) {
        minSelectedPrice = min;
        maxSelectedPrice = max;
        checkForMaxRange();
    }

    public boolean isReset() {
        return reset;
    }

    public Integer getDefaultMinPrice() {
        return mDefaultMinPrice == null ? 0 : mDefaultMinPrice;
    }

    public Integer getDefaultMaxPrice() {
        return mDefaultMaxPrice == null ? 0 : mDefaultMaxPrice;
    }

    public Set<String> getSelectedsAmenitiesId() {
        return selectedAmenitiesId;
    }

    public Set<String> getSelectedLocalityIds() {
        return selectedLocalityIds;
    }

    public List<ApiDataInfo> getAmentiesList() {
        return mAmentiesList;
    }

    public List<ApiDataInfo> getLocationList() {
        return mLocationList;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getMinPriceRange() {
        return minPriceRange == null ? 0 : minPriceRange;
    }

    public int getMaxPriceRange() {
        return maxPriceRange == null ? 0 : maxPriceRange;
    }

    public Integer getMinSelectedPrice() {
        return minSelectedPrice;
    }

    public int getMinSelectedPriceOrDefault() {
        // Returns int, so a null selection with a null range throws NullPointerException on
        // unboxing. The range must be set first.
        return minSelectedPrice == null ? minPriceRange : minSelectedPrice;
    }

    public Integer getMaxSelectedPrice() {
        return maxSelectedPrice;
    }

    public int getMaxSelectedPriceOrDefault() {
        return maxSelectedPrice == null ? maxPriceRange : maxSelectedPrice;
    }

    public boolean isSingleChanged() {
        return selectedLocalityIds != null && selectedLocalityIds.size() > 0;
    }

    public boolean isMulitChanged() {
        return selectedAmenitiesId != null && selectedAmenitiesId.size() > 0;
    }

    public boolean isMinPriceRangeChanged() {
        // False when either value is null. Comparing intValue avoids comparing Integer references
        // with !=.
        return minSelectedPrice != null && minPriceRange != null && minSelectedPrice.intValue() != minPriceRange.intValue();
    }

    public boolean isMaxPriceRangeChanged() {
        return maxSelectedPrice != null && maxPriceRange != null && maxSelectedPrice.intValue() != maxPriceRange.intValue();
    }

    public boolean isMinPriceRangeChangedForApiCall(){
        // Unlike isMinPriceRangeChanged, an unknown range counts any non-null selection as
        // changed. After updatePriceOnDateChange nulls the range, a selected min of 700 still
        // reports true.
        return minSelectedPrice != null && (minPriceRange == null || minSelectedPrice.intValue() != minPriceRange.intValue());
    }

    public boolean isMaxPriceRangeChangedForApiCall(){
        return maxSelectedPrice != null && (maxPriceRange == null || maxSelectedPrice.intValue() != maxPriceRange.intValue());
    }

    public void updatePriceOnDateChange(){
        // Keeps the range only on a side the user moved and nulls the others. The max line reads
        // only max fields, so computing min first does not affect it.
        minPriceRange = isMinPriceRangeChanged() ? minPriceRange : null;
        maxPriceRange = isMaxPriceRangeChanged() ? maxPriceRange : null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so each set below is replaced so that the clone and
        // the original can change their selections independently. mAmentiesList, mLocationList and
        // selectedLocalityData stay shared references.
        Filters cloneFilters = (Filters)super.clone();
        cloneFilters.selectedValueFiltersId = new HashSet<>(selectedValueFiltersId);
        cloneFilters.selectedCategoriesId = new HashSet<>(selectedCategoriesId);
        cloneFilters.selectedAmenitiesId = new HashSet<>(selectedAmenitiesId);
        cloneFilters.mSelectedAccommodationsId = new HashSet<>(mSelectedAccommodationsId);
        cloneFilters.selectedCollections = new HashSet<>(selectedCollections);
        cloneFilters.selectedLocalityIds = new HashSet<>(selectedLocalityIds);
        cloneFilters.selectedGuestRatingsIds = new HashSet<>(selectedGuestRatingsIds);
        cloneFilters.selectedDeal = new HashSet<>(selectedDeal);
        cloneFilters.selectedOyoWizardIds = new HashSet<>(selectedOyoWizardIds);
        cloneFilters.selectedHotelsList = new HashSet<>(selectedHotelsList);
        return cloneFilters;
    }

    public Filters cloneObject() {
        try {
            Filters filters = (Filters)clone();
            return filters;
        } catch (CloneNotSupportedException e) {
            // This fallback copies only the fields and seven sets listed below. Everything else,
            // such as placeId, keyword, deal, wizard and hotel-list sets and default prices, keeps
            // its constructor value.
            Filters filters = new Filters();
            filters.distance = distance;
            filters.minPriceRange = minPriceRange;
            filters.maxPriceRange = maxPriceRange;
            filters.mAmentiesList = mAmentiesList;
            filters.mLocationList = mLocationList;
            filters.minSelectedPrice = minSelectedPrice;
            filters.maxSelectedPrice = maxSelectedPrice;
            filters.selectedLocalityData = selectedLocalityData;
            filters.selectedCityName = selectedCityName;
            filters.currencySymbol = currencySymbol;

            filters.selectedValueFiltersId.addAll(selectedValueFiltersId);
            filters.selectedCollections.addAll(selectedCollections);
            filters.selectedCategoriesId.addAll(selectedCategoriesId);
            filters.selectedAmenitiesId.addAll(selectedAmenitiesId);
            filters.mSelectedAccommodationsId.addAll(mSelectedAccommodationsId);
            filters.selectedLocalityIds.addAll(selectedLocalityIds);
            filters.selectedGuestRatingsIds.addAll(selectedGuestRatingsIds);
            return filters;
        }
    }

    public String getSelectedAmenities(HotelListResponse hotelListResponse) {
        StringBuilder stringBuilder = new StringBuilder();
        // Read before the emptiness check, so hotelListResponse must be non-null even when nothing
        // is selected.
        List<ApiDataInfo> amenitiesData = hotelListResponse.getAmenitiesDataList();
        if (!selectedAmenitiesId.isEmpty()) {
            // Names come out in the response's list order, comma-joined without spaces, for
            // example "Wifi,AC". Ids missing from the list are skipped.
            for (ApiDataInfo amenity : amenitiesData) {
                if (selectedAmenitiesId.contains(amenity.id)) {
                    stringBuilder.append(amenity.name)
                            .append(",");
                }
            }
            // Drops the trailing comma. With no matches the builder is empty, and the method
            // returns "".
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

        }
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The sets and lists are not written, so an instance read back has empty sets and null
        // lists.
        dest.writeString(this.distance);
        dest.writeByte(this.shouldRequestApplicableFilters ? (byte) 1 : (byte) 0);
        // Each nullable Integer is written as a presence byte, then the int only when present. The
        // constructor reads the same byte to decide whether an int follows.
        if (this.minSelectedPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minSelectedPrice);
        }
        if (this.maxSelectedPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maxSelectedPrice);
        }
        if (this.minPriceRange == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minPriceRange);
        }
        if (this.maxPriceRange == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maxPriceRange);
        }

        dest.writeString(this.selectedCityName);
        dest.writeString(this.currencySymbol);
        dest.writeInt(this.selectedGuidedFiltersPriority);
        dest.writeString(this.placeId);
        dest.writeString(this.keyword);
        dest.writeInt(this.selectedCountyId);
    }

    /**
     * Reads exactly in the writeToParcel order: distance, flag, four nullable prices, city,
     * currency, priority, placeId, keyword, county id.
     */
    protected Filters(Parcel in) {
        this.distance = in.readString();
        this.shouldRequestApplicableFilters = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.minSelectedPrice = null;
        } else {
            this.minSelectedPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            this.maxSelectedPrice = null;
        } else {
            this.maxSelectedPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            this.minPriceRange = null;
        } else {
            this.minPriceRange = in.readInt();
        }
        if (in.readByte() == 0) {
            this.maxPriceRange = null;
        } else {
            this.maxPriceRange = in.readInt();
        }
        this.selectedCityName = in.readString();
        this.currencySymbol = in.readString();
        this.selectedGuidedFiltersPriority = in.readInt();
        this.placeId = in.readString();
        this.keyword = in.readString();
        this.selectedCountyId = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel source) {
            return new Filters(source);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };



    public void chooseAmenties(ApiDataInfo amentiesInfo){
        // A HashSet keeps one copy of an id, so choosing an already chosen amenity changes
        // nothing.
        if(!selectedAmenitiesId.contains(amentiesInfo.id)) {
            selectedAmenitiesId.add(amentiesInfo.id);
            return;
        }
    }

    /**
     * Removing an id that is not present leaves the set as it was.
     */
    public void removeAmenties(ApiDataInfo amentiesInfo){
        if(selectedAmenitiesId.contains(amentiesInfo.id)) {
            selectedAmenitiesId.remove(amentiesInfo.id);
            return;
        }
    }

    /**
     * Toggles the locality id: a present id is removed and an absent one is added. A null info
     * object is ignored.
     */
    public void chooseLocality(ApiDataInfo localityInfo){
        if(localityInfo == null ||selectedLocalityIds == null){
            return;
        }
        String localityId = localityInfo.id;
       if(selectedLocalityIds.contains(localityId)){
           selectedLocalityIds.remove(localityId);
       }else{
           selectedLocalityIds.add(localityId);
       }
        // Logs the whole set at error level under TAG after each toggle.
        Log.e(TAG,"selectedLocalityIds="+selectedLocalityIds.toString());
    }

}
