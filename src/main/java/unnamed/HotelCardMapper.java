/*
 * Turns one listing entry's hotel, search parameters and item view config into the HotelItemModel
 * a listing card shows. toHotelItemModel is the entry point: it calls the builder methods on the
 * shared Factory instance, and each builder returns null when its input is missing. Before
 * building, it writes the state's slasher percentage into the Hotel and installs a default
 * ItemConfig when none is set, so later steps can read that listener. Pricing comes either from
 * the selected category's price maps or from the hotel's cached PriceInfo. Power-stay prices that
 * are not positive are logged to analytics on a background executor.
 */
package unnamed;

import kotlin.math.MathKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelBadge;
import com.lormevan.consumer.api.model.MrcCategoryWiseDisplayPricing;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.MrcWizardCategoryWisePricingModel;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.search.core.request_model.DealMetaData;
import com.lormevan.consumer.search.core.request_model.DealsInfo;
import com.lormevan.consumer.search.model.SlotFactorConfig;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.ui.view.HotelItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HotelCardMapper {
    /**
     * Shared singleton through which callers and toHotelItemModel reach every builder; it is made
     * with the marker constructor, which takes null.
     */
    public static final Factory Factory = new Factory(null);

    /**
     * Holds all mapping logic; it keeps no fields of its own, so results depend only on the
     * arguments, the Hotel's fields and the global config and member singletons it reads.
     */
    public static final class Factory {
        public Factory() {}

        /**
         * Sends one analytics event with the hotel id and both prices. It is static so the lambda
         * in reportInvalidPrices can call it off the calling thread.
         */
        public static final void logInvalidPowerBreakPrices(int hotelId, float finalPrice, float slotPrice) {
            TrackedJsonObject map = new TrackedJsonObject();
            map.put("hotelId", hotelId);
            map.put("price", Float.valueOf(finalPrice));
            map.put("slotPrice", Float.valueOf(slotPrice));
            Analytics.getInstance().trackEvent("invalid_powerbreak_prices", map);
        }

        /**
         * Returns a text-only chip for the selected room category's one-liner text. It returns
         * null when the hotel is null, when the selected category id is not in roomCategories, or
         * when the text is empty.
         */
        public final IconTextViewModel buildOneLinerBadge(Hotel hotel) {
            if (hotel == null) {
                return null;
            }
            // findSelectedCategoryIndex returns -1 when nothing matches, and isValidIndex is
            // expected to reject that value.
            int index = findSelectedCategoryIndex(hotel);
            if (AppUtils2.isValidIndex(hotel.roomCategories, index)) {
                RoomCategoryModel selectedRoomCategory = hotel.roomCategories.get(index);
                if (!TextUtils.isEmpty(selectedRoomCategory.oneLinerText)) {
                    // the trailing mask and marker arguments select the default values of the other fields
                    return new IconTextViewModel(selectedRoomCategory.oneLinerText, null, null, null, 14, null);
                }
            }
            return null;
        }

        /**
         * Builds the early check-in line only when the search asked for early check-in and the
         * hotel's early check-in charge entry is marked available; otherwise it returns null.
         */
        public final String buildEarlyCheckInText(Hotel hotel, SearchParamsInfo searchParams) {
            if (hotel == null || searchParams == null) {
                return null;
            }
            AdditionChargeInfo additionChargeInfo = AppUtils.findEarlyCheckin(hotel.additionChargeInfo);
            // BooleanUtils.isTrue makes a missing charge entry count as unavailable, so
            // additionChargeInfo is non-null past the check that follows.
            boolean isEarlyCheckInAvailable = searchParams.isEarlyCheckIn
                    && BooleanUtils.isTrue(additionChargeInfo == null ? null : Boolean.valueOf(additionChargeInfo.available));
            if (!isEarlyCheckInAvailable) {
                return null;
            }
            // A charge of 0 shows the "free" string, and any other value is formatted with the
            // hotel's currency symbol, e.g. 200 becomes the symbol followed by 200.
            String charge = BooleanUtils.intOrZero(Integer.valueOf(additionChargeInfo.charge)) == 0
                    ? ResourceUtils.getString(R.string.free)
                    : StringUtils.formatAmount(hotel.currencySymbol, additionChargeInfo.charge);
            return ResourceUtils.getString(R.string.early_check_in_charge, charge);
        }

        /**
         * Collects the text chips for the card body: non-image hotel badges first, then breakfast,
         * then self-assisted check-in. It returns an empty list, not null, when the hotel has none
         * of these.
         */
        public final List<IconTextViewModel> buildBadgeList(Hotel hotel) {
            if (hotel == null) {
                return null;
            }
            ArrayList<IconTextViewModel> badges = new ArrayList<>();
            if (!AppUtils2.isNullOrEmptyCollection(hotel.badges)) {
                for (HotelBadge badge : hotel.badges) {
                    // Badges with displayOnImage set are left to getImageBadgeUrl and
                    // buildHighlightBadge, so they are skipped here.
                    if (!badge.displayOnImage) {
                        // An "offer" badge id, matched case-insensitively, is inserted at position
                        // 0 with an icon and the "offer" tag. With several offers, the last one
                        // found ends up first.
                        if (StringExtensions.equalsIgnoreCase(badge.badgeId, "offer", true)) {
                            badges.add(0, new IconTextViewModel(badge.name, IconUtils.getIcon(1199), null, "offer"));
                            continue;
                        }
                        badges.add(new IconTextViewModel(badge.name, null, null, null, 14, null));
                    }
                }
            }
            if (hotel.isIncludesBreakfast()) {
                badges.add(new IconTextViewModel(ResourceUtils.getString(R.string.includes_breakfast), null, null, null, 14, null));
            }
            if (hotel.isSelfAssist()) {
                // Mask 8 leaves only the fourth argument at its default, so the info icon text
                // passed as the third argument is kept.
                IconTextViewModel selfAssistedCheckInViewModel = new IconTextViewModel(
                        ResourceUtils.getString(R.string.self_assisted_checkin), null,
                        ResourceUtils.getString(R.string.icon_info), null, 8, null);
                // This is the only chip built here that is marked selected, which sets it apart
                // from the plain badges.
                selfAssistedCheckInViewModel.setSelected(true);
                badges.add(selfAssistedCheckInViewModel);
            }
            return badges;
        }

        /**
         * When debug is available it shows the hotel's raw debug data; otherwise the same slot
         * holds the hotel's short address. A null hotel gives null either way.
         */
        public final String resolveDebugText(Hotel hotel, boolean isDebugAvailable) {
            String debugText = null;
            if (isDebugAvailable) {
                if (hotel != null) {
                    debugText = hotel.debugData;
                }
            } else if (hotel != null) {
                debugText = HotelShortlistManager.getShortAddress(hotel);
            }
            return debugText;
        }

        /**
         * Wraps the formatted distance in a chip with the map icon text. A hotel without a
         * distance gets no chip.
         */
        public final IconTextViewModel buildMapBadge(String distance) {
            if (distance == null) {
                return null;
            }
            return new IconTextViewModel(distance, null, ResourceUtils.getString(R.string.icon_map), null, 8, null);
        }

        /**
         * Prefers the selected category's name when index 1 passes isValidIndex, meaning the hotel
         * has more than one room category. Otherwise it shows hotelType, unless that is empty,
         * "hotel", or the home-type literal below, all compared case-insensitively. In those cases
         * it returns null.
         */
        public final String getCategoryOrHotelType(Hotel hotel) {
            if (hotel != null) {
                List<RoomCategoryModel> roomCategories = hotel.roomCategories;
                if (roomCategories != null && AppUtils2.isValidIndex(roomCategories, 1)) {
                    return hotel.getSelectedCategoryName();
                }
                if (!StringUtils.isEmpty(hotel.hotelType) && !StringExtensions.equalsIgnoreCase("hotel", hotel.hotelType, true)) {
                    // The literal is lower-cased and so is the hotel type, so the case-insensitive
                    // compare that follows matches regardless of casing.
                    String oyoHomeType = "OYO Home".toLowerCase();
                    String hotelType = hotel.hotelType;
                    String lowerHotelType = hotelType.toLowerCase();
                    if (!StringExtensions.equalsIgnoreCase(oyoHomeType, lowerHotelType, true)) {
                        return hotel.hotelType;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the URL of the first badge marked for the image that has a non-empty URL. It
         * returns null when the listing-page config flag is off, so image badges only appear
         * behind that flag.
         */
        public final String getImageBadgeUrl(Hotel hotel) {
            if (!AbConfigManager.getInstance().isVaccineChangesOnListingPage()) {
                return null;
            }
            if (hotel != null && hotel.badges != null) {
                for (HotelBadge badge : hotel.badges) {
                    CharSequence badgeUrl = badge.badgeUrl;
                    boolean hasBadgeUrl = !(badgeUrl == null || badgeUrl.length() == 0);
                    // Both operands are plain booleans, so the non-short-circuit & gives the same
                    // result as &&.
                    if (badge.displayOnImage & hasBadgeUrl) {
                        return badge.badgeUrl;
                    }
                }
            }
            return null;
        }

        /**
         * Entry point that builds the whole card. A null state or hotel returns null, and the
         * later null guards on getHotel() are repeated per field. When the requested room count
         * exceeds the fewest rooms available, only the roomsAboveLimit flag is set, and pricing,
         * image badge, highlight, badges, one-liner, urgency and early check-in are all left
         * unset.
         */
        public final HotelItemModel toHotelItemModel(HotelListingItemState hotelListingItemState) {
            if ((hotelListingItemState == null ? null : hotelListingItemState.getHotel()) == null) {
                return null;
            }
            Hotel hotel = hotelListingItemState.getHotel();
            if (hotel != null) {
                // Writes into the shared Hotel object, so the percentage is visible to every later
                // reader of this hotel, including the getCachedPriceInfo calls made by
                // buildWizardBadge and buildPriceInfo.
                hotel.slasherPercentage = hotelListingItemState.getSlasherPercentage();
            }
            HotelItemModel hotelItemModel = new HotelItemModel();
            SearchUtils searchUtils = new SearchUtils();
            Factory factory = HotelCardMapper.Factory;
            hotelItemModel.setMultimedia(searchUtils.getMultimedia(hotelListingItemState.getHotel(), factory.isPowerBreakEnabled()));
            hotelItemModel.setHotelName(HotelShortlistManager.getHotelName(hotelListingItemState.getHotel()));
            Hotel debugHotel = hotelListingItemState.getHotel();
            // Must run before setDebugText, because resolveDebugText reads isDebugAvailable from
            // the model.
            hotelItemModel.setDebugAvailable(!StringUtils.isEmpty(debugHotel == null ? null : debugHotel.debugData));
            hotelItemModel.setDebugText(factory.resolveDebugText(hotelListingItemState.getHotel(), hotelItemModel.isDebugAvailable()));
            Hotel distanceHotel = hotelListingItemState.getHotel();
            hotelItemModel.setDistance(factory.buildMapBadge(distanceHotel == null ? null : distanceHotel.getFormattedDistance()));
            hotelItemModel.setRoomType(factory.getCategoryOrHotelType(hotelListingItemState.getHotel()));
            hotelItemModel.setWizardBadge(factory.buildWizardBadge(hotelListingItemState.getHotel(),
                    hotelListingItemState.getSearchParams(), hotelListingItemState.getSlasherPercentage()));
            Hotel categoryHotel = hotelListingItemState.getHotel();
            hotelItemModel.setCategory(categoryHotel == null ? null : categoryHotel.category);
            Hotel roomsHotel = hotelListingItemState.getHotel();
            // The smallest per-room availability figure; it is compared with the requested room
            // count further down.
            int minRoomCount = AppUtils2.minOfList(roomsHotel == null ? null : roomsHotel.available_rooms);
            // Installs a default ItemConfig so the hide flags read below come from that config
            // when the caller supplied none.
            if (hotelListingItemState.getListener() == null) {
                hotelListingItemState.setListener(new HotelItemView.ItemConfig());
            }
            hotelItemModel.setPowerStayBadge(factory.buildPowerStayBadge(hotelListingItemState.getHotel()));
            hotelItemModel.setDealBanner(factory.getDealBanner(hotelListingItemState.getHotel()));
            Hotel shortlistHotel = hotelListingItemState.getHotel();
            boolean isShortlisted = BooleanUtils.isTrue(shortlistHotel == null ? null : Boolean.valueOf(shortlistHotel.showAsShortlisted()));
            boolean isWizardAvailable = false;
            boolean isShowShortlist;
            SearchParamsInfo searchParams = hotelListingItemState.getSearchParams();
            // Shortlisting is hidden when browsing someone else's shortlist and this hotel is not
            // shown as shortlisted. Otherwise it follows the listener's hideShortlist flag, and it
            // defaults to shown when there is no listener.
            if (!isShortlisted && BooleanUtils.isTrue(searchParams == null ? null : Boolean.valueOf(searchParams.isOthersShortlist))) {
                isShowShortlist = false;
            } else if (hotelListingItemState.getListener() != null) {
                HotelItemView.ItemConfig listener = hotelListingItemState.getListener();
                isShowShortlist = !BooleanUtils.isTrue(listener == null ? null : Boolean.valueOf(listener.hideShortlist));
            } else {
                isShowShortlist = true;
            }
            hotelItemModel.setShowShortlist(isShowShortlist);
            Hotel ratingHotel = hotelListingItemState.getHotel();
            hotelItemModel.setRating(ratingHotel == null ? null : ratingHotel.rating);
            HotelItemView.ItemConfig wizardListener = hotelListingItemState.getListener();
            // The wizard section counts as available only when badges are not hidden and the hotel
            // carries wizardInfo. The info itself is copied even when unavailable.
            if (!BooleanUtils.isTrue(wizardListener == null ? null : Boolean.valueOf(wizardListener.hideBadges))) {
                Hotel wizardHotel = hotelListingItemState.getHotel();
                if ((wizardHotel == null ? null : wizardHotel.wizardInfo) != null) {
                    isWizardAvailable = true;
                }
            }
            hotelItemModel.setWizardAvailable(isWizardAvailable);
            Hotel wizardInfoHotel = hotelListingItemState.getHotel();
            hotelItemModel.setWizardInfo(wizardInfoHotel == null ? null : wizardInfoHotel.wizardInfo);
            // Example: the search asks for 3 rooms and the minimum available is 2, so 3 > 2 and
            // the card shows only the limit state.
            if (factory.hasRoomsAbove(hotelListingItemState.getSearchParams(), minRoomCount)) {
                hotelItemModel.setRoomsAboveLimit(true);
            } else {
                hotelItemModel.setPricing(factory.buildPriceInfo(hotelListingItemState.getHotel(),
                        hotelListingItemState.getSearchParams(), hotelListingItemState.getSlasherPercentage()));
                // The image badge URL is set first because buildHighlightBadge reads it back from
                // the model to choose between icon and image variants.
                hotelItemModel.setImageBadgeUrl(factory.getImageBadgeUrl(hotelListingItemState.getHotel()));
                hotelItemModel.setHighlightBadge(factory.buildHighlightBadge(hotelListingItemState.getHotel(), hotelItemModel.getImageBadgeUrl()));
                HotelItemView.ItemConfig badgesListener = hotelListingItemState.getListener();
                // Each optional section that follows is built only when its hide flag on the
                // listener is not true; a hidden section is stored as null.
                hotelItemModel.setBadges(!BooleanUtils.isTrue(badgesListener == null ? null : Boolean.valueOf(badgesListener.hideBadges))
                        ? factory.buildBadgeList(hotelListingItemState.getHotel()) : null);
                HotelItemView.ItemConfig oneLinerListener = hotelListingItemState.getListener();
                hotelItemModel.setOneLiner(!BooleanUtils.isTrue(oneLinerListener == null ? null : Boolean.valueOf(oneLinerListener.hideOneLiner))
                        ? factory.buildOneLinerBadge(hotelListingItemState.getHotel()) : null);
                HotelItemView.ItemConfig urgencyListener = hotelListingItemState.getListener();
                hotelItemModel.setUrgency(!BooleanUtils.isTrue(urgencyListener == null ? null : Boolean.valueOf(urgencyListener.hideUrgency))
                        ? factory.buildUrgencyBadge(hotelListingItemState.getHotel()) : null);
                HotelItemView.ItemConfig earlyCheckInListener = hotelListingItemState.getListener();
                hotelItemModel.setEarlyCheckIn(!BooleanUtils.isTrue(earlyCheckInListener == null ? null : Boolean.valueOf(earlyCheckInListener.hideEarlyCheckIn))
                        ? factory.buildEarlyCheckInText(hotelListingItemState.getHotel(), hotelListingItemState.getSearchParams()) : null);
            }
            return hotelItemModel;
        }

        /**
         * Builds the deal banner data from the hotel's deal metadata: title, background gradient
         * and end time. Any piece missing from null metadata becomes null, or the default long
         * value for the end time.
         */
        public final MysteryDealData getDealBanner(Hotel hotel) {
            DealsInfo dealsInfo = hotel == null ? null : hotel.dealsInfo;
            if (dealsInfo == null) {
                return null;
            }
            DealMetaData titleMetadata = dealsInfo.getMetadata();
            DealMetaData gradientMetadata = dealsInfo.getMetadata();
            DealMetaData endTimeMetadata = dealsInfo.getMetadata();
            return new MysteryDealData(titleMetadata == null ? null : titleMetadata.getTitle(),
                    gradientMetadata == null ? null : gradientMetadata.getBgGradientData(),
                    BooleanUtils.longOrDefault(endTimeMetadata != null ? endTimeMetadata.getEndTime() : null));
        }

        /**
         * Builds the power-stay chip only when a slot is available, a category is selected (id not
         * 0), and that category has pricing with a minimum slot factor config. Otherwise it
         * returns null.
         */
        public final IconTextViewModel buildPowerStayBadge(Hotel hotel) {
            if (hotel == null) {
                return null;
            }
            if (hotel.isSlotAvailable) {
                int selectedCategoryId = hotel.selectedCategoryId;
                if (selectedCategoryId != 0) {
                    Map<Integer, MrcCategoryWisePricing> categoryWisePricing = hotel.categoryWisePricing;
                    if (categoryWisePricing != null && categoryWisePricing.containsKey(selectedCategoryId)) {
                        MrcCategoryWisePricing pricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
                        if (pricing == null) {
                            return null;
                        }
                        SlotFactorConfig slotFactorConfig = pricing.getMinimumSlotFactorConfig();
                        if (slotFactorConfig == null) {
                            return null;
                        }
                        float finalPrice = pricing.getFinalPrice();
                        Float factor = slotFactorConfig.getFactor();
                        // The slot price is the category's final price scaled by the minimum slot
                        // factor.
                        float slotPrice = factor * finalPrice;
                        // The discount is the percentage saved, rounded. For example, a final
                        // price of 1000 with factor 0.8 gives a slot price of 800 and a discount
                        // of round(200/1000*100) = 20. It is 0 only when both prices are
                        // non-positive.
                        int discountPercent = !(finalPrice > 0.0F) && !(slotPrice > 0.0F)
                                ? 0 : MathKt.roundToInt((finalPrice - slotPrice) / finalPrice * 100);
                        // A non-positive price is reported asynchronously, but the chip is still
                        // returned with the computed percentage.
                        if (finalPrice <= 0.0F || slotPrice <= 0.0F) {
                            reportInvalidPrices(hotel.id, finalPrice, slotPrice);
                        }
                        return new IconTextViewModel(ResourceUtils.getString(R.string.power_stay_available, Integer.valueOf(discountPercent)), null,
                                ResourceUtils.getString(R.string.icon_power_break), null, 8, null);
                    }
                }
            }
            return null;
        }

        /**
         * Uses one of two pricing paths. When the selected category has a non-null entry in
         * categoryWisePricing, the texts come from that entry and its display pricing. Otherwise
         * they come from the hotel's cached PriceInfo for the searched rooms config, and that path
         * needs searchParams. It returns null for a null hotel, or for a null searchParams on the
         * second path.
         */
        public final PricingInfo buildPriceInfo(Hotel hotel, SearchParamsInfo searchParams, double slasherPercentage) {
            String wizardDiscountText = null;
            if (hotel == null) {
                return null;
            }
            PricingInfo pricingInfo = new PricingInfo();
            Map<Integer, MrcCategoryWisePricing> categoryWisePricing = hotel.categoryWisePricing;
            if (categoryWisePricing != null && categoryWisePricing.containsKey(hotel.selectedCategoryId)
                    && hotel.categoryWisePricing.get(hotel.selectedCategoryId) != null) {
                MrcCategoryWisePricing categoryPricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
                Map<Integer, MrcCategoryWiseDisplayPricing> categoryWiseDisplayPricing = hotel.categoryWiseDisplayPricing;
                MrcCategoryWiseDisplayPricing categoryDisplayPricing = categoryWiseDisplayPricing != null
                        ? categoryWiseDisplayPricing.get(hotel.selectedCategoryId) : null;
                if (categoryPricing != null) {
                    // The summed price is shown only when it is positive; a null value counts as 0
                    // and stays hidden.
                    if (BooleanUtils.floatOrZero(categoryPricing.getSummedPrice()) > 0.0F) {
                        pricingInfo.setSummedPriceVisible(true);
                        pricingInfo.setSummedPrice(StringUtils.formatPrice(hotel.currencySymbol, categoryPricing.getSummedPrice()));
                    }
                    // A preformatted reduced price string from display pricing wins. The numeric
                    // final price is formatted only as the fallback.
                    if ((categoryDisplayPricing == null ? null : categoryDisplayPricing.getReducedPrice()) != null) {
                        pricingInfo.setDisplayPrice(StringUtils.formatDisplayPrice(hotel.currencySymbol, categoryDisplayPricing.getReducedPrice()));
                    } else {
                        pricingInfo.setDisplayPrice(StringUtils.formatPrice(hotel.currencySymbol, categoryPricing.getFinalPrice()));
                    }
                    // Discount and slashed prices are shown only when the slasher price is above
                    // the final price. Each again prefers the display-pricing value over the
                    // numeric one.
                    if (categoryPricing.getSlasherPrice() > categoryPricing.getFinalPrice()) {
                        Integer percent = categoryDisplayPricing == null ? null : categoryDisplayPricing.getDiscountPercentage();
                        pricingInfo.setDiscountText(percent != null
                                ? ResourceUtils.getString(R.string.off_percentage, StringUtils.formatPercent(percent.intValue()))
                                : ResourceUtils.getString(R.string.off_percentage, StringUtils.formatPercent(categoryPricing.getDiscountPercentage())));
                        String slasher = categoryDisplayPricing == null ? null : categoryDisplayPricing.getSlasherPrice();
                        if (slasher != null) {
                            pricingInfo.setSlashedPrice(StringUtils.formatDisplayPrice(hotel.currencySymbol, slasher));
                        } else {
                            pricingInfo.setSlashedPrice(StringUtils.formatPrice(hotel.currencySymbol, categoryPricing.getSlasherPrice()));
                        }
                        pricingInfo.setSummedSlasherPrice(StringUtils.formatPrice(hotel.currencySymbol, categoryPricing.getSummedSlasherPrice()));
                    }
                    // Tax text appears only for tax-exclusive pricing with a total tax above zero,
                    // formatted in the hotel currency.
                    if (StringExtensions.equalsIgnoreCase("exclusive", categoryPricing.getTaxClusivity(), true)) {
                        TaxInfo taxInfo = categoryPricing.getTaxInfo();
                        if ((taxInfo == null ? null : taxInfo.getTotalTax()) != null) {
                            Float totalTax = taxInfo.getTotalTax();
                            if (totalTax != null && totalTax > 0.0) {
                                pricingInfo.setTaxText(ResourceUtils.getString(R.string.taxes_with_amount,
                                        StringUtils.formatPrice(hotel.currencySymbol, taxInfo.getTotalTax().floatValue())));
                            }
                        }
                    }
                }
                Double wizardPercentage;
                MrcWizardCategoryWisePricingModel wizardPriceInfo;
                // The default wizard percentage from the category's wizard price info is the
                // fallback used when display pricing carries no wizard discount.
                if (categoryPricing != null && (wizardPriceInfo = categoryPricing.getWizardPriceInfo()) != null) {
                    wizardPercentage = wizardPriceInfo.getDefaultPercentage();
                } else {
                    wizardPercentage = null;
                }
                if ((categoryDisplayPricing == null ? null : categoryDisplayPricing.getWizardDiscountPercentage()) != null) {
                    pricingInfo.setWizardDiscountText(ResourceUtils.getString(R.string.wizard_off_percentage,
                            StringUtils.formatPercent(categoryDisplayPricing.getWizardDiscountPercentage().intValue())));
                } else if (wizardPercentage != null && wizardPercentage > 0.0) {
                    pricingInfo.setWizardDiscountText(ResourceUtils.getString(R.string.wizard_off_percentage,
                            StringUtils.formatPercent((int) wizardPercentage.doubleValue())));
                }
            } else {
                if (searchParams == null) {
                    return null;
                }
                PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParams.roomsConfig, slasherPercentage);
                // Formats the reduced display string first, then replaces the result with the
                // formatted average reduced price when that string is empty.
                String finalPriceText = StringUtils.formatDisplayPrice(hotel.currencySymbol, priceInfo.getReducedDisplayPrice());
                if (StringUtils.isEmpty(priceInfo.getReducedDisplayPrice())) {
                    finalPriceText = StringUtils.formatPrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice());
                }
                String discountText;
                String slasherText;
                // Discount and slasher texts exist only when the price info has a slasher; each
                // prefers the display string and falls back to the numeric value.
                if (priceInfo.hasSlasher()) {
                    discountText = ResourceUtils.getString(R.string.off_percentage, priceInfo.getNormalDiscountDisplayPercentage());
                    if (StringUtils.isEmpty(priceInfo.getNormalDiscountDisplayPercentage())) {
                        discountText = ResourceUtils.getString(R.string.off_percentage, StringUtils.formatPercent(priceInfo.getPercentageReduced()));
                    }
                    slasherText = StringUtils.formatDisplayPrice(hotel.currencySymbol, priceInfo.getSlasherDisplayPrice());
                    if (StringUtils.isEmpty(priceInfo.getSlasherDisplayPrice())) {
                        slasherText = StringUtils.formatPrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
                    }
                } else {
                    discountText = null;
                    slasherText = null;
                }
                // A wizard discount is shown only to active members with a positive percentage. A
                // display percentage uses the plain off-percentage string, otherwise the
                // wizard-specific string with the formatted number.
                if (WizardHelper.getInstance().isActiveMember() && priceInfo.getWizardDiscountPercentage() > 0.0) {
                    if (priceInfo.getWizardDiscountDisplayPercentage() != null) {
                        wizardDiscountText = ResourceUtils.getString(R.string.off_percentage, priceInfo.getWizardDiscountDisplayPercentage());
                    }
                    if (wizardDiscountText == null) {
                        wizardDiscountText = ResourceUtils.getString(R.string.wizard_off_percentage,
                                StringUtils.formatPercent(priceInfo.getWizardDiscountPercentage()));
                    }
                }
                pricingInfo.setDisplayPrice(finalPriceText);
                pricingInfo.setSlashedPrice(slasherText);
                pricingInfo.setDiscountText(discountText);
                pricingInfo.setWizardDiscountText(wizardDiscountText);
            }
            return pricingInfo;
        }

        /**
         * Picks the first badge marked displayOnImage and returns null when there is none. Without
         * a badgeUrl it chooses an icon by badge id, and the flag-gated id gets no icon when the
         * listing-page flag is on. When a URL is present the chip has no icon, since the image
         * carries the badge.
         */
        public final IconTextViewModel buildHighlightBadge(Hotel hotel, String badgeUrl) {
            if (hotel == null) {
                return null;
            }
            if (hotel.badges != null) {
                HotelBadge badge = null;
                for (HotelBadge candidate : hotel.badges) {
                    if (candidate.displayOnImage) {
                        badge = candidate;
                        break;
                    }
                }
                if (badge == null) {
                    return null;
                }
                if (badgeUrl == null || badgeUrl.length() == 0) {
                    if (AbConfigManager.getInstance().isVaccineChangesOnListingPage()
                            && StringExtensions.equalsIgnoreCase("oyo_vaccinaid", badge.badgeId, true)) {
                        return new IconTextViewModel(badge.name, null, null, badge.badgeId);
                    }
                    if ("sanitised_b4_ur_eyes".equals(badge.badgeId)) {
                        return new IconTextViewModel(badge.name, IconUtils.getIcon(2064), null, badge.badgeId);
                    }
                    return new IconTextViewModel(badge.name, IconUtils.getIcon(2059), null, badge.badgeId);
                }
                return new IconTextViewModel(badge.name, null, null, badge.badgeId);
            }
            return null;
        }

        /**
         * Linear scan for the position of the category whose id equals selectedCategoryId. It
         * returns -1 when the list is null or nothing matches. The hotel must be non-null.
         */
        public final int findSelectedCategoryIndex(Hotel hotel) {
            List<RoomCategoryModel> roomCategories = hotel.roomCategories;
            if (roomCategories == null) {
                return -1;
            }
            int size = roomCategories.size();
            for (int index = 0; index < size; index++) {
                if (hotel.roomCategories.get(index).id == hotel.selectedCategoryId) {
                    return index;
                }
            }
            return -1;
        }

        /**
         * Returns null when there is no urgency info or its text is empty. Otherwise the urgency
         * type decides the icon and whether text is shown, and the type is kept as the chip's tag.
         */
        public final IconTextViewModel buildUrgencyBadge(Hotel hotel) {
            if ((hotel == null ? null : hotel.urgencyInfo) == null || TextUtils.isEmpty(hotel.urgencyInfo.text)) {
                return null;
            }
            UrgencyInfo urgencyInfo = hotel.urgencyInfo;
            String type = urgencyInfo.type;
            boolean isVaccinaid = type != null && type.equals("oyo_vaccinaid");
            boolean isSelfOnboarded = type != null && type.equals("self_onboarded");
            boolean isCheckIn = type != null && type.equals("checkin");
            OyoIcon icon;
            // The first type checked gets its icon only when the listing-page flag is on. The
            // self-onboarded and check-in types never get an icon, and every other type gets a
            // default icon.
            if (isVaccinaid) {
                icon = AbConfigManager.getInstance().isVaccineChangesOnListingPage() ? IconUtils.getIcon(2073) : null;
            } else if (isSelfOnboarded || isCheckIn) {
                icon = null;
            } else {
                icon = IconUtils.getIcon(2058);
            }
            String text;
            if (isSelfOnboarded || isCheckIn) {
                text = urgencyInfo.text;
            } else {
                // Outside the two text-only types, text is kept only when an icon was chosen. With
                // the flag off, the flag-gated type yields a chip with neither text nor icon.
                text = icon == null ? null : urgencyInfo.text;
            }
            return new IconTextViewModel(text, icon, null, urgencyInfo.type);
        }

        /**
         * Shows a wizard discount chip for active members when the cached price info has a
         * positive wizard percentage. Unlike buildPriceInfo, it accepts a null searchParams by
         * passing a null rooms config.
         */
        public final IconTextViewModel buildWizardBadge(Hotel hotel, SearchParamsInfo searchParams, double slasherPercentage) {
            if (hotel == null) {
                return null;
            }
            PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParams == null ? null : searchParams.roomsConfig, slasherPercentage);
            if (WizardHelper.getInstance().isActiveMember() && priceInfo.getWizardDiscountPercentage() > 0.0) {
                return new IconTextViewModel(ResourceUtils.getString(R.string.wizard_off_percentage,
                        StringUtils.formatPercent(priceInfo.getWizardDiscountPercentage())), IconUtils.getIcon(1172), null, null, 12, null);
            }
            return null;
        }

        /**
         * Reads the listing multimedia visibility flag; toHotelItemModel passes it to
         * getMultimedia.
         */
        public final boolean isPowerBreakEnabled() {
            return AbConfigManager.getInstance().isListingMultimediaVisible();
        }

        /**
         * True when the requested room count exceeds availableRooms. A missing search or rooms
         * config counts as 0 requested, which is false for any non-negative availability.
         */
        public final boolean hasRoomsAbove(SearchParamsInfo searchParams, int availableRooms) {
            Integer roomCount = null;
            if (searchParams != null) {
                RoomsConfig roomsConfig = searchParams.roomsConfig;
                if (roomsConfig != null) {
                    roomCount = roomsConfig.getRoomCount();
                }
            }
            return BooleanUtils.intOrZero(roomCount) > availableRooms;
        }

        /**
         * Hands the analytics call to the background executor so the badge builder does not wait
         * on tracking.
         */
        public final void reportInvalidPrices(int hotelId, float finalPrice, float slotPrice) {
            BackgroundExecutor.getInstance().execute(() -> logInvalidPowerBreakPrices(hotelId, finalPrice, slotPrice));
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker, which is why the static
         * field can pass null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
