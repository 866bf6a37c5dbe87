package com.lormevan.consumer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.BindingFactory;
import unnamed.FilterFlowItemViewBinding;
import unnamed.GenericRewardWidgetViewBinding;
import unnamed.GlobalInfoViewBinding;
import unnamed.GridWidgetViewBinding;
import unnamed.HomeReferralRewardItemViewBinding;
import unnamed.HomeReferralRewardWidgetViewBinding;
import unnamed.HotelBannerViewBinding;
import unnamed.HotelCardListingBinding;
import unnamed.ImageIconTextViewBinding;
import unnamed.ItemGridWidgetViewBinding;
import unnamed.LayoutAuthOptionViewV2Binding;
import unnamed.LayoutDividerWithTextBinding;
import unnamed.LayoutHomeOfferWidgetViewBinding;
import unnamed.LayoutSoftCheckInBottomSheetBinding;
import unnamed.LayoutTitleSubtitleMapWidgetViewBinding;
import unnamed.LifecycleOwnerHolder;
import unnamed.ListingHotelItemViewBinding;
import unnamed.LoginOptionBtnBinding;
import unnamed.ManualCheckinLocationErrorWidgetBinding;
import unnamed.ManualCheckinOrWidgetBinding;
import unnamed.ManualCheckinWidgetLocationBinding;
import unnamed.MrcListingItemViewV2Binding;
import unnamed.MrcViewListingV2Binding;
import unnamed.MysteryDealListingBinding;
import unnamed.OneLinerListingBinding;
import unnamed.PhonebookShareAppBinding;
import unnamed.PricingViewListingBinding;
import unnamed.PricingViewListingV2Binding;
import unnamed.RatingViewV2Binding;
import unnamed.ReferralInfoWidgetViewBinding;
import unnamed.ReferralInviteButtonBinding;
import unnamed.ReferralRefcodeViewBinding;
import unnamed.ReferralShareAppActionBinding;
import unnamed.ReferralShareappWidgetViewBinding;
import unnamed.ReferralSummaryWidgetViewBinding;
import unnamed.RewardInfoStateViewBinding;
import unnamed.RewardsRefMilestoneStateSummaryViewBinding;
import unnamed.RewardsReferralMilestoneAcheivementViewBinding;
import unnamed.RoomWidgetLayoutV2Binding;
import unnamed.SearchResultHotelCategoryViewV2Binding;
import unnamed.SearchResultHotelRatingBadgeViewBinding;
import unnamed.SearchResultToggleWidgetViewBinding;
import unnamed.SearchResultsCorporateLimitInfoBinding;
import unnamed.SearchResultsCoupleModeBinding;
import unnamed.SearchResultsCouponInfoBinding;
import unnamed.SearchResultsDealBinding;
import unnamed.SearchResultsGuestLoginBinding;
import unnamed.SearchResultsGuidedFilterViewBinding;
import unnamed.SearchResultsHopDealBinding;
import unnamed.SearchResultsPopupViewBinding;
import unnamed.SearchResultsRelationshipModeBinding;
import unnamed.SearchResultsUpdateDateBinding;
import unnamed.ShowMoreViewBinding;
import unnamed.SingleHotelWidgetItemBinding;
import unnamed.UpcomingSavedBookingViewBinding;
import unnamed.ViewButtonTimerCardBinding;
import unnamed.ViewContestWdigetSoftCheckinBinding;
import unnamed.ViewEmailVerificationBottomSheetBinding;
import unnamed.ViewLinkAccountBottomSheetBinding;
import unnamed.ViewLinkAccountItemBinding;
import unnamed.ViewRoomNumberWidgetBinding;
import unnamed.ViewSearchResultsFilterFooterBinding;
import unnamed.ViewSearchResultsFooterToggleBinding;
import unnamed.ViewSearchResultsHeaderBinding;
import unnamed.ViewSearchResultsHeaderDateGuestBinding;
import unnamed.ViewSearchResultsHeaderDateGuestV2Binding;
import unnamed.ViewSearchResultsHeaderFilterItemBinding;
import unnamed.ViewSearchResultsHeaderQuickFilterBinding;
import unnamed.ViewSearchResultsHeaderQuickFilterItemBinding;
import unnamed.ViewSearchResultsHeaderToolbarBinding;
import unnamed.ViewSearchResultsSortOptionsFooterBinding;
import unnamed.ViewSp1AutocompleteSearchBinding;
import unnamed.ViewSp1DealBannerBinding;
import unnamed.ViewSp1DealCityBinding;
import unnamed.ViewSp1HorizontalCityTileBinding;
import unnamed.ViewSp1RoundedCityTileBinding;
import unnamed.ViewTextCtaWidgetBinding;
import unnamed.ViewTimerWidgetBinding;
import unnamed.ViewTitleRecyclerWidgetBinding;
import unnamed.ViewUpcomingBookingBinding;
import unnamed.WizardFreeStayWidgetViewBinding;

