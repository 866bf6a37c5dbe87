/*
 * Turns a layout resource id and its inflated root into the matching generated ViewDataBinding. A
 * static SparseIntArray maps each R.layout id to a dense index from 1 to 472. createBinding checks
 * that the root view has a tag, then passes the index to one of ten range methods, chosen by
 * (index - 1) / 50. Each range method compares the tag with the layout's "layout/<name>_0" string
 * before constructing a binding. createBindingForViews does the same for layouts whose binding is
 * built from an array of root views, using its own switch over the same indices; an unmapped
 * layout id gives null, and getChildren supplies one extra mapper from the androidx baseAdapters
 * package.
 */
package com.lormevan.consumer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import unnamed.GenericRewardWidgetViewBinding;
import unnamed.GlobalInfoViewBindingImpl;
import unnamed.GridWidgetViewBinding;
import unnamed.HomeReferralRewardItemViewBinding;
import unnamed.HomeReferralRewardWidgetViewBinding;
import unnamed.HotelBannerViewBinding;
import unnamed.HotelCardListingBinding;
import unnamed.ImageIconTextViewBinding;
import unnamed.ItemGridWidgetViewBinding;
import unnamed.LayoutAuthOptionViewV2Binding;
import unnamed.LayoutDividerWithTextBinding;
import unnamed.LayoutTitleSubtitleMapWidgetViewBinding;
import unnamed.LoginOptionBtnBinding;
import unnamed.ManualCheckinLocationErrorWidgetBinding;
import unnamed.ManualCheckinOrWidgetBindingImpl;
import unnamed.ManualCheckinWidgetLocationBinding;
import unnamed.MrcListingItemViewV2Binding;
import unnamed.MrcViewListingV2Binding;
import unnamed.PhonebookShareAppBinding;
import unnamed.PricingViewListingBinding;
import unnamed.PricingViewListingV2Binding;
import unnamed.RatingViewV2Binding;
import unnamed.ReferralInfoWidgetViewBinding;
import unnamed.ReferralInviteButtonBindingImpl;
import unnamed.ReferralShareAppActionBinding;
import unnamed.ReferralShareappWidgetViewBinding;
import unnamed.ReferralSummaryWidgetViewBinding;
import unnamed.RewardInfoStateViewBindingImpl;
import unnamed.RewardsReferralMilestoneAcheivementViewBinding;
import unnamed.RoomWidgetLayoutV2Binding;
import unnamed.SearchResultHotelCategoryViewV2Binding;
import unnamed.SearchResultToggleWidgetViewBinding;
import unnamed.SearchResultsCorporateLimitInfoBinding;
import unnamed.SearchResultsCoupleModeBinding;
import unnamed.SearchResultsCouponInfoBinding;
import unnamed.SearchResultsDealBinding;
import unnamed.SearchResultsGuidedFilterViewBinding;
import unnamed.SearchResultsHopDealBindingImpl;
import unnamed.SearchResultsRelationshipModeBinding;
import unnamed.SingleHotelWidgetItemBinding;
import unnamed.ViewButtonTimerCardBinding;
import unnamed.ViewEmailVerificationBottomSheetBinding;
import unnamed.ViewLinkAccountBottomSheetBinding;
import unnamed.ViewLinkAccountItemBinding;
import unnamed.FormInputBinding2;
import unnamed.ViewSearchResultsFilterFooterBinding;
import unnamed.ViewSearchResultsFooterToggleBinding;
import unnamed.ViewSearchResultsHeaderBinding;
import unnamed.ViewSearchResultsHeaderDateGuestV2Binding;
import unnamed.ViewSearchResultsHeaderFilterItemBinding;
import unnamed.ViewSearchResultsHeaderQuickFilterBinding;
import unnamed.ViewSearchResultsHeaderQuickFilterItemBinding;
import unnamed.ViewSearchResultsHeaderToolbarBinding;
import unnamed.ViewSearchResultsSortOptionsFooterBinding;
import unnamed.ViewSp1AutocompleteSearchBinding;
import unnamed.ViewSp1DealBannerBinding;
import unnamed.LayoutBindingImpl;
import unnamed.ViewSp1RoundedCityTileBinding;
import unnamed.ViewTextCtaWidgetBinding;
import unnamed.ViewTimerWidgetBinding;
import unnamed.ViewTitleRecyclerWidgetBinding;
import unnamed.ViewUpcomingBookingBinding;
import unnamed.WizardFreeStayWidgetViewBinding;
import unnamed.ActivityAuthV2Binding;
import unnamed.ActivityHotelRoomCategoriesBinding;
import unnamed.ActivityUserFeedbackBinding;
import unnamed.ActivityBookingConfirmationBinding;
import unnamed.BulletTextItemBinding;
import unnamed.ConsentCheckBoxBinding;
import unnamed.ActivityBookingsBinding;
import unnamed.CalendarPagerLayoutV2Binding;
import unnamed.BcpBottomSheetViewBinding;
import unnamed.BcpMealCartDateBinding;
import unnamed.ActivityOfferZoneBinding;
import unnamed.CancellationPolicyTreeItemBinding;
import unnamed.BaseNavActivityBinding;
import unnamed.ActivityCancelAccountBinding;
import unnamed.BcpMealCartFoodViewBinding;
import unnamed.CancelDialogBinding2;
import unnamed.ButtonBinding;
import unnamed.BookingCtaButtonBinding;
import unnamed.AppReferralViewV2Binding;
import unnamed.CouponPageBinding;
import unnamed.FoodItemBinding;
import unnamed.CalendarCustomizedV2Binding;
import unnamed.BcpCartMealsBinding;
import unnamed.BookingCancelMainLayoutBinding;
import unnamed.ActivityHotelAmenitiesBinding;
import unnamed.BookingCancelOfferPopUpAcceptanceLayoutBinding;
import unnamed.SmartIconBinding;
import unnamed.BcpFragmentHeaderBinding;
import unnamed.ActivityHotelAmenitiesV2Binding;
import unnamed.ColumnIconTextItemBinding;
import unnamed.BookingCancelOfferPopUpLayoutBinding;
import unnamed.ColumnTextItemBindingImpl;
import unnamed.BcpAnchorViewBinding;
import unnamed.ActivityHotelDetailsBinding;
import unnamed.ActivityReviewDetailsBinding;
import unnamed.BcpRatingNegativeDialogBinding;
import unnamed.AuthEmailBottomSheetBinding;
import unnamed.BcpPaymentOfferDialogBinding;
import unnamed.HotelMediaBinding;
import unnamed.RewardsOffersBinding;
import unnamed.BookingCardWidgetViewBinding;
import unnamed.BcpBookingRatingBottomViewBinding;
import unnamed.BcpStatusViewBinding2;
import unnamed.BookingCardInfoViewBinding;
import unnamed.ProgressConfirmBinding;
import unnamed.MultimediaItemBinding2;
import unnamed.InsetBinding;
import unnamed.ColumnWidgetBindingImpl;
import unnamed.RatingFeedbackBindingImpl;
import unnamed.BookingCardPrimaryCtaBinding;
import unnamed.TitledListDialogBinding;
import unnamed.PhoneNumberInputBinding;
import unnamed.CountrySelectionBinding;
import unnamed.MultimediaItemBinding;
import unnamed.FragmentPhoneOtpLoginBindingImpl;
import unnamed.ItemSelectorBinding;
import unnamed.FaqCardBinding;
import unnamed.BcpMealsBinding;
import unnamed.AmenitiesBinding;
import unnamed.GstinFormBinding;
import unnamed.FaqDialogBinding;
import unnamed.FragmentBcpNearbyBinding;
import unnamed.FragmentHotelDetailBinding;
import unnamed.DiscoverPopupViewBinding;
import unnamed.DialogMediaUploadFragmentBinding;
import unnamed.FragmentBcpWizardReferralBinding;
import unnamed.GridGalleryBinding;
import unnamed.DiscoverShimmerCardViewBinding;
import unnamed.CancellationPageBinding;
import unnamed.ToolbarPagerBinding;
import unnamed.ScrollDialogBindingImpl;
import unnamed.AccountLinkSuccessBinding2;
import unnamed.CardDetailsBindingImpl;
import unnamed.BcpConfirmationBinding;
import unnamed.DialogPermissionDescBinding;
import unnamed.FragmentBookingListBinding;
import unnamed.ExpandableContentWidgetBindingImpl;
import unnamed.CountrySelectItemBinding;
import unnamed.OzWidgetsBinding;
import unnamed.DialogRelationshipDetailsBinding;
import unnamed.FilterListItemBinding;
import unnamed.ConfirmedScreenBinding;
import unnamed.IconEditTextBinding;
import unnamed.TabItemBinding;
import unnamed.FragmentBottomSheetFilterBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.HceActivityBinding;
import unnamed.SearchFilterBinding;
import unnamed.FragmentFilterViewBinding;
import unnamed.IconLabelBinding;
import unnamed.DateGuestItemBinding;
import unnamed.FragmentPaymentModesBinding;
import unnamed.ShareAppBinding;
import unnamed.DateGuestViewBinding;
import unnamed.DialogBookingExpRatingBindingImpl;
import unnamed.PaymentMethodBinding;
import unnamed.PaymentVerificationBindingImpl;
import unnamed.DialogCollectCvvViewBinding;
import unnamed.DropDownSelectionDialogBinding;
import unnamed.FragmentOyocashDetailsBinding;
import unnamed.AmenityItemBinding;
import unnamed.BookingRatingBinding;
import unnamed.BulletItemBinding;
import unnamed.CheckoutBottomSheetBinding;
import unnamed.FragmentContainerBinding;
import unnamed.FragmentSearchProgressBinding;
import unnamed.FragmentSearchResultMapV2Binding;
import unnamed.FragmentSearchResultsV2Binding;
import unnamed.FragmentSecondaryLoginOptionBinding;
import unnamed.FragmentTransactionsBinding;
import unnamed.FragmentWizardFaqBinding;
import unnamed.FragmentWizardHomeBinding;
import unnamed.GenericPaymentOptionViewBinding;
import unnamed.GenericShareAppsViewBinding;
import unnamed.GridAllReviewImagesWidgetBinding;
import unnamed.GuestListItemBinding;
import unnamed.GuestRulePolicyViewBinding;
import unnamed.HceBottomSheetViewBinding;
import unnamed.HdbsStickyBookingBinding;
import unnamed.HeaderLeftRightCtaWidgetBinding;
import unnamed.HorizontalReviewImageWidgetViewBinding;
import unnamed.HotelCicoRestrictionViewBinding;
import unnamed.HotelComparisonWidgetViewBinding;
import unnamed.HotelDatesGuestsViewBinding;
import unnamed.HotelDetailBottomsheetHeaderWidgetViewBinding;
import unnamed.HotelDetailBottomsheetPricingWidgetViewBinding;
import unnamed.HotelMrcBundleItemViewBinding;
import unnamed.HotelMrcItemAmenityLayBinding;
import unnamed.HotelMrcItemBinding3;
import unnamed.HotelMrcRowHorizItemViewBinding;
import unnamed.HotelMrcRowItemBinding;
import unnamed.HotelMrcRowSelectLayBinding;
import unnamed.HotelMrcVerticalItemAmenityLayBinding;
import unnamed.HotelMrcVerticalSelectLayBinding;
import unnamed.HotelMrcViewBinding;
import unnamed.NoResultBinding;
import unnamed.PluginPrimaryLoginOptionsBinding;
import unnamed.RecoHotelWidgetBinding;
import unnamed.RecyclerViewBinding2;
import unnamed.ReferralPageBinding;
import unnamed.SearchItemBinding;
import unnamed.SearchListingBinding;
import unnamed.SearchResultsBinding;
import unnamed.WalletNameItemBinding;
import unnamed.BcpPriceBreakupBinding;
import unnamed.CongoCardBinding;
import unnamed.ContentRecyclerBinding;
import unnamed.CountTitleBinding;
import unnamed.HomeOfferWidgetsBinding;
import unnamed.HotelBookingCardBinding;
import unnamed.HotelDirectionsBinding;
import unnamed.HotelImageItemBinding;
import unnamed.HotelLoadingBinding;
import unnamed.HotelNearbyCategoryItemViewBinding;
import unnamed.HotelNearbyViewBinding;
import unnamed.HotelRatingViewBinding;
import unnamed.HotelRatingsRoundedRectangularBinding;
import unnamed.HotelRestrictionBindingImpl;
import unnamed.HotelRestrictionNoteViewBinding;
import unnamed.RestrictionBinding;
import unnamed.HotelReviewBinding;
import unnamed.ImageCodeWidgetBinding;
import unnamed.ImageReportBottomSheetFragmentBinding;
import unnamed.ItemCancelReasonViewBinding;
import unnamed.ItemComparisonHotelWidgetBinding;
import unnamed.ItemHotelVideoWidgetV2Binding;
import unnamed.ItemModifyArrivalTimeBinding;
import unnamed.ItemRatingReasonDetailBinding;
import unnamed.ItemRelationshipDetailsFacilityBinding;
import unnamed.ItemReviewBinding;
import unnamed.ItemRewardsOffersWidgetBinding;
import unnamed.ItemShareAppViewBinding;
import unnamed.ItemSp1DealCityViewBinding;
import unnamed.ItemSp1HorizontalCityTileViewBinding;
import unnamed.ItemSp1RoundedCityTileViewBinding;
import unnamed.ItemUpcomingActionViewBinding;
import unnamed.ItemUploadImageViewBinding;
import unnamed.ItemViewTermsSoftCheckinOfferBinding;
import unnamed.LayoutBookingEmptyViewBinding;
import unnamed.LayoutContainerFragmentBinding;
import unnamed.LayoutOzProgressShimmerBinding;
import unnamed.LayoutReferralMainShareappButtonBinding;
import unnamed.LayoutRoomConfigBottomSheetBinding;
import unnamed.NearbyItemBinding;
import unnamed.RestrictionNoteBinding;
import unnamed.RetryScreenBinding;
import unnamed.RetryableRecyclerBinding;
import unnamed.ShimmerBcpBinding;
import unnamed.TagBinding;
import unnamed.WizardPendingBinding;
import unnamed.CouponItemBinding;
import unnamed.HotelListingCardBinding;
import unnamed.LeftRightTextViewBinding;
import unnamed.LinkOrCreateAccountDialogBinding;
import unnamed.LoaderViewBinding;
import unnamed.ManualCheckinLocationErrorBindingImpl;
import unnamed.MarqueeColorWidgetViewBinding;
import unnamed.MarqueeWidgetNoteViewBinding;
import unnamed.MealItemBinding2;
import unnamed.MealDetailLayoutBinding;
import unnamed.MealQuantityButtonBinding;
import unnamed.MemberWidgetViewBindingImpl;
import unnamed.MlpuWidgetBinding;
import unnamed.ModifyArrivalTimeDialogBindingImpl;
import unnamed.MysteryDealBinding;
import unnamed.NearbySearchBottomSheetBinding;
import unnamed.NearbySearchPlaceViewBinding;
import unnamed.NetBankingPaymentOptionViewBinding;
import unnamed.NetBankingTopBanksViewBinding;
import unnamed.OfferCardBinding;
import unnamed.OfferListItemBinding;
import unnamed.OfferZoneContainerBindingImpl;
import unnamed.OffersListWidgetViewBinding;
import unnamed.OffersWidgetBindingImpl;
import unnamed.OyoNewAlertLayoutBinding;
import unnamed.PayLaterOptionBinding;
import unnamed.PaylaterContainerOptionBindingImpl;
import unnamed.PaymentNewBookingInfoViewBinding;
import unnamed.PaymentOfferBinding;
import unnamed.PaymentOffersBinding;
import unnamed.PaymentPageFooterViewBinding;
import unnamed.PaymentPageOptionLayoutBinding;
import unnamed.PaymentTransactionFailureDialogBinding;
import unnamed.PaymentWizardInfoContainerBinding;
import unnamed.PhoneBookReferralFullImageHeightRatioWidgetViewBinding;
import unnamed.ProductPriceBinding;
import unnamed.ShakeWinCtaBinding;
import unnamed.SimpleIconBinding;
import unnamed.SoftCheckInFragmentBinding;
import unnamed.SoftCheckInWidgetsBinding;
import unnamed.SubtitleItemBinding;
import unnamed.TitleSubtitleMapWidgetViewBinding;
import unnamed.TwoTextViewBinding2;
import unnamed.BookingInfoItemBindingImpl;
import unnamed.VideoBinding;
import unnamed.WizardMemberDetailBinding;
import unnamed.PluginPrimaryLoginOptionsLayoutBinding;
import unnamed.RatePlanPageLayoutBinding;
import unnamed.ReviewSortOptionRowItemBinding;
import unnamed.RatingsHeadingLayBinding;
import unnamed.RewardsToolbarBinding;
import unnamed.RatingViewBindingImpl;
import unnamed.PoliciesBinding;
import unnamed.RatingBoxBinding;
import unnamed.ReferralViewBinding;
import unnamed.DetailItemBinding;
import unnamed.PhoneBookWidgetsBinding;
import unnamed.ReferralInviteContactBindingImpl;
import unnamed.SortOptionBinding;
import unnamed.PromotionsBannerBinding;
import unnamed.RatingReviewDetailActivityBinding;
import unnamed.ReferralContainerBinding;
import unnamed.ShakeWinPopupBinding;
import unnamed.DealDetailBinding;
import unnamed.HotelReviewItemBinding;
import unnamed.ProgressBarV2ViewBinding;
import unnamed.PhonebookReferralBinding;
import unnamed.ReasonRadioButtonBinding;
import unnamed.RatingReviewDetailTagRowItemBinding;
import unnamed.ReferralImgTextCtaBinding;
import unnamed.ProgressBarViewBinding;
import unnamed.RewardsReferralMilestoneBinding;
import unnamed.PromotionsWidgetBinding;
import unnamed.ReviewItemBinding3;
import unnamed.RoomCategoryPagerLayoutV2Binding;
import unnamed.UpgradeWizardWidgetBinding;
import unnamed.PhoneBookReferralMilestoneWidgetViewBinding;
import unnamed.RatingReviewTagViewBinding;
import unnamed.SpaceTextBinding;
import unnamed.ImageTermsBinding;
import unnamed.PluginFilterDialogCorporateBinding;
import unnamed.RoomCategoryConfigBindingImpl;
import unnamed.RatingViewBinding;
import unnamed.RepeatSaasHotelWidgetViewBinding;
import unnamed.AppliedFilterBinding;
import unnamed.ChildFiltersBinding;
import unnamed.ClearAllCtaBinding;
import unnamed.FilterItemBinding;
import unnamed.HotelCardBinding2;
import unnamed.ImageTextItemBinding;
import unnamed.ImageTextViewBinding;
import unnamed.LinkSuccessBinding;
import unnamed.LoginOtpBinding;
import unnamed.OfferTextBinding;
import unnamed.PaymentCardBinding;
import unnamed.SaasHotelLoadedWidgetViewBinding;
import unnamed.SaasHotelLoadingBinding;
import unnamed.SaasWidgetBinding;
import unnamed.SanitisedStayListingTagBindingImpl;
import unnamed.SearchFilterHeaderBinding;
import unnamed.SearchFilterRangeBinding;
import unnamed.SearchFilterSelectiveHorizontalBinding;
import unnamed.SearchMapButtonBinding;
import unnamed.SearchPage1PopularLocalitiesWidgetBinding;
import unnamed.SearchSummaryBinding;
import unnamed.SelectedFilterBinding;
import unnamed.ShimmerDrawerItemCardViewBinding;
import unnamed.ShowMoreTextBinding;
import unnamed.SingleFilterItemBindingImpl;
import unnamed.SingleHotelLoadedWidgetViewBinding;
import unnamed.SocialLoginLoaderViewBinding;
import unnamed.SocialLoginQrCodeReaderBinding;
import unnamed.SortFilterBinding;
import unnamed.HeaderBinding;
import unnamed.StayTypeItemViewBinding;
import unnamed.StickyBookingBtnViewBinding;
import unnamed.TextIconBindingImpl;
import unnamed.TitlePriceBinding;
import unnamed.TitleSubtitleBinding;
import unnamed.TitleSubtitleBinding2;
import unnamed.TitleSubtitleWidgetBinding;
import unnamed.TwoTextViewBinding;
import unnamed.WizardPlanBinding2;
import unnamed.BcpBookingBinding;
import unnamed.BcpManageItemBindingImpl;
import unnamed.BcpPriceBreakupItemBinding;
import unnamed.HceImageWidgetBinding;
import unnamed.HotelDescriptionBinding;
import unnamed.GstDetailBinding;
import unnamed.IconTextBinding;
import unnamed.ItemInfoTextBinding;
import unnamed.MealItemBinding;
import unnamed.NearbyPlaceItemBinding2;
import unnamed.PropertyRatingBinding;
import unnamed.ReferralProgressBinding;
import unnamed.ReferralShareBinding;
import unnamed.SingleTextViewBinding;
import unnamed.TitleSubtitleImgWidgetViewBinding;
import unnamed.TitleSubtitleListWidgetBinding;
import unnamed.ToolbarWithDoneButtonBinding;
import unnamed.UnifiedBookingViewBinding;
import unnamed.UnprocessedBookingViewBinding2;
import unnamed.UpcomingSnackbarBinding;
import unnamed.UserFeedbackBottomSheetBinding;
import unnamed.ViewAmenityItemBinding;
import unnamed.ViewBcpCartHeaderBinding;
import unnamed.ViewBcpHeaderWidgetBinding;
import unnamed.ViewBcpManageWidgetBinding;
import unnamed.ViewBcpMealHeadingBinding;
import unnamed.ViewBcpPaymentWidgetBinding;
import unnamed.ViewBcpPrimaryActionBinding;
import unnamed.ViewBcpReferralOfferBinding;
import unnamed.ViewBcpSecondaryActionBinding;
import unnamed.ViewCancelDataBinding;
import unnamed.ViewCancelReasonOptionsBinding;
import unnamed.ViewCouponCheckboxBinding;
import unnamed.ViewCouponItemBinding;
import unnamed.ViewEmailFieldBinding;
import unnamed.ViewEnterCouponItemBinding2;
import unnamed.ViewGenericBannerBinding;
import unnamed.ViewGuestDetailItemBinding;
import unnamed.ViewGuestListBinding;
import unnamed.ViewHceModifyArrivalTimeWidgetBinding;
import unnamed.ViewHcePaymentWidgetBinding;
import unnamed.PaymentOptionItemBinding;
import unnamed.ViewHdbsPolicyBinding;
import unnamed.ViewHeaderAnchorBinding;
import unnamed.ViewHeroDealOfferBinding;
import unnamed.ViewHotelAmenitiesWidgetBinding;
import unnamed.ViewHotelDescriptionItemBinding;
import unnamed.WeekHoldersBinding;
import unnamed.ActivityPhoneBindingImpl;
import unnamed.BcpWizardBaseBindingImpl;
import unnamed.BcpWizardBenefitsBinding;
import unnamed.CheckInCheckOutGuestsViewBindingImpl;
import unnamed.CouponBindingImpl;
import unnamed.HotelDetailsActivityRevampBottomSheetPoliciesBindingImpl;
import unnamed.HotelInformationTagBindingImpl;
import unnamed.HotelInformationWidgetBindingImpl;
import unnamed.LinkAccountBottomSheetBindingImpl;
import unnamed.ListCardBindingImpl;
import unnamed.ListItemMenuBindingImpl;
import unnamed.MealPlanItemBindingImpl;
import unnamed.MealPlanMoreBindingImpl;
import unnamed.MealPlanWidgetBindingImpl;
import unnamed.NetBankingItemBindingImpl;
import unnamed.PhoneInputBinding;
import unnamed.OfferCardBindingImpl;
import unnamed.CouponHeaderBinding;
import unnamed.OfferCardContainerBindingImpl;
import unnamed.OnBoardingReferralBindingImpl;
import unnamed.OyoAmenityTagBindingImpl;
import unnamed.OyoHomeTagBindingImpl;
import unnamed.BookingConfirmationPaymentBinding;
import unnamed.PaymentMethodItemBindingImpl;
import unnamed.PriceBreakupBinding;
import unnamed.PriceCouponBindingImpl;
import unnamed.PricingBookingBindingImpl;
import unnamed.PromotionSheetTncBindingImpl;
import unnamed.ReasonOptionChoicesBindingImpl;
import unnamed.ReasonOptionCtaBindingImpl;
import unnamed.ReasonOptionCtaListBindingImpl;
import unnamed.ReasonOptionImageBindingImpl;
import unnamed.ReasonOptionInfoBindingImpl;
import unnamed.ReasonOptionTextInputBindingImpl;
import unnamed.ReferralShareBindingImpl;
import unnamed.RewardOptionBinding;
import unnamed.RewardOptionsBindingImpl;
import unnamed.SassTermsViewBindingImpl;
import unnamed.SearchResultHeaderFilterItemViewBindingImpl;
import unnamed.SearchResultHeaderFilterViewBinding;
import unnamed.SearchResultHeaderQuickFilterViewBindingImpl;
import unnamed.SearchResultHeaderViewBindingImpl;
import unnamed.SortOptionItemBinding;
import unnamed.TextCtaWidgetBindingImpl;
import unnamed.TimerWidgetViewBindingImpl;
import unnamed.TitleFieldBindingImpl;
import unnamed.TitleRecyclerWidgetBindingImpl;
import unnamed.TitleValueBindingImpl;
import unnamed.TooltipViewBinding;
import unnamed.UpcomingBookingViewBindingImpl;
import unnamed.UserBookingReviewBindingImpl;
import unnamed.ViewOzpHeaderWidgetBindingImpl;
import unnamed.ViewSearchResultsNoSavedHotelsBindingImpl;
import unnamed.ViewSp1DealBannerBindingImpl;
import unnamed.ViewSp1HorizontalTileBindingImpl;
import unnamed.ViewSp1RoundedCityTileBindingImpl;
import unnamed.ViewStickyMessageBindingImpl;
import unnamed.WizardFreeStayWidgetBindingImpl;
import unnamed.WizardOffersDialogBindingImpl;
import unnamed.WizardPlansViewBindingImpl;
import unnamed.WizardPurchaseViewBindingImpl;
import unnamed.WizardReferralViewBindingImpl;
import unnamed.WizardTabHeaderBinding;
import unnamed.ReferralRewardItemBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper, whose three overrides below are its entry points. The
 * ten public range methods take the internal index held in layoutIdLookup, not an R.layout id.
 * They are guaranteed a non-null tag only when reached through createBinding, which rejects a null
 * tag before dispatching.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its 1-based index among the bound layouts.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(471);

  static {
    // Index values start at 1 because SparseIntArray.get returns 0 for a key that was never put,
    // and createBinding treats any value of 0 or less as an unmapped layout. A layout stored under
    // 0 could never be built.
    layoutIdLookup.put(R.layout.activity_auth_v2, 1);
    // Each R.layout id is put once; putting the same key again would overwrite its earlier index.
    // Adding a layout takes one put here and one case with the same number in the range method for
    // its group of 50. If its binding is also built from a view array, it needs a case in
    // createBindingForViews as well.
    layoutIdLookup.put(R.layout.activity_booking_confirmation, 2);
    layoutIdLookup.put(R.layout.activity_bookings, 3);
    layoutIdLookup.put(R.layout.activity_cancel_account, 4);
    // activity_coupons gets index 5, and createBindingInRange1To50 builds it as CouponPageBinding.
    // Binding class names need not follow layout names, so this table plus the case labels are the
    // only link between a layout and its class.
    layoutIdLookup.put(R.layout.activity_coupons, 5);
    layoutIdLookup.put(R.layout.activity_hotel_amenities, 6);
    layoutIdLookup.put(R.layout.activity_hotel_amenities_v2, 7);
    layoutIdLookup.put(R.layout.activity_hotel_details, 8);
    layoutIdLookup.put(R.layout.activity_hotel_media_details, 9);
    layoutIdLookup.put(R.layout.activity_hotel_multimedia, 10);
    layoutIdLookup.put(R.layout.activity_hotel_room_categories, 11);
    layoutIdLookup.put(R.layout.activity_offer_zone, 12);
    layoutIdLookup.put(R.layout.activity_review_details, 13);
    layoutIdLookup.put(R.layout.activity_rewards_offers, 14);
    layoutIdLookup.put(R.layout.activity_single_frame, 15);
    layoutIdLookup.put(R.layout.activity_user_feedback, 16);
    layoutIdLookup.put(R.layout.app_referral_view_v2, 17);
    layoutIdLookup.put(R.layout.auth_email_bottom_sheet, 18);
    layoutIdLookup.put(R.layout.base_nav_activity, 19);
    layoutIdLookup.put(R.layout.bcp_anchor_view, 20);
    layoutIdLookup.put(R.layout.bcp_booking_rating_bottom_view, 21);
    layoutIdLookup.put(R.layout.bcp_bottom_sheet_view, 22);
    layoutIdLookup.put(R.layout.bcp_food_menu, 23);
    layoutIdLookup.put(R.layout.bcp_fragment_header_view, 24);
    layoutIdLookup.put(R.layout.bcp_meal_cart_date, 25);
    layoutIdLookup.put(R.layout.bcp_meal_cart_food_view, 26);
    layoutIdLookup.put(R.layout.bcp_meals_cart_dialog, 27);
    layoutIdLookup.put(R.layout.bcp_payment_offer_dialog, 28);
    layoutIdLookup.put(R.layout.bcp_rating_negative_dialog, 29);
    layoutIdLookup.put(R.layout.bcp_rating_positive_dialog, 30);
    layoutIdLookup.put(R.layout.bcp_status_view, 31);
    layoutIdLookup.put(R.layout.booking_cancel_main_layout, 32);
    layoutIdLookup.put(R.layout.booking_cancel_offer_pop_up_acceptance_layout, 33);
    layoutIdLookup.put(R.layout.booking_cancel_offer_pop_up_layout, 34);
    layoutIdLookup.put(R.layout.booking_card_info_view, 35);
    layoutIdLookup.put(R.layout.booking_card_primary_cta, 36);
    layoutIdLookup.put(R.layout.booking_card_widget_view, 37);
    layoutIdLookup.put(R.layout.booking_cta_button, 38);
    layoutIdLookup.put(R.layout.booking_holding_anim_dialog, 39);
    layoutIdLookup.put(R.layout.booking_list_icon_title_item, 40);
    layoutIdLookup.put(R.layout.bullet_text_item, 41);
    layoutIdLookup.put(R.layout.button, 42);
    layoutIdLookup.put(R.layout.calendar_customized_v2, 43);
    layoutIdLookup.put(R.layout.calendar_pager_layout_v2, 44);
    layoutIdLookup.put(R.layout.cancel_dialog, 45);
    layoutIdLookup.put(R.layout.cancellation_policy_tree_item, 46);
    layoutIdLookup.put(R.layout.column_icon_text_item, 47);
    layoutIdLookup.put(R.layout.column_text_item, 48);
    layoutIdLookup.put(R.layout.column_widget_view, 49);
    // consent_view at 50 is the last index of the first group: (50 - 1) / 50 = 0, so
    // createBindingInRange1To50 still handles it.
    layoutIdLookup.put(R.layout.consent_view, 50);
    // Index 51 starts the second group, since (51 - 1) / 50 = 1; country_language_switcher is
    // therefore built in createBindingInRange51To100.
    layoutIdLookup.put(R.layout.country_language_switcher, 51);
    layoutIdLookup.put(R.layout.country_list_item, 52);
    layoutIdLookup.put(R.layout.country_search_view, 53);
    layoutIdLookup.put(R.layout.country_selection, 54);
    layoutIdLookup.put(R.layout.credit_debit_payment_option_container, 55);
    layoutIdLookup.put(R.layout.custom_tab, 56);
    layoutIdLookup.put(R.layout.date_guest_sticky_view, 57);
    layoutIdLookup.put(R.layout.date_guest_view, 58);
    layoutIdLookup.put(R.layout.default_share_btn, 59);
    layoutIdLookup.put(R.layout.dialog_booking_exp_rating, 60);
    layoutIdLookup.put(R.layout.dialog_collect_cvv_view, 61);
    layoutIdLookup.put(R.layout.dialog_gstn_submission, 62);
    layoutIdLookup.put(R.layout.dialog_media_upload_fragment, 63);
    layoutIdLookup.put(R.layout.dialog_permission_checkbox, 64);
    layoutIdLookup.put(R.layout.dialog_permission_desc, 65);
    layoutIdLookup.put(R.layout.dialog_relationship_details, 66);
    layoutIdLookup.put(R.layout.discover_popup_view, 67);
    layoutIdLookup.put(R.layout.discover_shimmer_card_view, 68);
    layoutIdLookup.put(R.layout.drop_down_selection_dialog, 69);
    layoutIdLookup.put(R.layout.drop_down_selection_item_view, 70);
    layoutIdLookup.put(R.layout.edit_phone_number_view, 71);
    layoutIdLookup.put(R.layout.expandable_content_widget, 72);
    layoutIdLookup.put(R.layout.faq_card, 73);
    layoutIdLookup.put(R.layout.faq_dialog, 74);
    // filter_flow_item_view (75) is one of the indices that createBindingForViews also handles.
    // Its binding can be built from a single root through createBinding or from a view array
    // through that method.
    layoutIdLookup.put(R.layout.filter_flow_item_view, 75);
    layoutIdLookup.put(R.layout.filter_list_item, 76);
    layoutIdLookup.put(R.layout.fragment_auth_with_message_v2, 77);
    layoutIdLookup.put(R.layout.fragment_bcp_meals, 78);
    layoutIdLookup.put(R.layout.fragment_bcp_nearby, 79);
    layoutIdLookup.put(R.layout.fragment_bcp_wizard_referral, 80);
    layoutIdLookup.put(R.layout.fragment_booking_cancel_dialog, 81);
    layoutIdLookup.put(R.layout.fragment_booking_confirmation, 82);
    layoutIdLookup.put(R.layout.fragment_booking_list, 83);
    layoutIdLookup.put(R.layout.fragment_booking_progress_dialog, 84);
    layoutIdLookup.put(R.layout.fragment_bottom_sheet_filter, 85);
    layoutIdLookup.put(R.layout.fragment_checkout_experience, 86);
    layoutIdLookup.put(R.layout.fragment_filter_v2, 87);
    layoutIdLookup.put(R.layout.fragment_filter_view, 88);
    layoutIdLookup.put(R.layout.fragment_full_screen_video, 89);
    layoutIdLookup.put(R.layout.fragment_hotel_amenities_view, 90);
    layoutIdLookup.put(R.layout.fragment_hotel_detail, 91);
    layoutIdLookup.put(R.layout.fragment_hotel_review_image_gallery, 92);
    layoutIdLookup.put(R.layout.fragment_linking, 93);
    layoutIdLookup.put(R.layout.fragment_offer_zone, 94);
    layoutIdLookup.put(R.layout.fragment_onboarding, 95);
    layoutIdLookup.put(R.layout.fragment_oyocash_details, 96);
    layoutIdLookup.put(R.layout.fragment_payment_modes, 97);
    layoutIdLookup.put(R.layout.fragment_payment_options_dialog, 98);
    layoutIdLookup.put(R.layout.fragment_payment_verification_waiting, 99);
    // fragment_phone_otp_login at 100 still gives (100 - 1) / 50 = 1, so it is the last case of
    // createBindingInRange51To100.
    layoutIdLookup.put(R.layout.fragment_phone_otp_login, 100);
    // 101 gives 100 / 50 = 2 and opens the group handled by createBindingInRange101To150.
    layoutIdLookup.put(R.layout.fragment_primary_login_option, 101);
    layoutIdLookup.put(R.layout.fragment_referral_phonebook, 102);
    layoutIdLookup.put(R.layout.fragment_results_info_v2, 103);
    layoutIdLookup.put(R.layout.fragment_results_list_v2, 104);
    layoutIdLookup.put(R.layout.fragment_search_page_1, 105);
    layoutIdLookup.put(R.layout.fragment_search_progress, 106);
    layoutIdLookup.put(R.layout.fragment_search_result_map_v2, 107);
    layoutIdLookup.put(R.layout.fragment_search_results_v2, 108);
    layoutIdLookup.put(R.layout.fragment_secondary_login_option, 109);
    layoutIdLookup.put(R.layout.fragment_transactions, 110);
    layoutIdLookup.put(R.layout.fragment_user_feedback, 111);
    layoutIdLookup.put(R.layout.fragment_wizard_base, 112);
    layoutIdLookup.put(R.layout.fragment_wizard_faq, 113);
    layoutIdLookup.put(R.layout.fragment_wizard_home, 114);
    layoutIdLookup.put(R.layout.fragment_wizard_settings, 115);
    layoutIdLookup.put(R.layout.generic_payment_option_view, 116);
    layoutIdLookup.put(R.layout.generic_reward_widget_view, 117);
    layoutIdLookup.put(R.layout.generic_share_apps_view, 118);
    layoutIdLookup.put(R.layout.global_info_view, 119);
    layoutIdLookup.put(R.layout.grid_all_review_images_widget, 120);
    layoutIdLookup.put(R.layout.grid_widget_view, 121);
    layoutIdLookup.put(R.layout.guest_list_item, 122);
    layoutIdLookup.put(R.layout.guest_rule_policy_view, 123);
    layoutIdLookup.put(R.layout.hce_bottom_sheet_view, 124);
    layoutIdLookup.put(R.layout.header_left_right_cta_widget, 125);
    layoutIdLookup.put(R.layout.header_oyo_cash, 126);
    layoutIdLookup.put(R.layout.home_referral_reward_item_view, 127);
    layoutIdLookup.put(R.layout.home_referral_reward_widget_view, 128);
    layoutIdLookup.put(R.layout.horizontal_review_image_widget_view, 129);
    layoutIdLookup.put(R.layout.hotel_banner_view, 130);
    layoutIdLookup.put(R.layout.hotel_checkout_fragment, 131);
    layoutIdLookup.put(R.layout.hotel_cico_restriction_view, 132);
    layoutIdLookup.put(R.layout.hotel_comparison_widget_view, 133);
    layoutIdLookup.put(R.layout.hotel_dates_guests_view, 134);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_header_widget_view, 135);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_pricing_widget_view, 136);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_sticky_booking_widget_view, 137);
    layoutIdLookup.put(R.layout.hotel_loaded_widget_view, 138);
    layoutIdLookup.put(R.layout.hotel_mrc_bundle_desc_text, 139);
    layoutIdLookup.put(R.layout.hotel_mrc_bundle_item_view, 140);
    layoutIdLookup.put(R.layout.hotel_mrc_item_amenity_lay, 141);
    layoutIdLookup.put(R.layout.hotel_mrc_row_horiz_item_view, 142);
    layoutIdLookup.put(R.layout.hotel_mrc_row_item, 143);
    layoutIdLookup.put(R.layout.hotel_mrc_row_select_lay, 144);
    layoutIdLookup.put(R.layout.hotel_mrc_select_lay, 145);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_amenity_lay, 146);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_amenity_tag, 147);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_view, 148);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_select_lay, 149);
    // hotel_mrc_view at 150 closes the third group: 149 / 50 = 2.
    layoutIdLookup.put(R.layout.hotel_mrc_view, 150);
    // 151 gives 150 / 50 = 3, so hotel_nearby_category_item_view is built by
    // createBindingInRange151To200.
    layoutIdLookup.put(R.layout.hotel_nearby_category_item_view, 151);
    layoutIdLookup.put(R.layout.hotel_nearby_item_view, 152);
    layoutIdLookup.put(R.layout.hotel_nearby_view, 153);
    layoutIdLookup.put(R.layout.hotel_rating_view, 154);
    layoutIdLookup.put(R.layout.hotel_rating_widget_view, 155);
    layoutIdLookup.put(R.layout.hotel_ratings_rounded_rectangular, 156);
    layoutIdLookup.put(R.layout.hotel_restriction_bullet_view, 157);
    layoutIdLookup.put(R.layout.hotel_restriction_note_view, 158);
    layoutIdLookup.put(R.layout.hotel_restriction_v2_widget_view, 159);
    layoutIdLookup.put(R.layout.hotel_restriction_widget_view, 160);
    layoutIdLookup.put(R.layout.hotel_review_images, 161);
    layoutIdLookup.put(R.layout.hotel_tags, 162);
    layoutIdLookup.put(R.layout.hotel_widget_view, 163);
    layoutIdLookup.put(R.layout.hotel_wizard_pending_view, 164);
    layoutIdLookup.put(R.layout.image_icon_text_view, 165);
    layoutIdLookup.put(R.layout.image_report_bottom_sheet_fragment, 166);
    layoutIdLookup.put(R.layout.item_booking_list, 167);
    layoutIdLookup.put(R.layout.item_cancel_reason_view, 168);
    layoutIdLookup.put(R.layout.item_comparison_hotel_widget, 169);
    layoutIdLookup.put(R.layout.item_congratulations_offer, 170);
    layoutIdLookup.put(R.layout.item_grid_widget_view, 171);
    layoutIdLookup.put(R.layout.item_hotel_image_widget_v2, 172);
    layoutIdLookup.put(R.layout.item_hotel_video_widget_v2, 173);
    layoutIdLookup.put(R.layout.item_modify_arrival_time, 174);
    layoutIdLookup.put(R.layout.item_rating_reason_detail, 175);
    layoutIdLookup.put(R.layout.item_relationship_details_facility, 176);
    layoutIdLookup.put(R.layout.item_rewards_offers_widget, 177);
    layoutIdLookup.put(R.layout.item_share_app_view, 178);
    layoutIdLookup.put(R.layout.item_sp1_deal_city_view, 179);
    layoutIdLookup.put(R.layout.item_sp1_horizontal_city_tile_view, 180);
    layoutIdLookup.put(R.layout.item_sp1_rounded_city_tile_view, 181);
    layoutIdLookup.put(R.layout.item_title_subtitles_widget, 182);
    layoutIdLookup.put(R.layout.item_upcoming_action_view, 183);
    layoutIdLookup.put(R.layout.item_upload_image_view, 184);
    layoutIdLookup.put(R.layout.item_view_terms_soft_checkin_offer, 185);
    layoutIdLookup.put(R.layout.language_switcher, 186);
    layoutIdLookup.put(R.layout.layout_auth_option_view_v2, 187);
    layoutIdLookup.put(R.layout.layout_bcp_price_breakup, 188);
    layoutIdLookup.put(R.layout.layout_bcp_progress_shimmer, 189);
    layoutIdLookup.put(R.layout.layout_booking_empty_view, 190);
    layoutIdLookup.put(R.layout.layout_congratulations_fragment, 191);
    layoutIdLookup.put(R.layout.layout_container_fragment, 192);
    layoutIdLookup.put(R.layout.layout_divider_with_text, 193);
    layoutIdLookup.put(R.layout.layout_frame_layout_container, 194);
    layoutIdLookup.put(R.layout.layout_home_offer_widget_view, 195);
    layoutIdLookup.put(R.layout.layout_map_directions_dialog, 196);
    layoutIdLookup.put(R.layout.layout_oz_progress_shimmer, 197);
    layoutIdLookup.put(R.layout.layout_recycler_view, 198);
    layoutIdLookup.put(R.layout.layout_referral_main_shareapp_button, 199);
    // layout_room_config_bottom_sheet at 200 is the last case of createBindingInRange151To200 (199
    // / 50 = 3).
    layoutIdLookup.put(R.layout.layout_room_config_bottom_sheet, 200);
    // 201 opens group 4. layout_soft_check_in_bottom_sheet is also listed in
    // createBindingForViews, where its binding takes the whole view array.
    layoutIdLookup.put(R.layout.layout_soft_check_in_bottom_sheet, 201);
    layoutIdLookup.put(R.layout.layout_soft_check_in_fragment, 202);
    layoutIdLookup.put(R.layout.layout_subtitle_element, 203);
    layoutIdLookup.put(R.layout.layout_title_subtitle_map_widget_view, 204);
    layoutIdLookup.put(R.layout.layout_video, 205);
    layoutIdLookup.put(R.layout.left_right_text_view, 206);
    layoutIdLookup.put(R.layout.link_or_create_account_dialog, 207);
    layoutIdLookup.put(R.layout.listing_hotel_item_view, 208);
    layoutIdLookup.put(R.layout.loader_view, 209);
    layoutIdLookup.put(R.layout.login_option_btn, 210);
    layoutIdLookup.put(R.layout.manual_checkin_location_error_widget, 211);
    layoutIdLookup.put(R.layout.manual_checkin_or_widget, 212);
    layoutIdLookup.put(R.layout.manual_checkin_widget_location, 213);
    layoutIdLookup.put(R.layout.map_list_pop_up, 214);
    layoutIdLookup.put(R.layout.marquee_color_widget_view, 215);
    layoutIdLookup.put(R.layout.marquee_widget_note_view, 216);
    layoutIdLookup.put(R.layout.meal_detail_item_layout, 217);
    layoutIdLookup.put(R.layout.meal_detail_layout, 218);
    layoutIdLookup.put(R.layout.meal_quantity_button, 219);
    layoutIdLookup.put(R.layout.member_detail, 220);
    layoutIdLookup.put(R.layout.member_widget_view, 221);
    layoutIdLookup.put(R.layout.modify_arrival_time_dialog, 222);
    layoutIdLookup.put(R.layout.mrc_item_amentity_single_item, 223);
    layoutIdLookup.put(R.layout.mrc_listing_item_view_v2, 224);
    layoutIdLookup.put(R.layout.mrc_view_listing_v2, 225);
    layoutIdLookup.put(R.layout.mystery_deal_listing, 226);
    layoutIdLookup.put(R.layout.nearby_bottom_sheet_view, 227);
    layoutIdLookup.put(R.layout.nearby_search_place_view, 228);
    layoutIdLookup.put(R.layout.net_banking_payment_option_view, 229);
    layoutIdLookup.put(R.layout.net_banking_top_banks_view, 230);
    layoutIdLookup.put(R.layout.no_reward_info_dialog, 231);
    layoutIdLookup.put(R.layout.offer_list_item, 232);
    layoutIdLookup.put(R.layout.offer_zone_container, 233);
    layoutIdLookup.put(R.layout.offers_bottom_sheet, 234);
    layoutIdLookup.put(R.layout.offers_item, 235);
    layoutIdLookup.put(R.layout.offers_list_widget_view, 236);
    layoutIdLookup.put(R.layout.offers_widget, 237);
    layoutIdLookup.put(R.layout.one_liner_listing, 238);
    layoutIdLookup.put(R.layout.oyo_new_alert_layout, 239);
    layoutIdLookup.put(R.layout.paylater_container_option, 240);
    layoutIdLookup.put(R.layout.paylater_option_item_view, 241);
    layoutIdLookup.put(R.layout.payment_booking_info_view, 242);
    layoutIdLookup.put(R.layout.payment_new_booking_info_view, 243);
    layoutIdLookup.put(R.layout.payment_offer_item, 244);
    layoutIdLookup.put(R.layout.payment_page_footer_view, 245);
    layoutIdLookup.put(R.layout.payment_page_offer_view, 246);
    layoutIdLookup.put(R.layout.payment_page_option_layout, 247);
    layoutIdLookup.put(R.layout.payment_transaction_failure_dialog, 248);
    layoutIdLookup.put(R.layout.payment_wizard_info_container, 249);
    // Index 250 ends group 4: 249 / 50 = 4.
    layoutIdLookup.put(R.layout.phone_book_referral_full_image_height_ratio_widget_view, 250);
    // Group 5 starts here, because (251 - 1) / 50 = 5; createBindingInRange251To300 covers it.
    layoutIdLookup.put(R.layout.phone_book_referral_milestone_widget_view, 251);
    layoutIdLookup.put(R.layout.phonebook_share_app, 252);
    layoutIdLookup.put(R.layout.plugin_filter_dialog_corporate, 253);
    layoutIdLookup.put(R.layout.plugin_primary_login_options_layout, 254);
    layoutIdLookup.put(R.layout.policies_container_view, 255);
    layoutIdLookup.put(R.layout.pricing_view_listing, 256);
    layoutIdLookup.put(R.layout.pricing_view_listing_v2, 257);
    layoutIdLookup.put(R.layout.progress_bar_v2_view, 258);
    layoutIdLookup.put(R.layout.progress_bar_view, 259);
    layoutIdLookup.put(R.layout.promotion_detail_item, 260);
    layoutIdLookup.put(R.layout.promotions_banner, 261);
    layoutIdLookup.put(R.layout.promotions_dialog, 262);
    layoutIdLookup.put(R.layout.promotions_widget, 263);
    layoutIdLookup.put(R.layout.radio_button_string_reasons, 264);
    layoutIdLookup.put(R.layout.rate_plan_page_layout, 265);
    layoutIdLookup.put(R.layout.rating_detail_card_view, 266);
    layoutIdLookup.put(R.layout.rating_detail_v2_card_view, 267);
    layoutIdLookup.put(R.layout.rating_review_detail_activity, 268);
    layoutIdLookup.put(R.layout.rating_review_detail_tag_row_item, 269);
    layoutIdLookup.put(R.layout.rating_review_row_item, 270);
    layoutIdLookup.put(R.layout.rating_review_tag_view, 271);
    layoutIdLookup.put(R.layout.rating_view, 272);
    layoutIdLookup.put(R.layout.rating_view_v2, 273);
    layoutIdLookup.put(R.layout.ratings_heading_lay, 274);
    layoutIdLookup.put(R.layout.referral_bottom_nudge_view, 275);
    layoutIdLookup.put(R.layout.referral_bottom_sheet_container, 276);
    layoutIdLookup.put(R.layout.referral_img_text_cta, 277);
    layoutIdLookup.put(R.layout.referral_info_widget_view, 278);
    layoutIdLookup.put(R.layout.referral_invite_button, 279);
    layoutIdLookup.put(R.layout.referral_invite_contact, 280);
    layoutIdLookup.put(R.layout.referral_phonebook_share, 281);
    layoutIdLookup.put(R.layout.referral_refcode_view, 282);
    layoutIdLookup.put(R.layout.referral_share_app_action, 283);
    layoutIdLookup.put(R.layout.referral_shareapp_widget_view, 284);
    layoutIdLookup.put(R.layout.referral_summary_widget_view, 285);
    layoutIdLookup.put(R.layout.referral_view, 286);
    layoutIdLookup.put(R.layout.renew_widget_view, 287);
    layoutIdLookup.put(R.layout.repeat_saas_hotel_widget_view, 288);
    layoutIdLookup.put(R.layout.review_detail_toolbar_view, 289);
    layoutIdLookup.put(R.layout.review_image_details, 290);
    layoutIdLookup.put(R.layout.review_sort_option_row_item, 291);
    layoutIdLookup.put(R.layout.reward_info_dialog, 292);
    layoutIdLookup.put(R.layout.reward_info_state_view, 293);
    layoutIdLookup.put(R.layout.rewards_ref_milestone_state_summary_view, 294);
    layoutIdLookup.put(R.layout.rewards_referral_milestone_acheivement_view, 295);
    layoutIdLookup.put(R.layout.rewards_toolbar, 296);
    layoutIdLookup.put(R.layout.room_category_pager_layout_v2, 297);
    layoutIdLookup.put(R.layout.room_widget_layout_v2, 298);
    layoutIdLookup.put(R.layout.rooms_config_layout_v2, 299);
    // saas_bottom_dialog at 300 is still in group 5: 299 / 50 = 5.
    layoutIdLookup.put(R.layout.saas_bottom_dialog, 300);
    // 301 gives 300 / 50 = 6 and is the first case of createBindingInRange301To350.
    layoutIdLookup.put(R.layout.saas_hotel_loaded_widget_view, 301);
    layoutIdLookup.put(R.layout.saas_widget, 302);
    layoutIdLookup.put(R.layout.sanitised_stay_listing_tag, 303);
    layoutIdLookup.put(R.layout.search_filter_applied, 304);
    layoutIdLookup.put(R.layout.search_filter_footer, 305);
    layoutIdLookup.put(R.layout.search_filter_header, 306);
    layoutIdLookup.put(R.layout.search_filter_range, 307);
    layoutIdLookup.put(R.layout.search_filter_selective_horizontal, 308);
    layoutIdLookup.put(R.layout.search_filter_selective_vertical, 309);
    layoutIdLookup.put(R.layout.search_map_button, 310);
    layoutIdLookup.put(R.layout.search_map_hotel_item, 311);
    layoutIdLookup.put(R.layout.search_page_1_popular_localities_widget, 312);
    layoutIdLookup.put(R.layout.search_result_hotel_category_view_v2, 313);
    layoutIdLookup.put(R.layout.search_result_hotel_rating_badge_view, 314);
    layoutIdLookup.put(R.layout.search_result_toggle_widget_view, 315);
    layoutIdLookup.put(R.layout.search_results_corporate_limit_info, 316);
    layoutIdLookup.put(R.layout.search_results_couple_mode, 317);
    layoutIdLookup.put(R.layout.search_results_coupon_info, 318);
    layoutIdLookup.put(R.layout.search_results_deal, 319);
    layoutIdLookup.put(R.layout.search_results_guest_login, 320);
    layoutIdLookup.put(R.layout.search_results_guided_filter_view, 321);
    layoutIdLookup.put(R.layout.search_results_hop_deal, 322);
    layoutIdLookup.put(R.layout.search_results_hotel_listing_item, 323);
    layoutIdLookup.put(R.layout.search_results_popup_view, 324);
    layoutIdLookup.put(R.layout.search_results_relationship_mode, 325);
    layoutIdLookup.put(R.layout.search_results_update_date, 326);
    layoutIdLookup.put(R.layout.search_selective_horizontal_item_view, 327);
    layoutIdLookup.put(R.layout.search_selective_vertical_item_view, 328);
    layoutIdLookup.put(R.layout.search_widget_view, 329);
    layoutIdLookup.put(R.layout.selected_filter_item, 330);
    layoutIdLookup.put(R.layout.shimmer_drawer_item_card_view, 331);
    layoutIdLookup.put(R.layout.show_more_view, 332);
    layoutIdLookup.put(R.layout.single_filter_item, 333);
    layoutIdLookup.put(R.layout.single_hotel_loaded_widget_view, 334);
    layoutIdLookup.put(R.layout.single_hotel_widget_item, 335);
    layoutIdLookup.put(R.layout.single_hotel_widget_view, 336);
    layoutIdLookup.put(R.layout.social_link_success_view, 337);
    layoutIdLookup.put(R.layout.social_login_loader_view, 338);
    layoutIdLookup.put(R.layout.social_login_otp_verification_view, 339);
    layoutIdLookup.put(R.layout.social_login_qr_code_reader, 340);
    layoutIdLookup.put(R.layout.status_container_view, 341);
    layoutIdLookup.put(R.layout.stay_type_item_view, 342);
    layoutIdLookup.put(R.layout.sticky_booking_btn_view, 343);
    layoutIdLookup.put(R.layout.sticky_shimmer_view, 344);
    layoutIdLookup.put(R.layout.stored_card_item_view, 345);
    layoutIdLookup.put(R.layout.tab_view, 346);
    layoutIdLookup.put(R.layout.tabs_widget, 347);
    layoutIdLookup.put(R.layout.text_image_list_item, 348);
    layoutIdLookup.put(R.layout.title_subtitle_cta_widget_view, 349);
    // title_subtitle_image_inline_widget_view at 350 closes group 6 (349 / 50 = 6).
    layoutIdLookup.put(R.layout.title_subtitle_image_inline_widget_view, 350);
    // Indices 351 to 400 are matched in createBindingInRange351To400 through named constants, not
    // literals. Those constants must keep the same numbers that this block stores, or the switch
    // will miss the layout or build the wrong class.
    layoutIdLookup.put(R.layout.title_subtitle_img_widget_view, 351);
    layoutIdLookup.put(R.layout.title_subtitle_list_widget, 352);
    layoutIdLookup.put(R.layout.toolbar_with_done_button, 353);
    layoutIdLookup.put(R.layout.unprocessed_booking_view, 354);
    layoutIdLookup.put(R.layout.upcoming_saved_booking_view, 355);
    layoutIdLookup.put(R.layout.user_feedback_bottom_sheet, 356);
    layoutIdLookup.put(R.layout.view_amenity_item, 357);
    layoutIdLookup.put(R.layout.view_bcp_booking_widget, 358);
    layoutIdLookup.put(R.layout.view_bcp_cart_header, 359);
    layoutIdLookup.put(R.layout.view_bcp_header_widget, 360);
    layoutIdLookup.put(R.layout.view_bcp_icon_title_item, 361);
    layoutIdLookup.put(R.layout.view_bcp_manage_item, 362);
    layoutIdLookup.put(R.layout.view_bcp_manage_widget, 363);
    layoutIdLookup.put(R.layout.view_bcp_meal_heading, 364);
    layoutIdLookup.put(R.layout.view_bcp_meal_item, 365);
    layoutIdLookup.put(R.layout.view_bcp_nearby_places_item, 366);
    layoutIdLookup.put(R.layout.view_bcp_payment_widget, 367);
    layoutIdLookup.put(R.layout.view_bcp_price_breakup_item, 368);
    layoutIdLookup.put(R.layout.view_bcp_primary_action, 369);
    layoutIdLookup.put(R.layout.view_bcp_referral_offer, 370);
    layoutIdLookup.put(R.layout.view_bcp_referral_progress, 371);
    layoutIdLookup.put(R.layout.view_bcp_referral_share, 372);
    layoutIdLookup.put(R.layout.view_bcp_secondary_action, 373);
    layoutIdLookup.put(R.layout.view_bcp_title_subtitle_item, 374);
    layoutIdLookup.put(R.layout.view_book_cashback_tnc, 375);
    layoutIdLookup.put(R.layout.view_button_timer_card, 376);
    layoutIdLookup.put(R.layout.view_cancel_data, 377);
    layoutIdLookup.put(R.layout.view_cancel_reason_options, 378);
    layoutIdLookup.put(R.layout.view_checkout_feedback_collection, 379);
    layoutIdLookup.put(R.layout.view_contest_wdiget_soft_checkin, 380);
    layoutIdLookup.put(R.layout.view_coupon_checkbox, 381);
    layoutIdLookup.put(R.layout.view_coupon_item, 382);
    layoutIdLookup.put(R.layout.view_email_field, 383);
    layoutIdLookup.put(R.layout.view_email_verification_bottom_sheet, 384);
    layoutIdLookup.put(R.layout.view_enter_coupon_item, 385);
    layoutIdLookup.put(R.layout.view_generic_banner, 386);
    layoutIdLookup.put(R.layout.view_guest_detail_item, 387);
    layoutIdLookup.put(R.layout.view_guest_list, 388);
    layoutIdLookup.put(R.layout.view_hce_modify_arrival_time_widget, 389);
    layoutIdLookup.put(R.layout.view_hce_payment_widget, 390);
    layoutIdLookup.put(R.layout.view_hce_title_subtitle_image, 391);
    layoutIdLookup.put(R.layout.view_hd_bottomsheet_payment_option, 392);
    layoutIdLookup.put(R.layout.view_hdbs_policy, 393);
    layoutIdLookup.put(R.layout.view_header_anchor, 394);
    layoutIdLookup.put(R.layout.view_hero_deal_offer, 395);
    layoutIdLookup.put(R.layout.view_home_upcoming_widget, 396);
    layoutIdLookup.put(R.layout.view_hotel_amenities_widget, 397);
    layoutIdLookup.put(R.layout.view_hotel_booking_guest_info, 398);
    layoutIdLookup.put(R.layout.view_hotel_description_item, 399);
    // view_hotel_description_widget at 400 is the last index of group 7: 399 / 50 = 7.
    layoutIdLookup.put(R.layout.view_hotel_description_widget, 400);
    // 401 gives 400 / 50 = 8 and starts the range handled by createBindingInRange401To450.
    layoutIdLookup.put(R.layout.view_hotel_detail_bottomsheet_policies, 401);
    layoutIdLookup.put(R.layout.view_hotel_detail_price_breakup, 402);
    layoutIdLookup.put(R.layout.view_hotel_guest_widget, 403);
    layoutIdLookup.put(R.layout.view_hotel_information_widget, 404);
    layoutIdLookup.put(R.layout.view_hotel_price_save_item, 405);
    layoutIdLookup.put(R.layout.view_hotel_pricing_widget, 406);
    layoutIdLookup.put(R.layout.view_link_account_bottom_sheet, 407);
    layoutIdLookup.put(R.layout.view_link_account_item, 408);
    layoutIdLookup.put(R.layout.view_login_booking_view, 409);
    layoutIdLookup.put(R.layout.view_meal_more_items, 410);
    layoutIdLookup.put(R.layout.view_meal_widget, 411);
    layoutIdLookup.put(R.layout.view_number_field, 412);
    layoutIdLookup.put(R.layout.view_offer_details, 413);
    layoutIdLookup.put(R.layout.view_offer_item, 414);
    layoutIdLookup.put(R.layout.view_onboarding_referral, 415);
    layoutIdLookup.put(R.layout.view_one_meal_item, 416);
    layoutIdLookup.put(R.layout.view_oyo_amenity_tag, 417);
    layoutIdLookup.put(R.layout.view_oyo_home_tag, 418);
    layoutIdLookup.put(R.layout.view_oyo_hotel_tag, 419);
    layoutIdLookup.put(R.layout.view_ozp_header_widget, 420);
    layoutIdLookup.put(R.layout.view_partial_payment_widget, 421);
    layoutIdLookup.put(R.layout.view_post_checkout_referral_share, 422);
    layoutIdLookup.put(R.layout.view_preferred_payment_method_select, 423);
    layoutIdLookup.put(R.layout.view_prepaid_discount, 424);
    layoutIdLookup.put(R.layout.view_price_coupon_apply, 425);
    layoutIdLookup.put(R.layout.view_promotion_sheet_tnc, 426);
    layoutIdLookup.put(R.layout.view_reason_option_choices, 427);
    layoutIdLookup.put(R.layout.view_reason_option_cta, 428);
    layoutIdLookup.put(R.layout.view_reason_option_cta_list, 429);
    layoutIdLookup.put(R.layout.view_reason_option_image, 430);
    layoutIdLookup.put(R.layout.view_reason_option_info, 431);
    layoutIdLookup.put(R.layout.view_reason_option_text_input, 432);
    layoutIdLookup.put(R.layout.view_reward_options, 433);
    layoutIdLookup.put(R.layout.view_reward_options_item, 434);
    layoutIdLookup.put(R.layout.view_room_number_widget, 435);
    layoutIdLookup.put(R.layout.view_saas_terms, 436);
    layoutIdLookup.put(R.layout.view_search_results_filter_footer, 437);
    layoutIdLookup.put(R.layout.view_search_results_footer_toggle, 438);
    layoutIdLookup.put(R.layout.view_search_results_header, 439);
    layoutIdLookup.put(R.layout.view_search_results_header_date_guest, 440);
    layoutIdLookup.put(R.layout.view_search_results_header_date_guest_v2, 441);
    layoutIdLookup.put(R.layout.view_search_results_header_filter, 442);
    layoutIdLookup.put(R.layout.view_search_results_header_filter_item, 443);
    layoutIdLookup.put(R.layout.view_search_results_header_quick_filter, 444);
    layoutIdLookup.put(R.layout.view_search_results_header_quick_filter_item, 445);
    layoutIdLookup.put(R.layout.view_search_results_header_toolbar, 446);
    layoutIdLookup.put(R.layout.view_search_results_no_saved_hotels, 447);
    layoutIdLookup.put(R.layout.view_search_results_sort_options_footer, 448);
    layoutIdLookup.put(R.layout.view_search_results_sort_options_item_footer, 449);
    // view_sp1_autocomplete_search at 450 ends group 8, since 449 / 50 = 8.
    layoutIdLookup.put(R.layout.view_sp1_autocomplete_search, 450);
    // 451 opens the final group: 450 / 50 = 9, handled by createBindingInRange451To500.
    layoutIdLookup.put(R.layout.view_sp1_deal_banner, 451);
    layoutIdLookup.put(R.layout.view_sp1_deal_city, 452);
    layoutIdLookup.put(R.layout.view_sp1_horizontal_city_tile, 453);
    layoutIdLookup.put(R.layout.view_sp1_rounded_city_tile, 454);
    layoutIdLookup.put(R.layout.view_sticky_message, 455);
    layoutIdLookup.put(R.layout.view_text_cta_widget, 456);
    layoutIdLookup.put(R.layout.view_timer_widget, 457);
    layoutIdLookup.put(R.layout.view_title_field, 458);
    layoutIdLookup.put(R.layout.view_title_recycler_widget, 459);
    layoutIdLookup.put(R.layout.view_title_value, 460);
    layoutIdLookup.put(R.layout.view_tool_tip_v3, 461);
    layoutIdLookup.put(R.layout.view_upcoming_booking, 462);
    layoutIdLookup.put(R.layout.view_user_booking_review, 463);
    layoutIdLookup.put(R.layout.view_wizard_base_widget, 464);
    layoutIdLookup.put(R.layout.view_wizard_benefits_widget, 465);
    layoutIdLookup.put(R.layout.view_wizard_purchase_widget, 466);
    layoutIdLookup.put(R.layout.wizard_free_stay_widget_view, 467);
    layoutIdLookup.put(R.layout.wizard_offers_dialog, 468);
    layoutIdLookup.put(R.layout.wizard_plans_data, 469);
    layoutIdLookup.put(R.layout.wizard_referral_widget_view, 470);
    // The initial capacity of 471 covers the first-built layouts; the array grows for later
    // entries. Going past 500 would need a new group in the createBinding switch.
    layoutIdLookup.put(R.layout.wizard_tab_view, 471);
    // Index 472 gives (472 - 1) / 50 = 9, which makes it the last case of
    // createBindingInRange451To500. Indices 473 to 500 have no layout and no case.
    layoutIdLookup.put(R.layout.referral_reward_item, 472);
  }

  /**
   * Builds a new list on every call, holding one newly created mapper from the androidx
   * baseAdapters package. No field caches it, so repeated calls return distinct list and mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> getChildren() {
    // Capacity 1 matches the single child mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created each time; this class keeps no reference to it after returning
    // the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the dense index for layoutId. For a mapped layout it forwards the component, root
   * view, index and tag to the range method for that index's group of 50. Example:
   * R.layout.hotel_mrc_view maps to 150, (150 - 1) / 50 = 2, so createBindingInRange101To150
   * builds HotelMrcViewBinding. An unmapped id returns null without reading the tag. A mapped
   * layout whose view has no tag throws RuntimeException, and a wrong tag throws
   * IllegalArgumentException from the range method.
   */
  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, and 0 is the marker for an
    // unmapped layout.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Every stored value is between 1 and 472, so this test separates mapped from unmapped ids
    // without any further range check.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be mapped, so views of unmapped layouts
      // need no tag at all.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch. The range methods therefore never receive
      // null through this path, even though they format null in their error messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 by index, one method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50: both (1 - 1) / 50 and (50 - 1) / 50 are 0.
        case 0:
          return createBindingInRange1To50(component, view, localizedLayoutId, tag);
        // Indices 51 to 100; for example filter_flow_item_view at 75 gives 74 / 50 = 1.
        case 1:
          return createBindingInRange51To100(component, view, localizedLayoutId, tag);
        // Indices 101 to 150; for example home_referral_reward_item_view at 127 gives 126 / 50 =
        // 2.
        case 2:
          return createBindingInRange101To150(component, view, localizedLayoutId, tag);
        // Indices 151 to 200; for example layout_auth_option_view_v2 at 187 gives 186 / 50 = 3.
        case 3:
          return createBindingInRange151To200(component, view, localizedLayoutId, tag);
        // Indices 201 to 250; for example manual_checkin_location_error_widget at 211 gives 210 /
        // 50 = 4.
        case 4:
          return createBindingInRange201To250(component, view, localizedLayoutId, tag);
        // Indices 251 to 300; for example referral_refcode_view at 282 gives 281 / 50 = 5.
        case 5:
          return createBindingInRange251To300(component, view, localizedLayoutId, tag);
        // Indices 301 to 350; for example search_results_guest_login at 320 gives 319 / 50 = 6.
        case 6:
          return createBindingInRange301To350(component, view, localizedLayoutId, tag);
        // Indices 351 to 400; for example view_contest_wdiget_soft_checkin at 380 gives 379 / 50 =
        // 7.
        case 7:
          return createBindingInRange351To400(component, view, localizedLayoutId, tag);
        // Indices 401 to 450; for example view_search_results_header at 439 gives 438 / 50 = 8.
        case 8:
          return createBindingInRange401To450(component, view, localizedLayoutId, tag);
        // Indices 451 to 500; referral_reward_item at 472 gives 471 / 50 = 9. This method has
        // cases only up to 472.
        case 9:
          return createBindingInRange451To500(component, view, localizedLayoutId, tag);
        // Reached only for an index above 500, which the table does not hold. The break leaves the
        // switch, and the method then returns null.
        default:
          break;
      }
    }
    // Null covers both an unmapped layoutId and the default branch; a mapped layout with a bad tag
    // never gets here, because the range method throws.
    return null;
  }

  /**
   * Builds a binding from an array of root views. A null or empty array gives null before anything
   * else is read. The tag of views[0] must be non-null and must equal the layout's tag string.
   * Only the indices listed in the switch are handled here; any other mapped index, such as 1 for
   * activity_auth_v2, falls out of the switch and returns null, as does an unmapped layout id.
   */
  @Override
  public ViewDataBinding createBindingForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in createBinding: 0 means the layout id was never put into the table.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are handed to the
      // binding constructor without a tag check here.
      Object tag = views[0].getTag();
      // As in createBinding, a missing tag on the first view is a RuntimeException, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root view's tag must name the layout that the internal index stands for
      switch(localizedLayoutId) {
        // Index 127 is home_referral_reward_item_view. The switch labels are listed out of numeric
        // order (75 comes after 408, 210 after 467); Java matches by value, so order has no
        // effect, but each label may appear only once. The same index in
        // createBindingInRange101To150 wraps a single view in a one-element array for this class,
        // while here the caller's array is passed on as given.
        case 127: {
          if("layout/home_referral_reward_item_view_0".equals(tag)) {
            return new HomeReferralRewardItemViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for home_referral_reward_item_view is invalid. Received: " + tag);
        }
        // home_referral_reward_widget_view (128) is built from the array here. From a single root,
        // createBindingInRange101To150 wraps that root in an array for the same class.
        case 128: {
          if("layout/home_referral_reward_widget_view_0".equals(tag)) {
            return new HomeReferralRewardWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for home_referral_reward_widget_view is invalid. Received: " + tag);
        }
        // pricing_view_listing at 256. The single-view path reaches the same class through
        // createBindingInRange251To300, since (256 - 1) / 50 = 5.
        case 256: {
          if("layout/pricing_view_listing_0".equals(tag)) {
            return new PricingViewListingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pricing_view_listing is invalid. Received: " + tag);
        }
        case 257: {
          if("layout/pricing_view_listing_v2_0".equals(tag)) {
            return new PricingViewListingV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for pricing_view_listing_v2 is invalid. Received: " + tag);
        }
        // referral_info_widget_view (278) and referral_invite_button (279) both take the whole
        // array here; from a single root, createBindingInRange251To300 wraps it in a one-element
        // array.
        case 278: {
          if("layout/referral_info_widget_view_0".equals(tag)) {
            return new ReferralInfoWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_info_widget_view is invalid. Received: " + tag);
        }
        case 279: {
          if("layout/referral_invite_button_0".equals(tag)) {
            return new ReferralInviteButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_invite_button is invalid. Received: " + tag);
        }
        // toolbar_with_done_button (353) passes the array here. In createBindingInRange351To400
        // the same class is given the single view directly, without an array, so it is built
        // through two different argument forms.
        case 353: {
          if("layout/toolbar_with_done_button_0".equals(tag)) {
            return new ToolbarWithDoneButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_done_button is invalid. Received: " + tag);
        }
        // view_link_account_bottom_sheet at 407 constructs the same class on both paths; the
        // single-view path in createBindingInRange401To450 wraps the root in an array first.
        case 407: {
          if("layout/view_link_account_bottom_sheet_0".equals(tag)) {
            return new ViewLinkAccountBottomSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_link_account_bottom_sheet is invalid. Received: " + tag);
        }
        // For index 408 this switch builds ViewLinkAccountItemBinding, while
        // createBindingInRange401To450 builds ListItemMenuBindingImpl for the same index. The two
        // tables are edited separately, so a change to one does not carry over to the other.
        case 408: {
          if("layout/view_link_account_item_0".equals(tag)) {
            return new ViewLinkAccountItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_link_account_item is invalid. Received: " + tag);
        }
        // Index 75 appears after 408 in this switch; the order of labels does not affect matching.
        // createBindingInRange51To100 builds the same IconLabelBinding from a single root wrapped
        // in an array.
        case 75: {
          if("layout/filter_flow_item_view_0".equals(tag)) {
            return new IconLabelBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for filter_flow_item_view is invalid. Received: " + tag);
        }
        // generic_reward_widget_view (117), global_info_view (119) and grid_widget_view (121) all
        // belong to group 2, (index - 1) / 50 = 2, and are wrapped in one-element arrays on the
        // single-view path.
        case 117: {
          if("layout/generic_reward_widget_view_0".equals(tag)) {
            return new GenericRewardWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_reward_widget_view is invalid. Received: " + tag);
        }
        case 119: {
          if("layout/global_info_view_0".equals(tag)) {
            return new GlobalInfoViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for global_info_view is invalid. Received: " + tag);
        }
        case 121: {
          if("layout/grid_widget_view_0".equals(tag)) {
            return new GridWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for grid_widget_view is invalid. Received: " + tag);
        }
        case 130: {
          if("layout/hotel_banner_view_0".equals(tag)) {
            return new HotelBannerViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for hotel_banner_view is invalid. Received: " + tag);
        }
        // image_icon_text_view at 165 and item_grid_widget_view at 171 fall in group 3 on the
        // single-view path, where the root is wrapped in an array for the same class.
        case 165: {
          if("layout/image_icon_text_view_0".equals(tag)) {
            return new ImageIconTextViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for image_icon_text_view is invalid. Received: " + tag);
        }
        case 171: {
          if("layout/item_grid_widget_view_0".equals(tag)) {
            return new ItemGridWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_grid_widget_view is invalid. Received: " + tag);
        }
        // Unlike the other cases here, index 187 passes only views[0], so any further views in the
        // array are ignored. createBindingInRange151To200 passes its single root the same way, so
        // both paths give this binding one view.
        case 187: {
          if("layout/layout_auth_option_view_v2_0".equals(tag)) {
            return new LayoutAuthOptionViewV2Binding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for layout_auth_option_view_v2 is invalid. Received: " + tag);
        }
        // layout_divider_with_text (193) also receives just views[0]. This matches the single-view
        // path in createBindingInRange151To200, which passes the root directly.
        case 193: {
          if("layout/layout_divider_with_text_0".equals(tag)) {
            return new LayoutDividerWithTextBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for layout_divider_with_text is invalid. Received: " + tag);
        }
        // layout_home_offer_widget_view at 195 is built as HomeOfferWidgetsBinding; the class name
        // does not follow the layout name, so the tag string here is what ties the two together.
        case 195: {
          if("layout/layout_home_offer_widget_view_0".equals(tag)) {
            return new HomeOfferWidgetsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_offer_widget_view is invalid. Received: " + tag);
        }
        // layout_soft_check_in_bottom_sheet (201) is built as SoftCheckInWidgetsBinding on both
        // paths. It is the first index of group 4, (201 - 1) / 50 = 4.
        case 201: {
          if("layout/layout_soft_check_in_bottom_sheet_0".equals(tag)) {
            return new SoftCheckInWidgetsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_soft_check_in_bottom_sheet is invalid. Received: " + tag);
        }
        // For index 204 this switch builds LayoutTitleSubtitleMapWidgetViewBinding, while
        // createBindingInRange201To250 builds TitleSubtitleMapWidgetViewBinding for the same
        // layout. Each table has to be changed on its own.
        case 204: {
          if("layout/layout_title_subtitle_map_widget_view_0".equals(tag)) {
            return new LayoutTitleSubtitleMapWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_title_subtitle_map_widget_view is invalid. Received: " + tag);
        }
        // listing_hotel_item_view at 208 maps to HotelListingCardBinding here and in
        // createBindingInRange201To250; only the argument form differs.
        case 208: {
          if("layout/listing_hotel_item_view_0".equals(tag)) {
            return new HotelListingCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for listing_hotel_item_view is invalid. Received: " + tag);
        }
        // one_liner_listing (238) is built as TwoTextViewBinding2 here. Index 326,
        // search_results_update_date, uses TwoTextViewBinding, so the two similar class names
        // stand for different layouts.
        case 238: {
          if("layout/one_liner_listing_0".equals(tag)) {
            return new TwoTextViewBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for one_liner_listing is invalid. Received: " + tag);
        }
        case 252: {
          if("layout/phonebook_share_app_0".equals(tag)) {
            return new PhonebookShareAppBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for phonebook_share_app is invalid. Received: " + tag);
        }
        // rating_view_v2 is index 273. The single-view path reaches it through (273 - 1) / 50 = 5,
        // in createBindingInRange251To300.
        case 273: {
          if("layout/rating_view_v2_0".equals(tag)) {
            return new RatingViewV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for rating_view_v2 is invalid. Received: " + tag);
        }
        case 298: {
          if("layout/room_widget_layout_v2_0".equals(tag)) {
            return new RoomWidgetLayoutV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for room_widget_layout_v2 is invalid. Received: " + tag);
        }
        // Indices 313 to 326 form an unbroken run in this switch, matching the fourteen cases in
        // createBindingInRange301To350 that wrap their root in an array.
        case 313: {
          if("layout/search_result_hotel_category_view_v2_0".equals(tag)) {
            return new SearchResultHotelCategoryViewV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_result_hotel_category_view_v2 is invalid. Received: " + tag);
        }
        // search_result_hotel_rating_badge_view (314) is built as TextIconBindingImpl. The
        // expected tag still carries the layout name, not the class name.
        case 314: {
          if("layout/search_result_hotel_rating_badge_view_0".equals(tag)) {
            return new TextIconBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for search_result_hotel_rating_badge_view is invalid. Received: " + tag);
        }
        case 315: {
          if("layout/search_result_toggle_widget_view_0".equals(tag)) {
            return new SearchResultToggleWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_result_toggle_widget_view is invalid. Received: " + tag);
        }
        case 316: {
          if("layout/search_results_corporate_limit_info_0".equals(tag)) {
            return new SearchResultsCorporateLimitInfoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_corporate_limit_info is invalid. Received: " + tag);
        }
        case 317: {
          if("layout/search_results_couple_mode_0".equals(tag)) {
            return new SearchResultsCoupleModeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_couple_mode is invalid. Received: " + tag);
        }
        case 318: {
          if("layout/search_results_coupon_info_0".equals(tag)) {
            return new SearchResultsCouponInfoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_coupon_info is invalid. Received: " + tag);
        }
        case 319: {
          if("layout/search_results_deal_0".equals(tag)) {
            return new SearchResultsDealBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_deal is invalid. Received: " + tag);
        }
        // search_results_guest_login (320) is built as OfferTextBinding on both paths, so a tag
        // check on the layout name is the only guard that the right views are bound.
        case 320: {
          if("layout/search_results_guest_login_0".equals(tag)) {
            return new OfferTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_guest_login is invalid. Received: " + tag);
        }
        case 321: {
          if("layout/search_results_guided_filter_view_0".equals(tag)) {
            return new SearchResultsGuidedFilterViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_guided_filter_view is invalid. Received: " + tag);
        }
        case 322: {
          if("layout/search_results_hop_deal_0".equals(tag)) {
            return new SearchResultsHopDealBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_hop_deal is invalid. Received: " + tag);
        }
        // search_results_hotel_listing_item at 323 becomes HotelCardListingBinding, distinct from
        // HotelListingCardBinding used for listing_hotel_item_view at 208.
        case 323: {
          if("layout/search_results_hotel_listing_item_0".equals(tag)) {
            return new HotelCardListingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_hotel_listing_item is invalid. Received: " + tag);
        }
        case 324: {
          if("layout/search_results_popup_view_0".equals(tag)) {
            return new ImageTextViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_popup_view is invalid. Received: " + tag);
        }
        case 325: {
          if("layout/search_results_relationship_mode_0".equals(tag)) {
            return new SearchResultsRelationshipModeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_relationship_mode is invalid. Received: " + tag);
        }
        case 326: {
          if("layout/search_results_update_date_0".equals(tag)) {
            return new TwoTextViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_update_date is invalid. Received: " + tag);
        }
        // show_more_view (332) and single_hotel_widget_item (335) are in group 6 as well: 331 / 50
        // = 6 and 334 / 50 = 6.
        case 332: {
          if("layout/show_more_view_0".equals(tag)) {
            return new ShowMoreTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for show_more_view is invalid. Received: " + tag);
        }
        case 335: {
          if("layout/single_hotel_widget_item_0".equals(tag)) {
            return new SingleHotelWidgetItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for single_hotel_widget_item is invalid. Received: " + tag);
        }
        // upcoming_saved_booking_view at 355 is built as UnifiedBookingViewBinding. On the
        // single-view path it is matched by the constant LAYOUT_UPCOMING_SAVED_BOOKING_VIEW, whose
        // value must stay 355.
        case 355: {
          if("layout/upcoming_saved_booking_view_0".equals(tag)) {
            return new UnifiedBookingViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for upcoming_saved_booking_view is invalid. Received: " + tag);
        }
        // view_button_timer_card (376), view_contest_wdiget_soft_checkin (380) and
        // view_email_verification_bottom_sheet (384) are also matched in
        // createBindingInRange351To400 by named constants with the same values.
        case 376: {
          if("layout/view_button_timer_card_0".equals(tag)) {
            return new ViewButtonTimerCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_button_timer_card is invalid. Received: " + tag);
        }
        // Index 380 is built as WeekHoldersBinding on both paths. The layout name in the tag is
        // spelled as it stands in the resource name.
        case 380: {
          if("layout/view_contest_wdiget_soft_checkin_0".equals(tag)) {
            return new WeekHoldersBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_contest_wdiget_soft_checkin is invalid. Received: " + tag);
        }
        case 384: {
          if("layout/view_email_verification_bottom_sheet_0".equals(tag)) {
            return new ViewEmailVerificationBottomSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_email_verification_bottom_sheet is invalid. Received: " + tag);
        }
        // view_room_number_widget (435) is built as FormInputBinding2. Its single-view case in
        // createBindingInRange401To450 wraps the root in an array for the same class.
        case 435: {
          if("layout/view_room_number_widget_0".equals(tag)) {
            return new FormInputBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_number_widget is invalid. Received: " + tag);
        }
        // For index 443 this switch builds ViewSearchResultsHeaderFilterItemBinding, while
        // createBindingInRange401To450 builds SearchResultHeaderFilterItemViewBindingImpl. The
        // result type depends on which entry point is used.
        case 443: {
          if("layout/view_search_results_header_filter_item_0".equals(tag)) {
            return new ViewSearchResultsHeaderFilterItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_filter_item is invalid. Received: " + tag);
        }
        // Index 444 likewise differs: ViewSearchResultsHeaderQuickFilterBinding here,
        // SearchResultHeaderQuickFilterViewBindingImpl on the single-view path.
        case 444: {
          if("layout/view_search_results_header_quick_filter_0".equals(tag)) {
            return new ViewSearchResultsHeaderQuickFilterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter is invalid. Received: " + tag);
        }
        // view_search_results_header_quick_filter_item (445), view_search_results_header_toolbar
        // (446) and view_search_results_sort_options_footer (448) construct the same class on both
        // paths.
        case 445: {
          if("layout/view_search_results_header_quick_filter_item_0".equals(tag)) {
            return new ViewSearchResultsHeaderQuickFilterItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter_item is invalid. Received: " + tag);
        }
        case 446: {
          if("layout/view_search_results_header_toolbar_0".equals(tag)) {
            return new ViewSearchResultsHeaderToolbarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_toolbar is invalid. Received: " + tag);
        }
        case 448: {
          if("layout/view_search_results_sort_options_footer_0".equals(tag)) {
            return new ViewSearchResultsSortOptionsFooterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_sort_options_footer is invalid. Received: " + tag);
        }
        // view_sp1_autocomplete_search at 450 is the last index of group 8. Its single-view case
        // is the final case of createBindingInRange401To450.
        case 450: {
          if("layout/view_sp1_autocomplete_search_0".equals(tag)) {
            return new ViewSp1AutocompleteSearchBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_autocomplete_search is invalid. Received: " + tag);
        }
        // For index 451 this switch builds ViewSp1DealBannerBinding, but
        // createBindingInRange451To500 builds ViewSp1DealBannerBindingImpl for the same layout.
        case 451: {
          if("layout/view_sp1_deal_banner_0".equals(tag)) {
            return new ViewSp1DealBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_deal_banner is invalid. Received: " + tag);
        }
        // view_sp1_deal_city (452) and view_sp1_horizontal_city_tile (453) construct the same
        // class here as in createBindingInRange451To500.
        case 452: {
          if("layout/view_sp1_deal_city_0".equals(tag)) {
            return new LayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_deal_city is invalid. Received: " + tag);
        }
        case 453: {
          if("layout/view_sp1_horizontal_city_tile_0".equals(tag)) {
            return new ViewSp1HorizontalTileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_horizontal_city_tile is invalid. Received: " + tag);
        }
        // For 454 the classes differ between paths: ViewSp1RoundedCityTileBinding here,
        // ViewSp1RoundedCityTileBindingImpl in createBindingInRange451To500.
        case 454: {
          if("layout/view_sp1_rounded_city_tile_0".equals(tag)) {
            return new ViewSp1RoundedCityTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_rounded_city_tile is invalid. Received: " + tag);
        }
        // view_text_cta_widget (456) builds ViewTextCtaWidgetBinding here and
        // TextCtaWidgetBindingImpl on the single-view path.
        case 456: {
          if("layout/view_text_cta_widget_0".equals(tag)) {
            return new ViewTextCtaWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_text_cta_widget is invalid. Received: " + tag);
        }
        // view_timer_widget (457) builds ViewTimerWidgetBinding here and
        // TimerWidgetViewBindingImpl in createBindingInRange451To500.
        case 457: {
          if("layout/view_timer_widget_0".equals(tag)) {
            return new ViewTimerWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_timer_widget is invalid. Received: " + tag);
        }
        // view_title_recycler_widget (459) builds ViewTitleRecyclerWidgetBinding here and
        // TitleRecyclerWidgetBindingImpl on the single-view path.
        case 459: {
          if("layout/view_title_recycler_widget_0".equals(tag)) {
            return new ViewTitleRecyclerWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_title_recycler_widget is invalid. Received: " + tag);
        }
        // view_upcoming_booking at 462 constructs UpcomingBookingViewBindingImpl on both paths.
        case 462: {
          if("layout/view_upcoming_booking_0".equals(tag)) {
            return new UpcomingBookingViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_upcoming_booking is invalid. Received: " + tag);
        }
        // wizard_free_stay_widget_view (467) builds WizardFreeStayWidgetViewBinding here, while
        // the single-view path builds WizardFreeStayWidgetBindingImpl.
        case 467: {
          if("layout/wizard_free_stay_widget_view_0".equals(tag)) {
            return new WizardFreeStayWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wizard_free_stay_widget_view is invalid. Received: " + tag);
        }
        // Index 210 follows 467 in this switch; matching is by value, so the placement makes no
        // difference. login_option_btn uses the same class on both paths.
        case 210: {
          if("layout/login_option_btn_0".equals(tag)) {
            return new LoginOptionBtnBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for login_option_btn is invalid. Received: " + tag);
        }
        // For index 211 this switch builds ManualCheckinLocationErrorWidgetBinding, whereas
        // createBindingInRange201To250 builds ManualCheckinLocationErrorBindingImpl.
        case 211: {
          if("layout/manual_checkin_location_error_widget_0".equals(tag)) {
            return new ManualCheckinLocationErrorWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_location_error_widget is invalid. Received: " + tag);
        }
        // manual_checkin_or_widget (212) and manual_checkin_widget_location (213) construct the
        // same class on both paths; in group 4 they are 211 / 50 and 212 / 50, both 4.
        case 212: {
          if("layout/manual_checkin_or_widget_0".equals(tag)) {
            return new ManualCheckinOrWidgetBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_or_widget is invalid. Received: " + tag);
        }
        case 213: {
          if("layout/manual_checkin_widget_location_0".equals(tag)) {
            return new ManualCheckinWidgetLocationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_widget_location is invalid. Received: " + tag);
        }
        // mrc_listing_item_view_v2 (224), mrc_view_listing_v2 (225) and mystery_deal_listing (226)
        // are array-based bindings that createBindingInRange201To250 wraps from a single root.
        case 224: {
          if("layout/mrc_listing_item_view_v2_0".equals(tag)) {
            return new MrcListingItemViewV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for mrc_listing_item_view_v2 is invalid. Received: " + tag);
        }
        case 225: {
          if("layout/mrc_view_listing_v2_0".equals(tag)) {
            return new MrcViewListingV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for mrc_view_listing_v2 is invalid. Received: " + tag);
        }
        case 226: {
          if("layout/mystery_deal_listing_0".equals(tag)) {
            return new MysteryDealBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for mystery_deal_listing is invalid. Received: " + tag);
        }
        // referral_refcode_view (282) becomes SpaceTextBinding; from a single root,
        // createBindingInRange251To300 wraps it in an array for the same class.
        case 282: {
          if("layout/referral_refcode_view_0".equals(tag)) {
            return new SpaceTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_refcode_view is invalid. Received: " + tag);
        }
        // referral_share_app_action, referral_shareapp_widget_view and
        // referral_summary_widget_view (283 to 285) take the whole array here.
        case 283: {
          if("layout/referral_share_app_action_0".equals(tag)) {
            return new ReferralShareAppActionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_share_app_action is invalid. Received: " + tag);
        }
        case 284: {
          if("layout/referral_shareapp_widget_view_0".equals(tag)) {
            return new ReferralShareappWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_shareapp_widget_view is invalid. Received: " + tag);
        }
        case 285: {
          if("layout/referral_summary_widget_view_0".equals(tag)) {
            return new ReferralSummaryWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_summary_widget_view is invalid. Received: " + tag);
        }
        // reward_info_state_view (293), rewards_ref_milestone_state_summary_view (294) and
        // rewards_referral_milestone_acheivement_view (295) are all group 5 on the single-view
        // path: 292 / 50, 293 / 50 and 294 / 50 are 5.
        case 293: {
          if("layout/reward_info_state_view_0".equals(tag)) {
            return new RewardInfoStateViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for reward_info_state_view is invalid. Received: " + tag);
        }
        // Index 294 is built as RewardsReferralMilestoneBinding; the layout name differs from the
        // class name, so only this tag check ties them together.
        case 294: {
          if("layout/rewards_ref_milestone_state_summary_view_0".equals(tag)) {
            return new RewardsReferralMilestoneBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rewards_ref_milestone_state_summary_view is invalid. Received: " + tag);
        }
        case 295: {
          if("layout/rewards_referral_milestone_acheivement_view_0".equals(tag)) {
            return new RewardsReferralMilestoneAcheivementViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rewards_referral_milestone_acheivement_view is invalid. Received: " + tag);
        }
        // view_search_results_filter_footer (437) and view_search_results_footer_toggle (438)
        // construct the same class here and in createBindingInRange401To450.
        case 437: {
          if("layout/view_search_results_filter_footer_0".equals(tag)) {
            return new ViewSearchResultsFilterFooterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_filter_footer is invalid. Received: " + tag);
        }
        case 438: {
          if("layout/view_search_results_footer_toggle_0".equals(tag)) {
            return new ViewSearchResultsFooterToggleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_footer_toggle is invalid. Received: " + tag);
        }
        // For index 439 this switch builds ViewSearchResultsHeaderBinding, while
        // createBindingInRange401To450 builds SearchResultHeaderViewBindingImpl for the same
        // layout.
        case 439: {
          if("layout/view_search_results_header_0".equals(tag)) {
            return new ViewSearchResultsHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header is invalid. Received: " + tag);
        }
        // view_search_results_header_date_guest (440) is built as
        // CheckInCheckOutGuestsViewBindingImpl on both paths. Index 441, its v2 layout, uses
        // ViewSearchResultsHeaderDateGuestV2Binding.
        case 440: {
          if("layout/view_search_results_header_date_guest_0".equals(tag)) {
            return new CheckInCheckOutGuestsViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_date_guest is invalid. Received: " + tag);
        }
        case 441: {
          if("layout/view_search_results_header_date_guest_v2_0".equals(tag)) {
            return new ViewSearchResultsHeaderDateGuestV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_date_guest_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unmapped layout id, and for a mapped index that has no case in this switch,
    // such as 442 or 455, which are only built from a single root.
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50 from one root view. Each case compares the tag with the
   * layout's expected string; on a match it constructs the binding, otherwise it throws
   * IllegalArgumentException naming the layout and the received tag. Any index outside 1 to 50
   * returns null. The messages here spell out a null tag explicitly, which gives the same text
   * that plain string concatenation of null gives in the other range methods.
   */
  public final ViewDataBinding createBindingInRange1To50(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // layoutId here is the internal index, e.g. 8 for R.layout.activity_hotel_details, not the
    // resource id.
    switch(layoutId) {
      // activity_auth_v2 is index 1; in createBinding (1 - 1) / 50 = 0 selects this method.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException, and the throw below then reports it.
        if ("layout/activity_auth_v2_0".equals(tag)) {
          return new ActivityAuthV2Binding(component, view);
        }
        // Any tag other than the exact string, including one naming a different layout, ends here
        // with the layout name and the received value in the message.
        throw new IllegalArgumentException("The tag for activity_auth_v2 is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 2: {
        if ("layout/activity_booking_confirmation_0".equals(tag)) {
          return new ActivityBookingConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_confirmation is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 3: {
        if ("layout/activity_bookings_0".equals(tag)) {
          return new ActivityBookingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookings is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 4: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // activity_coupons at index 5 is bound by CouponPageBinding; renaming either the layout or
      // the class means editing the tag string and the constructor here together.
      case 5: {
        if ("layout/activity_coupons_0".equals(tag)) {
          return new CouponPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupons is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 6: {
        if ("layout/activity_hotel_amenities_0".equals(tag)) {
          return new ActivityHotelAmenitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_amenities is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 7: {
        if ("layout/activity_hotel_amenities_v2_0".equals(tag)) {
          return new ActivityHotelAmenitiesV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_amenities_v2 is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 8: {
        if ("layout/activity_hotel_details_0".equals(tag)) {
          return new ActivityHotelDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_details is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // activity_hotel_media_details (9) is built as HotelMediaBinding; activity_hotel_multimedia
      // (10) on the next case uses MultimediaItemBinding2.
      case 9: {
        if ("layout/activity_hotel_media_details_0".equals(tag)) {
          return new HotelMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_media_details is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // Index 10 uses MultimediaItemBinding2, while fragment_full_screen_video at 89 uses
      // MultimediaItemBinding, so the similar names belong to different layouts.
      case 10: {
        if ("layout/activity_hotel_multimedia_0".equals(tag)) {
          return new MultimediaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_multimedia is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 11: {
        if ("layout/activity_hotel_room_categories_0".equals(tag)) {
          return new ActivityHotelRoomCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_room_categories is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 12: {
        if ("layout/activity_offer_zone_0".equals(tag)) {
          return new ActivityOfferZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_zone is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 13: {
        if ("layout/activity_review_details_0".equals(tag)) {
          return new ActivityReviewDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_details is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // activity_rewards_offers (14) becomes RewardsOffersBinding, and activity_single_frame (15)
      // on the next case becomes InsetBinding.
      case 14: {
        if ("layout/activity_rewards_offers_0".equals(tag)) {
          return new RewardsOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_offers is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 15: {
        if ("layout/activity_single_frame_0".equals(tag)) {
          return new InsetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_frame is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 16: {
        if ("layout/activity_user_feedback_0".equals(tag)) {
          return new ActivityUserFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 17: {
        if ("layout/app_referral_view_v2_0".equals(tag)) {
          return new AppReferralViewV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_referral_view_v2 is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 18: {
        if ("layout/auth_email_bottom_sheet_0".equals(tag)) {
          return new AuthEmailBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_email_bottom_sheet is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 19: {
        if ("layout/base_nav_activity_0".equals(tag)) {
          return new BaseNavActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_nav_activity is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 20: {
        if ("layout/bcp_anchor_view_0".equals(tag)) {
          return new BcpAnchorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_anchor_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 21: {
        if ("layout/bcp_booking_rating_bottom_view_0".equals(tag)) {
          return new BcpBookingRatingBottomViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_booking_rating_bottom_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 22: {
        if ("layout/bcp_bottom_sheet_view_0".equals(tag)) {
          return new BcpBottomSheetViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_bottom_sheet_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // bcp_food_menu at 23 is built as FoodItemBinding; the class name does not repeat the layout
      // name.
      case 23: {
        if ("layout/bcp_food_menu_0".equals(tag)) {
          return new FoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_food_menu is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 24: {
        if ("layout/bcp_fragment_header_view_0".equals(tag)) {
          return new BcpFragmentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_fragment_header_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 25: {
        if ("layout/bcp_meal_cart_date_0".equals(tag)) {
          return new BcpMealCartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_meal_cart_date is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 26: {
        if ("layout/bcp_meal_cart_food_view_0".equals(tag)) {
          return new BcpMealCartFoodViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_meal_cart_food_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // bcp_meals_cart_dialog (27) is built as BcpCartMealsBinding, with the words in a different
      // order from the layout name.
      case 27: {
        if ("layout/bcp_meals_cart_dialog_0".equals(tag)) {
          return new BcpCartMealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_meals_cart_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 28: {
        if ("layout/bcp_payment_offer_dialog_0".equals(tag)) {
          return new BcpPaymentOfferDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_payment_offer_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 29: {
        if ("layout/bcp_rating_negative_dialog_0".equals(tag)) {
          return new BcpRatingNegativeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_rating_negative_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // bcp_rating_positive_dialog (30) is built as RatingFeedbackBindingImpl, while the negative
      // dialog at 29 has its own BcpRatingNegativeDialogBinding.
      case 30: {
        if ("layout/bcp_rating_positive_dialog_0".equals(tag)) {
          return new RatingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_rating_positive_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 31: {
        if ("layout/bcp_status_view_0".equals(tag)) {
          return new BcpStatusViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bcp_status_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 32: {
        if ("layout/booking_cancel_main_layout_0".equals(tag)) {
          return new BookingCancelMainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cancel_main_layout is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 33: {
        if ("layout/booking_cancel_offer_pop_up_acceptance_layout_0".equals(tag)) {
          return new BookingCancelOfferPopUpAcceptanceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cancel_offer_pop_up_acceptance_layout is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 34: {
        if ("layout/booking_cancel_offer_pop_up_layout_0".equals(tag)) {
          return new BookingCancelOfferPopUpLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cancel_offer_pop_up_layout is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 35: {
        if ("layout/booking_card_info_view_0".equals(tag)) {
          return new BookingCardInfoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_card_info_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 36: {
        if ("layout/booking_card_primary_cta_0".equals(tag)) {
          return new BookingCardPrimaryCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_card_primary_cta is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 37: {
        if ("layout/booking_card_widget_view_0".equals(tag)) {
          return new BookingCardWidgetViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_card_widget_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 38: {
        if ("layout/booking_cta_button_0".equals(tag)) {
          return new BookingCtaButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_cta_button is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // booking_holding_anim_dialog (39) maps to ProgressConfirmBinding, and
      // booking_list_icon_title_item (40) to SmartIconBinding; neither class name follows its
      // layout.
      case 39: {
        if ("layout/booking_holding_anim_dialog_0".equals(tag)) {
          return new ProgressConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_holding_anim_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 40: {
        if ("layout/booking_list_icon_title_item_0".equals(tag)) {
          return new SmartIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_list_icon_title_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 41: {
        if ("layout/bullet_text_item_0".equals(tag)) {
          return new BulletTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bullet_text_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // The layout named just "button" is index 42, so its expected tag is "layout/button_0".
      case 42: {
        if ("layout/button_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 43: {
        if ("layout/calendar_customized_v2_0".equals(tag)) {
          return new CalendarCustomizedV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_customized_v2 is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 44: {
        if ("layout/calendar_pager_layout_v2_0".equals(tag)) {
          return new CalendarPagerLayoutV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_pager_layout_v2 is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 45: {
        if ("layout/cancel_dialog_0".equals(tag)) {
          return new CancelDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 46: {
        if ("layout/cancellation_policy_tree_item_0".equals(tag)) {
          return new CancellationPolicyTreeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_policy_tree_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 47: {
        if ("layout/column_icon_text_item_0".equals(tag)) {
          return new ColumnIconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for column_icon_text_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 48: {
        if ("layout/column_text_item_0".equals(tag)) {
          return new ColumnTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for column_text_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 49: {
        if ("layout/column_widget_view_0".equals(tag)) {
          return new ColumnWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for column_widget_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      // consent_view at 50 is the last case here; index 51 belongs to createBindingInRange51To100
      // because (51 - 1) / 50 = 1.
      case 50: {
        if ("layout/consent_view_0".equals(tag)) {
          return new ConsentCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for consent_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
    }
    // Null only when the index is outside 1 to 50. A matching index either returns a binding or
    // throws, so it never reaches this line.
    return null;
  }


  // layoutId is the index of the layout in the mapper's own layout table, not an R.layout value
  public final ViewDataBinding createBindingInRange51To100(final DataBindingComponent bindingComponent,
      final View view, final int layoutId, final Object tag) {
    // Every case returns or throws, so no case falls through into the next one.
    switch (layoutId) {
      // country_language_switcher at 51 is built as ToolbarPagerBinding; it is reached from
      // createBinding because (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/country_language_switcher_0".equals(tag)) {
          return new ToolbarPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_language_switcher is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/country_list_item_0".equals(tag)) {
          return new CountrySelectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
      }
      // country_search_view (53) uses IconEditTextBinding, and country_selection (54) uses
      // CountrySelectionBinding.
      case 53: {
        if ("layout/country_search_view_0".equals(tag)) {
          return new IconEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_search_view is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/country_selection_0".equals(tag)) {
          return new CountrySelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_selection is invalid. Received: " + tag);
      }
      // credit_debit_payment_option_container (55) is built as CardDetailsBindingImpl, a class
      // name unrelated to the layout name.
      case 55: {
        if ("layout/credit_debit_payment_option_container_0".equals(tag)) {
          return new CardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credit_debit_payment_option_container is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/custom_tab_0".equals(tag)) {
          return new TabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/date_guest_sticky_view_0".equals(tag)) {
          return new DateGuestItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for date_guest_sticky_view is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/date_guest_view_0".equals(tag)) {
          return new DateGuestViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for date_guest_view is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/default_share_btn_0".equals(tag)) {
          return new ShareAppBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_share_btn is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_booking_exp_rating_0".equals(tag)) {
          return new DialogBookingExpRatingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_booking_exp_rating is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_collect_cvv_view_0".equals(tag)) {
          return new DialogCollectCvvViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_collect_cvv_view is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_gstn_submission_0".equals(tag)) {
          return new GstinFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gstn_submission is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_media_upload_fragment_0".equals(tag)) {
          return new DialogMediaUploadFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_upload_fragment is invalid. Received: " + tag);
      }
      // dialog_permission_checkbox (64) becomes ScrollDialogBindingImpl, while
      // dialog_permission_desc (65) keeps a class named after its layout.
      case 64: {
        if ("layout/dialog_permission_checkbox_0".equals(tag)) {
          return new ScrollDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_checkbox is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_permission_desc_0".equals(tag)) {
          return new DialogPermissionDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_desc is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_relationship_details_0".equals(tag)) {
          return new DialogRelationshipDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relationship_details is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/discover_popup_view_0".equals(tag)) {
          return new DiscoverPopupViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_popup_view is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/discover_shimmer_card_view_0".equals(tag)) {
          return new DiscoverShimmerCardViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_shimmer_card_view is invalid. Received: " + tag);
      }
      // drop_down_selection_dialog (69) is built as TitledListDialogBinding, and its item view at
      // 70 as ItemSelectorBinding.
      case 69: {
        if ("layout/drop_down_selection_dialog_0".equals(tag)) {
          return new TitledListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drop_down_selection_dialog is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/drop_down_selection_item_view_0".equals(tag)) {
          return new ItemSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drop_down_selection_item_view is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/edit_phone_number_view_0".equals(tag)) {
          return new PhoneNumberInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_phone_number_view is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/expandable_content_widget_0".equals(tag)) {
          return new ExpandableContentWidgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expandable_content_widget is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/faq_card_0".equals(tag)) {
          return new FaqCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_card is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/faq_dialog_0".equals(tag)) {
          return new FaqDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_dialog is invalid. Received: " + tag);
      }
      // The single root is wrapped in a one-element array because this binding is built from a
      // view array; createBindingForViews constructs the same class directly from the caller's
      // array.
      case 75: {
        if ("layout/filter_flow_item_view_0".equals(tag)) {
          return new IconLabelBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for filter_flow_item_view is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/filter_list_item_0".equals(tag)) {
          return new FilterListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_item is invalid. Received: " + tag);
      }
      // Index 77 and index 54 both construct CountrySelectionBinding; only the tag string tells
      // the two layouts apart.
      case 77: {
        if ("layout/fragment_auth_with_message_v2_0".equals(tag)) {
          // Several layouts map to binding classes whose names differ from the layout name, as
          // fragment_auth_with_message_v2 does to CountrySelectionBinding. The pairing is fixed
          // by this table, not by naming, so renaming a class or layout means updating both the
          // tag string and the constructed type here.
          return new CountrySelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_with_message_v2 is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_bcp_meals_0".equals(tag)) {
          return new BcpMealsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bcp_meals is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_bcp_nearby_0".equals(tag)) {
          return new FragmentBcpNearbyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bcp_nearby is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_bcp_wizard_referral_0".equals(tag)) {
          return new FragmentBcpWizardReferralBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bcp_wizard_referral is invalid. Received: " + tag);
      }
      // fragment_booking_cancel_dialog (81) maps to CancellationPageBinding, and
      // fragment_booking_confirmation (82) to BcpConfirmationBinding.
      case 81: {
        if ("layout/fragment_booking_cancel_dialog_0".equals(tag)) {
          return new CancellationPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_cancel_dialog is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_booking_confirmation_0".equals(tag)) {
          return new BcpConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_booking_list_0".equals(tag)) {
          return new FragmentBookingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
      }
      // fragment_booking_progress_dialog (84) is built as ConfirmedScreenBinding. The pairing
      // comes only from this case, not from the names.
      case 84: {
        if ("layout/fragment_booking_progress_dialog_0".equals(tag)) {
          return new ConfirmedScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_progress_dialog is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_bottom_sheet_filter_0".equals(tag)) {
          return new FragmentBottomSheetFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_filter is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_checkout_experience_0".equals(tag)) {
          return new HceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_experience is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_filter_v2_0".equals(tag)) {
          return new SearchFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_v2 is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_filter_view_0".equals(tag)) {
          return new FragmentFilterViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_view is invalid. Received: " + tag);
      }
      // fragment_full_screen_video (89) uses MultimediaItemBinding, distinct from
      // MultimediaItemBinding2 used for index 10.
      case 89: {
        if ("layout/fragment_full_screen_video_0".equals(tag)) {
          return new MultimediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_video is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_hotel_amenities_view_0".equals(tag)) {
          return new AmenitiesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_amenities_view is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_hotel_detail_0".equals(tag)) {
          return new FragmentHotelDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_detail is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_hotel_review_image_gallery_0".equals(tag)) {
          return new GridGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_review_image_gallery is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_linking_0".equals(tag)) {
          return new AccountLinkSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linking is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_offer_zone_0".equals(tag)) {
          return new OzWidgetsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_zone is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_oyocash_details_0".equals(tag)) {
          return new FragmentOyocashDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oyocash_details is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_payment_modes_0".equals(tag)) {
          return new FragmentPaymentModesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_modes is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_payment_options_dialog_0".equals(tag)) {
          return new PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_options_dialog is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_payment_verification_waiting_0".equals(tag)) {
          return new PaymentVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_verification_waiting is invalid. Received: " + tag);
      }
      // fragment_phone_otp_login at 100 is the last case of this method, since (100 - 1) / 50 = 1;
      // 101 goes to the next range method.
      case 100: {
        if ("layout/fragment_phone_otp_login_0".equals(tag)) {
          return new FragmentPhoneOtpLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_otp_login is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100; every listed case returns a binding or throws.
    return null;
  }


  // layoutId is the mapper's internal layout index, not an R.layout value
  public final ViewDataBinding createBindingInRange101To150(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each case ends in return or throw; an index outside 101 to 150 leaves the switch and returns
    // null.
    switch(layoutId) {
                // fragment_primary_login_option (101) is built as
                // PluginPrimaryLoginOptionsBinding, which is not the same class as
                // PluginPrimaryLoginOptionsLayoutBinding at 254.
                case 101: {
          if ("layout/fragment_primary_login_option_0".equals(tag)) {
            return new PluginPrimaryLoginOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_primary_login_option is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/fragment_referral_phonebook_0".equals(tag)) {
            return new ReferralPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_phonebook is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/fragment_results_info_v2_0".equals(tag)) {
            return new NoResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_info_v2 is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/fragment_results_list_v2_0".equals(tag)) {
            return new SearchResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_list_v2 is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/fragment_search_page_1_0".equals(tag)) {
            return new SearchListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_page_1 is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/fragment_search_progress_0".equals(tag)) {
            return new FragmentSearchProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_progress is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/fragment_search_result_map_v2_0".equals(tag)) {
            return new FragmentSearchResultMapV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_map_v2 is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/fragment_search_results_v2_0".equals(tag)) {
            return new FragmentSearchResultsV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_results_v2 is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/fragment_secondary_login_option_0".equals(tag)) {
            return new FragmentSecondaryLoginOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secondary_login_option is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/fragment_transactions_0".equals(tag)) {
            return new FragmentTransactionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
        }
        // fragment_user_feedback (111) becomes BookingRatingBinding, while activity_user_feedback
        // at 16 has ActivityUserFeedbackBinding.
        case 111: {
          if ("layout/fragment_user_feedback_0".equals(tag)) {
            return new BookingRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_feedback is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/fragment_wizard_base_0".equals(tag)) {
            return new FragmentContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_base is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/fragment_wizard_faq_0".equals(tag)) {
            return new FragmentWizardFaqBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_faq is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/fragment_wizard_home_0".equals(tag)) {
            return new FragmentWizardHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_home is invalid. Received: " + tag);
        }
        // fragment_wizard_settings (115) uses RecyclerViewBinding2, a class name unrelated to the
        // layout name.
        case 115: {
          if ("layout/fragment_wizard_settings_0".equals(tag)) {
            return new RecyclerViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_settings is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/generic_payment_option_view_0".equals(tag)) {
            return new GenericPaymentOptionViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_payment_option_view is invalid. Received: " + tag);
        }
        // The root is wrapped in a one-element array for this binding; createBindingForViews lists
        // 117 too and passes its array unchanged.
        case 117: {
          if ("layout/generic_reward_widget_view_0".equals(tag)) {
            return new GenericRewardWidgetViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for generic_reward_widget_view is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/generic_share_apps_view_0".equals(tag)) {
            return new GenericShareAppsViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_share_apps_view is invalid. Received: " + tag);
        }
        // global_info_view (119) is wrapped the same way as 117 and 121, since its binding is
        // built from a view array.
        case 119: {
          if ("layout/global_info_view_0".equals(tag)) {
            return new GlobalInfoViewBindingImpl(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for global_info_view is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/grid_all_review_images_widget_0".equals(tag)) {
            return new GridAllReviewImagesWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grid_all_review_images_widget is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/grid_widget_view_0".equals(tag)) {
            return new GridWidgetViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for grid_widget_view is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/guest_list_item_0".equals(tag)) {
            return new GuestListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guest_list_item is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/guest_rule_policy_view_0".equals(tag)) {
            return new GuestRulePolicyViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guest_rule_policy_view is invalid. Received: " + tag);
        }
        case 124: {
          if ("layout/hce_bottom_sheet_view_0".equals(tag)) {
            return new HceBottomSheetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hce_bottom_sheet_view is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/header_left_right_cta_widget_0".equals(tag)) {
            return new HeaderLeftRightCtaWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_left_right_cta_widget is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/header_oyo_cash_0".equals(tag)) {
            return new WalletNameItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_oyo_cash is invalid. Received: " + tag);
        }
        // home_referral_reward_item_view (127) and home_referral_reward_widget_view (128) are both
        // array-based; this path always gives them an array of exactly one view.
        case 127: {
          if ("layout/home_referral_reward_item_view_0".equals(tag)) {
            return new HomeReferralRewardItemViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for home_referral_reward_item_view is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/home_referral_reward_widget_view_0".equals(tag)) {
            return new HomeReferralRewardWidgetViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for home_referral_reward_widget_view is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/horizontal_review_image_widget_view_0".equals(tag)) {
            return new HorizontalReviewImageWidgetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_review_image_widget_view is invalid. Received: " + tag);
        }
        // hotel_banner_view at 130 is wrapped in an array here and also appears in
        // createBindingForViews.
        case 130: {
          if ("layout/hotel_banner_view_0".equals(tag)) {
            return new HotelBannerViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for hotel_banner_view is invalid. Received: " + tag);
        }
        case 131: {
          if ("layout/hotel_checkout_fragment_0".equals(tag)) {
            return new CheckoutBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_checkout_fragment is invalid. Received: " + tag);
        }
        case 132: {
          if ("layout/hotel_cico_restriction_view_0".equals(tag)) {
            return new HotelCicoRestrictionViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_cico_restriction_view is invalid. Received: " + tag);
        }
        case 133: {
          if ("layout/hotel_comparison_widget_view_0".equals(tag)) {
            return new HotelComparisonWidgetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_comparison_widget_view is invalid. Received: " + tag);
        }
        case 134: {
          if ("layout/hotel_dates_guests_view_0".equals(tag)) {
            return new HotelDatesGuestsViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_dates_guests_view is invalid. Received: " + tag);
        }
        case 135: {
          if ("layout/hotel_detail_bottomsheet_header_widget_view_0".equals(tag)) {
            return new HotelDetailBottomsheetHeaderWidgetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_detail_bottomsheet_header_widget_view is invalid. Received: " + tag);
        }
        case 136: {
          if ("layout/hotel_detail_bottomsheet_pricing_widget_view_0".equals(tag)) {
            return new HotelDetailBottomsheetPricingWidgetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_detail_bottomsheet_pricing_widget_view is invalid. Received: " + tag);
        }
        case 137: {
          if ("layout/hotel_detail_bottomsheet_sticky_booking_widget_view_0".equals(tag)) {
            return new HdbsStickyBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_detail_bottomsheet_sticky_booking_widget_view is invalid. Received: " + tag);
        }
        // hotel_loaded_widget_view (138) is built as RecoHotelWidgetBinding; the tag keeps the
        // layout name.
        case 138: {
          if ("layout/hotel_loaded_widget_view_0".equals(tag)) {
            return new RecoHotelWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_loaded_widget_view is invalid. Received: " + tag);
        }
        case 139: {
          if ("layout/hotel_mrc_bundle_desc_text_0".equals(tag)) {
            return new BulletItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_bundle_desc_text is invalid. Received: " + tag);
        }
        case 140: {
          if ("layout/hotel_mrc_bundle_item_view_0".equals(tag)) {
            return new HotelMrcBundleItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_bundle_item_view is invalid. Received: " + tag);
        }
        case 141: {
          if ("layout/hotel_mrc_item_amenity_lay_0".equals(tag)) {
            return new HotelMrcItemAmenityLayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_item_amenity_lay is invalid. Received: " + tag);
        }
        case 142: {
          if ("layout/hotel_mrc_row_horiz_item_view_0".equals(tag)) {
            return new HotelMrcRowHorizItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_row_horiz_item_view is invalid. Received: " + tag);
        }
        case 143: {
          if ("layout/hotel_mrc_row_item_0".equals(tag)) {
            return new HotelMrcRowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_row_item is invalid. Received: " + tag);
        }
        case 144: {
          if ("layout/hotel_mrc_row_select_lay_0".equals(tag)) {
            return new HotelMrcRowSelectLayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_row_select_lay is invalid. Received: " + tag);
        }
        // hotel_mrc_select_lay (145) maps to SearchItemBinding, while the row select layout at 144
        // uses HotelMrcRowSelectLayBinding.
        case 145: {
          if ("layout/hotel_mrc_select_lay_0".equals(tag)) {
            return new SearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_select_lay is invalid. Received: " + tag);
        }
        case 146: {
          if ("layout/hotel_mrc_vertical_item_amenity_lay_0".equals(tag)) {
            return new HotelMrcVerticalItemAmenityLayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_vertical_item_amenity_lay is invalid. Received: " + tag);
        }
        case 147: {
          if ("layout/hotel_mrc_vertical_item_amenity_tag_0".equals(tag)) {
            return new AmenityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_vertical_item_amenity_tag is invalid. Received: " + tag);
        }
        case 148: {
          if ("layout/hotel_mrc_vertical_item_view_0".equals(tag)) {
            return new HotelMrcItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_vertical_item_view is invalid. Received: " + tag);
        }
        case 149: {
          if ("layout/hotel_mrc_vertical_select_lay_0".equals(tag)) {
            return new HotelMrcVerticalSelectLayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_vertical_select_lay is invalid. Received: " + tag);
        }
        // hotel_mrc_view (150) closes this method's range: (150 - 1) / 50 = 2, and 151 goes to
        // createBindingInRange151To200.
        case 150: {
          if ("layout/hotel_mrc_view_0".equals(tag)) {
            return new HotelMrcViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_view is invalid. Received: " + tag);
        }
      }
    // Null for any index outside 101 to 150.
    return null;
  }


  /*
   * Builds the view binding for the internal layout ids 151 to 200, after checking
   * that the tag matches the layout; returns null for any other id.
   */
  public final ViewDataBinding createBindingInRange151To200(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
      // Reached from createBinding when (index - 1) / 50 = 3, that is for indices 151 to 200.
      switch(layoutId) {
        // hotel_nearby_category_item_view at 151 is the first index of group 3: 150 / 50 = 3.
        case  151: {
          if ("layout/hotel_nearby_category_item_view_0".equals(tag)) {
            return new HotelNearbyCategoryItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_nearby_category_item_view is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/hotel_nearby_item_view_0".equals(tag)) {
            return new NearbyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_nearby_item_view is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/hotel_nearby_view_0".equals(tag)) {
            return new HotelNearbyViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_nearby_view is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/hotel_rating_view_0".equals(tag)) {
            return new HotelRatingViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_rating_view is invalid. Received: " + tag);
        }
        // hotel_rating_widget_view (155) is built as HotelReviewBinding, not a class named after
        // the layout.
        case  155: {
          if ("layout/hotel_rating_widget_view_0".equals(tag)) {
            return new HotelReviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_rating_widget_view is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/hotel_ratings_rounded_rectangular_0".equals(tag)) {
            return new HotelRatingsRoundedRectangularBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_ratings_rounded_rectangular is invalid. Received: " + tag);
        }
        // hotel_restriction_bullet_view (157) becomes RestrictionNoteBinding, whereas
        // hotel_restriction_note_view (158) becomes HotelRestrictionNoteViewBinding.
        case  157: {
          if ("layout/hotel_restriction_bullet_view_0".equals(tag)) {
            return new RestrictionNoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_restriction_bullet_view is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/hotel_restriction_note_view_0".equals(tag)) {
            return new HotelRestrictionNoteViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_restriction_note_view is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/hotel_restriction_v2_widget_view_0".equals(tag)) {
            return new RestrictionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_restriction_v2_widget_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/hotel_restriction_widget_view_0".equals(tag)) {
            return new HotelRestrictionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_restriction_widget_view is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/hotel_review_images_0".equals(tag)) {
            return new ItemReviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_review_images is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/hotel_tags_0".equals(tag)) {
            return new TagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_tags is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/hotel_widget_view_0".equals(tag)) {
            return new HotelLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_widget_view is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/hotel_wizard_pending_view_0".equals(tag)) {
            return new WizardPendingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_wizard_pending_view is invalid. Received: " + tag);
        }
        // image_icon_text_view (165) is an array-based binding, so the single root is wrapped;
        // createBindingForViews handles the same index from an array.
        case  165: {
          if ("layout/image_icon_text_view_0".equals(tag)) {
            return new ImageIconTextViewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for image_icon_text_view is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/image_report_bottom_sheet_fragment_0".equals(tag)) {
            return new ImageReportBottomSheetFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_report_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/item_booking_list_0".equals(tag)) {
            return new HotelBookingCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_list is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/item_cancel_reason_view_0".equals(tag)) {
            return new ItemCancelReasonViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_reason_view is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/item_comparison_hotel_widget_0".equals(tag)) {
            return new ItemComparisonHotelWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comparison_hotel_widget is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/item_congratulations_offer_0".equals(tag)) {
            return new ImageCodeWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_congratulations_offer is invalid. Received: " + tag);
        }
        // item_grid_widget_view (171) is wrapped in a one-element array as well and is also listed
        // in createBindingForViews.
        case  171: {
          if ("layout/item_grid_widget_view_0".equals(tag)) {
            return new ItemGridWidgetViewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_grid_widget_view is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/item_hotel_image_widget_v2_0".equals(tag)) {
            return new HotelImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_image_widget_v2 is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/item_hotel_video_widget_v2_0".equals(tag)) {
            return new ItemHotelVideoWidgetV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_video_widget_v2 is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/item_modify_arrival_time_0".equals(tag)) {
            return new ItemModifyArrivalTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_arrival_time is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/item_rating_reason_detail_0".equals(tag)) {
            return new ItemRatingReasonDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_reason_detail is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/item_relationship_details_facility_0".equals(tag)) {
            return new ItemRelationshipDetailsFacilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_relationship_details_facility is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/item_rewards_offers_widget_0".equals(tag)) {
            return new ItemRewardsOffersWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rewards_offers_widget is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/item_share_app_view_0".equals(tag)) {
            return new ItemShareAppViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_app_view is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/item_sp1_deal_city_view_0".equals(tag)) {
            return new ItemSp1DealCityViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sp1_deal_city_view is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/item_sp1_horizontal_city_tile_view_0".equals(tag)) {
            return new ItemSp1HorizontalCityTileViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sp1_horizontal_city_tile_view is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/item_sp1_rounded_city_tile_view_0".equals(tag)) {
            return new ItemSp1RoundedCityTileViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sp1_rounded_city_tile_view is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/item_title_subtitles_widget_0".equals(tag)) {
            return new CountTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_subtitles_widget is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/item_upcoming_action_view_0".equals(tag)) {
            return new ItemUpcomingActionViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_action_view is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/item_upload_image_view_0".equals(tag)) {
            return new ItemUploadImageViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_image_view is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/item_view_terms_soft_checkin_offer_0".equals(tag)) {
            return new ItemViewTermsSoftCheckinOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_terms_soft_checkin_offer is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/language_switcher_0".equals(tag)) {
            return new ContentRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_switcher is invalid. Received: " + tag);
        }
        // layout_auth_option_view_v2 (187) takes the single view directly. createBindingForViews
        // passes views[0] for the same index, so both paths give this binding one view.
        case  187: {
          if ("layout/layout_auth_option_view_v2_0".equals(tag)) {
            return new LayoutAuthOptionViewV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_auth_option_view_v2 is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/layout_bcp_price_breakup_0".equals(tag)) {
            return new BcpPriceBreakupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bcp_price_breakup is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/layout_bcp_progress_shimmer_0".equals(tag)) {
            return new ShimmerBcpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bcp_progress_shimmer is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/layout_booking_empty_view_0".equals(tag)) {
            return new LayoutBookingEmptyViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_booking_empty_view is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/layout_congratulations_fragment_0".equals(tag)) {
            return new CongoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_congratulations_fragment is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/layout_container_fragment_0".equals(tag)) {
            return new LayoutContainerFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_container_fragment is invalid. Received: " + tag);
        }
        // layout_divider_with_text (193) gets the single view here and views[0] from
        // createBindingForViews.
        case  193: {
          if ("layout/layout_divider_with_text_0".equals(tag)) {
            return new LayoutDividerWithTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_divider_with_text is invalid. Received: " + tag);
        }
        // layout_frame_layout_container (194) is built as RetryScreenBinding; the pairing exists
        // only in this case.
        case  194: {
          if ("layout/layout_frame_layout_container_0".equals(tag)) {
            return new RetryScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_frame_layout_container is invalid. Received: " + tag);
        }
        // layout_home_offer_widget_view (195) is wrapped in an array for HomeOfferWidgetsBinding,
        // the same class createBindingForViews builds.
        case  195: {
          if ("layout/layout_home_offer_widget_view_0".equals(tag)) {
            return new HomeOfferWidgetsBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_home_offer_widget_view is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/layout_map_directions_dialog_0".equals(tag)) {
            return new HotelDirectionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_directions_dialog is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/layout_oz_progress_shimmer_0".equals(tag)) {
            return new LayoutOzProgressShimmerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_oz_progress_shimmer is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/layout_recycler_view_0".equals(tag)) {
            return new RetryableRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/layout_referral_main_shareapp_button_0".equals(tag)) {
            return new LayoutReferralMainShareappButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_referral_main_shareapp_button is invalid. Received: " + tag);
        }
        // layout_room_config_bottom_sheet at 200 is the last case of this method: 199 / 50 = 3.
        case  200: {
          if ("layout/layout_room_config_bottom_sheet_0".equals(tag)) {
            return new LayoutRoomConfigBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_config_bottom_sheet is invalid. Received: " + tag);
        }
      }
    // Null when the index lies outside 151 to 200.
    return null;
  }


   // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
   public final ViewDataBinding createBindingInRange201To250(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
      // The cases here have no braces, but none falls through, because every branch ends in return
      // or throw. A new case must keep that shape.
      switch (layoutId) {
         // layout_soft_check_in_bottom_sheet (201) is the first index of group 4, (201 - 1) / 50 =
         // 4, and its binding is built from a one-element array.
         case 201:
            if ("layout/layout_soft_check_in_bottom_sheet_0".equals(tag)) {
               return new SoftCheckInWidgetsBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_soft_check_in_bottom_sheet is invalid. Received: " + tag);
         case 202:
            if ("layout/layout_soft_check_in_fragment_0".equals(tag)) {
               return new SoftCheckInFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_soft_check_in_fragment is invalid. Received: " + tag);
         case 203:
            if ("layout/layout_subtitle_element_0".equals(tag)) {
               return new SubtitleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_subtitle_element is invalid. Received: " + tag);
         // For 204 this path builds TitleSubtitleMapWidgetViewBinding, while createBindingForViews
         // builds LayoutTitleSubtitleMapWidgetViewBinding for the same layout.
         case 204:
            if ("layout/layout_title_subtitle_map_widget_view_0".equals(tag)) {
               return new TitleSubtitleMapWidgetViewBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_title_subtitle_map_widget_view is invalid. Received: " + tag);
         case 205:
            if ("layout/layout_video_0".equals(tag)) {
               return new VideoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_video is invalid. Received: " + tag);
         case 206:
            if ("layout/left_right_text_view_0".equals(tag)) {
               return new LeftRightTextViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for left_right_text_view is invalid. Received: " + tag);
         case 207:
            if ("layout/link_or_create_account_dialog_0".equals(tag)) {
               return new LinkOrCreateAccountDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for link_or_create_account_dialog is invalid. Received: " + tag);
         // listing_hotel_item_view (208) uses the same HotelListingCardBinding here as in
         // createBindingForViews; only the argument form differs.
         case 208:
            if ("layout/listing_hotel_item_view_0".equals(tag)) {
               return new HotelListingCardBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for listing_hotel_item_view is invalid. Received: " + tag);
         case 209:
            if ("layout/loader_view_0".equals(tag)) {
               return new LoaderViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for loader_view is invalid. Received: " + tag);
         // login_option_btn (210) is array-based and wrapped; (210 - 1) / 50 = 4 routes it here.
         case 210:
            if ("layout/login_option_btn_0".equals(tag)) {
               return new LoginOptionBtnBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for login_option_btn is invalid. Received: " + tag);
         // For index 211 this path builds ManualCheckinLocationErrorBindingImpl, while
         // createBindingForViews builds ManualCheckinLocationErrorWidgetBinding.
         case 211:
            if ("layout/manual_checkin_location_error_widget_0".equals(tag)) {
               return new ManualCheckinLocationErrorBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_location_error_widget is invalid. Received: " + tag);
         // manual_checkin_or_widget (212) and manual_checkin_widget_location (213) construct the
         // same class on both entry points.
         case 212:
            if ("layout/manual_checkin_or_widget_0".equals(tag)) {
               return new ManualCheckinOrWidgetBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_or_widget is invalid. Received: " + tag);
         case 213:
            if ("layout/manual_checkin_widget_location_0".equals(tag)) {
               return new ManualCheckinWidgetLocationBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_widget_location is invalid. Received: " + tag);
         case 214:
            if ("layout/map_list_pop_up_0".equals(tag)) {
               return new MlpuWidgetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for map_list_pop_up is invalid. Received: " + tag);
         case 215:
            if ("layout/marquee_color_widget_view_0".equals(tag)) {
               return new MarqueeColorWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for marquee_color_widget_view is invalid. Received: " + tag);
         case 216:
            if ("layout/marquee_widget_note_view_0".equals(tag)) {
               return new MarqueeWidgetNoteViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for marquee_widget_note_view is invalid. Received: " + tag);
         // meal_detail_item_layout (217) is built as MealItemBinding2; view_bcp_meal_item at 365
         // uses MealItemBinding.
         case 217:
            if ("layout/meal_detail_item_layout_0".equals(tag)) {
               return new MealItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_detail_item_layout is invalid. Received: " + tag);
         case 218:
            if ("layout/meal_detail_layout_0".equals(tag)) {
               return new MealDetailLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_detail_layout is invalid. Received: " + tag);
         case 219:
            if ("layout/meal_quantity_button_0".equals(tag)) {
               return new MealQuantityButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_quantity_button is invalid. Received: " + tag);
         // member_detail (220) becomes WizardMemberDetailBinding, and member_widget_view (221)
         // becomes MemberWidgetViewBindingImpl.
         case 220:
            if ("layout/member_detail_0".equals(tag)) {
               return new WizardMemberDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_detail is invalid. Received: " + tag);
         case 221:
            if ("layout/member_widget_view_0".equals(tag)) {
               return new MemberWidgetViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_widget_view is invalid. Received: " + tag);
         case 222:
            if ("layout/modify_arrival_time_dialog_0".equals(tag)) {
               return new ModifyArrivalTimeDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for modify_arrival_time_dialog is invalid. Received: " + tag);
         case 223:
            if ("layout/mrc_item_amentity_single_item_0".equals(tag)) {
               return new SimpleIconBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mrc_item_amentity_single_item is invalid. Received: " + tag);
         // mrc_listing_item_view_v2 (224), mrc_view_listing_v2 (225) and mystery_deal_listing
         // (226) are wrapped in one-element arrays here.
         case 224:
            if ("layout/mrc_listing_item_view_v2_0".equals(tag)) {
               return new MrcListingItemViewV2Binding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mrc_listing_item_view_v2 is invalid. Received: " + tag);
         case 225:
            if ("layout/mrc_view_listing_v2_0".equals(tag)) {
               return new MrcViewListingV2Binding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mrc_view_listing_v2 is invalid. Received: " + tag);
         case 226:
            if ("layout/mystery_deal_listing_0".equals(tag)) {
               return new MysteryDealBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mystery_deal_listing is invalid. Received: " + tag);
         case 227:
            if ("layout/nearby_bottom_sheet_view_0".equals(tag)) {
               return new NearbySearchBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for nearby_bottom_sheet_view is invalid. Received: " + tag);
         case 228:
            if ("layout/nearby_search_place_view_0".equals(tag)) {
               return new NearbySearchPlaceViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for nearby_search_place_view is invalid. Received: " + tag);
         case 229:
            if ("layout/net_banking_payment_option_view_0".equals(tag)) {
               return new NetBankingPaymentOptionViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for net_banking_payment_option_view is invalid. Received: " + tag);
         case 230:
            if ("layout/net_banking_top_banks_view_0".equals(tag)) {
               return new NetBankingTopBanksViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for net_banking_top_banks_view is invalid. Received: " + tag);
         // no_reward_info_dialog (231) maps to ShakeWinCtaBinding, a name unrelated to the layout.
         case 231:
            if ("layout/no_reward_info_dialog_0".equals(tag)) {
               return new ShakeWinCtaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for no_reward_info_dialog is invalid. Received: " + tag);
         case 232:
            if ("layout/offer_list_item_0".equals(tag)) {
               return new OfferListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offer_list_item is invalid. Received: " + tag);
         case 233:
            if ("layout/offer_zone_container_0".equals(tag)) {
               return new OfferZoneContainerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offer_zone_container is invalid. Received: " + tag);
         // offers_bottom_sheet (234) is built as CouponItemBinding, and offers_item (235) as
         // OfferCardBinding.
         case 234:
            if ("layout/offers_bottom_sheet_0".equals(tag)) {
               return new CouponItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_bottom_sheet is invalid. Received: " + tag);
         case 235:
            if ("layout/offers_item_0".equals(tag)) {
               return new OfferCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_item is invalid. Received: " + tag);
         case 236:
            if ("layout/offers_list_widget_view_0".equals(tag)) {
               return new OffersListWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_list_widget_view is invalid. Received: " + tag);
         case 237:
            if ("layout/offers_widget_0".equals(tag)) {
               return new OffersWidgetBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_widget is invalid. Received: " + tag);
         // one_liner_listing (238) is wrapped in an array for TwoTextViewBinding2, the same class
         // createBindingForViews uses.
         case 238:
            if ("layout/one_liner_listing_0".equals(tag)) {
               return new TwoTextViewBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for one_liner_listing is invalid. Received: " + tag);
         case 239:
            if ("layout/oyo_new_alert_layout_0".equals(tag)) {
               return new OyoNewAlertLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for oyo_new_alert_layout is invalid. Received: " + tag);
         case 240:
            if ("layout/paylater_container_option_0".equals(tag)) {
               return new PaylaterContainerOptionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for paylater_container_option is invalid. Received: " + tag);
         case 241:
            if ("layout/paylater_option_item_view_0".equals(tag)) {
               return new PayLaterOptionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for paylater_option_item_view is invalid. Received: " + tag);
         // payment_booking_info_view (242) becomes BookingInfoItemBindingImpl;
         // payment_new_booking_info_view (243) keeps a class named after its layout.
         case 242:
            if ("layout/payment_booking_info_view_0".equals(tag)) {
               return new BookingInfoItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_booking_info_view is invalid. Received: " + tag);
         case 243:
            if ("layout/payment_new_booking_info_view_0".equals(tag)) {
               return new PaymentNewBookingInfoViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_new_booking_info_view is invalid. Received: " + tag);
         case 244:
            if ("layout/payment_offer_item_0".equals(tag)) {
               return new PaymentOfferBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_offer_item is invalid. Received: " + tag);
         case 245:
            if ("layout/payment_page_footer_view_0".equals(tag)) {
               return new PaymentPageFooterViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_footer_view is invalid. Received: " + tag);
         case 246:
            if ("layout/payment_page_offer_view_0".equals(tag)) {
               return new PaymentOffersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_offer_view is invalid. Received: " + tag);
         case 247:
            if ("layout/payment_page_option_layout_0".equals(tag)) {
               return new PaymentPageOptionLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_option_layout is invalid. Received: " + tag);
         case 248:
            if ("layout/payment_transaction_failure_dialog_0".equals(tag)) {
               return new PaymentTransactionFailureDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_transaction_failure_dialog is invalid. Received: " + tag);
         case 249:
            if ("layout/payment_wizard_info_container_0".equals(tag)) {
               return new PaymentWizardInfoContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_wizard_info_container is invalid. Received: " + tag);
         // Index 250 is the last case here; (250 - 1) / 50 = 4, while 251 moves to
         // createBindingInRange251To300.
         case 250:
            if ("layout/phone_book_referral_full_image_height_ratio_widget_view_0".equals(tag)) {
               return new PhoneBookReferralFullImageHeightRatioWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for phone_book_referral_full_image_height_ratio_widget_view is invalid. Received: " + tag);
      }
      // Null for any index outside 201 to 250.
      return null;
   }

  /**
   * Builds bindings for indices 251 to 300 from one root, named root here. Several cases wrap it
   * in a one-element array: exactly those indices in this range that createBindingForViews also
   * lists (252, 256, 257, 273, 278, 279, 282 to 285, 293 to 295, 298).
   */
  public final ViewDataBinding createBindingInRange251To300(DataBindingComponent component, View root, int layoutId,
      Object tag) {
    // Every case returns or throws; only an index outside 251 to 300 reaches the null at the end.
    switch(layoutId) {
    // phone_book_referral_milestone_widget_view at 251 is the first index of group 5: (251 - 1) /
    // 50 = 5.
    case  251: {
      if ("layout/phone_book_referral_milestone_widget_view_0".equals(tag)) {
        return new PhoneBookReferralMilestoneWidgetViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for phone_book_referral_milestone_widget_view is invalid. Received: " + tag);
    }
    // phonebook_share_app (252) is array-based, so the root is wrapped before constructing
    // PhonebookShareAppBinding.
    case  252: {
      if ("layout/phonebook_share_app_0".equals(tag)) {
        return new PhonebookShareAppBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for phonebook_share_app is invalid. Received: " + tag);
    }
    case  253: {
      if ("layout/plugin_filter_dialog_corporate_0".equals(tag)) {
        return new PluginFilterDialogCorporateBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for plugin_filter_dialog_corporate is invalid. Received: " + tag);
    }
    case  254: {
      if ("layout/plugin_primary_login_options_layout_0".equals(tag)) {
        return new PluginPrimaryLoginOptionsLayoutBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for plugin_primary_login_options_layout is invalid. Received: " + tag);
    }
    case  255: {
      if ("layout/policies_container_view_0".equals(tag)) {
        return new PoliciesBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for policies_container_view is invalid. Received: " + tag);
    }
    // pricing_view_listing (256) and pricing_view_listing_v2 (257) are both wrapped and both
    // appear in createBindingForViews.
    case  256: {
      if ("layout/pricing_view_listing_0".equals(tag)) {
        return new PricingViewListingBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for pricing_view_listing is invalid. Received: " + tag);
    }
    case  257: {
      if ("layout/pricing_view_listing_v2_0".equals(tag)) {
        return new PricingViewListingV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for pricing_view_listing_v2 is invalid. Received: " + tag);
    }
    case  258: {
      if ("layout/progress_bar_v2_view_0".equals(tag)) {
        return new ProgressBarV2ViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for progress_bar_v2_view is invalid. Received: " + tag);
    }
    case  259: {
      if ("layout/progress_bar_view_0".equals(tag)) {
        return new ProgressBarViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for progress_bar_view is invalid. Received: " + tag);
    }
    case  260: {
      if ("layout/promotion_detail_item_0".equals(tag)) {
        return new DetailItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotion_detail_item is invalid. Received: " + tag);
    }
    case  261: {
      if ("layout/promotions_banner_0".equals(tag)) {
        return new PromotionsBannerBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_banner is invalid. Received: " + tag);
    }
    case  262: {
      if ("layout/promotions_dialog_0".equals(tag)) {
        return new DealDetailBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_dialog is invalid. Received: " + tag);
    }
    case  263: {
      if ("layout/promotions_widget_0".equals(tag)) {
        return new PromotionsWidgetBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_widget is invalid. Received: " + tag);
    }
    case  264: {
      if ("layout/radio_button_string_reasons_0".equals(tag)) {
        return new ReasonRadioButtonBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for radio_button_string_reasons is invalid. Received: " + tag);
    }
    case  265: {
      if ("layout/rate_plan_page_layout_0".equals(tag)) {
        return new RatePlanPageLayoutBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rate_plan_page_layout is invalid. Received: " + tag);
    }
    // rating_detail_card_view (266) builds RatingViewBindingImpl, while rating_view (272) builds
    // RatingViewBinding; the similar names belong to different layouts.
    case  266: {
      if ("layout/rating_detail_card_view_0".equals(tag)) {
        return new RatingViewBindingImpl(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_detail_card_view is invalid. Received: " + tag);
    }
    case  267: {
      if ("layout/rating_detail_v2_card_view_0".equals(tag)) {
        return new RatingBoxBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_detail_v2_card_view is invalid. Received: " + tag);
    }
    case  268: {
      if ("layout/rating_review_detail_activity_0".equals(tag)) {
        return new RatingReviewDetailActivityBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_detail_activity is invalid. Received: " + tag);
    }
    case  269: {
      if ("layout/rating_review_detail_tag_row_item_0".equals(tag)) {
        return new RatingReviewDetailTagRowItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_detail_tag_row_item is invalid. Received: " + tag);
    }
    case  270: {
      if ("layout/rating_review_row_item_0".equals(tag)) {
        return new ReviewItemBinding3(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_row_item is invalid. Received: " + tag);
    }
    case  271: {
      if ("layout/rating_review_tag_view_0".equals(tag)) {
        return new RatingReviewTagViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_tag_view is invalid. Received: " + tag);
    }
    // rating_view at 272 takes the root directly; rating_view_v2 at 273 on the next case is
    // wrapped in an array.
    case  272: {
      if ("layout/rating_view_0".equals(tag)) {
        return new RatingViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_view is invalid. Received: " + tag);
    }
    case  273: {
      if ("layout/rating_view_v2_0".equals(tag)) {
        return new RatingViewV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rating_view_v2 is invalid. Received: " + tag);
    }
    case  274: {
      if ("layout/ratings_heading_lay_0".equals(tag)) {
        return new RatingsHeadingLayBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for ratings_heading_lay is invalid. Received: " + tag);
    }
    case  275: {
      if ("layout/referral_bottom_nudge_view_0".equals(tag)) {
        return new PhoneBookWidgetsBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_bottom_nudge_view is invalid. Received: " + tag);
    }
    case  276: {
      if ("layout/referral_bottom_sheet_container_0".equals(tag)) {
        return new ReferralContainerBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_bottom_sheet_container is invalid. Received: " + tag);
    }
    case  277: {
      if ("layout/referral_img_text_cta_0".equals(tag)) {
        return new ReferralImgTextCtaBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_img_text_cta is invalid. Received: " + tag);
    }
    // referral_info_widget_view (278) and referral_invite_button (279) are wrapped here and listed
    // in createBindingForViews.
    case  278: {
      if ("layout/referral_info_widget_view_0".equals(tag)) {
        return new ReferralInfoWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_info_widget_view is invalid. Received: " + tag);
    }
    case  279: {
      if ("layout/referral_invite_button_0".equals(tag)) {
        return new ReferralInviteButtonBindingImpl(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_invite_button is invalid. Received: " + tag);
    }
    case  280: {
      if ("layout/referral_invite_contact_0".equals(tag)) {
        return new ReferralInviteContactBindingImpl(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_invite_contact is invalid. Received: " + tag);
    }
    case  281: {
      if ("layout/referral_phonebook_share_0".equals(tag)) {
        return new PhonebookReferralBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_phonebook_share is invalid. Received: " + tag);
    }
    // referral_refcode_view (282) is built as SpaceTextBinding from a one-element array.
    case  282: {
      if ("layout/referral_refcode_view_0".equals(tag)) {
        return new SpaceTextBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_refcode_view is invalid. Received: " + tag);
    }
    case  283: {
      if ("layout/referral_share_app_action_0".equals(tag)) {
        return new ReferralShareAppActionBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_share_app_action is invalid. Received: " + tag);
    }
    case  284: {
      if ("layout/referral_shareapp_widget_view_0".equals(tag)) {
        return new ReferralShareappWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_shareapp_widget_view is invalid. Received: " + tag);
    }
    case  285: {
      if ("layout/referral_summary_widget_view_0".equals(tag)) {
        return new ReferralSummaryWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_summary_widget_view is invalid. Received: " + tag);
    }
    // referral_view (286) takes the root directly, unlike the wrapped referral cases from 282 to
    // 285.
    case  286: {
      if ("layout/referral_view_0".equals(tag)) {
        return new ReferralViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_view is invalid. Received: " + tag);
    }
    case  287: {
      if ("layout/renew_widget_view_0".equals(tag)) {
        return new UpgradeWizardWidgetBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for renew_widget_view is invalid. Received: " + tag);
    }
    case  288: {
      if ("layout/repeat_saas_hotel_widget_view_0".equals(tag)) {
        return new RepeatSaasHotelWidgetViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for repeat_saas_hotel_widget_view is invalid. Received: " + tag);
    }
    // review_detail_toolbar_view (289) maps to SortOptionBinding; the tag keeps the layout name.
    case  289: {
      if ("layout/review_detail_toolbar_view_0".equals(tag)) {
        return new SortOptionBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_detail_toolbar_view is invalid. Received: " + tag);
    }
    case  290: {
      if ("layout/review_image_details_0".equals(tag)) {
        return new HotelReviewItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_image_details is invalid. Received: " + tag);
    }
    case  291: {
      if ("layout/review_sort_option_row_item_0".equals(tag)) {
        return new ReviewSortOptionRowItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_sort_option_row_item is invalid. Received: " + tag);
    }
    case  292: {
      if ("layout/reward_info_dialog_0".equals(tag)) {
        return new ShakeWinPopupBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for reward_info_dialog is invalid. Received: " + tag);
    }
    case  293: {
      if ("layout/reward_info_state_view_0".equals(tag)) {
        return new RewardInfoStateViewBindingImpl(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for reward_info_state_view is invalid. Received: " + tag);
    }
    // rewards_ref_milestone_state_summary_view (294) is built as RewardsReferralMilestoneBinding
    // from a one-element array.
    case  294: {
      if ("layout/rewards_ref_milestone_state_summary_view_0".equals(tag)) {
        return new RewardsReferralMilestoneBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rewards_ref_milestone_state_summary_view is invalid. Received: " + tag);
    }
    case  295: {
      if ("layout/rewards_referral_milestone_acheivement_view_0".equals(tag)) {
        return new RewardsReferralMilestoneAcheivementViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rewards_referral_milestone_acheivement_view is invalid. Received: " + tag);
    }
    case  296: {
      if ("layout/rewards_toolbar_0".equals(tag)) {
        return new RewardsToolbarBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rewards_toolbar is invalid. Received: " + tag);
    }
    case  297: {
      if ("layout/room_category_pager_layout_v2_0".equals(tag)) {
        return new RoomCategoryPagerLayoutV2Binding(component, root);
      }
      throw new IllegalArgumentException("The tag for room_category_pager_layout_v2 is invalid. Received: " + tag);
    }
    // room_widget_layout_v2 (298) is wrapped in an array, while rooms_config_layout_v2 (299)
    // passes the root to RoomCategoryConfigBindingImpl.
    case  298: {
      if ("layout/room_widget_layout_v2_0".equals(tag)) {
        return new RoomWidgetLayoutV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for room_widget_layout_v2 is invalid. Received: " + tag);
    }
    case  299: {
      if ("layout/rooms_config_layout_v2_0".equals(tag)) {
        return new RoomCategoryConfigBindingImpl(component, root);
      }
      throw new IllegalArgumentException("The tag for rooms_config_layout_v2 is invalid. Received: " + tag);
    }
    // saas_bottom_dialog at 300 is the last case of group 5 and is built as ImageTermsBinding.
    case  300: {
      if ("layout/saas_bottom_dialog_0".equals(tag)) {
        return new ImageTermsBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for saas_bottom_dialog is invalid. Received: " + tag);
    }
    }
    // Null for an index outside 251 to 300.
    return null;
  }


  /**
   * Builds bindings for indices 301 to 350 from the view named v2 here. Cases 313 to 326, 332 and
   * 335 wrap it in a one-element array; the rest pass it directly.
   */
  public final ViewDataBinding createBindingInRange301To350(DataBindingComponent bindingComponents, View v2, int layoutId, Object tag) {
          // Never assigned: every case returns or throws, so this local is still null at the final
          // return, which is reached only for an index outside 301 to 350.
          ViewDataBinding viewDataBinding = null;
    switch(layoutId) {
        // saas_hotel_loaded_widget_view at 301 opens group 6: (301 - 1) / 50 = 6.
        case  301: {
          if ("layout/saas_hotel_loaded_widget_view_0".equals(tag)) {
                    return new SaasHotelLoadedWidgetViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for saas_hotel_loaded_widget_view is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/saas_widget_0".equals(tag)) {
                    return new SaasWidgetBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for saas_widget is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/sanitised_stay_listing_tag_0".equals(tag)) {
                    return new SanitisedStayListingTagBindingImpl(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for sanitised_stay_listing_tag is invalid. Received: " + tag);
        }
        // search_filter_applied (304) is built as AppliedFilterBinding and search_filter_footer
        // (305) as ClearAllCtaBinding.
        case  304: {
          if ("layout/search_filter_applied_0".equals(tag)) {
                    return new AppliedFilterBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_applied is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/search_filter_footer_0".equals(tag)) {
                    return new ClearAllCtaBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_footer is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/search_filter_header_0".equals(tag)) {
                    return new SearchFilterHeaderBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_header is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/search_filter_range_0".equals(tag)) {
                    return new SearchFilterRangeBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_range is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/search_filter_selective_horizontal_0".equals(tag)) {
                    return new SearchFilterSelectiveHorizontalBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_selective_horizontal is invalid. Received: " + tag);
        }
        // search_filter_selective_vertical (309) maps to ChildFiltersBinding, while the horizontal
        // variant at 308 keeps a name that follows the layout.
        case  309: {
          if ("layout/search_filter_selective_vertical_0".equals(tag)) {
                    return new ChildFiltersBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_filter_selective_vertical is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/search_map_button_0".equals(tag)) {
                    return new SearchMapButtonBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_map_button is invalid. Received: " + tag);
        }
        // search_map_hotel_item (311) becomes HotelCardBinding2, distinct from
        // HotelCardListingBinding at 323.
        case  311: {
          if ("layout/search_map_hotel_item_0".equals(tag)) {
                    return new HotelCardBinding2(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_map_hotel_item is invalid. Received: " + tag);
        }
        case  312: {
          if ("layout/search_page_1_popular_localities_widget_0".equals(tag)) {
                    return new SearchPage1PopularLocalitiesWidgetBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_page_1_popular_localities_widget is invalid. Received: " + tag);
        }
        // Indices 313 to 326 form an unbroken run in which every case wraps v2 in a one-element
        // array; all fourteen are also listed in createBindingForViews.
        case  313: {
          if ("layout/search_result_hotel_category_view_v2_0".equals(tag)) {
                    return new SearchResultHotelCategoryViewV2Binding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_result_hotel_category_view_v2 is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/search_result_hotel_rating_badge_view_0".equals(tag)) {
                    return new TextIconBindingImpl(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_result_hotel_rating_badge_view is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/search_result_toggle_widget_view_0".equals(tag)) {
                    return new SearchResultToggleWidgetViewBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_result_toggle_widget_view is invalid. Received: " + tag);
        }
        case  316: {
          if ("layout/search_results_corporate_limit_info_0".equals(tag)) {
                    return new SearchResultsCorporateLimitInfoBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_corporate_limit_info is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/search_results_couple_mode_0".equals(tag)) {
                    return new SearchResultsCoupleModeBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_couple_mode is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/search_results_coupon_info_0".equals(tag)) {
                    return new SearchResultsCouponInfoBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_coupon_info is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/search_results_deal_0".equals(tag)) {
                    return new SearchResultsDealBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_deal is invalid. Received: " + tag);
        }
        // search_results_guest_login (320) is built as OfferTextBinding on this path too.
        case  320: {
          if ("layout/search_results_guest_login_0".equals(tag)) {
                    return new OfferTextBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_guest_login is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/search_results_guided_filter_view_0".equals(tag)) {
                    return new SearchResultsGuidedFilterViewBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_guided_filter_view is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/search_results_hop_deal_0".equals(tag)) {
                    return new SearchResultsHopDealBindingImpl(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_hop_deal is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/search_results_hotel_listing_item_0".equals(tag)) {
                    return new HotelCardListingBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_hotel_listing_item is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/search_results_popup_view_0".equals(tag)) {
                    return new ImageTextViewBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_popup_view is invalid. Received: " + tag);
        }
        case  325: {
          if ("layout/search_results_relationship_mode_0".equals(tag)) {
                    return new SearchResultsRelationshipModeBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_relationship_mode is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/search_results_update_date_0".equals(tag)) {
                    return new TwoTextViewBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_results_update_date is invalid. Received: " + tag);
        }
        // search_selective_horizontal_item_view (327) maps to FilterItemBinding and the vertical
        // item view (328) to SortFilterBinding.
        case  327: {
          if ("layout/search_selective_horizontal_item_view_0".equals(tag)) {
                    return new FilterItemBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_selective_horizontal_item_view is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/search_selective_vertical_item_view_0".equals(tag)) {
                    return new SortFilterBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_selective_vertical_item_view is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/search_widget_view_0".equals(tag)) {
                    return new SearchSummaryBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for search_widget_view is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/selected_filter_item_0".equals(tag)) {
                    return new SelectedFilterBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for selected_filter_item is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/shimmer_drawer_item_card_view_0".equals(tag)) {
                    return new ShimmerDrawerItemCardViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for shimmer_drawer_item_card_view is invalid. Received: " + tag);
        }
        // show_more_view (332) is wrapped for ShowMoreTextBinding, the same class
        // createBindingForViews builds.
        case  332: {
          if ("layout/show_more_view_0".equals(tag)) {
                    return new ShowMoreTextBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for show_more_view is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/single_filter_item_0".equals(tag)) {
                    return new SingleFilterItemBindingImpl(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for single_filter_item is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/single_hotel_loaded_widget_view_0".equals(tag)) {
                    return new SingleHotelLoadedWidgetViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for single_hotel_loaded_widget_view is invalid. Received: " + tag);
        }
        // single_hotel_widget_item (335) is wrapped, while single_hotel_widget_view (336) passes
        // v2 to SaasHotelLoadingBinding.
        case  335: {
          if ("layout/single_hotel_widget_item_0".equals(tag)) {
                    return new SingleHotelWidgetItemBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for single_hotel_widget_item is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/single_hotel_widget_view_0".equals(tag)) {
                    return new SaasHotelLoadingBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for single_hotel_widget_view is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/social_link_success_view_0".equals(tag)) {
                    return new LinkSuccessBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for social_link_success_view is invalid. Received: " + tag);
        }
        case  338: {
          if ("layout/social_login_loader_view_0".equals(tag)) {
                    return new SocialLoginLoaderViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for social_login_loader_view is invalid. Received: " + tag);
        }
        case  339: {
          if ("layout/social_login_otp_verification_view_0".equals(tag)) {
                    return new LoginOtpBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for social_login_otp_verification_view is invalid. Received: " + tag);
        }
        case  340: {
          if ("layout/social_login_qr_code_reader_0".equals(tag)) {
                    return new SocialLoginQrCodeReaderBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for social_login_qr_code_reader is invalid. Received: " + tag);
        }
        // status_container_view (341) is built as HeaderBinding; the link comes only from this
        // case.
        case  341: {
          if ("layout/status_container_view_0".equals(tag)) {
                    return new HeaderBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for status_container_view is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/stay_type_item_view_0".equals(tag)) {
                    return new StayTypeItemViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for stay_type_item_view is invalid. Received: " + tag);
        }
        case  343: {
          if ("layout/sticky_booking_btn_view_0".equals(tag)) {
                    return new StickyBookingBtnViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for sticky_booking_btn_view is invalid. Received: " + tag);
        }
        case  344: {
          if ("layout/sticky_shimmer_view_0".equals(tag)) {
                    return new TitlePriceBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for sticky_shimmer_view is invalid. Received: " + tag);
        }
        case  345: {
          if ("layout/stored_card_item_view_0".equals(tag)) {
                    return new PaymentCardBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for stored_card_item_view is invalid. Received: " + tag);
        }
        // tab_view (346) becomes TitleSubtitleBinding2, while
        // title_subtitle_image_inline_widget_view (350) becomes TitleSubtitleBinding.
        case  346: {
          if ("layout/tab_view_0".equals(tag)) {
                    return new TitleSubtitleBinding2(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for tab_view is invalid. Received: " + tag);
        }
        case  347: {
          if ("layout/tabs_widget_0".equals(tag)) {
                    return new WizardPlanBinding2(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for tabs_widget is invalid. Received: " + tag);
        }
        case  348: {
          if ("layout/text_image_list_item_0".equals(tag)) {
                    return new ImageTextItemBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for text_image_list_item is invalid. Received: " + tag);
        }
        case  349: {
          if ("layout/title_subtitle_cta_widget_view_0".equals(tag)) {
                    return new TitleSubtitleWidgetBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for title_subtitle_cta_widget_view is invalid. Received: " + tag);
        }
        // Index 350 closes group 6: 349 / 50 = 6, and 351 belongs to createBindingInRange351To400.
        case  350: {
          if ("layout/title_subtitle_image_inline_widget_view_0".equals(tag)) {
                    return new TitleSubtitleBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for title_subtitle_image_inline_widget_view is invalid. Received: " + tag);
        }
    }
    // Returns the untouched null local, which happens only when no case matched.
    return viewDataBinding;
  }

    /**
     * Named constants for indices 351 to 400, used as case labels in createBindingInRange351To400.
     * As static final ints they are compile-time constants, which a switch label requires. Their
     * values must equal the literals stored for the same layouts in layoutIdLookup; here 351 is
     * title_subtitle_img_widget_view there as well.
     */
    private static final int LAYOUT_TITLE_SUBTITLE_IMG_WIDGET_VIEW = 351;

    private static final int LAYOUT_TITLE_SUBTITLE_LIST_WIDGET = 352;

    /**
     * 353 is also matched as a plain literal in createBindingForViews; both must change together
     * if the index ever moves.
     */
    private static final int LAYOUT_TOOLBAR_WITH_DONE_BUTTON = 353;

    private static final int LAYOUT_UNPROCESSED_BOOKING_VIEW = 354;

    /**
     * upcoming_saved_booking_view is 355 in both layoutIdLookup and createBindingForViews.
     */
    private static final int LAYOUT_UPCOMING_SAVED_BOOKING_VIEW = 355;

    private static final int LAYOUT_USER_FEEDBACK_BOTTOM_SHEET = 356;

    private static final int LAYOUT_VIEW_AMENITY_ITEM = 357;

    private static final int LAYOUT_VIEW_BCP_BOOKING_WIDGET = 358;

    private static final int LAYOUT_VIEW_BCP_CART_HEADER = 359;

    private static final int LAYOUT_VIEW_BCP_HEADER_WIDGET = 360;

    private static final int LAYOUT_VIEW_BCP_ICON_TITLE_ITEM = 361;

    private static final int LAYOUT_VIEW_BCP_MANAGE_ITEM = 362;

    private static final int LAYOUT_VIEW_BCP_MANAGE_WIDGET = 363;

    private static final int LAYOUT_VIEW_BCP_MEAL_HEADING = 364;

    private static final int LAYOUT_VIEW_BCP_MEAL_ITEM = 365;

    private static final int LAYOUT_VIEW_BCP_NEARBY_PLACES_ITEM = 366;

    private static final int LAYOUT_VIEW_BCP_PAYMENT_WIDGET = 367;

    private static final int LAYOUT_VIEW_BCP_PRICE_BREAKUP_ITEM = 368;

    private static final int LAYOUT_VIEW_BCP_PRIMARY_ACTION = 369;

    private static final int LAYOUT_VIEW_BCP_REFERRAL_OFFER = 370;

    private static final int LAYOUT_VIEW_BCP_REFERRAL_PROGRESS = 371;

    private static final int LAYOUT_VIEW_BCP_REFERRAL_SHARE = 372;

    private static final int LAYOUT_VIEW_BCP_SECONDARY_ACTION = 373;

    private static final int LAYOUT_VIEW_BCP_TITLE_SUBTITLE_ITEM = 374;

    private static final int LAYOUT_VIEW_BOOK_CASHBACK_TNC = 375;

    /**
     * 376, 380 and 384 also appear as literals in createBindingForViews, since those layouts can
     * be bound from a view array.
     */
    private static final int LAYOUT_VIEW_BUTTON_TIMER_CARD = 376;

    private static final int LAYOUT_VIEW_CANCEL_DATA = 377;

    private static final int LAYOUT_VIEW_CANCEL_REASON_OPTIONS = 378;

    private static final int LAYOUT_VIEW_CHECKOUT_FEEDBACK_COLLECTION = 379;

    private static final int LAYOUT_VIEW_CONTEST_WDIGET_SOFT_CHECKIN = 380;

    private static final int LAYOUT_VIEW_COUPON_CHECKBOX = 381;

    private static final int LAYOUT_VIEW_COUPON_ITEM = 382;

    private static final int LAYOUT_VIEW_EMAIL_FIELD = 383;

    private static final int LAYOUT_VIEW_EMAIL_VERIFICATION_BOTTOM_SHEET = 384;

    private static final int LAYOUT_VIEW_ENTER_COUPON_ITEM = 385;

    private static final int LAYOUT_VIEW_GENERIC_BANNER = 386;

    private static final int LAYOUT_VIEW_GUEST_DETAIL_ITEM = 387;

    private static final int LAYOUT_VIEW_GUEST_LIST = 388;

    private static final int LAYOUT_VIEW_HCE_MODIFY_ARRIVAL_TIME_WIDGET = 389;

    private static final int LAYOUT_VIEW_HCE_PAYMENT_WIDGET = 390;

    private static final int LAYOUT_VIEW_HCE_TITLE_SUBTITLE_IMAGE = 391;

    private static final int LAYOUT_VIEW_HD_BOTTOMSHEET_PAYMENT_OPTION = 392;

    private static final int LAYOUT_VIEW_HDBS_POLICY = 393;

    private static final int LAYOUT_VIEW_HEADER_ANCHOR = 394;

    private static final int LAYOUT_VIEW_HERO_DEAL_OFFER = 395;

    private static final int LAYOUT_VIEW_HOME_UPCOMING_WIDGET = 396;

    private static final int LAYOUT_VIEW_HOTEL_AMENITIES_WIDGET = 397;

    private static final int LAYOUT_VIEW_HOTEL_BOOKING_GUEST_INFO = 398;

    private static final int LAYOUT_VIEW_HOTEL_DESCRIPTION_ITEM = 399;

    /**
     * Last constant of the group; 401 and above go to createBindingInRange401To450 because (401 -
     * 1) / 50 = 8.
     */
    private static final int LAYOUT_VIEW_HOTEL_DESCRIPTION_WIDGET = 400;

    // Creates the binding for layout ids 351 to 400 after checking the view's tag.
    public final ViewDataBinding createBindingInRange351To400(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // internalId is the value from layoutIdLookup. Unlike the other range methods this switch
        // ends in a default branch returning null, so no statement follows it.
        switch(internalId) {
        // title_subtitle_img_widget_view at 351 opens group 7: (351 - 1) / 50 = 7.
        case  LAYOUT_TITLE_SUBTITLE_IMG_WIDGET_VIEW:{
            if ("layout/title_subtitle_img_widget_view_0".equals(tag)) {
                return new TitleSubtitleImgWidgetViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for title_subtitle_img_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE_SUBTITLE_LIST_WIDGET:{
            if ("layout/title_subtitle_list_widget_0".equals(tag)) {
                return new TitleSubtitleListWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for title_subtitle_list_widget is invalid. Received: " + tag);
        }
        // toolbar_with_done_button (353) receives the single view directly here, while
        // createBindingForViews passes the whole array to the same class.
        case  LAYOUT_TOOLBAR_WITH_DONE_BUTTON:{
            if ("layout/toolbar_with_done_button_0".equals(tag)) {
                return new ToolbarWithDoneButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_with_done_button is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPROCESSED_BOOKING_VIEW:{
            if ("layout/unprocessed_booking_view_0".equals(tag)) {
                return new UnprocessedBookingViewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for unprocessed_booking_view is invalid. Received: " + tag);
        }
        // upcoming_saved_booking_view (355) is wrapped in a one-element array for
        // UnifiedBookingViewBinding.
        case  LAYOUT_UPCOMING_SAVED_BOOKING_VIEW:{
            if ("layout/upcoming_saved_booking_view_0".equals(tag)) {
                return new UnifiedBookingViewBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for upcoming_saved_booking_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USER_FEEDBACK_BOTTOM_SHEET:{
            if ("layout/user_feedback_bottom_sheet_0".equals(tag)) {
                return new UserFeedbackBottomSheetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for user_feedback_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_AMENITY_ITEM:{
            if ("layout/view_amenity_item_0".equals(tag)) {
                return new ViewAmenityItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_amenity_item is invalid. Received: " + tag);
        }
        // view_bcp_booking_widget (358) is built as BcpBookingBinding, without the "View" prefix
        // of the layout name.
        case  LAYOUT_VIEW_BCP_BOOKING_WIDGET:{
            if ("layout/view_bcp_booking_widget_0".equals(tag)) {
                return new BcpBookingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_booking_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_CART_HEADER:{
            if ("layout/view_bcp_cart_header_0".equals(tag)) {
                return new ViewBcpCartHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_cart_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_HEADER_WIDGET:{
            if ("layout/view_bcp_header_widget_0".equals(tag)) {
                return new ViewBcpHeaderWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_header_widget is invalid. Received: " + tag);
        }
        // view_bcp_icon_title_item (361) maps to IconTextBinding; the class name does not follow
        // the layout.
        case  LAYOUT_VIEW_BCP_ICON_TITLE_ITEM:{
            if ("layout/view_bcp_icon_title_item_0".equals(tag)) {
                return new IconTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_icon_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_MANAGE_ITEM:{
            if ("layout/view_bcp_manage_item_0".equals(tag)) {
                return new BcpManageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_MANAGE_WIDGET:{
            if ("layout/view_bcp_manage_widget_0".equals(tag)) {
                return new ViewBcpManageWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_manage_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_MEAL_HEADING:{
            if ("layout/view_bcp_meal_heading_0".equals(tag)) {
                return new ViewBcpMealHeadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_meal_heading is invalid. Received: " + tag);
        }
        // view_bcp_meal_item (365) uses MealItemBinding, not the MealItemBinding2 used for
        // meal_detail_item_layout at 217.
        case  LAYOUT_VIEW_BCP_MEAL_ITEM:{
            if ("layout/view_bcp_meal_item_0".equals(tag)) {
                return new MealItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_meal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_NEARBY_PLACES_ITEM:{
            if ("layout/view_bcp_nearby_places_item_0".equals(tag)) {
                return new NearbyPlaceItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_nearby_places_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_PAYMENT_WIDGET:{
            if ("layout/view_bcp_payment_widget_0".equals(tag)) {
                return new ViewBcpPaymentWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_payment_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_PRICE_BREAKUP_ITEM:{
            if ("layout/view_bcp_price_breakup_item_0".equals(tag)) {
                return new BcpPriceBreakupItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_price_breakup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_PRIMARY_ACTION:{
            if ("layout/view_bcp_primary_action_0".equals(tag)) {
                return new ViewBcpPrimaryActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_primary_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_REFERRAL_OFFER:{
            if ("layout/view_bcp_referral_offer_0".equals(tag)) {
                return new ViewBcpReferralOfferBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_referral_offer is invalid. Received: " + tag);
        }
        // view_bcp_referral_progress (371) and view_bcp_referral_share (372) become
        // ReferralProgressBinding and ReferralShareBinding. The latter is distinct from
        // ReferralShareBindingImpl at 422.
        case  LAYOUT_VIEW_BCP_REFERRAL_PROGRESS:{
            if ("layout/view_bcp_referral_progress_0".equals(tag)) {
                return new ReferralProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_referral_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_REFERRAL_SHARE:{
            if ("layout/view_bcp_referral_share_0".equals(tag)) {
                return new ReferralShareBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_referral_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_SECONDARY_ACTION:{
            if ("layout/view_bcp_secondary_action_0".equals(tag)) {
                return new ViewBcpSecondaryActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_secondary_action is invalid. Received: " + tag);
        }
        // view_bcp_title_subtitle_item (374) is built as ItemInfoTextBinding, and
        // view_book_cashback_tnc (375) as SingleTextViewBinding.
        case  LAYOUT_VIEW_BCP_TITLE_SUBTITLE_ITEM:{
            if ("layout/view_bcp_title_subtitle_item_0".equals(tag)) {
                return new ItemInfoTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_title_subtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BOOK_CASHBACK_TNC:{
            if ("layout/view_book_cashback_tnc_0".equals(tag)) {
                return new SingleTextViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_book_cashback_tnc is invalid. Received: " + tag);
        }
        // view_button_timer_card (376) is array-based, so the single view is wrapped;
        // createBindingForViews handles the same index.
        case  LAYOUT_VIEW_BUTTON_TIMER_CARD:{
            if ("layout/view_button_timer_card_0".equals(tag)) {
                return new ViewButtonTimerCardBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_button_timer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_CANCEL_DATA:{
            if ("layout/view_cancel_data_0".equals(tag)) {
                return new ViewCancelDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_cancel_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_CANCEL_REASON_OPTIONS:{
            if ("layout/view_cancel_reason_options_0".equals(tag)) {
                return new ViewCancelReasonOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_cancel_reason_options is invalid. Received: " + tag);
        }
        // view_checkout_feedback_collection (379) maps to PropertyRatingBinding.
        case  LAYOUT_VIEW_CHECKOUT_FEEDBACK_COLLECTION:{
            if ("layout/view_checkout_feedback_collection_0".equals(tag)) {
                return new PropertyRatingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_checkout_feedback_collection is invalid. Received: " + tag);
        }
        // view_contest_wdiget_soft_checkin (380) is wrapped in an array for WeekHoldersBinding,
        // matching the class used by createBindingForViews.
        case  LAYOUT_VIEW_CONTEST_WDIGET_SOFT_CHECKIN:{
            if ("layout/view_contest_wdiget_soft_checkin_0".equals(tag)) {
                return new WeekHoldersBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_contest_wdiget_soft_checkin is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_COUPON_CHECKBOX:{
            if ("layout/view_coupon_checkbox_0".equals(tag)) {
                return new ViewCouponCheckboxBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_coupon_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_COUPON_ITEM:{
            if ("layout/view_coupon_item_0".equals(tag)) {
                return new ViewCouponItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_EMAIL_FIELD:{
            if ("layout/view_email_field_0".equals(tag)) {
                return new ViewEmailFieldBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_email_field is invalid. Received: " + tag);
        }
        // view_email_verification_bottom_sheet (384) is wrapped in an array, as the same index
        // expects in createBindingForViews.
        case  LAYOUT_VIEW_EMAIL_VERIFICATION_BOTTOM_SHEET:{
            if ("layout/view_email_verification_bottom_sheet_0".equals(tag)) {
                return new ViewEmailVerificationBottomSheetBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_email_verification_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_ENTER_COUPON_ITEM:{
            if ("layout/view_enter_coupon_item_0".equals(tag)) {
                return new ViewEnterCouponItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_enter_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_GENERIC_BANNER:{
            if ("layout/view_generic_banner_0".equals(tag)) {
                return new ViewGenericBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_generic_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_GUEST_DETAIL_ITEM:{
            if ("layout/view_guest_detail_item_0".equals(tag)) {
                return new ViewGuestDetailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_guest_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_GUEST_LIST:{
            if ("layout/view_guest_list_0".equals(tag)) {
                return new ViewGuestListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_guest_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HCE_MODIFY_ARRIVAL_TIME_WIDGET:{
            if ("layout/view_hce_modify_arrival_time_widget_0".equals(tag)) {
                return new ViewHceModifyArrivalTimeWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hce_modify_arrival_time_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HCE_PAYMENT_WIDGET:{
            if ("layout/view_hce_payment_widget_0".equals(tag)) {
                return new ViewHcePaymentWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hce_payment_widget is invalid. Received: " + tag);
        }
        // view_hce_title_subtitle_image (391) is built as HceImageWidgetBinding, and
        // view_hd_bottomsheet_payment_option (392) as PaymentOptionItemBinding.
        case  LAYOUT_VIEW_HCE_TITLE_SUBTITLE_IMAGE:{
            if ("layout/view_hce_title_subtitle_image_0".equals(tag)) {
                return new HceImageWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hce_title_subtitle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HD_BOTTOMSHEET_PAYMENT_OPTION:{
            if ("layout/view_hd_bottomsheet_payment_option_0".equals(tag)) {
                return new PaymentOptionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hd_bottomsheet_payment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HDBS_POLICY:{
            if ("layout/view_hdbs_policy_0".equals(tag)) {
                return new ViewHdbsPolicyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hdbs_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HEADER_ANCHOR:{
            if ("layout/view_header_anchor_0".equals(tag)) {
                return new ViewHeaderAnchorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_header_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HERO_DEAL_OFFER:{
            if ("layout/view_hero_deal_offer_0".equals(tag)) {
                return new ViewHeroDealOfferBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hero_deal_offer is invalid. Received: " + tag);
        }
        // view_home_upcoming_widget (396) maps to UpcomingSnackbarBinding; the tag keeps the
        // layout name.
        case  LAYOUT_VIEW_HOME_UPCOMING_WIDGET:{
            if ("layout/view_home_upcoming_widget_0".equals(tag)) {
                return new UpcomingSnackbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_home_upcoming_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HOTEL_AMENITIES_WIDGET:{
            if ("layout/view_hotel_amenities_widget_0".equals(tag)) {
                return new ViewHotelAmenitiesWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hotel_amenities_widget is invalid. Received: " + tag);
        }
        // view_hotel_booking_guest_info (398) is built as GstDetailBinding, a name unrelated to
        // the layout.
        case  LAYOUT_VIEW_HOTEL_BOOKING_GUEST_INFO:{
            if ("layout/view_hotel_booking_guest_info_0".equals(tag)) {
                return new GstDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hotel_booking_guest_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HOTEL_DESCRIPTION_ITEM:{
            if ("layout/view_hotel_description_item_0".equals(tag)) {
                return new ViewHotelDescriptionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hotel_description_item is invalid. Received: " + tag);
        }
        // view_hotel_description_widget at 400 is the last case here and is built as
        // HotelDescriptionBinding.
        case  LAYOUT_VIEW_HOTEL_DESCRIPTION_WIDGET:{
            if ("layout/view_hotel_description_widget_0".equals(tag)) {
                return new HotelDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hotel_description_widget is invalid. Received: " + tag);
        }
        // Any index not among the constants 351 to 400 returns null from here.
        default:
            return null;
        }
    }


    /**
     * Builds bindings for indices 401 to 450. Indices that createBindingForViews also lists are
     * wrapped in a one-element array here, but at 408, 439, 443 and 444 the class differs between
     * the two paths.
     */
    public final ViewDataBinding createBindingInRange401To450(DataBindingComponent dataBindingComponent, View view,
            int layoutId, Object tag) {
        // Every case returns or throws; an index outside 401 to 450 ends at the null below.
        switch (layoutId) {
            // view_hotel_detail_bottomsheet_policies at 401 opens group 8: (401 - 1) / 50 = 8.
            case 401: {
                if ("layout/view_hotel_detail_bottomsheet_policies_0".equals(tag)) {
                    return new HotelDetailsActivityRevampBottomSheetPoliciesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_detail_bottomsheet_policies is invalid. Received: " + tag);
            }
            case 402: {
                if ("layout/view_hotel_detail_price_breakup_0".equals(tag)) {
                    return new PriceBreakupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_detail_price_breakup is invalid. Received: " + tag);
            }
            // view_hotel_guest_widget (403) is built as ListCardBindingImpl, a name unrelated to
            // the layout.
            case 403: {
                if ("layout/view_hotel_guest_widget_0".equals(tag)) {
                    return new ListCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_guest_widget is invalid. Received: " + tag);
            }
            case 404: {
                if ("layout/view_hotel_information_widget_0".equals(tag)) {
                    return new HotelInformationWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_information_widget is invalid. Received: " + tag);
            }
            case 405: {
                if ("layout/view_hotel_price_save_item_0".equals(tag)) {
                    return new PriceCouponBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_price_save_item is invalid. Received: " + tag);
            }
            case 406: {
                if ("layout/view_hotel_pricing_widget_0".equals(tag)) {
                    return new PricingBookingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_pricing_widget is invalid. Received: " + tag);
            }
            // view_link_account_bottom_sheet (407) is wrapped for the same class that
            // createBindingForViews builds from its array.
            case 407: {
                if ("layout/view_link_account_bottom_sheet_0".equals(tag)) {
                    return new ViewLinkAccountBottomSheetBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_link_account_bottom_sheet is invalid. Received: " + tag);
            }
            // For 408 this path builds ListItemMenuBindingImpl from a one-element array, whereas
            // createBindingForViews builds ViewLinkAccountItemBinding.
            case 408: {
                if ("layout/view_link_account_item_0".equals(tag)) {
                    return new ListItemMenuBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_link_account_item is invalid. Received: " + tag);
            }
            // view_login_booking_view (409) maps to ActivityPhoneBindingImpl; the tag check on the
            // layout name is the only link.
            case 409: {
                if ("layout/view_login_booking_view_0".equals(tag)) {
                    return new ActivityPhoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_login_booking_view is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/view_meal_more_items_0".equals(tag)) {
                    return new MealPlanMoreBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_meal_more_items is invalid. Received: " + tag);
            }
            case 411: {
                if ("layout/view_meal_widget_0".equals(tag)) {
                    return new MealPlanWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_meal_widget is invalid. Received: " + tag);
            }
            case 412: {
                if ("layout/view_number_field_0".equals(tag)) {
                    return new PhoneInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_number_field is invalid. Received: " + tag);
            }
            case 413: {
                if ("layout/view_offer_details_0".equals(tag)) {
                    return new OfferCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_offer_details is invalid. Received: " + tag);
            }
            case 414: {
                if ("layout/view_offer_item_0".equals(tag)) {
                    return new CouponHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_offer_item is invalid. Received: " + tag);
            }
            case 415: {
                if ("layout/view_onboarding_referral_0".equals(tag)) {
                    return new OnBoardingReferralBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_onboarding_referral is invalid. Received: " + tag);
            }
            case 416: {
                if ("layout/view_one_meal_item_0".equals(tag)) {
                    return new MealPlanItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_one_meal_item is invalid. Received: " + tag);
            }
            case 417: {
                if ("layout/view_oyo_amenity_tag_0".equals(tag)) {
                    return new OyoAmenityTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_oyo_amenity_tag is invalid. Received: " + tag);
            }
            case 418: {
                if ("layout/view_oyo_home_tag_0".equals(tag)) {
                    return new OyoHomeTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_oyo_home_tag is invalid. Received: " + tag);
            }
            case 419: {
                if ("layout/view_oyo_hotel_tag_0".equals(tag)) {
                    return new HotelInformationTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_oyo_hotel_tag is invalid. Received: " + tag);
            }
            case 420: {
                if ("layout/view_ozp_header_widget_0".equals(tag)) {
                    return new ViewOzpHeaderWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_ozp_header_widget is invalid. Received: " + tag);
            }
            case 421: {
                if ("layout/view_partial_payment_widget_0".equals(tag)) {
                    return new BookingConfirmationPaymentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_partial_payment_widget is invalid. Received: " + tag);
            }
            case 422: {
                if ("layout/view_post_checkout_referral_share_0".equals(tag)) {
                    return new ReferralShareBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_post_checkout_referral_share is invalid. Received: " + tag);
            }
            case 423: {
                if ("layout/view_preferred_payment_method_select_0".equals(tag)) {
                    return new PaymentMethodItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_preferred_payment_method_select is invalid. Received: " + tag);
            }
            // view_prepaid_discount (424) is built as NetBankingItemBindingImpl, and
            // view_price_coupon_apply (425) as CouponBindingImpl.
            case 424: {
                if ("layout/view_prepaid_discount_0".equals(tag)) {
                    return new NetBankingItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_prepaid_discount is invalid. Received: " + tag);
            }
            case 425: {
                if ("layout/view_price_coupon_apply_0".equals(tag)) {
                    return new CouponBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_price_coupon_apply is invalid. Received: " + tag);
            }
            case 426: {
                if ("layout/view_promotion_sheet_tnc_0".equals(tag)) {
                    return new PromotionSheetTncBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_promotion_sheet_tnc is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/view_reason_option_choices_0".equals(tag)) {
                    return new ReasonOptionChoicesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_choices is invalid. Received: " + tag);
            }
            case 428: {
                if ("layout/view_reason_option_cta_0".equals(tag)) {
                    return new ReasonOptionCtaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_cta is invalid. Received: " + tag);
            }
            case 429: {
                if ("layout/view_reason_option_cta_list_0".equals(tag)) {
                    return new ReasonOptionCtaListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_cta_list is invalid. Received: " + tag);
            }
            case 430: {
                if ("layout/view_reason_option_image_0".equals(tag)) {
                    return new ReasonOptionImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_image is invalid. Received: " + tag);
            }
            case 431: {
                if ("layout/view_reason_option_info_0".equals(tag)) {
                    return new ReasonOptionInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_info is invalid. Received: " + tag);
            }
            case 432: {
                if ("layout/view_reason_option_text_input_0".equals(tag)) {
                    return new ReasonOptionTextInputBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reason_option_text_input is invalid. Received: " + tag);
            }
            case 433: {
                if ("layout/view_reward_options_0".equals(tag)) {
                    return new RewardOptionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reward_options is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/view_reward_options_item_0".equals(tag)) {
                    return new RewardOptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reward_options_item is invalid. Received: " + tag);
            }
            // view_room_number_widget (435) is wrapped for FormInputBinding2, the same class as in
            // createBindingForViews.
            case 435: {
                if ("layout/view_room_number_widget_0".equals(tag)) {
                    return new FormInputBinding2(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_room_number_widget is invalid. Received: " + tag);
            }
            case 436: {
                if ("layout/view_saas_terms_0".equals(tag)) {
                    return new SassTermsViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_saas_terms is invalid. Received: " + tag);
            }
            case 437: {
                if ("layout/view_search_results_filter_footer_0".equals(tag)) {
                    return new ViewSearchResultsFilterFooterBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_filter_footer is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/view_search_results_footer_toggle_0".equals(tag)) {
                    return new ViewSearchResultsFooterToggleBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_footer_toggle is invalid. Received: " + tag);
            }
            // For 439 this path builds SearchResultHeaderViewBindingImpl; createBindingForViews
            // builds ViewSearchResultsHeaderBinding for the same index.
            case 439: {
                if ("layout/view_search_results_header_0".equals(tag)) {
                    return new SearchResultHeaderViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header is invalid. Received: " + tag);
            }
            // Index 440 builds CheckInCheckOutGuestsViewBindingImpl on both paths; only the
            // argument form changes.
            case 440: {
                if ("layout/view_search_results_header_date_guest_0".equals(tag)) {
                    return new CheckInCheckOutGuestsViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_date_guest is invalid. Received: " + tag);
            }
            case 441: {
                if ("layout/view_search_results_header_date_guest_v2_0".equals(tag)) {
                    return new ViewSearchResultsHeaderDateGuestV2Binding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_date_guest_v2 is invalid. Received: " + tag);
            }
            // view_search_results_header_filter (442) takes the view directly and has no case in
            // createBindingForViews, so it can only be built from a single root.
            case 442: {
                if ("layout/view_search_results_header_filter_0".equals(tag)) {
                    return new SearchResultHeaderFilterViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_filter is invalid. Received: " + tag);
            }
            // For 443 and 444 this path builds SearchResultHeaderFilterItemViewBindingImpl and
            // SearchResultHeaderQuickFilterViewBindingImpl. createBindingForViews builds
            // differently named classes for the same indices.
            case 443: {
                if ("layout/view_search_results_header_filter_item_0".equals(tag)) {
                    return new SearchResultHeaderFilterItemViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_filter_item is invalid. Received: " + tag);
            }
            case 444: {
                if ("layout/view_search_results_header_quick_filter_0".equals(tag)) {
                    return new SearchResultHeaderQuickFilterViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter is invalid. Received: " + tag);
            }
            case 445: {
                if ("layout/view_search_results_header_quick_filter_item_0".equals(tag)) {
                    return new ViewSearchResultsHeaderQuickFilterItemBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter_item is invalid. Received: " + tag);
            }
            case 446: {
                if ("layout/view_search_results_header_toolbar_0".equals(tag)) {
                    return new ViewSearchResultsHeaderToolbarBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_toolbar is invalid. Received: " + tag);
            }
            case 447: {
                if ("layout/view_search_results_no_saved_hotels_0".equals(tag)) {
                    return new ViewSearchResultsNoSavedHotelsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_results_no_saved_hotels is invalid. Received: " + tag);
            }
            case 448: {
                if ("layout/view_search_results_sort_options_footer_0".equals(tag)) {
                    return new ViewSearchResultsSortOptionsFooterBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_sort_options_footer is invalid. Received: " + tag);
            }
            // view_search_results_sort_options_item_footer (449) becomes SortOptionItemBinding
            // from the single view.
            case 449: {
                if ("layout/view_search_results_sort_options_item_footer_0".equals(tag)) {
                    return new SortOptionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_results_sort_options_item_footer is invalid. Received: " + tag);
            }
            // view_sp1_autocomplete_search at 450 is the last case of group 8: 449 / 50 = 8.
            case 450: {
                if ("layout/view_sp1_autocomplete_search_0".equals(tag)) {
                    return new ViewSp1AutocompleteSearchBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_autocomplete_search is invalid. Received: " + tag);
            }
        }
        // Null for an index outside 401 to 450.
        return null;
    }

    /**
     * Builds bindings for the last group. The case labels stop at 472, so an index from 473 to 500
     * returns null even though createBinding would route it here.
     */
    public final ViewDataBinding createBindingInRange451To500(DataBindingComponent dataBindingComponent, View view,
            int layoutId, Object tag) {
        // Every case returns or throws; the switch has no default, so unmatched indices fall to
        // the final return.
        switch (layoutId) {
            // For 451 this path builds ViewSp1DealBannerBindingImpl, while createBindingForViews
            // builds ViewSp1DealBannerBinding.
            case 451: {
                if ("layout/view_sp1_deal_banner_0".equals(tag)) {
                    return new ViewSp1DealBannerBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_deal_banner is invalid. Received: " + tag);
            }
            // view_sp1_deal_city (452) and view_sp1_horizontal_city_tile (453) use the same
            // classes here as in createBindingForViews.
            case 452: {
                if ("layout/view_sp1_deal_city_0".equals(tag)) {
                    return new LayoutBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_deal_city is invalid. Received: " + tag);
            }
            case 453: {
                if ("layout/view_sp1_horizontal_city_tile_0".equals(tag)) {
                    return new ViewSp1HorizontalTileBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_horizontal_city_tile is invalid. Received: " + tag);
            }
            // For 454 this path builds ViewSp1RoundedCityTileBindingImpl, while
            // createBindingForViews builds ViewSp1RoundedCityTileBinding.
            case 454: {
                if ("layout/view_sp1_rounded_city_tile_0".equals(tag)) {
                    return new ViewSp1RoundedCityTileBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_rounded_city_tile is invalid. Received: " + tag);
            }
            // view_sticky_message (455) takes the view directly and has no case in
            // createBindingForViews.
            case 455: {
                if ("layout/view_sticky_message_0".equals(tag)) {
                    return new ViewStickyMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_sticky_message is invalid. Received: " + tag);
            }
            // For 456 this path builds TextCtaWidgetBindingImpl, while createBindingForViews
            // builds ViewTextCtaWidgetBinding.
            case 456: {
                if ("layout/view_text_cta_widget_0".equals(tag)) {
                    return new TextCtaWidgetBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_text_cta_widget is invalid. Received: " + tag);
            }
            // For 457 this path builds TimerWidgetViewBindingImpl, while createBindingForViews
            // builds ViewTimerWidgetBinding.
            case 457: {
                if ("layout/view_timer_widget_0".equals(tag)) {
                    return new TimerWidgetViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_timer_widget is invalid. Received: " + tag);
            }
            case 458: {
                if ("layout/view_title_field_0".equals(tag)) {
                    return new TitleFieldBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_title_field is invalid. Received: " + tag);
            }
            // For 459 this path builds TitleRecyclerWidgetBindingImpl, while createBindingForViews
            // builds ViewTitleRecyclerWidgetBinding.
            case 459: {
                if ("layout/view_title_recycler_widget_0".equals(tag)) {
                    return new TitleRecyclerWidgetBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_title_recycler_widget is invalid. Received: " + tag);
            }
            case 460: {
                if ("layout/view_title_value_0".equals(tag)) {
                    return new TitleValueBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_title_value is invalid. Received: " + tag);
            }
            case 461: {
                if ("layout/view_tool_tip_v3_0".equals(tag)) {
                    return new TooltipViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_tool_tip_v3 is invalid. Received: " + tag);
            }
            // view_upcoming_booking (462) builds the same UpcomingBookingViewBindingImpl on both
            // paths.
            case 462: {
                if ("layout/view_upcoming_booking_0".equals(tag)) {
                    return new UpcomingBookingViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_upcoming_booking is invalid. Received: " + tag);
            }
            case 463: {
                if ("layout/view_user_booking_review_0".equals(tag)) {
                    return new UserBookingReviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_user_booking_review is invalid. Received: " + tag);
            }
            // view_wizard_base_widget (464) is built as BcpWizardBaseBindingImpl, and
            // view_wizard_benefits_widget (465) as BcpWizardBenefitsBinding.
            case 464: {
                if ("layout/view_wizard_base_widget_0".equals(tag)) {
                    return new BcpWizardBaseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_base_widget is invalid. Received: " + tag);
            }
            case 465: {
                if ("layout/view_wizard_benefits_widget_0".equals(tag)) {
                    return new BcpWizardBenefitsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_benefits_widget is invalid. Received: " + tag);
            }
            case 466: {
                if ("layout/view_wizard_purchase_widget_0".equals(tag)) {
                    return new WizardPurchaseViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_purchase_widget is invalid. Received: " + tag);
            }
            // For 467 this path builds WizardFreeStayWidgetBindingImpl, while
            // createBindingForViews builds WizardFreeStayWidgetViewBinding.
            case 467: {
                if ("layout/wizard_free_stay_widget_view_0".equals(tag)) {
                    return new WizardFreeStayWidgetBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for wizard_free_stay_widget_view is invalid. Received: " + tag);
            }
            case 468: {
                if ("layout/wizard_offers_dialog_0".equals(tag)) {
                    return new WizardOffersDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wizard_offers_dialog is invalid. Received: " + tag);
            }
            case 469: {
                if ("layout/wizard_plans_data_0".equals(tag)) {
                    return new WizardPlansViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wizard_plans_data is invalid. Received: " + tag);
            }
            case 470: {
                if ("layout/wizard_referral_widget_view_0".equals(tag)) {
                    return new WizardReferralViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wizard_referral_widget_view is invalid. Received: " + tag);
            }
            // wizard_tab_view at 471 becomes WizardTabHeaderBinding; the class name does not
            // follow the layout.
            case 471: {
                if ("layout/wizard_tab_view_0".equals(tag)) {
                    return new WizardTabHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wizard_tab_view is invalid. Received: " + tag);
            }
            // referral_reward_item at 472 is the highest index in the table; (472 - 1) / 50 = 9
            // brings it here.
            case 472: {
                if ("layout/referral_reward_item_0".equals(tag)) {
                    return new ReferralRewardItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for referral_reward_item is invalid. Received: " + tag);
            }
        }
        // Null for an index outside 451 to 472, including the unused numbers 473 to 500.
        return null;
    }
}
