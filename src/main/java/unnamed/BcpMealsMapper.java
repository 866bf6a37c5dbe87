/*
 * Turns a booking's meal services into display models for the booking confirmation screen and
 * prepares that data first. buildMealsData builds the meals widget: a title, a discount tag, a
 * subtitle, and a header plus a priced row for each meal plan sub-service. buildCartData totals
 * the opted sub-services into a cart summary. hasMeals and hasMealSubServices check whether any
 * meal data exists. addDefaultMealService changes the booking in place so that, when the meal plan
 * list is empty, the first available or opted meal appears as a sub-service.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.HotelMealData;
import com.lormevan.consumer.api.model.HotelMeals;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealInfo;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealSubService;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealSubServiceInfo;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsAvailableServices;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsData;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsServicesInfo;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpOptedServices;
import com.lormevan.consumer.bookingconfirmation.model.api.CartData;
import com.lormevan.consumer.bookingconfirmation.model.api.MealItem;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;
import java.util.List;

public final class BcpMealsMapper {

    /**
     * Used only by buildMealsData, to apply a sub-service's discount percentage to its unit
     * amount.
     */
    public final PriceCalculator priceCalculator = new PriceCalculator();

    /**
     * Only sub-services whose opted flag is true add to the count, the totals and the line items.
     */
    public final CartData buildCartData(BcpMealsServicesInfo bcpMealServices) {
        Intrinsics.checkNotNullParameter(bcpMealServices, "bcpMealServices");
        // One row per opted sub-service, with the meal description as title and its net price.
        ArrayList<TitleIconCtaInfo> bottomSheetWidgets = new ArrayList<>();
        Iterable<BcpMealSubService> subServices = bcpMealServices.getSubServiceList();
        int totalItemsInCart = 0;
        int totalAmounts = 0;
        int totalPayable = 0;
        String currencySymbol;
        if (subServices != null) {
            currencySymbol = null;
            for (BcpMealSubService subService : subServices) {
                // Set for every sub-service, opted or not, so the cart total uses the currency of
                // the last one in the list.
                currencySymbol = subService.getCurrencySymbol();
                if (BooleanUtils.isTrue(subService.getOpted())) {
                    totalItemsInCart++;
                    BcpMealSubServiceInfo subMealInfo = subService.getSubMealInfo();
                    String mealDesc = subMealInfo == null ? null : subMealInfo.getMealDescription();
                    // A null or zero night count is treated as one night, so the price is never
                    // multiplied by zero; for example 3 stays 3 and 0 becomes 1.
                    int ifNightsCountZero = subService.getNightsCount() != null ? (subService.getNightsCount() == null || subService.getNightsCount().intValue() != 0) ? subService.getNightsCount() : 1 : 1;
                    // Gross line amount is unit amount times guests times nights, and a null
                    // amount or guest count gives 0; for example 250.0 × 2 × 1 = 500.0.
                    double amount = BooleanUtils.doubleOrZero(subService.getAmount()) * BooleanUtils.intOrZero(subService.getGuestCount()) * ifNightsCountZero;
                    // Each line is truncated to int before it is summed, so fractions are dropped
                    // per line; for example 333.75 adds 333.
                    totalAmounts += (int) amount;
                    if (BooleanUtils.doubleOrZero(subService.getDiscountPercentage()) > 0) {
                        // The discount is a percentage of the gross: 10% off 500.0 leaves 450.0,
                        // which becomes both the row price and the amount added to totalPayable.
                        amount -= BooleanUtils.doubleOrZero(subService.getDiscountPercentage()) / 100 * amount;
                    }
                    totalPayable += (int) amount;
                    String formattedPrice = StringUtils4.formatPrice(subService.getCurrencySymbol(), amount);
                    String price = formattedPrice;
                    bottomSheetWidgets.add(new TitleIconCtaInfo(mealDesc, null, price, null, null, null, null, null, null));
                }
            }
        } else {
            currencySymbol = null;
        }
        // Zero and one both use the singular item string.
        String itemString = totalItemsInCart <= 1 ? ResourceUtils.getFormattedString(R.string.item, Integer.valueOf(totalItemsInCart)) : ResourceUtils.getFormattedString(R.string.items, Integer.valueOf(totalItemsInCart));
        Intrinsics.checkNotNullExpressionValue(itemString, "if (totalItemInCart <= 1…g.items, totalItemInCart)");
        String formattedTotal = StringUtils4.formatPriceWithCurrency(currencySymbol, totalPayable);
        String cartPrice = formattedTotal;
        // Holds the undiscounted total as plain text, not the amount saved. In the example above
        // it is "500", and it is null when no opted line had a discount.
        String savedPrice = totalAmounts == totalPayable ? null : String.valueOf(totalAmounts);
        // totalPayable is passed twice: formatted inside cartPrice and as a raw Integer in the
        // last argument.
        return new CartData(Integer.valueOf(1192), itemString, cartPrice, savedPrice, bottomSheetWidgets, new CTA(ResourceUtils.getString(R.string.label_open_orders), Boolean.FALSE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null), Integer.valueOf(totalPayable));
    }

    /**
     * Builds the trailing "food_menu" entry that offers the online menu; it carries no price,
     * count or booking id.
     */
    public final MealItem createMoreOptionsItem() {
        return new MealItem(null, null, "Confirmed", null, null, ResourceUtils.getString(R.string.looking_for_more_options), "food_menu", ResourceUtils.getString(R.string.explore_online_menu), null, null, null, null);
    }

    public final BcpMealsData buildMealsData(BcpMealServices bcpMealServices) {
        Intrinsics.checkNotNullParameter(bcpMealServices, "bcpMealServices");
        // Title row with a fixed icon. Each later step reads availableServices and mealPlans again
        // and allows null at every level.
        TitleIconCtaInfo mealsTitle = new TitleIconCtaInfo(ResourceUtils.getString(R.string.book_meals), null, null, null, null, "https://assets.cdn.example/meals.png", null, null, null);
        String discount = null;
        BcpMealsAvailableServices availableServices = bcpMealServices.getAvailableServices();
        if (availableServices != null) {
            BcpMealsServicesInfo mealPlans = availableServices.getMealPlans();
            if (mealPlans != null) {
                Iterable<BcpMealSubService> subServices = mealPlans.getSubServiceList();
                if (subServices != null) {
                    discount = null;
                    // The loop overwrites discount each time, so the tag shows the last discounted
                    // sub-service, not the largest discount.
                    for (BcpMealSubService subService : subServices) {
                        if (BooleanUtils.doubleOrZero(subService.getDiscountPercentage()) > 0) {
                            Double discountPercentage = subService.getDiscountPercentage();
                            // The percentage is truncated: 15.9 becomes 15, and the text is 15
                            // followed by the discount_off string.
                            Integer valueOf = discountPercentage == null ? null : Integer.valueOf((int) discountPercentage.doubleValue());
                            discount = valueOf + ResourceUtils.getString(R.string.discount_off);
                        }
                    }
                }
            }
        }
        // No tag is created when no sub-service has a positive discount.
        TitleIconCtaInfo discountTag = discount == null ? null : new TitleIconCtaInfo(discount, null, null, null, Integer.valueOf(1021), null, null, null, null);
        String subTitle = null;
        BcpMealsAvailableServices availableServices2 = bcpMealServices.getAvailableServices();
        if (availableServices2 != null) {
            BcpMealsServicesInfo mealPlans = availableServices2.getMealPlans();
            if (mealPlans != null) {
                BcpMealInfo mealInfo = mealPlans.getMealInfo();
                if (mealInfo != null) {
                    subTitle = mealInfo.getSubTitle();
                }
            }
        }
        TitleIconCtaInfo infoSubTitle = subTitle == null ? null : new TitleIconCtaInfo(null, null, subTitle, null, null, null, null, null, null);
        ArrayList<MealItem> mealItems = new ArrayList<>();
        BcpMealsAvailableServices availableServices3 = bcpMealServices.getAvailableServices();
        if (availableServices3 != null) {
            BcpMealsServicesInfo mealPlans2 = availableServices3.getMealPlans();
            if (mealPlans2 != null) {
                Iterable<BcpMealSubService> subServices2 = mealPlans2.getSubServiceList();
                if (subServices2 != null) {
                    for (BcpMealSubService subService2 : subServices2) {
                        BcpMealSubServiceInfo subMealInfo = subService2.getSubMealInfo();
                        String mealTitle = subMealInfo == null ? null : subMealInfo.getTitle();
                        // Each sub-service adds two entries: a "meal_type" header with its title,
                        // then the "meal_item" row below it.
                        mealItems.add(new MealItem(null, null, "Confirmed", null, null, mealTitle, "meal_type", null, null, null, null, null));
                        String categoryCode = subService2.getCategoryCode();
                        // A sub-service that is not opted reports zero guests, even if it has a
                        // guest count.
                        Integer guestCount = BooleanUtils.isTrue(subService2.getOpted()) ? subService2.getGuestCount() : Integer.valueOf(0);
                        Double amount = subService2.getAmount();
                        String mealBookingId = subService2.getMealBookingId();
                        BcpMealSubServiceInfo subMealInfo2 = subService2.getSubMealInfo();
                        String mealDesc = subMealInfo2 == null ? null : subMealInfo2.getMealDescription();
                        // The shown price is the discounted unit price, not multiplied by guests
                        // or nights as in buildCartData.
                        String formattedPrice = StringUtils4.formatPrice(subService2.getCurrencySymbol(), this.priceCalculator.applyDiscount(BooleanUtils.doubleOrZero(subService2.getAmount()), BooleanUtils.doubleOrZero(subService2.getDiscountPercentage())));
                        String price = formattedPrice;
                        Integer maxGuestCount = subService2.getMaxGuestCount();
                        BcpMealSubServiceInfo subMealInfo3 = subService2.getSubMealInfo();
                        String blackOutText = subMealInfo3 == null ? null : subMealInfo3.getBlackOutText();
                        // Let E be editable, R removable and O opted. E and O without R selects
                        // guestCount; O without E or R selects maxGuestCount (0 when null); every
                        // other combination selects 0.
                        int selectedCount = (!BooleanUtils.isTrue(subService2.getGuestCountEditable()) || BooleanUtils.isTrue(subService2.getRemovable()) || !BooleanUtils.isTrue(subService2.getOpted())) ? (BooleanUtils.isTrue(subService2.getGuestCountEditable()) || BooleanUtils.isTrue(subService2.getRemovable()) || !BooleanUtils.isTrue(subService2.getOpted())) ? 0 : BooleanUtils.intOrZero(maxGuestCount) : BooleanUtils.intOrZero(guestCount);
                        // 1001 for a non-editable guest count and 1002 for an editable one; a null
                        // editable flag counts as non-editable.
                        int stepperViewMode = !BooleanUtils.isTrue(subService2.getGuestCountEditable()) ? 1001 : 1002;
                        mealItems.add(new MealItem(categoryCode, guestCount, "Confirmed", amount, mealBookingId, mealDesc, "meal_item", price, maxGuestCount, Integer.valueOf(selectedCount), blackOutText, Integer.valueOf(stepperViewMode)));
                    }
                }
            }
        }
        Integer statusKey = bcpMealServices.getStatusKey();
        // Status keys 1 and 0 both count as pre-check-in; a null key does not.
        boolean isPreCheckin = (statusKey != null && 1 == statusKey.intValue()) || (bcpMealServices.getStatusKey() != null && bcpMealServices.getStatusKey().intValue() == 0);
        BcpOptedServices optedServices = bcpMealServices.getOptedServices();
        // At most one "more options" entry is added. It is always added when a food order is
        // opted; otherwise only for status 0 or 1 with non-empty food menu text.
        if ((optedServices != null ? optedServices.getFoodOrder() : null) != null) {
            mealItems.add(createMoreOptionsItem());
        } else if (isPreCheckin && bcpMealServices.getFoodMenu() != null) {
            if (!TextUtils.isEmpty(bcpMealServices.getFoodMenu().food)) {
                mealItems.add(createMoreOptionsItem());
            }
        }
        return new BcpMealsData(mealsTitle, discountTag, infoSubTitle, null, mealItems, null, null);
    }

    /**
     * Returns true only when the meal plan sub-service list is null or empty and either the
     * available meals data or the opted meals data is non-empty. A non-empty sub-service list
     * makes it return false.
     */
    public final boolean hasMeals(BcpMealServices bcpMealBookingInfo) {
        Intrinsics.checkNotNullParameter(bcpMealBookingInfo, "bcpMealBookingInfo");
        BcpMealsAvailableServices availableServices = bcpMealBookingInfo.getAvailableServices();
        BcpMealsServicesInfo mealPlans;
        ArrayList<BcpMealSubService> subServiceList = (availableServices == null || (mealPlans = availableServices.getMealPlans()) == null) ? null : mealPlans.getSubServiceList();
        boolean hasSubServices = AppUtils2.isNullOrEmptyCollection(subServiceList) ? false : true;
        // Available meals are checked before opted meals, and either one alone is enough.
        if (!hasSubServices) {
            BcpMealsAvailableServices availableServices2 = bcpMealBookingInfo.getAvailableServices();
            HotelMeals meals;
            if (!AppUtils2.isNullOrEmptyCollection((availableServices2 == null || (meals = availableServices2.getMeals()) == null) ? null : meals.getData())) {
                return true;
            }
        }
        if (!hasSubServices) {
            BcpOptedServices optedServices = bcpMealBookingInfo.getOptedServices();
            HotelMeals meals = optedServices != null ? optedServices.getMeals() : null;
            if (!AppUtils2.isNullOrEmptyCollection(meals == null ? null : meals.getData())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null services give false. Otherwise the result is true when any of three lists is non-empty:
     * meal plan sub-services, available meals data or opted meals data. hasMeals covers the last
     * two exactly when the first is empty.
     */
    public final boolean hasMealSubServices(BcpMealServices services) {
        if (services == null) {
            return false;
        }
        boolean oldMeals = hasMeals(services);
        if (oldMeals) {
            return true;
        }
        BcpMealsAvailableServices availableServices = services.getAvailableServices();
        BcpMealsServicesInfo mealPlans;
        ArrayList<BcpMealSubService> subServiceList = (availableServices == null || (mealPlans = availableServices.getMealPlans()) == null) ? null : mealPlans.getSubServiceList();
        return !AppUtils2.isNullOrEmptyCollection(subServiceList);
    }

    /**
     * Acts only when the meal plan sub-service list is null or empty. It then adds at most one
     * sub-service, built from the first available meal or, if there is none, the first opted meal,
     * and it changes the argument in place.
     */
    public final void addDefaultMealService(BcpMealServices bcpMealBookingInfo) {
        Intrinsics.checkNotNullParameter(bcpMealBookingInfo, "bcpMealBookingInfo");
        HotelMealData hotelMealData = null;
        boolean isDefaultMealAvailable = false;
        BcpMealsAvailableServices availableServices = bcpMealBookingInfo.getAvailableServices();
        BcpMealsServicesInfo mealPlans;
        ArrayList<BcpMealSubService> subServiceList = (availableServices == null || (mealPlans = availableServices.getMealPlans()) == null) ? null : mealPlans.getSubServiceList();
        boolean noSubServices = AppUtils2.isNullOrEmptyCollection(subServiceList);
        if (noSubServices) {
            BcpMealsAvailableServices availableServices2 = bcpMealBookingInfo.getAvailableServices();
            HotelMeals meals;
            List<HotelMealData> data = (availableServices2 == null || (meals = availableServices2.getMeals()) == null) ? null : meals.getData();
            if (!AppUtils2.isNullOrEmptyCollection(data)) {
                BcpMealsAvailableServices availableServices3 = bcpMealBookingInfo.getAvailableServices();
                List<HotelMealData> data2 = (availableServices3 == null || (meals = availableServices3.getMeals()) == null) ? null : meals.getData();
                // Only the first entry is taken; checkNotNull throws if that entry is null.
                hotelMealData = data2 == null ? null : data2.get(0);
                Intrinsics.checkNotNull(hotelMealData);
            }
        }
        // Opted meals are only looked at when no available meal was found
        if (noSubServices && hotelMealData == null) {
            BcpOptedServices optedServices = bcpMealBookingInfo.getOptedServices();
            HotelMeals meals;
            List<HotelMealData> data3 = (optedServices == null || (meals = optedServices.getMeals()) == null) ? null : meals.getData();
            if (!AppUtils2.isNullOrEmptyCollection(data3)) {
                // A meal from opted services is marked opted, so it gets a guest count; a meal
                // from available services is not.
                isDefaultMealAvailable = true;
                BcpOptedServices optedServices2 = bcpMealBookingInfo.getOptedServices();
                List<HotelMealData> data4 = (optedServices2 == null || (meals = optedServices2.getMeals()) == null) ? null : meals.getData();
                hotelMealData = data4 == null ? null : data4.get(0);
                Intrinsics.checkNotNull(hotelMealData);
            }
        }
        // Read before the null check, so getBookingRooms is used even when no meal is added.
        int adultCount = RoomsConfig.get(bcpMealBookingInfo.getBookingRooms()).getGuestCount();
        if (hotelMealData != null) {
            // The night count is the day span between the check-in and checkout strings, both
            // parsed as yyyy-MM-dd.
            int nightCount = DateUtils.daysBetweenStrings(bcpMealBookingInfo.getCheckInDate(), bcpMealBookingInfo.getCheckoutData(), "yyyy-MM-dd");
            String categoryCode = hotelMealData.getCategoryCode();
            // Service type and service code both come from the same category code, in readable
            // form.
            String serviceType = categoryCode == null ? null : StringUtils.toReadableText(categoryCode);
            String categoryCode2 = hotelMealData.getCategoryCode();
            String serviceCode = categoryCode2 == null ? null : StringUtils.toReadableText(categoryCode2);
            String confirmationInfoDesc = hotelMealData.getConfirmationInfo() == null ? null : hotelMealData.getConfirmationInfo().getDescription();
            BcpMealSubServiceInfo bcpMealSubServiceInfo = new BcpMealSubServiceInfo(serviceCode, serviceType, confirmationInfoDesc);
            String categoryCode3 = hotelMealData.getCategoryCode();
            // Guest count equals adultCount only for an opted meal and is 0 otherwise; adultCount
            // is always the maximum guest count.
            BcpMealSubService mealSubService = new BcpMealSubService(categoryCode3, Boolean.valueOf(isDefaultMealAvailable), Integer.valueOf(nightCount), Integer.valueOf(isDefaultMealAvailable ? adultCount : 0), Integer.valueOf(adultCount), null, Double.valueOf(hotelMealData.getAmount()), bcpMealBookingInfo.getCurrencySymbol(), null, null, Boolean.FALSE, bcpMealSubServiceInfo);
            // Missing containers are created level by level so the new sub-service has a list to
            // go into.
            if (bcpMealBookingInfo.getAvailableServices() == null) {
                bcpMealBookingInfo.setAvailableServices(new BcpMealsAvailableServices(null, null, null));
            }
            BcpMealsAvailableServices availableServices4 = bcpMealBookingInfo.getAvailableServices();
            if ((availableServices4 == null ? null : availableServices4.getMealPlans()) == null) {
                BcpMealsAvailableServices availableServices5 = bcpMealBookingInfo.getAvailableServices();
                if (availableServices5 != null) {
                    availableServices5.setMealPlans(new BcpMealsServicesInfo(null, null));
                }
            }
            BcpMealsAvailableServices availableServices6 = bcpMealBookingInfo.getAvailableServices();
            BcpMealsServicesInfo mealPlans2;
            // A null or empty list is replaced by a new empty ArrayList before the add.
            if (AppUtils2.isNullOrEmptyCollection((availableServices6 == null || (mealPlans2 = availableServices6.getMealPlans()) == null) ? null : mealPlans2.getSubServiceList())) {
                BcpMealsAvailableServices availableServices7 = bcpMealBookingInfo.getAvailableServices();
                if ((availableServices7 == null ? null : availableServices7.getMealPlans()) != null) {
                    BcpMealsAvailableServices availableServices8 = bcpMealBookingInfo.getAvailableServices();
                    BcpMealsServicesInfo mealPlans4 = availableServices8 == null ? null : availableServices8.getMealPlans();
                    mealPlans4.setSubServiceList(new ArrayList<>());
                }
            }
            BcpMealsAvailableServices availableServices9 = bcpMealBookingInfo.getAvailableServices();
            BcpMealsServicesInfo mealPlans3;
            ArrayList<BcpMealSubService> subServiceList2 = (availableServices9 == null || (mealPlans3 = availableServices9.getMealPlans()) == null) ? null : mealPlans3.getSubServiceList();
            // Returns without adding if the list still reads as null.
            if (subServiceList2 == null) {
                return;
            }
            subServiceList2.add(mealSubService);
        }
    }
}
