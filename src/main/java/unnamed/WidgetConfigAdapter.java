/*
 * Converts widget configuration JSON to and from concrete OyoWidgetConfig subclasses, choosing the
 * subclass from a string "type" value. On read, deserialize takes the "type" member from the
 * incoming object, asks the shared WidgetTypeResolver for the matching class, and hands the whole
 * element back to the Gson context to build that class. On write, serialize asks the same resolver
 * using the value's own getType() and lets the context produce the JSON. The resolver is a
 * stateless lookup table held in one static instance, so both directions use one mapping. An
 * unknown or missing type gives null instead of an exception.
 */
package unnamed;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.JsonDeserializer;

import com.google.gson.JsonDeserializationContext;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPrimaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralOfferConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralProgressConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralShareConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBaseConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBenefitsConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardPurchaseConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingBottomSheetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingHeaderConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentPlainConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomShimmerSnackBarConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomSnackBarConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.DiscoverPopupConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetV2Config;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyArrivalTimeConfig;
import com.lormevan.consumer.home_checkout.model.widgetconfigs.TitleSubtitleImageConfig;
import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig;
import com.lormevan.consumer.hotel_v2.model.GenericBannerWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.model.GuestDetailWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelBookingGuestInfoConfig;
import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;
import com.lormevan.consumer.hotel_v2.model.HotelImagesConfig;
import com.lormevan.consumer.hotel_v2.model.HotelInformationWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewV2Config;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config;
import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig;
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig;
import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig;
import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpHeaderWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingWidgetConfig;
import com.lormevan.consumer.navigation.model.BottomWidgetNavConfig;
import com.lormevan.consumer.oyowidget.model.BannerWithTextWidgetConfig;
import com.lormevan.consumer.oyowidget.model.FullWidthBannerWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HorizontalGridWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HotelItemsConfig;
import com.lormevan.consumer.oyowidget.model.IconTextBarWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleListWidgetConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextTagWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderWalletConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMaskHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralSchemeWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralTextWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralOfferConfig;
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ReferralInfoWidgetConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.ButtonWidgetConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralMilestoneStateConfig;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetConfig;
import com.lormevan.consumer.rewards.offers.widget.model.RewardInfoConfig;
import com.lormevan.consumer.rewards.offers.widget.model.RewardsContestWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.model.HotelSmallItemsConfig;
import com.lormevan.consumer.saved_hotels_v2.model.WizardWidgetConfig;
import com.lormevan.consumer.search.city.model.NearbySearchWidgetConfig;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.search.city.model.SearchHeaderConfig;
import com.lormevan.consumer.search.model.GuidedFilterWidget;
import com.lormevan.consumer.search_v2.network.model.AppliedFiltersConfig;
import com.lormevan.consumer.search_v2.network.model.FilterPageHeaderConfig;
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig;
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateToggleConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCoupleModeConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfoConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGlobalInfoConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuestLoginConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHopDealConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsPopupConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipBannerConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsToggleConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsUpdateDateConfig;
import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealCityConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1HorizontalCityTileConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1RoundedCityTileConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.or.OrWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.CallCustomerCareWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.LocationEnableWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.LockUnlockButtonWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.MegaContestWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.OfferDescriptionConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.WeeklyContestWidgetConfig;
import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetConfig;
import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetConfig;
import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;
import com.lormevan.consumer.widgets.offerlist.OffersListWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleListConfig;
import com.lormevan.consumer.widgets.titlesubtitlemapwidget.TitleSubtitleMapWidgetConfig;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetConfig;
import com.lormevan.consumer.widgets.wizardPlans.TabWidgetConfig;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCTAWidgetConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralConfig;

import java.lang.reflect.Type;

/**
 * Implements both Gson interfaces for the abstract OyoWidgetConfig type, so a single registered
 * instance handles reading and writing. Gson alone cannot pick a subclass for an abstract or base
 * type, so the "type" discriminator decides it here. The class keeps no per-call state; the only
 * shared member is the static resolver.
 */
public final class WidgetConfigAdapter implements JsonDeserializer<OyoWidgetConfig>, JsonSerializer<OyoWidgetConfig> {

