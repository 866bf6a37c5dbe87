/*
 * Turns lists of widget configs into the list a hotel page shows, and keeps that list up to date.
 * convertRawConfigs maps each raw config through the helper. filterSupported and attachPlugins
 * keep only configs the helper accepts and whose type int is in widgetTypeIds, and attachPlugin
 * gives each kept config a presenter chosen by that type int. updateMicroStayWidget and
 * updateMrcWidget copy selected fields from a newer config into an existing one in place, with
 * mergeMrcPlanItems filling gaps in rate plans from the older plans. The hotelSource field is
 * shared state: attachPlugin hands it to receiver plugins and handleAmenitiesDeeplink reads the
 * hotel from it, so it must be assigned before those calls for them to use it. The companion
 * parses icons and colours, falling back to a default on any failure, and the mask-driven
 * overloads supply that default when a caller leaves it out.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.DateGuestWithSlotsData;
import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig;
import com.lormevan.consumer.hotel_v2.model.EmptyLoadingConfig;
import com.lormevan.consumer.hotel_v2.model.GenericBannerWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.GuestDetailWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelBookingGuestInfoConfig;
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;
import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelDetail;
import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;
import com.lormevan.consumer.hotel_v2.model.HotelImagesConfig;
import com.lormevan.consumer.hotel_v2.model.HotelInformationData;
import com.lormevan.consumer.hotel_v2.model.HotelInformationWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMediaData;
import com.lormevan.consumer.hotel_v2.model.HotelMediaModel;
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewV2Config;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config;
import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig;
import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;
import com.lormevan.consumer.hotel_v2.model.IconSubtitleItem;
import com.lormevan.consumer.hotel_v2.model.MrcData;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.StayTypeData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HotelWidgetUtil {

    /**
     * Single shared instance that the static wrappers below delegate to; the companion holds no
     * fields, so sharing it carries no state between calls.
     */
    public static final Companion Companion = new Companion(null);

    /** The icon text of the code, the "ok" icon when the code gives none (the companion's, for Kotlin callers). */
    public static String resolveIconResource(Integer iconCode) {
        // The default text is read from resources on every call rather than cached.
        return Companion.resolveIconResource(iconCode, ResourceUtils.getString(R.string.icon_ok));
    }

    /**
     * Returns defaultIcon when the code is null, when its icon id is zero, or when the lookup
     * throws.
     */
    public static String resolveIconResource(Integer iconCode, String defaultIcon) {
        return Companion.resolveIconResource(iconCode, defaultIcon);
    }

    /**
     * Returns defaultColor for a null, empty or unparseable colour string, as worked through in
     * the companion method.
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        return Companion.parseColorOrDefault(color, defaultColor);
    }
    /**
     * Page contract, null until a caller assigns it. Plugins attached while it is null are not
     * given it later by this class, because attachPlugin is the only place that passes it on.
     */
    public HotelWizardContract hotelSource;
    /**
     * Widget type ints this page accepts. isSupportedConfig checks only membership, so the order
     * of entries has no effect.
     */
    public final ArrayList<Integer> widgetTypeIds;
    /**
     * Validates configs for isSupportedConfig and converts raw configs in convertRawConfigs.
     */
    public final WidgetConfigHelper configMapper;

    // -----------------------------------------------------------------------
    // Companion helpers
    // -----------------------------------------------------------------------

    public static final class Companion {

        public Companion() {
        }

        /**
         * With bit 2 of mask set, the passed defaultIcon is replaced by the ok icon text; with
         * mask 0 it is used as given. For example, mask 2 with defaultIcon "x" still returns the
         * ok icon when iconCode is null.
         */
        public static String resolveIconResourceDefault(Companion companion, Integer iconCode,
                                                         String defaultIcon, int mask, Object marker) {
            if ((mask & 2) != 0) {
                defaultIcon = ResourceUtils.getString(R.string.icon_ok);
                // Throws if the resource lookup gave null, so resolveIconResource is never handed
                // a null default.
                Intrinsics.checkNotNullExpressionValue(defaultIcon, "getString(R.string.icon_ok)");
            }
            return companion.resolveIconResource(iconCode, defaultIcon);
        }

        /**
         * Default-argument bridge: bit 2 of mask set means no default colour was passed, so
         * medium_red is used.
         */
        public static int parseColorOrDefaultDefault(Companion companion, String color,
                                                      int defaultColor, int mask, Object marker) {
            if ((mask & 2) != 0) {
                defaultColor = ResourceUtils.getColor(R.color.medium_red);
            }
            return companion.parseColorOrDefault(color, defaultColor);
        }

        /**
         * Returns the text of the icon's string resource when its icon id is nonzero. A null code,
         * an icon id of 0, or any exception from the lookup yields defaultIcon. For example, a
         * null code skips the lookup entirely, and a code whose icon has id 0 gets the default
         * without reading any resource.
         */
        public final String resolveIconResource(Integer iconCode, String defaultIcon) {
            Intrinsics.checkNotNullParameter(defaultIcon, "defaultIcon");
            String icon;
            if (iconCode != null) {
                try {
                    icon = IconUtils.getIcon(iconCode.intValue()).iconId == 0 ? defaultIcon : ResourceUtils.getString(IconUtils.getIcon(iconCode).iconId);
                    // Throws if the resource text is null; the catch below turns that into the
                    // default as well.
                    Intrinsics.checkNotNullExpressionValue(icon, "{\n                      \u2026Id)\n                    }");
                } catch (Exception unused) {
                    return defaultIcon;
                }
            } else {
                icon = null;
            }
            // icon is null only when the code was null, so this final check covers that case.
            String resolved = icon;
            return resolved != null ? resolved : defaultIcon;
        }

        /**
         * A string that nullIfEmptyString maps to null gives the default. Otherwise the result of
         * Color.parseColor is returned, and any exception it throws for an unknown colour is
         * caught and also gives the default. For example, "#FF0000" returns opaque red as
         * 0xFFFF0000, while "red-ish" returns defaultColor.
         */
        public final int parseColorOrDefault(String color, int defaultColor) {
            try {
                String nonEmpty = ValueUtils.nullIfEmptyString(color);
                Integer nValueOf = nonEmpty == null ? null : Integer.valueOf(Color.parseColor(nonEmpty));
                return nValueOf == null ? defaultColor : nValueOf.intValue();
            } catch (Exception unused) {
                return defaultColor;
            }
        }

        /**
         * Used by the static Companion field, which passes null for the marker; it only chains to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // -----------------------------------------------------------------------
    // Init
    // -----------------------------------------------------------------------

    public HotelWidgetUtil() {
        // Fills the supported types. Types 171 and 175 are listed here but have no case in
        // attachPlugin, so they pass filtering and end up with a null plugin.
        ArrayList<Integer> widgetTypeIds = new ArrayList<>();
        this.widgetTypeIds = widgetTypeIds;
        widgetTypeIds.add(Integer.valueOf(162));
        widgetTypeIds.add(Integer.valueOf(161));
        widgetTypeIds.add(Integer.valueOf(163));
        widgetTypeIds.add(Integer.valueOf(164));
        widgetTypeIds.add(Integer.valueOf(116));
        widgetTypeIds.add(Integer.valueOf(169));
        widgetTypeIds.add(Integer.valueOf(168));
        widgetTypeIds.add(Integer.valueOf(170));
        widgetTypeIds.add(Integer.valueOf(171));
        widgetTypeIds.add(Integer.valueOf(172));
        widgetTypeIds.add(Integer.valueOf(203));
        widgetTypeIds.add(Integer.valueOf(173));
        widgetTypeIds.add(Integer.valueOf(220));
        widgetTypeIds.add(Integer.valueOf(174));
        widgetTypeIds.add(Integer.valueOf(175));
        widgetTypeIds.add(Integer.valueOf(176));
        widgetTypeIds.add(Integer.valueOf(178));
        widgetTypeIds.add(Integer.valueOf(221));
        widgetTypeIds.add(Integer.valueOf(299));
        widgetTypeIds.add(Integer.valueOf(181));
        widgetTypeIds.add(Integer.valueOf(216));
        widgetTypeIds.add(Integer.valueOf(217));
        widgetTypeIds.add(Integer.valueOf(219));
        widgetTypeIds.add(Integer.valueOf(289));
        widgetTypeIds.add(Integer.valueOf(290));
        widgetTypeIds.add(Integer.valueOf(275));
        // The helper must exist before isSupportedConfig or convertRawConfigs is called; it is
        // assigned once here.
        this.configMapper = new WidgetConfigHelper();
    }

    /**
     * Pairs every current config with each target config of equal id, recording the target
     * together with the current index. Cost is currentSize times targetSize; duplicate ids produce one entry
     * per matching pair, and configs with no match in either list are not recorded.
     */
    public final <T extends OyoWidgetConfig> ConfigDiffResult<T> matchConfigsById(
            List<? extends T> currentList, List<? extends T> targetList) {

        Intrinsics.checkNotNullParameter(currentList, "currentList");
        Intrinsics.checkNotNullParameter(targetList, "targetList");

        // Every match is added with the same code 3 and the index in currentList, so the result
        // pairs a position in currentList with the target config that has the same id.
        ConfigDiffResult<T> configDiffResult = new ConfigDiffResult<>();
        int currentSize = currentList.size();
        int targetSize = targetList.size();

        for (int i = 0; i < currentSize; i++) {
            for (int targetIndex = 0; targetIndex < targetSize; targetIndex++) {
                // Worked case: with currentList [A id 1, B id 2] and targetList [C id 2], only the
                // pass that compares B with C matches, giving one entry of C with index 1.
                T current = currentList.get(i);

                T target = targetList.get(targetIndex);

                if (current.getId() == target.getId()) {
                    configDiffResult.add(3, target, i);
                }
            }
        }
        return configDiffResult;
    }

    /**
     * Keeps the relative order of configs that pass isSupportedConfig and returns a new list; an
     * empty input gives an empty list, and the input list itself is not changed.
     */
    public final List<OyoWidgetConfig> filterSupported(List<? extends OyoWidgetConfig> input) {
        List<OyoWidgetConfig> supported = new ArrayList<>();
        for (OyoWidgetConfig widget : input) {
            if (isSupportedConfig(widget)) {
                supported.add(widget);
            }
        }
        return supported;
    }

    /**
     * Keeps input order and drops every config the helper's resolve returns null for, so the
     * result is never longer than rawConfigs. For example, three raw configs where only the second
     * resolves to null give a two-element list.
     */
    public final List<OyoWidgetConfig> convertRawConfigs(List<? extends OyoWidgetConfig> rawConfigs) {
        Intrinsics.checkNotNullParameter(rawConfigs, "rawConfigs");
        List<OyoWidgetConfig> output = new ArrayList<>();
        for (OyoWidgetConfig raw : rawConfigs) {
            OyoWidgetConfig parsed = configMapper.resolve(raw);
            if (parsed == null) continue;
            output.add(parsed);
        }
        return output;
    }

    /**
     * Copies only the stay-type data into rawConfig's data, changes rawConfig in place and returns
     * that same object; updatedConfig is never returned. Nothing changes when either config is not
     * a DateGuestsSlotConfig, when the new data or its stay type is null, or when rawConfig has no
     * data to receive it.
     */
    public final OyoWidgetConfig updateMicroStayWidget(OyoWidgetConfig rawConfig, OyoWidgetConfig updatedConfig) {
        Intrinsics.checkNotNullParameter(rawConfig, "rawConfig");
        Intrinsics.checkNotNullParameter(updatedConfig, "updatedConfig");
        try {
            if (rawConfig instanceof DateGuestsSlotConfig
                    && updatedConfig instanceof DateGuestsSlotConfig) {
                DateGuestsSlotConfig origSlot = (DateGuestsSlotConfig) rawConfig;
                DateGuestWithSlotsData newData =
                        ((DateGuestsSlotConfig) updatedConfig).getData();
                if (newData != null) {

                    StayTypeData updatedStayType = newData.getStayTypeData();
                    if (updatedStayType != null) {
                        DateGuestWithSlotsData origData = origSlot.getData();

                        if (origData != null) {

                            origData.setStayTypeData(updatedStayType);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the copy is reported and swallowed, so callers still get
            // rawConfig back.
            DebugLogger2.reportException("HotelUtil", "UpdateHotelInfo: MicroStayWidgetUpdate", e);
        }
        return rawConfig;
    }

    /**
     * Merges price details item by item, then copies the show-more CTA, changing rawConfig in
     * place and returning it. Items are matched by position, not by id. For example, three new
     * items against two existing ones update indices 0 and 1 and ignore index 2; two new items
     * against three existing ones leave the third existing item as it was.
     */
    public final OyoWidgetConfig updateMrcWidget(OyoWidgetConfig rawConfig, OyoWidgetConfig updatedConfig) {
        Intrinsics.checkNotNullParameter(rawConfig, "rawConfig");
        Intrinsics.checkNotNullParameter(updatedConfig, "updatedConfig");
        try {
            if (rawConfig instanceof HotelMrcConfig
                    && updatedConfig instanceof HotelMrcConfig) {
                HotelMrcConfig origMrc = (HotelMrcConfig) rawConfig;
                MrcData newData = ((HotelMrcConfig) updatedConfig).getData();
                List<MrcItem> newItems =
                        ValueUtils.nullIfEmptyList(newData == null ? null : newData.getMrcList());
                if (newItems != null) {
                    int i = 0;

                    for (int size = newItems.size(); i < size; size = size) {
                        int nextIndex = i + 1;

                        MrcItem newItem = newItems.get(i);
                        // The existing list is looked up again on each pass; when getOrNull yields
                        // null for this index, the new item is skipped.
                        MrcData origData = origMrc.getData();
                        MrcItem origItem = null;
                        List<MrcItem> origList = origData == null ? null : origData.getMrcList();
                        if (origList != null) {
                            origItem = CollectionUtils3.getOrNull(origList, i);
                        }
                        if (origItem != null) {

                            // Slasher price and payable amount are overwritten even when the new
                            // values are null, whereas tax info is kept when the new one is null.
                            origItem.setSlasherPrice(newItem.getSlasherPrice());
                            origItem.setPayableAmount(newItem.getPayableAmount());
                            TaxInfo taxInfo = newItem.getTaxInfo();
                            if (taxInfo != null) {

                                origItem.setTaxInfo(taxInfo);
                            }
                            // Rate plans are rebuilt from the new plans, with the existing plans
                            // as the source of missing fields.
                            origItem.setRatePlanList(
                                    mergeMrcPlanItems(newItem.getRatePlanList(), origItem.getRatePlanList()));
                        }
                        i = nextIndex;
                    }
                }
                // Runs whether or not any items were merged. The CTA is replaced only when the new
                // one is non-null and rawConfig has data to hold it.
                MrcData newData2 = ((HotelMrcConfig) updatedConfig).getData();
                if (newData2 != null) {

                    CTA showMoreOptionCTA = newData2.getShowMoreOptionCTA();
                    if (showMoreOptionCTA != null) {
                        MrcData origData2 = origMrc.getData();
                        if (origData2 != null) {

                            origData2.setShowMoreOptionCTA(showMoreOptionCTA);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is passed to ignoreError and swallowed, so rawConfig is still
            // returned.
            DebugLogger2.ignoreError("HotelUtil", "UpdateHotelInfo: MrcWidgetUpdate", e);
        }
        return rawConfig;
    }

    /**
     * Rebuilds the new plans, filling missing fields from the existing plan with the same
     * bundle id, and the icon code and config from the first existing plan as a last resort.
     */
    public final List<MrcPlanItem> mergeMrcPlanItems(List<MrcPlanItem> newPlans,
                                                     List<MrcPlanItem> existingPlans) {
        // Null when there are no existing plans or the list is empty; every fallback that reads it
        // then yields null.
        MrcPlanItem fallbackPlan = existingPlans == null ? null : CollectionUtils3.getOrNull(existingPlans, 0);
        ArrayList<MrcPlanItem> out = new ArrayList<>();
        // Null new plans are dropped and a null new list gives an empty result. The output has one
        // plan for each non-null new plan, in the new order, and existing plans with no matching
        // new plan are not kept.
        for (MrcPlanItem planItem : CollectionUtils3.filterNotNull(
                newPlans == null ? EmptyLists.emptyList() : newPlans)) {

            MrcPlanItem prev = null;
            if (existingPlans != null) {
                Iterator<MrcPlanItem> it = existingPlans.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MrcPlanItem it2 = it.next();
                    MrcPlanItem p = it2;
                    // The first existing plan with an equal bundle id wins, and null existing
                    // entries are skipped.
                    boolean cond = p != null && p.getBundleId() == planItem.getBundleId();
                    if (cond) {
                        prev = it2;
                        break;
                    }
                }
            }
            // The fallback icon is the first subtitle's icon code of the matched plan, or of the
            // first existing plan when no plan matched. It fills only subtitles whose own code is
            // null. For example, new subtitles [(null, "A"), (5, "B")] with a source whose first
            // icon is 7 become [(7, "A"), (5, "B")].
            MrcPlanItem iconSource = prev == null ? fallbackPlan : prev;
            Integer fallbackIconCode = null;
            if (iconSource != null && iconSource.getSubtitleList() != null) {
                IconSubtitleItem first = CollectionUtils3.getOrNull(iconSource.getSubtitleList(), 0);

                if (first != null) {
                    fallbackIconCode = first.getIconCode();
                }
            }
            List<IconSubtitleItem> subtitleRaw = planItem.getSubtitleList();
            // A null subtitle list is taken from the matched plan only, never from the first
            // existing plan; an empty list is kept as it is and gives an empty result.
            if (subtitleRaw == null) {
                subtitleRaw = prev == null ? null : prev.getSubtitleList();
            }
            ArrayList<IconSubtitleItem> subtitles = null;

            if (subtitleRaw != null) {

                subtitles = new ArrayList<>(IterablesKt.sizeOrDefault(
                        subtitleRaw, 10));

                for (IconSubtitleItem iconSubtitleItem : subtitleRaw) {

                    Integer iconCode = iconSubtitleItem.getIconCode();
                    if (iconCode == null) {
                        iconCode = fallbackIconCode;
                    }
                    String subtitle = iconSubtitleItem.getSubtitle();
                    // Fresh items are built, so neither source list nor its items are modified.
                    subtitles.add(new IconSubtitleItem(iconCode, subtitle));
                }
            }
            String bundleBookingData = planItem.getBundleBookingData();
            // Booking data falls back only when it is null, while name and config also fall back
            // when nullIfEmptyString maps them to null.
            if (bundleBookingData == null) {
                bundleBookingData = prev == null ? null : prev.getBundleBookingData();
            }
            int bundleId = planItem.getBundleId();
            String name = ValueUtils.nullIfEmptyString(planItem.getName());
            if (name == null) {
                name = prev == null ? null : prev.getName();
            }
            // Price, slasher price, the selected flag and the select CTA come only from the new
            // plan, with no fallback, even when they are null.
            String price = planItem.getPrice();
            String slasherPrice = planItem.getSlasherPrice();
            String config = ValueUtils.nullIfEmptyString(planItem.getConfig());
            // Config is tried from three sources in turn: the new plan, the matched plan, then the
            // first existing plan. The first existing plan's config is used as it is, even when it
            // is empty.
            if (config == null) {
                config = prev == null ? null : prev.getConfig();
                String prevConfig = ValueUtils.nullIfEmptyString(config);
                if (prevConfig == null) {
                    prevConfig = fallbackPlan == null ? null : fallbackPlan.getConfig();
                }
                config = prevConfig;
            }
            Boolean selected = planItem.isSelected();
            CTA selectCta = planItem.getSelectCta();

            out.add(new MrcPlanItem(bundleBookingData, bundleId, name, subtitles, price, slasherPrice, config, selected, selectCta));
        }
        return out;
    }

    // -----------------------------------------------------------------------
    // Data creation helpers
    // -----------------------------------------------------------------------

    public final ArrayList<OyoWidgetConfig> buildInitialWidgets(Hotel hotel, String tagText) {
        Intrinsics.checkNotNullParameter(hotel, "hotel");
        Intrinsics.checkNotNullParameter(tagText, "tagText");

        // Returns exactly three configs in display order: an image config with at most one image,
        // the information config, then an empty loading config. None of them gets a plugin here.
        ArrayList<OyoWidgetConfig> initialWidgets = new ArrayList<>();

        initialWidgets.add(createImagesConfig(hotel, tagText));

        initialWidgets.add(createInformationConfig(hotel));

        initialWidgets.add(new EmptyLoadingConfig());
        return initialWidgets;
    }

    /**
     * Returns the index of the first config with the given type. It returns 0 when the list is
     * null, the type is negative or nothing matches, so callers get 0 both for a match at the head
     * and for no match. Types 170 and 181 count as one: asking for either finds the first config
     * of either type. For example, with types [163, 181, 172], asking for 170 returns 1 and asking
     * for 999 returns 0.
     */
    public final int findWidgetIndex(List<? extends OyoWidgetConfig> activeConfig, int widgetType) {
        if (activeConfig == null || widgetType < 0) {
            return 0;
        }
        int i = 0;
        for (int size = activeConfig.size(); i < size; size = size) {
            int nextIndex = i + 1;
            if (widgetType == 170 || widgetType == 181) {
                if (activeConfig.get(i).getTypeInt() == 181
                        || activeConfig.get(i).getTypeInt() == 170) {
                    return i;
                }
            } else if (activeConfig.get(i).getTypeInt() == widgetType) {
                return i;
            }
            i = nextIndex;
        }
        return 0;
    }

    /**
     * Same search without the 170 and 181 pairing; it returns -1 when no config has the type,
     * including for an empty list.
     */
    public final int indexOfWidgetType(List<? extends OyoWidgetConfig> activeConfig, int widgetType) {
        Intrinsics.checkNotNullParameter(activeConfig, "activeConfig");
        int index = 0;
        for (OyoWidgetConfig it : activeConfig) {
            int i = index + 1;
            // Reached only if the counter has wrapped past Integer.MAX_VALUE to a negative value.
            if (index < 0) {
                EmptyLists.throwIndexOverflow();
            }
            if (it.getTypeInt() == widgetType) {
                return index;
            }
            index = i;
        }
        return -1;
    }

    /**
     * Returns the boxed index of the first config whose id equals id, or null rather than -1 when
     * none matches.
     */
    public final Integer indexOfWidgetId(List<? extends OyoWidgetConfig> activeConfig, int id) {
        Intrinsics.checkNotNullParameter(activeConfig, "activeConfig");
        int index = 0;
        for (OyoWidgetConfig it : activeConfig) {
            int i = index + 1;
            if (index < 0) {
                EmptyLists.throwIndexOverflow();
            }
            if (it.getId() == id) {
                return index;
            }
            index = i;
        }
        return null;
    }

    /**
     * The helper check runs first, so the type int of a config the helper rejects is never read.
     */
    public final boolean isSupportedConfig(OyoWidgetConfig config) {
        if (!configMapper.isValidWidget(config)) {
            return false;
        }
        return widgetTypeIds.contains(Integer.valueOf(config.getTypeInt()));
    }

    // -----------------------------------------------------------------------
    // Deeplink
    // -----------------------------------------------------------------------

    public final void handleAmenitiesDeeplink(String deepLink, HotelPageNavigator hotelNavigator) {
        Intrinsics.checkNotNullParameter(hotelNavigator, "hotelNavigator");
        // A null deep link does nothing. The display_mode query parameter picks the page:
        // amenities_v2 reads the hotel id from the segment getPathSegmentAfterLocale gives for 3
        // and opens the v2 page, amenities uses 1 and opens the amenities page, and any other or
        // missing mode does nothing.
        if (deepLink != null) {
            Uri deeplinkUri = Uri.parse(deepLink);
            String displayMode = deeplinkUri.getQueryParameter("display_mode");
            HotelWizardContract hotelSource = this.hotelSource;
            // With no source or no hotel, name, city and category are each null, and navigation
            // still goes ahead.
            Hotel hotel = hotelSource == null ? null : hotelSource.getHotel2();

            HotelDataForAmenityPage hotelData = new HotelDataForAmenityPage(
                    hotel == null ? null : hotel.hotelName,
                    hotel == null ? null : hotel.city,
                    hotel == null ? null : hotel.category
            );

            if (StringUtils.equalsDefault(displayMode, "amenities_v2", false, 2, null)) {
                String pathSegment = DeepLinkRouter2.getPathSegmentAfterLocale(deeplinkUri, 3);
                if (!(pathSegment == null || pathSegment.length() == 0)) {

                    // A segment that toInteger cannot turn into a number ends the method without
                    // navigating; a missing or empty segment likewise opens nothing.
                    Integer hotelId = StringUtils.toInteger(pathSegment);
                    if (hotelId == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(deeplinkUri, "deeplinkUri");

                    hotelNavigator.openAmenitiesV2(hotelId, deeplinkUri, hotelData);
                }
            } else if (StringUtils.equalsDefault(displayMode, "amenities", false, 2, null)) {
                String pathSegment = DeepLinkRouter2.getPathSegmentAfterLocale(deeplinkUri, 1);
                if (!(pathSegment == null || pathSegment.length() == 0)) {

                    Integer hotelId = StringUtils.toInteger(pathSegment);
                    if (hotelId == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(deeplinkUri, "deeplinkUri");

                    hotelNavigator.openAmenitiesPage(hotelId, deeplinkUri, hotelData);
                }
            }
        }
    }

    /**
     * Builds one image tab that uses tagText as both its label and its id, with a duration of
     * 4000. Each image's URL also serves as its id, and a hotel with no images gives a tab with an
     * empty list.
     */
    public final HotelImagesConfig createImagesConfig(Hotel hotel, String tagText) {
        ArrayList<HotelMediaModel> modelList = new ArrayList<>();
        // Math.min caps the count at one, so only the first image is ever read.
        int size = Math.min(hotel.images.size(), 1);
        for (int i = 0; i < size; i++) {

            String imageUrl = hotel.images.get(i);
            HotelMediaModel model = new HotelMediaModel();
            model.setId(imageUrl);
            model.setUrl(imageUrl);
            model.setMediaType("image");
            modelList.add(model);
        }
        HotelMediaTagModel tagModel = new HotelMediaTagModel();
        tagModel.setText(tagText);
        tagModel.setDuration(4000);
        tagModel.setTabType("image");
        tagModel.setTabId(tagText);
        tagModel.setData(modelList);
        ArrayList<HotelMediaTagModel> tagList = new ArrayList<>();
        tagList.add(tagModel);
        HotelMediaData buildInfo = new HotelMediaData();
        buildInfo.setTabs(tagList);
        HotelImagesConfig hotelImagesConfig = new HotelImagesConfig();
        hotelImagesConfig.setData(buildInfo);
        return hotelImagesConfig;
    }

    /**
     * Fills only the name, the short address and a right button carrying icon code 1171; every
     * other detail field keeps its default.
     */
    public final HotelInformationWidgetConfig createInformationConfig(Hotel hotel) {
        HotelDetail hotelDetail = new HotelDetail();
        CTA cta = new CTA();
        cta.setIconCode(1171);
        hotelDetail.setName(HotelShortlistManager.getHotelNameWithoutCategory(hotel));
        hotelDetail.setAddress(HotelShortlistManager.getShortAddress(hotel));
        hotelDetail.setRightButton(cta);
        HotelInformationData hotelInformationData = new HotelInformationData();
        hotelInformationData.setHotelDetail(hotelDetail);
        HotelInformationWidgetConfig hotelInformationWidgetConfig = new HotelInformationWidgetConfig();
        hotelInformationWidgetConfig.setData(hotelInformationData);
        return hotelInformationWidgetConfig;
    }

    // -----------------------------------------------------------------------
    // Config Attachment
    // -----------------------------------------------------------------------

    /**
     * Filters configs to supported types and attaches widget-specific plugins
     * to each config. Returns the filtered list with plugins attached.
     */
    public final List<OyoWidgetConfig> attachPlugins(List<? extends OyoWidgetConfig> widgetConfigs) {
        Intrinsics.checkNotNullParameter(widgetConfigs, "widgetConfigs");
        // Plugins are set on the same config objects that are returned, so the input configs that
        // pass are changed too, while rejected configs keep any plugin they already had.
        List<OyoWidgetConfig> filtered = filterSupported(widgetConfigs);
        for (OyoWidgetConfig config : filtered) {
            attachPlugin(config);
        }
        return filtered;
    }

    /**
     * Attaches the widget-specific plugin to a single config; types without
     * a plugin get none.
     */
    public final void attachPlugin(OyoWidgetConfig config) {
        // Each cast assumes the config's class matches its type int, and a mismatch throws
        // ClassCastException. Types 299 and 216 instead pass null to their plugin when the class
        // does not match.
        int type = config.getTypeInt();
        switch (type) {
            case 162:
                config.setPlugin(new HotelInformationWidget((HotelInformationWidgetConfig) config));
                break;
            case 161:
                config.setPlugin(new HotelDescriptionPresenter((HotelDescriptionWidgetConfig) config));
                break;
            case 172:
                config.setPlugin(new PricingWidgetPresenter((HotelPricingWidgetConfig) config));
                break;
            case 163:
                config.setPlugin(new StoryPlugin((HotelImagesConfig) config));
                break;
            case 164:
                config.setPlugin(new AmenitiesWidgetConfigurator((HotelAmenitiesWidgetConfig) config));
                break;
            case 116:
                config.setPlugin(new RecommendedHotelsWidget((RecommendedHotelWidgetConfig) config));
                break;
            case 217:
                config.setPlugin(new NearbyWidgetPresenter((HotelNearbyWidgetConfig) config));
                break;
            case 168:
                config.setPlugin(new HotelBookingGuestInfoWidget((HotelBookingGuestInfoConfig) config));
                break;
            case 299:
                config.setPlugin(new HotelImageReviewReportWidget(config instanceof HotelImageReviewReportConfig
                        ? (HotelImageReviewReportConfig) config : null));
                break;
            case 169:
                config.setPlugin(new HotelMealWidget((HotelMealWidgetConfig) config));
                break;
            case 174:
                config.setPlugin(new MrcWidgetPresenter((HotelMrcConfig) config));
                break;
            case 178:
                config.setPlugin(new HotelRatingReviewPresenter((HotelRatingReviewConfig) config));
                break;
            case 289:
                config.setPlugin(new OffersWidgetPresenter((OffersWidgetConfig) config));
                break;
            case 181:
                config.setPlugin(new DateGuestSlotWidget((DateGuestsSlotConfig) config));
                break;
            case 170:
                config.setPlugin(new DatesGuestsWidgetPresenter((DatesGuestsConfig) config));
                break;
            case 203:
                config.setPlugin(new GuestDetailWidgetPresenter((GuestDetailWidgetConfig) config));
                break;
            case 176:
                config.setPlugin(new HotelWizardPendingPresenter((HotelWizardPendingConfig) config));
                break;
            case 221:
                config.setPlugin(new HotelRatingReviewWidget((HotelRatingReviewV2Config) config));
                break;
            case 290:
                config.setPlugin(new PromotionsWidgetPresenter((PromotionsWidgetConfig) config));
                break;
            case 173:
                config.setPlugin(new HotelRestrictionsWidget((HotelRestrictionsConfig) config));
                break;
            case 220:
                config.setPlugin(new HotelRestrictionsWidget2((HotelRestrictionsV2Config) config));
                break;
            case 216:
                config.setPlugin(new GenericBannerWidget(config instanceof GenericBannerWidgetConfig
                        ? (GenericBannerWidgetConfig) config : null));
                break;
            case 219:
                config.setPlugin(new HotelComparisonWidgetController((HotelComparisonWidgetConfig) config));
                break;
            case 275:
                config.setPlugin(new TitleSubtitleImageInlineWidgetPlugin((TitleSubtitleImageInlineConfig) config));
                break;
            default:
                // Covers 171 and 175 from widgetTypeIds too, and clears any plugin set earlier.
                config.setPlugin(null);
                break;
        }
        // The page's contract goes to each plugin that reads it.
        if (hotelSource != null && config.getWidgetPlugin() instanceof HotelWizardReceiver) {
            ((HotelWizardReceiver) config.getWidgetPlugin()).onProviderChanged(hotelSource);
        }
    }
}