/**
 * Maps a layout id to the binding class generated for it, for layouts whose root is split across
 * several views. Each entry is checked against the root view's tag, so a binding is never built
 * over views inflated from a different layout.
 */
public class DataBinderMapperImpl extends BindingFactory {

  /**
   * Keys are layout ids and values are this class's own internal indexes used by the switch below.
   * The constructor argument only presizes the array and does not limit how many entries it can
   * hold. An id with no entry reads back as 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(471);

  /**
   * Returns null when there are no views or the layout id has no index here, so callers can fall
   * through to another mapper. It throws when the layout is known but the tag is missing or does
   * not match.
   */
  @Override
  public ViewDataBinding createBindingForViews(LifecycleOwnerHolder component, View[] views,
      int layoutId) {
    // There is no root view to read a tag from, so an empty or null array is treated like an
    // unknown layout rather than an error.
    if(views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a missing key. That is why only positive indexes count as
    // known layouts below.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Zero or negative means this mapper has no binding for the layout. Control skips to the final
    // return of null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // binding unchecked.
      Object tag = views[0].getTag();
      // A known layout whose root view carries no tag cannot be verified. This fails loudly
      // instead of returning null, because null would hide a layout and id mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root view's tag must name the layout that the internal index stands for
      switch(localizedLayoutId) {
        // Case order carries no meaning, and the switch is not sorted. Each index must appear once
        // and must agree with the value stored for its layout id in layoutIdLookup. An index with
        // no case falls out of the switch and returns null.
        case 127: {
          // The tag must match this exact string. A view inflated from another layout, or from
          // another variant of this one, carries a different tag and takes the throw below.
          if("layout/home_referral_reward_item_view_0".equals(tag)) {
            return new HomeReferralRewardItemViewBinding(component, views);
          }
          // A mismatched tag means the views do not have the shape this binding expects. Building
          // it anyway could bind the wrong children, so this throws instead.
          throw new IllegalArgumentException("The tag for home_referral_reward_item_view is invalid. Received: " + tag);
        }
        case 128: {
          if("layout/home_referral_reward_widget_view_0".equals(tag)) {
            return new HomeReferralRewardWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for home_referral_reward_widget_view is invalid. Received: " + tag);
        }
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
        case 278: {
          if("layout/referral_info_widget_view_0".equals(tag)) {
            return new ReferralInfoWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_info_widget_view is invalid. Received: " + tag);
        }
        case 279: {
          if("layout/referral_invite_button_0".equals(tag)) {
            return new ReferralInviteButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_invite_button is invalid. Received: " + tag);
        }
        case 407: {
          if("layout/view_link_account_bottom_sheet_0".equals(tag)) {
            return new ViewLinkAccountBottomSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_link_account_bottom_sheet is invalid. Received: " + tag);
        }
        case 408: {
          if("layout/view_link_account_item_0".equals(tag)) {
            return new ViewLinkAccountItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_link_account_item is invalid. Received: " + tag);
        }
        // The numbers are not in rising order. Adding a layout means adding its case with the same
        // index that is stored in layoutIdLookup, wherever in the switch it goes.
        case 75: {
          if("layout/filter_flow_item_view_0".equals(tag)) {
            return new FilterFlowItemViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for filter_flow_item_view is invalid. Received: " + tag);
        }
        case 117: {
          if("layout/generic_reward_widget_view_0".equals(tag)) {
            return new GenericRewardWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_reward_widget_view is invalid. Received: " + tag);
        }
        case 119: {
          if("layout/global_info_view_0".equals(tag)) {
            return new GlobalInfoViewBinding(component, views);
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
        case 187: {
          if("layout/layout_auth_option_view_v2_0".equals(tag)) {
            return new LayoutAuthOptionViewV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_auth_option_view_v2 is invalid. Received: " + tag);
        }
        case 193: {
          if("layout/layout_divider_with_text_0".equals(tag)) {
            return new LayoutDividerWithTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_divider_with_text is invalid. Received: " + tag);
        }
        case 195: {
          if("layout/layout_home_offer_widget_view_0".equals(tag)) {
            return new LayoutHomeOfferWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_offer_widget_view is invalid. Received: " + tag);
        }
        case 201: {
          if("layout/layout_soft_check_in_bottom_sheet_0".equals(tag)) {
            return new LayoutSoftCheckInBottomSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_soft_check_in_bottom_sheet is invalid. Received: " + tag);
        }
        case 204: {
          if("layout/layout_title_subtitle_map_widget_view_0".equals(tag)) {
            return new LayoutTitleSubtitleMapWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_title_subtitle_map_widget_view is invalid. Received: " + tag);
        }
        case 208: {
          if("layout/listing_hotel_item_view_0".equals(tag)) {
            return new ListingHotelItemViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for listing_hotel_item_view is invalid. Received: " + tag);
        }
        case 238: {
          if("layout/one_liner_listing_0".equals(tag)) {
            return new OneLinerListingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for one_liner_listing is invalid. Received: " + tag);
        }
        case 252: {
          if("layout/phonebook_share_app_0".equals(tag)) {
            return new PhonebookShareAppBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for phonebook_share_app is invalid. Received: " + tag);
        }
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
        case 313: {
          if("layout/search_result_hotel_category_view_v2_0".equals(tag)) {
            return new SearchResultHotelCategoryViewV2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_result_hotel_category_view_v2 is invalid. Received: " + tag);
        }
        case 314: {
          if("layout/search_result_hotel_rating_badge_view_0".equals(tag)) {
            return new SearchResultHotelRatingBadgeViewBinding(component, views);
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
        case 320: {
          if("layout/search_results_guest_login_0".equals(tag)) {
            return new SearchResultsGuestLoginBinding(component, views);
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
            return new SearchResultsHopDealBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_hop_deal is invalid. Received: " + tag);
        }
        // The binding class name differs from the layout name here. The tag still follows the
        // layout name, search_results_hotel_listing_item, not the class name.
        case 323: {
          // If the layout is renamed, this tag string must change with it, while the
          // HotelCardListingBinding class can stay as it is.
          if("layout/search_results_hotel_listing_item_0".equals(tag)) {
            return new HotelCardListingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_hotel_listing_item is invalid. Received: " + tag);
        }
        case 324: {
          if("layout/search_results_popup_view_0".equals(tag)) {
            return new SearchResultsPopupViewBinding(component, views);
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
            return new SearchResultsUpdateDateBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for search_results_update_date is invalid. Received: " + tag);
        }
        case 332: {
          if("layout/show_more_view_0".equals(tag)) {
            return new ShowMoreViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for show_more_view is invalid. Received: " + tag);
        }
        case 335: {
          if("layout/single_hotel_widget_item_0".equals(tag)) {
            return new SingleHotelWidgetItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for single_hotel_widget_item is invalid. Received: " + tag);
        }
        case 355: {
          if("layout/upcoming_saved_booking_view_0".equals(tag)) {
            return new UpcomingSavedBookingViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for upcoming_saved_booking_view is invalid. Received: " + tag);
        }
        case 376: {
          if("layout/view_button_timer_card_0".equals(tag)) {
            return new ViewButtonTimerCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_button_timer_card is invalid. Received: " + tag);
        }
        case 380: {
          if("layout/view_contest_wdiget_soft_checkin_0".equals(tag)) {
            return new ViewContestWdigetSoftCheckinBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_contest_wdiget_soft_checkin is invalid. Received: " + tag);
        }
        case 384: {
          if("layout/view_email_verification_bottom_sheet_0".equals(tag)) {
            return new ViewEmailVerificationBottomSheetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_email_verification_bottom_sheet is invalid. Received: " + tag);
        }
        case 435: {
          if("layout/view_room_number_widget_0".equals(tag)) {
            return new ViewRoomNumberWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_room_number_widget is invalid. Received: " + tag);
        }
        case 443: {
          if("layout/view_search_results_header_filter_item_0".equals(tag)) {
            return new ViewSearchResultsHeaderFilterItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_filter_item is invalid. Received: " + tag);
        }
        case 444: {
          if("layout/view_search_results_header_quick_filter_0".equals(tag)) {
            return new ViewSearchResultsHeaderQuickFilterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter is invalid. Received: " + tag);
        }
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
        case 450: {
          if("layout/view_sp1_autocomplete_search_0".equals(tag)) {
            return new ViewSp1AutocompleteSearchBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_autocomplete_search is invalid. Received: " + tag);
        }
        case 451: {
          if("layout/view_sp1_deal_banner_0".equals(tag)) {
            return new ViewSp1DealBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_deal_banner is invalid. Received: " + tag);
        }
        case 452: {
          if("layout/view_sp1_deal_city_0".equals(tag)) {
            return new ViewSp1DealCityBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_deal_city is invalid. Received: " + tag);
        }
        case 453: {
          if("layout/view_sp1_horizontal_city_tile_0".equals(tag)) {
            return new ViewSp1HorizontalCityTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_horizontal_city_tile is invalid. Received: " + tag);
        }
        case 454: {
          if("layout/view_sp1_rounded_city_tile_0".equals(tag)) {
            return new ViewSp1RoundedCityTileBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sp1_rounded_city_tile is invalid. Received: " + tag);
        }
        case 456: {
          if("layout/view_text_cta_widget_0".equals(tag)) {
            return new ViewTextCtaWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_text_cta_widget is invalid. Received: " + tag);
        }
        case 457: {
          if("layout/view_timer_widget_0".equals(tag)) {
            return new ViewTimerWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_timer_widget is invalid. Received: " + tag);
        }
        case 459: {
          if("layout/view_title_recycler_widget_0".equals(tag)) {
            return new ViewTitleRecyclerWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_title_recycler_widget is invalid. Received: " + tag);
        }
        case 462: {
          if("layout/view_upcoming_booking_0".equals(tag)) {
            return new ViewUpcomingBookingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_upcoming_booking is invalid. Received: " + tag);
        }
        case 467: {
          if("layout/wizard_free_stay_widget_view_0".equals(tag)) {
            return new WizardFreeStayWidgetViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for wizard_free_stay_widget_view is invalid. Received: " + tag);
        }
        // Indexes 210 to 213 and the other groups below sit after the higher numbers. They are
        // matched by value like every other case, so their position makes no difference.
        case 210: {
          if("layout/login_option_btn_0".equals(tag)) {
            return new LoginOptionBtnBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for login_option_btn is invalid. Received: " + tag);
        }
        case 211: {
          if("layout/manual_checkin_location_error_widget_0".equals(tag)) {
            return new ManualCheckinLocationErrorWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_location_error_widget is invalid. Received: " + tag);
        }
        case 212: {
          if("layout/manual_checkin_or_widget_0".equals(tag)) {
            return new ManualCheckinOrWidgetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_or_widget is invalid. Received: " + tag);
        }
        case 213: {
          if("layout/manual_checkin_widget_location_0".equals(tag)) {
            return new ManualCheckinWidgetLocationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for manual_checkin_widget_location is invalid. Received: " + tag);
        }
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
            return new MysteryDealListingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for mystery_deal_listing is invalid. Received: " + tag);
        }
        case 282: {
          if("layout/referral_refcode_view_0".equals(tag)) {
            return new ReferralRefcodeViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for referral_refcode_view is invalid. Received: " + tag);
        }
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
        case 293: {
          if("layout/reward_info_state_view_0".equals(tag)) {
            return new RewardInfoStateViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for reward_info_state_view is invalid. Received: " + tag);
        }
        case 294: {
          if("layout/rewards_ref_milestone_state_summary_view_0".equals(tag)) {
            return new RewardsRefMilestoneStateSummaryViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rewards_ref_milestone_state_summary_view is invalid. Received: " + tag);
        }
        case 295: {
          if("layout/rewards_referral_milestone_acheivement_view_0".equals(tag)) {
            return new RewardsReferralMilestoneAcheivementViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rewards_referral_milestone_acheivement_view is invalid. Received: " + tag);
        }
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
        case 439: {
          if("layout/view_search_results_header_0".equals(tag)) {
            return new ViewSearchResultsHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_search_results_header is invalid. Received: " + tag);
        }
        case 440: {
          if("layout/view_search_results_header_date_guest_0".equals(tag)) {
            return new ViewSearchResultsHeaderDateGuestBinding(component, views);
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
    // Reached when the layout id has no positive index, or when the index has no case in the
    // switch. Both give null, never an exception.
    return null;
  }

}
