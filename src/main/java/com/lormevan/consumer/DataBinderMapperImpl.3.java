package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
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
import unnamed.ActivityCouponsBinding;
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
import unnamed.ColumnTextItemBinding;
import unnamed.BcpAnchorViewBinding;
import unnamed.ActivityHotelDetailsBinding;
import unnamed.ActivityReviewDetailsBinding;
import unnamed.BcpRatingNegativeDialogBinding;
import unnamed.BindingFactory;
import unnamed.AuthEmailBottomSheetBinding;
import unnamed.BcpPaymentOfferDialogBinding;
import unnamed.BindingComponent;
import unnamed.HotelMediaBinding;
import unnamed.RewardsOffersBinding;
import unnamed.BookingCardWidgetViewBinding;
import unnamed.BcpBookingRatingBottomViewBinding;
import unnamed.BcpStatusViewBinding2;
import unnamed.BookingCardInfoViewBinding;
import unnamed.ProgressConfirmBinding;
import unnamed.MultimediaItemBinding2;
import unnamed.InsetBinding;
import unnamed.ColumnWidgetBinding;
import unnamed.RatingFeedbackBindingImpl;
import unnamed.BookingCardPrimaryCtaBinding;

/**
 * Maps a numeric layout id plus the view's tag to a concrete ViewDataBinding. The whole mapping is
 * a single switch, and every known id accepts exactly one tag string.
 */
public class DataBinderMapperImpl extends BindingFactory {
  /**
   * Builds the binding for a view from its layout id, but only when the view's tag confirms it.
   * For example, id 1 with tag "layout/activity_auth_v2_0" returns an ActivityAuthV2Binding. Id 1
   * with any other tag, or with no tag, throws IllegalArgumentException. The method is final, so
   * subclasses cannot change this mapping.
   */
  public final ViewDataBinding createDataBinding(BindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case number is tied to exactly one layout name and one binding class. Renumbering,
    // reordering or reusing a number makes that id build a different binding class for the view.
    // The ids run 1 to 50 with no gaps, and each case is its own block so its checks stay
    // separate.
    switch(layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException. A non-String tag also gives false. The match is
        // exact and case-sensitive, so "layout/activity_auth_v2" without the "_0" suffix is
        // rejected.
        if ("layout/activity_auth_v2_0".equals(tag)) {
          return new ActivityAuthV2Binding(component, view);
        }
        // A matching layout id with the wrong tag fails loudly instead of returning null, so a
        // view can never be bound to a class built for another layout. The message prints "null"
        // for a null tag and otherwise uses the tag's toString().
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
      case 5: {
        if ("layout/activity_coupons_0".equals(tag)) {
          return new ActivityCouponsBinding(component, view);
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
      case 9: {
        if ("layout/activity_hotel_media_details_0".equals(tag)) {
          // The class name here does not follow the layout name. Only the tag string and case
          // number tie activity_hotel_media_details to HotelMediaBinding, so search by the layout
          // name rather than the class name.
          return new HotelMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_media_details is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 10: {
        if ("layout/activity_hotel_multimedia_0".equals(tag)) {
          // activity_hotel_multimedia maps to MultimediaItemBinding2. The class name does not
          // follow the layout name, so the pairing lives only in this case.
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
      case 14: {
        if ("layout/activity_rewards_offers_0".equals(tag)) {
          return new RewardsOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_offers is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 15: {
        if ("layout/activity_single_frame_0".equals(tag)) {
          // activity_single_frame maps to InsetBinding. The class name does not follow the layout
          // name, so the pairing lives only in this case.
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
      case 23: {
        if ("layout/bcp_food_menu_0".equals(tag)) {
          // bcp_food_menu maps to FoodItemBinding. The class name does not follow the layout name,
          // so the pairing lives only in this case.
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
      case 27: {
        if ("layout/bcp_meals_cart_dialog_0".equals(tag)) {
          // bcp_meals_cart_dialog maps to BcpCartMealsBinding, whose words are in a different
          // order from the layout name.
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
      case 30: {
        if ("layout/bcp_rating_positive_dialog_0".equals(tag)) {
          // bcp_rating_positive_dialog maps to RatingFeedbackBindingImpl. This is a different
          // naming pattern from the negative dialog in case 29.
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
      case 39: {
        if ("layout/booking_holding_anim_dialog_0".equals(tag)) {
          // booking_holding_anim_dialog maps to ProgressConfirmBinding. The class name does not
          // follow the layout name, so the pairing lives only in this case.
          return new ProgressConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_holding_anim_dialog is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 40: {
        if ("layout/booking_list_icon_title_item_0".equals(tag)) {
          // booking_list_icon_title_item maps to SmartIconBinding. The class name does not follow
          // the layout name, so the pairing lives only in this case.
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
      case 42: {
        // The expected tag is "layout/button_0". It is the shortest name in the table and still
        // needs the "layout/" prefix and the "_0" suffix to match.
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
          return new ColumnTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for column_text_item is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 49: {
        if ("layout/column_widget_view_0".equals(tag)) {
          return new ColumnWidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for column_widget_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
      case 50: {
        if ("layout/consent_view_0".equals(tag)) {
          // consent_view maps to ConsentCheckBoxBinding. This is the last id, 50, so a new layout
          // added after it needs the next number, 51, and its own tag check.
          return new ConsentCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for consent_view is invalid. Received: " + (tag==null ? "null" : tag.toString()));
      }
    }
    // Any layoutId outside 1 to 50 falls through the switch and returns null instead of throwing.
    // A caller that gets null has to treat the layout as having no binding here. This is the only
    // path that returns null, because every numbered case either returns a binding or throws.
    return null;
  }

}