    /**
     * Single shared resolver that both deserialize and serialize pass to
     * WidgetTypeResolver.resolveClass. It holds no fields, so sharing it across threads and calls
     * does not couple them. It is public and non-final in content only in the sense that other
     * code can call classForType on it directly.
     */
    public static final WidgetTypeResolver factory = new WidgetTypeResolver();

    @Override
    public OyoWidgetConfig deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // A non-null element that is not a JSON object, such as an array or a bare string, makes
        // getAsJsonObject throw IllegalStateException; only a null reference is turned into a null
        // here.
        final JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // TYPE is private to the nested resolver class, but Java lets the enclosing class read it,
        // so both classes share the single "type" key. Reading the member does not remove it, so
        // the concrete class later sees the full object including "type".
        final JsonElement typeElement = jsonObject != null ? jsonObject.get(WidgetTypeResolver.TYPE) : null;
        // isJsonPrimitive guards against an object or array under "type", where getAsString would
        // throw. A numeric or boolean primitive still passes and becomes its text, for example 5
        // becomes "5", which then matches no case and resolves to null.
        final String widgetType = typeElement != null && typeElement.isJsonPrimitive() ? typeElement.getAsString() : null;

        // Goes through the static helper with the shared factory rather than calling classForType
        // directly; the helper dereferences the resolver, so the factory field must stay non-null.
        // A null widgetType is handled inside classForType, not here.
        Class<? extends OyoWidgetConfig> responseClass = WidgetTypeResolver.resolveClass(factory, widgetType);

