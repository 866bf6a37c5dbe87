package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.BindingComponent;
import unnamed.BindingFactory;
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
import unnamed.HotelRestrictionV2WidgetViewBinding;
import unnamed.HotelReviewBinding;
import unnamed.ImageCodeWidgetBinding;
import unnamed.ImageIconTextViewBinding;
import unnamed.ImageReportBottomSheetFragmentBinding;
import unnamed.ItemCancelReasonViewBinding;
import unnamed.ItemComparisonHotelWidgetBinding;
import unnamed.ItemGridWidgetViewBinding;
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
import unnamed.LayoutAuthOptionViewV2Binding;
import unnamed.LayoutBookingEmptyViewBinding;
import unnamed.LayoutContainerFragmentBinding;
import unnamed.LayoutDividerWithTextBinding;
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

/**
 * Maps the layout ids 151 to 200 to their binding classes. The binding class names do not always
 * follow the layout names, so the pairing in each case must be kept exactly as it stands. A case
 * moved or swapped would build the wrong binding for a view without any compile error.
 */
public class DataBinderMapperImpl extends BindingFactory {

  /*
   * Builds the view binding for the internal layout ids 151 to 200, after checking
   * that the tag matches the layout; returns null for any other id.
   */
  public final ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId, Object tag) {
      // Each case compares the tag the view carries with the one string expected for that layout
      // id. A match builds the binding. A mismatch throws, so a view inflated from another layout
      // never gets a binding that reads the wrong views.
      switch(layoutId) {
        case  151: {
          // The literal is the receiver of equals, so a null tag gives false instead of a
          // NullPointerException. A view with no tag therefore reaches the throw below, and the
          // message ends in "null".
          if ("layout/hotel_nearby_category_item_view_0".equals(tag)) {
            return new HotelNearbyCategoryItemViewBinding(bindingComponent, view);
          }
          // The message names the layout and echoes the tag it received. That shows whether the
          // tag was missing or belonged to another layout, and the id alone would not show it.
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
        case  155: {
          if ("layout/hotel_rating_widget_view_0".equals(tag)) {
            // The layout is hotel_rating_widget_view, but the binding is HotelReviewBinding, not a
            // class named after the layout.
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
        case  157: {
          if ("layout/hotel_restriction_bullet_view_0".equals(tag)) {
            // The bullet view layout builds RestrictionNoteBinding. Case 158 builds a different
            // class for hotel_restriction_note_view, so these two must not be swapped.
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
            return new HotelRestrictionV2WidgetViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hotel_restriction_v2_widget_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/hotel_restriction_widget_view_0".equals(tag)) {
            // Only this case builds a class ending in Impl. The other restriction layouts, in
            // cases 157 to 159, use their own classes.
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
            // The layout is hotel_widget_view, but the binding is HotelLoadingBinding.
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
        case  165: {
          if ("layout/image_icon_text_view_0".equals(tag)) {
            // This constructor takes the view wrapped in a one-element array, not the single view.
            // The same form is used in cases 171, 187, 193 and 195, and the two forms are not
            // interchangeable.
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
            // The layout is item_booking_list, but the binding is HotelBookingCardBinding.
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
            // The layout is item_congratulations_offer, but the binding is ImageCodeWidgetBinding.
            return new ImageCodeWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_congratulations_offer is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/item_grid_widget_view_0".equals(tag)) {
            // A one-element array again. This constructor takes View[] rather than View.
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
            // The layout is item_title_subtitles_widget, but the binding is CountTitleBinding.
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
            // The layout is language_switcher, but the binding is ContentRecyclerBinding.
            return new ContentRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_switcher is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/layout_auth_option_view_v2_0".equals(tag)) {
            // A one-element array again. This constructor takes View[] rather than View.
            return new LayoutAuthOptionViewV2Binding(bindingComponent, new View[]{view});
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
            // The layout is layout_congratulations_fragment, but the binding is CongoCardBinding.
            // Case 170 also deals with congratulations content but builds ImageCodeWidgetBinding.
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
        case  193: {
          if ("layout/layout_divider_with_text_0".equals(tag)) {
            // A one-element array again. This constructor takes View[] rather than View.
            return new LayoutDividerWithTextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_divider_with_text is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/layout_frame_layout_container_0".equals(tag)) {
            // The layout is layout_frame_layout_container, but the binding is RetryScreenBinding.
            // Case 198 builds RetryableRecyclerBinding for layout_recycler_view, and the two must
            // stay separate.
            return new RetryScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_frame_layout_container is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/layout_home_offer_widget_view_0".equals(tag)) {
            // A one-element array again. This constructor takes View[] rather than View.
            return new HomeOfferWidgetsBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_home_offer_widget_view is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/layout_map_directions_dialog_0".equals(tag)) {
            // The layout is layout_map_directions_dialog, but the binding is
            // HotelDirectionsBinding.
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
        case  200: {
          if ("layout/layout_room_config_bottom_sheet_0".equals(tag)) {
            return new LayoutRoomConfigBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_config_bottom_sheet is invalid. Received: " + tag);
        }
      }
    // Reached for any id outside 151 to 200. The result is null here, not an exception, so an
    // unknown id and a bad tag give different results: a bad tag for a known id always throws.
    return null;
  }
}
