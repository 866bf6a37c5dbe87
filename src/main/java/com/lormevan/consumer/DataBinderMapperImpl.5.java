package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.AmenityItemBinding;
import unnamed.BindingComponent;
import unnamed.BindingFactory;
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
import unnamed.GenericRewardWidgetViewBinding;
import unnamed.GenericShareAppsViewBinding;
import unnamed.GlobalInfoViewBinding;
import unnamed.GridAllReviewImagesWidgetBinding;
import unnamed.GridWidgetViewBinding;
import unnamed.GuestListItemBinding;
import unnamed.GuestRulePolicyViewBinding;
import unnamed.HceBottomSheetViewBinding;
import unnamed.HdbsStickyBookingBinding;
import unnamed.HeaderLeftRightCtaWidgetBinding;
import unnamed.HomeReferralRewardItemViewBinding;
import unnamed.HomeReferralRewardWidgetViewBinding;
import unnamed.HorizontalReviewImageWidgetViewBinding;
import unnamed.HotelBannerViewBinding;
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

/**
 * Maps an internal layout index plus the root view's tag to the generated binding class for that
 * layout. This part covers indices 101 through 150 only; each index accepts exactly one tag
 * string.
 */
public class DataBinderMapperImpl extends BindingFactory {

  // layoutId is the mapper's internal layout index, not an R.layout value
  public final ViewDataBinding createBinding(BindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Any index outside the listed cases falls through the switch and returns null rather than
    // throwing, so callers must treat null as "no binding for this index". An index that matches
    // but has the wrong tag throws instead, so the two failures are reported differently.
    switch(layoutId) {
                // Each case follows the same rule: the tag must equal "layout/<name>_0" exactly,
                // or an IllegalArgumentException naming the layout and the received tag is thrown.
                // A null tag never matches, because equals is called on the literal, and it ends
                // in the exception rather than a NullPointerException.
                case 101: {
          // The trailing "_0" in the tag is part of the match. A tag with any other suffix for the
          // same layout name is rejected here, not routed to another binding.
          if ("layout/fragment_primary_login_option_0".equals(tag)) {
            // The binding class name need not follow the layout name. For example index 101
            // expects the tag for fragment_primary_login_option but builds
            // PluginPrimaryLoginOptionsBinding. When renaming, change the tag literal, the class
            // and the message together.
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
          // Index 115 expects the fragment_wizard_settings tag yet builds RecyclerViewBinding2.
          // Keep this pairing as written; the tag check alone decides acceptance.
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
        // This constructor receives the root wrapped in a one-element View array, not a bare View.
        // Cases 117, 119, 121, 127, 128 and 130 do the same. Switching one of them to the
        // single-View form, or the reverse, changes which constructor is chosen, so the call must
        // match what that binding class declares.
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
        case 119: {
          if ("layout/global_info_view_0".equals(tag)) {
            return new GlobalInfoViewBinding(bindingComponent, new View[] {view});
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
        // Index 126 expects the header_oyo_cash tag but builds WalletNameItemBinding. The
        // exception message uses the layout name, so messages stay searchable by tag even where
        // the class name differs.
        case 126: {
          if ("layout/header_oyo_cash_0".equals(tag)) {
            return new WalletNameItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_oyo_cash is invalid. Received: " + tag);
        }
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
        case 130: {
          if ("layout/hotel_banner_view_0".equals(tag)) {
            return new HotelBannerViewBinding(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for hotel_banner_view is invalid. Received: " + tag);
        }
        // Index 131 expects the hotel_checkout_fragment tag and builds CheckoutBottomSheetBinding.
        // The class name does not reflect the layout name, so search by the tag when tracing where
        // this layout is inflated.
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
        // Index 137 expects hotel_detail_bottomsheet_sticky_booking_widget_view and maps it to the
        // shorter HdbsStickyBookingBinding.
        case 137: {
          if ("layout/hotel_detail_bottomsheet_sticky_booking_widget_view_0".equals(tag)) {
            return new HdbsStickyBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_detail_bottomsheet_sticky_booking_widget_view is invalid. Received: " + tag);
        }
        // Index 138 expects the hotel_loaded_widget_view tag but builds RecoHotelWidgetBinding.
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
        // Index 145 expects the hotel_mrc_select_lay tag and builds SearchItemBinding. It is not
        // HotelMrcRowSelectLayBinding from index 144 nor HotelMrcVerticalSelectLayBinding from
        // index 149, so the three select layouts each have their own binding class.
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
        // Index 147 expects hotel_mrc_vertical_item_amenity_tag and builds AmenityItemBinding.
        // Index 146 uses hotel_mrc_vertical_item_amenity_lay, a separate layout with its own
        // class, even though the names differ only in the last word.
        case 147: {
          if ("layout/hotel_mrc_vertical_item_amenity_tag_0".equals(tag)) {
            return new AmenityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_vertical_item_amenity_tag is invalid. Received: " + tag);
        }
        // Index 148 expects the hotel_mrc_vertical_item_view tag and builds HotelMrcItemBinding3.
        // The numeric suffix is part of the class name as declared and must be used as is.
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
        case 150: {
          if ("layout/hotel_mrc_view_0".equals(tag)) {
            return new HotelMrcViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_mrc_view is invalid. Received: " + tag);
        }
      }
    // This is reached only when layoutId matches none of the cases above. A matching index with a
    // bad tag never gets here, because every case either returns or throws.
    return null;
  }

}
