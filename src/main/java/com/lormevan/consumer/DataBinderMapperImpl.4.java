package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.TitledListDialogBinding;
import unnamed.PhoneNumberInputBinding;
import unnamed.CountrySelectionBinding;
import unnamed.MultimediaItemBinding;
import unnamed.FragmentPhoneOtpLoginBinding;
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
import unnamed.ScrollDialogBinding;
import unnamed.AccountLinkSuccessBinding2;
import unnamed.CardDetailsBindingImpl;
import unnamed.BcpFragmentBinding;
import unnamed.DialogPermissionDescBinding;
import unnamed.FragmentBookingListBinding;
import unnamed.ExpandableContentWidgetBinding;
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
import unnamed.CountrySelectionBinding2;
import unnamed.vw0;
import unnamed.uw0;
import unnamed.DateGuestItemBinding;
import unnamed.FragmentPaymentModesBinding;
import unnamed.ShareAppBinding;
import unnamed.DateGuestViewBinding;
import unnamed.DialogBookingExpRatingBinding;
import unnamed.PaymentMethodBinding;
import unnamed.PaymentVerificationBindingImpl;
import unnamed.DialogCollectCvvViewBinding;
import unnamed.DropDownSelectionDialogBinding;
import unnamed.FragmentOyocashDetailsBinding;

/**
 * Maps a layout index and its root view's tag to the generated binding class for that layout. It
 * covers only indices 51 through 100; any other index falls through and returns null, so callers
 * have to be ready for a null binding.
 */
public class DataBinderMapperImpl extends uw0 {

  // layoutId is the index of the layout in the mapper's own layout table, not an R.layout value
  public final ViewDataBinding getViewDataBinding(final vw0 bindingComponent,
      final View view, final int layoutId, final Object tag) {
    // Each case checks the tag as well as the index, because the index alone cannot prove the view
    // was inflated from the expected layout. A view whose tag does not match is rejected instead
    // of being bound with the wrong field layout.
    switch (layoutId) {
      case 51: {
        // The tag is "layout/<name>_0", the layout name plus a "_0" suffix. The constant must stay
        // in step with the tag on the layout's root view, or every inflation of that layout throws
        // here.
        if ("layout/country_language_switcher_0".equals(tag)) {
          return new ToolbarPagerBinding(bindingComponent, view);
        }
        // A null tag lands here too, because the check calls equals on the string constant and not
        // on the tag. So a view with no tag fails with this message instead of a
        // NullPointerException.
        throw new IllegalArgumentException("The tag for country_language_switcher is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/country_list_item_0".equals(tag)) {
          return new CountrySelectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
      }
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
          return new DialogBookingExpRatingBinding(bindingComponent, view);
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
      case 64: {
        if ("layout/dialog_permission_checkbox_0".equals(tag)) {
          return new ScrollDialogBinding(bindingComponent, view);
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
          return new ExpandableContentWidgetBinding(bindingComponent, view);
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
      case 75: {
        if ("layout/filter_flow_item_view_0".equals(tag)) {
          // This is the only case that wraps the view in a one-element View array instead of
          // passing the single view. The constructor of IconLabelBinding takes an array of root
          // views, so this one entry has to keep the array form.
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
      case 77: {
        if ("layout/fragment_auth_with_message_v2_0".equals(tag)) {
          // Several layouts map to binding classes whose names differ from the layout name, as
          // fragment_auth_with_message_v2 does to CountrySelectionBinding2. The pairing is fixed
          // by this table, not by naming, so renaming a class or layout means updating both the
          // tag string and the constructed type here.
          return new CountrySelectionBinding2(bindingComponent, view);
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
      case 81: {
        if ("layout/fragment_booking_cancel_dialog_0".equals(tag)) {
          return new CancellationPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_cancel_dialog is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_booking_confirmation_0".equals(tag)) {
          // The tag string and the exception message both spell out the layout name. Keep them
          // matching so a failure names the layout that was actually checked.
          return new BcpFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_booking_list_0".equals(tag)) {
          return new FragmentBookingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
      }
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
      case 100: {
        if ("layout/fragment_phone_otp_login_0".equals(tag)) {
          return new FragmentPhoneOtpLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_otp_login is invalid. Received: " + tag);
      }
    }
    // Reached for any layoutId outside 51 through 100. A valid tag never gets checked for such an
    // index; null is the only signal that this mapper has no binding for it.
    return null;
  }

}
