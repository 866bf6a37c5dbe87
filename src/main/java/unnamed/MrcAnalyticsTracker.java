/*
 * Sends analytics events about room categories and their rate plans through the tracker inherited
 * from HotelDetailsAnalytics2, with getScreenName overridden to return the name given at
 * construction. Each track method reads fields from a room item and an optional plan item and
 * builds a label. For four of the five events it also builds a GaDimensionMap keyed by number,
 * then calls sendEvent once. Room and plan arguments may be null, and labels then show "null".
 * setEnvironmentInfo hands a view contract to the base class through setView.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;

import java.util.List;

public final class MrcAnalyticsTracker extends HotelDetailsAnalytics2 {

    public final String screenName2;

    /**
     * screenName must be non-null; a null fails Kotlin's parameter check before the field is set.
     */
    public MrcAnalyticsTracker(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName2 = screenName;
    }

    public final void trackPageOpen(List<MrcItem> mrcItems) {
        // The label is the room count, then the bracketed join of each room's plan count, so a
        // null list gives "null: [null]"; list elements must be non-null because
        // RatePlanCountFunction rejects null.
        getGaTracker().sendEvent(getScreenName(), "Page Open",
                String.valueOf(mrcItems == null ? null : Integer.valueOf(mrcItems.size())) + ": [" + (
                        mrcItems == null ? null : CollectionUtils3.joinToString$default(mrcItems, null, null, null, 0, null, RatePlanCountFunction.INSTANCE, 31, null)
                ) + "]");
    }

    public final void trackRoomCategoryViewed(MrcItem mrcItem) {
        Integer categoryId = mrcItem == null ? null : mrcItem.getCategoryId();
        String name = mrcItem == null ? null : mrcItem.getName();
        // For category 12 named "Deluxe" the label is "12: Deluxe"; a null item gives "null:
        // null".
        String eventLabel = String.valueOf(categoryId) + ": " + String.valueOf(name);
        EcommerceAnalytics gaTracker = getGaTracker();
        String screenName = getScreenName();
        GaDimensionMap eventParams = new GaDimensionMap();
        List<MrcPlanItem> ratePlanList = mrcItem == null ? null : mrcItem.getRatePlanList();
        // Key 107 gets the plans' bundle ids and key 152 their names, each joined into one string,
        // or null when the item or its plan list is null.
        eventParams.put(107, ratePlanList == null ? null : CollectionUtils3.joinToString$default(ratePlanList, null, null, null, 0, null, BundleIdFunction.INSTANCE, 31, null));
        ratePlanList = mrcItem == null ? null : mrcItem.getRatePlanList();
        eventParams.put(152, ratePlanList == null ? null :
                CollectionUtils3.joinToString$default(ratePlanList, null, null,
                        null, 0, null, PlanNameFunction.INSTANCE, 31, null)
        );
        Unit downLevel = Unit.INSTANCE;
        gaTracker.sendEvent(screenName, "Room Category Viewed", eventLabel, eventParams);
    }

    public final void trackRatePlanClick(MrcItem mrcItem, MrcPlanItem ratePlanItem,
                                         String deviceType) {
        EcommerceAnalytics gaTracker = getGaTracker();
        String screenName = getScreenName();
        // The event label is the plan name alone, or null without a plan.
        String name = ratePlanItem == null ? null : ratePlanItem.getName();
        GaDimensionMap eventParams = new GaDimensionMap();
        // These keys use put, so nulls are passed on to the map, whereas the amenities and gallery
        // events fill keys 148 and 149 with putNonNullValue.
        eventParams.put(148, mrcItem == null ? null : mrcItem.getCategoryId());
        eventParams.put(149, mrcItem == null ? null : mrcItem.getName());
        eventParams.put(146, ratePlanItem == null ? null : Integer.valueOf(ratePlanItem.getBundleId()));
        eventParams.put(147, ratePlanItem == null ? null : ratePlanItem.getName());
        String price = ratePlanItem == null ? null : ratePlanItem.getPrice();
        // without a plan price, the room's payable amount is reported
        if (price == null) {
            price = mrcItem == null ? null : mrcItem.getPayableAmount();
        }
        // With neither a plan price nor a room, key 89 is set to null.
        eventParams.put(89, price);
        eventParams.put(190, deviceType);
        Unit downLevel = Unit.INSTANCE;
        gaTracker.sendEvent(screenName, "Rate Plan Clicked", name, eventParams);
    }

    public final void trackMoreAmenitiesClick(MrcItem mrcItem) {
        Integer categoryId = mrcItem == null ? null : mrcItem.getCategoryId();
        String name = mrcItem == null ? null : mrcItem.getName();
        String eventLabel = String.valueOf(categoryId) + ": " + String.valueOf(name);

        EcommerceAnalytics gaTracker = getGaTracker();
        String screenName = getScreenName();
        GaDimensionMap eventParams = new GaDimensionMap();
        eventParams.putNonNullValue(148,
                mrcItem == null ? null : mrcItem.getCategoryId());
        eventParams.putNonNullValue(149,
                mrcItem == null ? null : mrcItem.getName());
        Unit downLevel = Unit.INSTANCE;
        gaTracker.sendEvent(screenName, "More Amenities clicked", eventLabel, eventParams);
    }

    /**
     * Same event shape as trackMoreAmenitiesClick, differing only in the action name.
     */
    public final void trackHotelGalleryClick(MrcItem mrcItem) {
        Integer categoryId = mrcItem == null ? null : mrcItem.getCategoryId();
        String name = mrcItem == null ? null : mrcItem.getName();

        String eventLabel = String.valueOf(categoryId) + ": " + String.valueOf(name);
        EcommerceAnalytics gaTracker = getGaTracker();
        String screenName = getScreenName();
        GaDimensionMap eventParams = new GaDimensionMap();
        eventParams.putNonNullValue(148,
                mrcItem == null ? null : mrcItem.getCategoryId());
        eventParams.putNonNullValue(149,
                mrcItem == null ? null : mrcItem.getName());
        Unit downLevel = Unit.INSTANCE;
        gaTracker.sendEvent(screenName, "Hotel Gallery Clicked", eventLabel, eventParams);
    }


    @Override
    public String getScreenName() {
        return this.screenName2;
    }

    /**
     * The null check reports the parameter as "environmentInfoProvider"; the contract then goes to
     * the base class's setView.
     */
    public void setEnvironmentInfo(HotelWizardContract hotelWizardContract) {
        Intrinsics.checkNotNullParameter(hotelWizardContract, "environmentInfoProvider");
        setView(hotelWizardContract);
    }
}