        // An unmapped type stops here, before the context is touched, so no attempt is made to
        // deserialize into the abstract base class.
        if (responseClass == null) {
            return null;
        } else {
            // Delegates to the context with the concrete class, so Gson applies its normal field
            // mapping and any adapters registered for that subclass. Passing the original json,
            // not jsonObject, keeps every member. Example: {"type":"hero_deal", ...} resolves to
            // HeroDealConfig and is built as one. The cast to OyoWidgetConfig always holds because
            // every class in the table extends it.
            return context != null ? (OyoWidgetConfig) context.deserialize(json, responseClass) : null;
        }
    }

    @Override
    public JsonElement serialize(final OyoWidgetConfig value, final Type type, final JsonSerializationContext context) {
        // Local alias of the static resolver, named the same as the field; it reads the same
        // shared instance.
        WidgetTypeResolver factory = WidgetConfigAdapter.factory;
        // Stays null unless the value's type resolves, so an unknown type falls through to
        // serializing null.
        OyoWidgetConfig castValue = null;
        // The class comes from the value's own type string, not from its runtime class. Example: a
        // value whose getType() returns "wizard" resolves to WizardWidgetConfig.
        Class<? extends OyoWidgetConfig> widgetConfigClass = WidgetTypeResolver.resolveClass(factory, value != null ? value.getType() : null);
        // A null class here means the type string is null or not in the table.
        if (widgetConfigClass != null) {
            // Class.cast only checks the value; it returns the same object. If the value is not an
            // instance of the resolved class, for example a HeroDealConfig whose getType() returns
            // "wizard", this throws ClassCastException instead of writing wrong JSON.
            castValue = widgetConfigClass.cast(value);
        }
        // context.serialize with one argument uses the object's runtime class, so all subclass
        // fields are written, and the result includes "type" only if the subclass has a field for
        // it. When castValue is null the context returns a JSON null element.
        return context != null ? context.serialize(castValue) : null;
    }

    /**
     * When new widget has to be implemented, it must be done here.
     * Refer to the right object/model which will be used to construct the widget config
     */
    public static final class WidgetTypeResolver {

        /**
         * Name of the JSON member that carries the widget discriminator; deserialize reads it
         * through the enclosing class's access to this private field.
         */
        private static final String TYPE = "type";

        /**
         * No fields need setting up; the public constructor lets other code make its own resolver,
         * though this adapter uses only the static one.
         */
        public WidgetTypeResolver() {}

        /**
         * Maps each type string to its config class with a string switch, which matches by exact,
         * case-sensitive equality. "hero_deal" returns HeroDealConfig.class, while "Hero_Deal" or
         * "hero_deal " with a trailing space fall to default and return null. It reads no instance
         * state, so any resolver instance gives the same answer. Adding a widget means adding one
         * case here; both directions pick it up through resolveClass.
         */
        public final Class<? extends OyoWidgetConfig> classForType(final String type) {
            // A switch on a null String throws NullPointerException, so null must be answered
            // before the switch; deserialize and serialize both rely on this to turn a missing
            // type into null.
            if (type == null) {
                return null;
            }
            // Keys must be unique within the switch, or the code does not compile, but several
            // keys may share a target class. The order of the cases does not affect the lookup.
            switch (type) {
                // Most keys are lower snake case, but a few, such as the contest keys below and
                // the location error key, contain upper-case letters and must be sent with that
                // exact casing.
                case "room_number_widget" : return RoomNumberWidgetConfig.class;
                case "bottom_sheet_sticky_booking" : return CheckoutExpStickyBookingWidgetConfig.class;
                case "hero_deal" : return HeroDealConfig.class;
                case "header_image" : return ReferralHeaderImageConfig.class;
                case "booking_payment_status" : return BookingPaymentWidgetConfig.class;
                case "horizontal_review_image_list" : return HotelImageReviewReportConfig.class;
                case "bottom_snackbar" : return BottomSnackBarConfig.class;
                case "discover_popup" : return DiscoverPopupConfig.class;
                case "manual_check_in_or" : return OrWidgetConfig.class;
                case "wizard_referral" : return WizardReferralConfig.class;
                case "selective_horizontal_filter" : return HorizontalSelectiveFilterConfig.class;
                case "promotions_widget" : return PromotionsWidgetConfig.class;
                case "toggle_widget" : return SearchResultsToggleConfig.class;
                case "milestone_state" : return ReferralMilestoneStateConfig.class;
                case "footer_single_line" : return FooterSingleLineWidgetConfig.class;
                case "collection" : return CollectionWidgetConfig.class;
                case "post_checkout_referral_share" : return PostCheckoutReferralShareConfig.class;
                case "bottom_sheet_header" : return CheckoutExpHeaderWidgetConfig.class;
                case "bottom_sheet" : return BottomWidgetConfig.class;
                case "horizontal_text_grid_list" : return HorizontalGridWidgetConfig.class;
                case "selective_vertical_filter" : return VerticalSelectiveFilterConfig.class;
                case "manage_booking" : return BookingManageConfig.class;
                case "upcoming_booking_widget_v2" : return UpcomingBookingV2Config.class;
                case "rewards_offers_widget" : return RewardsOffersWidgetConfig.class;
                case "img_text_cta" : return ReferralImgTextCtaConfig.class;
                case "referral_offer" : return BcpReferralOfferConfig.class;
                case "referral_share" : return BcpReferralShareConfig.class;
                case "referral_rewards" : return ReferralRewardConfig.class;
                case "grid_review_images" : return GridAllReviewImagesConfig.class;
                case "wizard_base" : return BcpWizardBaseConfig.class;
                case "booking_payment_status_plain" : return BookingPaymentPlainConfig.class;
                case "cities" : return CitySectionConfig.class;
                case "invite_contact" : return InviteContactConfig.class;
                case "referral_progress" : return BcpReferralProgressConfig.class;
                case "referral_wallet" : return ReferralHeaderWalletConfig.class;
                case "quick_filter" : return SearchResultsHeaderQuickFilterConfig.class;
                case "hotel_booking_info" : return HotelBookingGuestInfoConfig.class;
                case "listing_date_guest" : return SearchResultsHeaderDateGuestConfig.class;
                // Matches only the exact upper-case text; "weekly_contest" resolves to null.
                case "WEEKLY_CONTEST" : return WeeklyContestWidgetConfig.class;
                // Mixed case is part of the key: the suffix must be upper case, while
                // "manual_check_in_location" without it maps to LocationWidgetConfig.
                case "manual_check_in_location_ERROR" : return LocationErrorWidgetConfig.class;
                case "timer_widget" : return TimerWidgetConfig.class;
                case "horizontal_image_and_tag_list" : return ImageTextTagWidgetConfig.class;
                case "upcoming_snack_bar_v2" : return HomeUpcomingSnackbarWidgetV2Config.class;
                // Like the weekly contest key, it matches only in upper case.
                case "MEGA_CONTEST" : return MegaContestWidgetConfig.class;
                case "range_filter" : return RangeFilterConfig.class;
                case "hotel_list_horizontal" : return RecommendedHotelWidgetConfig.class;
                case "scheme_data" : return ReferralSchemeWidgetConfig.class;
                case "filter_header" : return FilterPageHeaderConfig.class;
                case "icon_title_subtitle_list" : return IconTitleSubtitleListWidgetConfig.class;
                case "hotel_list_2X2" : return Hotel2X2WidgetConfig.class;
                case "generic_hotel_detail" : return GenericBannerWidgetConfig.class;
                case "unprocessed_booking" : return UnprocessedBookingsConfig.class;
                case "applied_filter_header" : return AppliedFiltersConfig.class;
                case "wizard" : return WizardWidgetConfig.class;
                case "horizontal_city_tile_widget" : return SearchPage1HorizontalCityTileConfig.class;
                case "ref_code" : return ReferralRefCodeConfig.class;
                case "ref_text" : return ReferralTextWidgetConfig.class;
                case "rewards_transaction" : return RewardsTransactionItemConfig.class;
                case "offer_zone_widget" : return OfferZoneWidgetConfig.class;
                case "listing_corporate_info" : return SearchResultsCorporateInfoConfig.class;
                case "home_footer" : return BottomWidgetNavConfig.class;
                case "wizard_free_stay" : return WizardFreeStayWidgetConfig.class;
                case "home_header" : return HomeHeaderWidgetConfig.class;
                case "popular_localities_widget" : return SearchPage1PopularLocalitiesConfig.class;
                case "user_shortlist" : return HotelSmallItemsConfig.class;
                case "ref_full_image" : return ReferralFullImageConfig.class;
                case "contest_banner" : return RewardsContestWidgetConfig.class;
                case "meal_list" : return HotelMealWidgetConfig.class;
                case "hop_deal" : return SearchResultsHopDealConfig.class;
                case "location_enable" : return LocationEnableWidgetConfig.class;
                case "booking_bottom_sheet" : return BookingBottomSheetConfig.class;
                case "hotel_redesigned_restrictions" : return HotelRestrictionsV2Config.class;
                case "upgrade_wizard_widget" : return UpgradeWizardWidgetConfig.class;
                case "share_app_action_small" : return ShareAppSmallConfig.class;
                case "space_widget" : return SpaceWidgetConfig.class;
                case "hotel_booking_info_details" : return GuestDetailWidgetConfig.class;
                case "rating_reviews" : return HotelRatingReviewConfig.class;
                case "hotel_mrc" : return HotelMrcConfig.class;
                case "referral_summary" : return ReferralSummaryWidgetConfig.class;
                case "product_launch" : return ProductLaunchesConfig.class;
                case "hotel_amenity" : return HotelAmenitiesWidgetConfig.class;
                case "call_customer_care" : return CallCustomerCareWidgetConfig.class;
                case "booking_bottom_primary_actions" : return BcpPrimaryActionConfig.class;
                case "login_widget" : return SearchResultsGuestLoginConfig.class;
                case "wizard_pending" : return HotelWizardPendingConfig.class;
                case "hotel_list_widget" : return HotelItemsConfig.class;
                case "referral_info" : return ReferralInfoWidgetConfig.class;
                case "sticky_booking" : return StickyBookingBtnConfig.class;
                case "hotel_restrictions" : return HotelRestrictionsConfig.class;
                case "nearby_widget" : return NearbySearchWidgetConfig.class;
                case "booking_modify_arrival_time" : return ModifyArrivalTimeConfig.class;
                case "offer_list" : return OffersListWidgetConfig.class;
                // A different key from "full_width_image", which maps to
                // FullWidthBannerWidgetConfig; the two strings resolve to two unrelated classes,
                // so the server's exact spelling decides which widget is built.
                case "fill_width_image" : return FullImageHeightRatioWidgetConfig.class;
                case "header_widget_left_right_cta" : return HeaderLeftRightCTAWidgetConfig.class;
                // "title_subtitles" also maps to TitleSubtitleListConfig, so two keys produce the
                // same class. On serialization the class is found again from getType(), so either
                // key is accepted there.
                case "title_subtitle_list" : return TitleSubtitleListConfig.class;
                case "hotel_images" : return HotelImagesConfig.class;
                // Shares its "hotel_list_horizontal" prefix with other keys, but each is a
                // separate exact match: "hotel_list_horizontal" gives
                // RecommendedHotelWidgetConfig, this key gives SearchRecoWidgetConfig, and
                // "hotel_list_sold_horizontal" gives LastBookedHotelWidgetConfig.
                case "hotel_list_horizontal_saved" : return SearchRecoWidgetConfig.class;
                case "booking_bottom_secondary_action" : return BcpSecondaryActionConfig.class;
                case "shimmer_bottom_snackbar" : return BottomShimmerSnackBarConfig.class;
                case "listing_footer" : return SearchResultsFooterFilterConfig.class;
                case "title_subtitle_map_widget" : return TitleSubtitleMapWidgetConfig.class;
                case "book_now_hotel_list" : return LastMinuteDealWidgetConfig.class;
                case "booking_feedback_bottom_sheet" : return FeedbackCollectionConfig.class;
                case "heading_widget" : return HeadingWidgetConfig.class;
                case "hotel_nearby" : return HotelNearbyWidgetConfig.class;
                case "listing_header" : return SearchResultsHeaderToolbarConfig.class;
                case "tab_widget" : return TabWidgetConfig.class;
                case "scattered_list" : return RecommendedLocationsWidgetConfig.class;
                case "share_app_action" : return ReferralShareAppConfig.class;
                case "hotel_list_sold_horizontal" : return LastBookedHotelWidgetConfig.class;
                case "microstay_widget" : return DateGuestsSlotConfig.class;
                case "compare_hotels" : return HotelComparisonWidgetConfig.class;
                case "home_referral_nudge" : return HomeReferralNudgeConfig.class;
                case "image_with_text" : return BannerWithTextWidgetConfig.class;
                case "square_deal_grid" : return GridWidgetConfig.class;
                case "square_deal_list" : return DealsSectionConfig.class;
                case "hotel_pricing" : return HotelPricingWidgetConfig.class;
                case "columns_view" : return ColumnWidgetConfig.class;
                case "search_popup" : return SearchResultsPopupConfig.class;
                case "share_app_action_v2" : return ShareAppActionConfig.class;
                case "icon_text_bar" : return IconTextBarWidgetConfig.class;
                case "manual_check_in_location" : return LocationWidgetConfig.class;
                case "booking_partial_payment" : return BookingPartialPaymentWidgetConfig.class;
                case "deal_city_widget" : return SearchPage1DealCityConfig.class;
                case "wizard_benefits" : return BcpWizardBenefitsConfig.class;
                // The "_v2" suffix selects HotelRatingReviewV2Config, while plain "rating_reviews"
                // selects HotelRatingReviewConfig; both are independent entries.
                case "rating_reviews_v2" : return HotelRatingReviewV2Config.class;
                case "wizard_purchase" : return BcpWizardPurchaseConfig.class;
                case "phonebook_share" : return PhoneBookShareConfig.class;
                case "upcoming_snack_bar" : return HomeUpcomingSnackbarWidgetConfig.class;
                case "autocomplete_search_widget" : return SearchPage1AutocompleteSearchConfig.class;
                case "deal_banner_widget" : return SearchPage1DealBannerConfig.class;
                case "hotel_list_promotion" : return HomeOfferHotelWidgetConfig.class;
                case "bottom_sheet_hotel_pricing" : return CheckoutExpPricingConfig.class;
                case "listing_relationship_dialog" : return SearchResultsRelationshipDialogConfig.class;
                case "unlock_offers" : return LockUnlockButtonWidgetConfig.class;
                case "image_widget" : return ImageWidgetSectionConfig.class;
                // Both this key and "listing_couple_mode" resolve to
                // SearchResultsCoupleModeConfig, so the two payload variants build the same class.
                case "listing_couple_mode_all" : return SearchResultsCoupleModeConfig.class;
                case "date_guest" : return DatesGuestsConfig.class;
                // Second key for TitleSubtitleListConfig alongside "title_subtitle_list".
                case "title_subtitles" : return TitleSubtitleListConfig.class;
                case "membership_details" : return MemberDetailWidgetConfig.class;
                case "listing_corporate_toggle" : return SearchResultsCorporateToggleConfig.class;
                case "reward_info" : return RewardInfoConfig.class;
                case "hotel_item" : return SearchResultsHotelConfig.class;
                case "quick_nav_localities" : return QuickNavLocalitiesSectionConfig.class;
                case "sticky_message" : return StickyMessageConfig.class;
                case "listing_header_filters" : return SearchResultsHeaderFilterConfig.class;
                // Not the same key as "fill_width_image"; this one selects
                // FullWidthBannerWidgetConfig.
                case "full_width_image" : return FullWidthBannerWidgetConfig.class;
                case "wallets" : return WalletSectionConfig.class;
                case "milestone_widget" : return ReferralMilestoneWidgetConfig.class;
                // Selects SearchResultsGuidedFilterConfig, while plain "guided_filter" selects
                // GuidedFilterWidget, a class from a different package.
                case "guided_filter_v2" : return SearchResultsGuidedFilterConfig.class;
                case "listing_couple_mode" : return SearchResultsCoupleModeConfig.class;
                case "booking_confirmation_page_header" : return BookingHeaderConfig.class;
                case "marquee_color_list" : return MarqueeColorWidgetConfig.class;
                case "rounded_city_tile_widget" : return SearchPage1RoundedCityTileConfig.class;
                case "rewards_collection_grid" : return ShakeWinRewardWidgetConfig.class;
                case "hotel_list_hor_configurable" : return LastViewedPropertyWidgetConfig.class;
                case "footer_multi_line" : return FooterMultiLineWidgetConfig.class;
                case "offers_widget" : return OffersWidgetConfig.class;
                case "mask_header" : return ReferralMaskHeaderConfig.class;
                case "hotel_information" : return HotelInformationWidgetConfig.class;
                case "button_widget" : return ButtonWidgetConfig.class;
                case "reffal_winner" : return RoundedProfileWidgetConfig.class;
                case "listing_global_info" : return SearchResultsGlobalInfoConfig.class;
                case "title_subtitle_image" : return TitleSubtitleImageConfig.class;
                // GuidedFilterWidget is returned as a Class of an OyoWidgetConfig subtype, so it
                // must extend that base for the switch to compile like every other entry.
                case "guided_filter" : return GuidedFilterWidget.class;
                case "rewards_header" : return RewardsHeaderConfig.class;
                case "title_subtitle_image_inline" : return TitleSubtitleImageInlineConfig.class;
                case "search_page_header" : return SearchHeaderConfig.class;
                case "title_subtitle_img_v2" : return TitleSubtitleImgV2WidgetConfig.class;
                case "coupon_deal" : return PartnershipWidgetConfig.class;
                case "coupon_info" : return SearchResultsCouponInfoConfig.class;
                case "expandable_content_view" : return ExpandableWidgetConfig.class;
                case "recent_search" : return RecentSearchWidgetConfig.class;
                case "home_search_header" : return SearchWidgetConfig.class;
                case "relationship_banner" : return SearchResultsRelationshipBannerConfig.class;
                case "generic_booking_banner" : return GenericRewardWidgetConfig.class;
                case "title_subtitle_cta" : return TitleSubtitleCtaWidgetConfig.class;
                case "listing_update_date" : return SearchResultsUpdateDateConfig.class;
                case "offer_description" : return OfferDescriptionConfig.class;
                case "post_checkout_referral_offers" : return PostCheckoutReferralOfferConfig.class;
                case "booking_info" : return BookingInfoConfig.class;
                case "upsell_widget" : return UpSellConfig.class;
                case "booking_detail_card" : return BookingCardWidgetConfig.class;
                case "prize_collection_grid" : return ShakeWinPrizesWidgetConfig.class;
                case "hotel_description" : return HotelDescriptionWidgetConfig.class;

                // Every string without a case, including the empty string, lands here; null makes
                // deserialize return null and serialize write a JSON null.
                default : return null;
            }
        }

        /**
         * Static entry point that both adapter methods use; it forwards to the given resolver. A
         * null resolver throws NullPointerException, which is why the shared factory must stay
         * non-null.
         */
        public static final Class<? extends OyoWidgetConfig> resolveClass(final WidgetTypeResolver resolver, final String type) {
            // Result is exactly classForType's result: null for a null or unknown type, otherwise
            // the mapped subclass.
            return resolver.classForType(type);
        }
    }
}
