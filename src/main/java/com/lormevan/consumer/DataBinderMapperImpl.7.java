package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.CouponItemBinding;
import unnamed.HotelListingCardBinding;
import unnamed.LeftRightTextViewBinding;
import unnamed.LinkOrCreateAccountDialogBinding;
import unnamed.LoaderViewBinding;
import unnamed.LoginOptionBtnBinding;
import unnamed.ManualCheckinLocationErrorBinding;
import unnamed.ManualCheckinOrWidgetBinding;
import unnamed.ManualCheckinWidgetLocationBinding;
import unnamed.MarqueeColorWidgetViewBinding;
import unnamed.MarqueeWidgetNoteViewBinding;
import unnamed.MealDetailItemLayoutBinding;
import unnamed.MealDetailLayoutBinding;
import unnamed.MealQuantityButtonBinding;
import unnamed.MemberWidgetViewBinding;
import unnamed.MlpuWidgetBinding;
import unnamed.ModifyArrivalTimeDialogBinding;
import unnamed.MrcViewListingBinding;
import unnamed.MysteryDealBinding;
import unnamed.NearbySearchBottomSheetBinding;
import unnamed.NearbySearchPlaceViewBinding;
import unnamed.NetBankingPaymentOptionViewBinding;
import unnamed.NetBankingTopBanksViewBinding;
import unnamed.OfferCardBinding;
import unnamed.OfferListItemBinding;
import unnamed.OfferZoneContainerBinding;
import unnamed.OffersListWidgetViewBinding;
import unnamed.OffersWidgetBinding;
import unnamed.OyoNewAlertLayoutBinding;
import unnamed.PayLaterOptionBinding;
import unnamed.PaylaterContainerOptionBinding;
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
import unnamed.BindingFactory;
import unnamed.BindingComponent;

/**
 * Maps layout ids to binding objects for the layouts this class handles. Each id has one expected
 * root-view tag, and a binding is built only when the view carries exactly that tag.
 */
public class DataBinderMapperImpl extends BindingFactory {

   // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
   public final ViewDataBinding getViewDataBinding2(BindingComponent bindingComponent, View view, int i, Object object) {
      // Only ids 201 to 250 are handled here. Any other id skips every case and falls through to
      // the final return, so callers must treat null as "not this mapper's range" rather than as
      // an error.
      switch (i) {
         case 201:
            // The check is written as the string literal's equals() call, so a null tag just fails
            // the comparison and reaches the exception below instead of causing a
            // NullPointerException. The tag must match exactly, including the "layout/" prefix and
            // the "_0" suffix.
            if ("layout/layout_soft_check_in_bottom_sheet_0".equals(object)) {
               // This binding receives the root wrapped in a one-element View array, while most
               // others receive the bare view. Each case must keep the constructor shape of its
               // binding class. The array form is also used for ids 204, 208, 210 to 213, 224 to
               // 226 and 238.
               return new SoftCheckInWidgetsBinding(bindingComponent, new View[]{view});
            }
            // A known id with the wrong tag is a hard failure, not a null result. The message
            // names the layout and echoes the received tag, which may be null.
            throw new IllegalArgumentException("The tag for layout_soft_check_in_bottom_sheet is invalid. Received: " + object);
         case 202:
            if ("layout/layout_soft_check_in_fragment_0".equals(object)) {
               // Constructor shape is per class. Moving a layout from one binding class to another
               // means also checking whether it takes a View or a View[].
               return new SoftCheckInFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_soft_check_in_fragment is invalid. Received: " + object);
         case 203:
            if ("layout/layout_subtitle_element_0".equals(object)) {
               return new SubtitleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_subtitle_element is invalid. Received: " + object);
         case 204:
            if ("layout/layout_title_subtitle_map_widget_view_0".equals(object)) {
               return new TitleSubtitleMapWidgetViewBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_title_subtitle_map_widget_view is invalid. Received: " + object);
         case 205:
            if ("layout/layout_video_0".equals(object)) {
               return new VideoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_video is invalid. Received: " + object);
         case 206:
            if ("layout/left_right_text_view_0".equals(object)) {
               return new LeftRightTextViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for left_right_text_view is invalid. Received: " + object);
         case 207:
            if ("layout/link_or_create_account_dialog_0".equals(object)) {
               return new LinkOrCreateAccountDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for link_or_create_account_dialog is invalid. Received: " + object);
         case 208:
            if ("layout/listing_hotel_item_view_0".equals(object)) {
               return new HotelListingCardBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for listing_hotel_item_view is invalid. Received: " + object);
         case 209:
            if ("layout/loader_view_0".equals(object)) {
               return new LoaderViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for loader_view is invalid. Received: " + object);
         case 210:
            if ("layout/login_option_btn_0".equals(object)) {
               return new LoginOptionBtnBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for login_option_btn is invalid. Received: " + object);
         case 211:
            if ("layout/manual_checkin_location_error_widget_0".equals(object)) {
               return new ManualCheckinLocationErrorBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_location_error_widget is invalid. Received: " + object);
         case 212:
            if ("layout/manual_checkin_or_widget_0".equals(object)) {
               return new ManualCheckinOrWidgetBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_or_widget is invalid. Received: " + object);
         case 213:
            if ("layout/manual_checkin_widget_location_0".equals(object)) {
               return new ManualCheckinWidgetLocationBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for manual_checkin_widget_location is invalid. Received: " + object);
         case 214:
            if ("layout/map_list_pop_up_0".equals(object)) {
               return new MlpuWidgetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for map_list_pop_up is invalid. Received: " + object);
         case 215:
            if ("layout/marquee_color_widget_view_0".equals(object)) {
               return new MarqueeColorWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for marquee_color_widget_view is invalid. Received: " + object);
         case 216:
            if ("layout/marquee_widget_note_view_0".equals(object)) {
               return new MarqueeWidgetNoteViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for marquee_widget_note_view is invalid. Received: " + object);
         case 217:
            if ("layout/meal_detail_item_layout_0".equals(object)) {
               return new MealDetailItemLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_detail_item_layout is invalid. Received: " + object);
         case 218:
            if ("layout/meal_detail_layout_0".equals(object)) {
               return new MealDetailLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_detail_layout is invalid. Received: " + object);
         case 219:
            if ("layout/meal_quantity_button_0".equals(object)) {
               return new MealQuantityButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for meal_quantity_button is invalid. Received: " + object);
         case 220:
            if ("layout/member_detail_0".equals(object)) {
               return new WizardMemberDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_detail is invalid. Received: " + object);
         case 221:
            if ("layout/member_widget_view_0".equals(object)) {
               return new MemberWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_widget_view is invalid. Received: " + object);
         case 222:
            if ("layout/modify_arrival_time_dialog_0".equals(object)) {
               return new ModifyArrivalTimeDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for modify_arrival_time_dialog is invalid. Received: " + object);
         case 223:
            // The tag's spelling "amentity" must stay exactly as written. Changing it here without
            // changing the tag set on the view would make this case throw.
            if ("layout/mrc_item_amentity_single_item_0".equals(object)) {
               return new SimpleIconBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mrc_item_amentity_single_item is invalid. Received: " + object);
         case 224:
            // The tag string, not the binding class name, decides the match. Here the
            // mrc_listing_item_view_v2 layout produces a ProductPriceBinding.
            if ("layout/mrc_listing_item_view_v2_0".equals(object)) {
               return new ProductPriceBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mrc_listing_item_view_v2 is invalid. Received: " + object);
         case 225:
            if ("layout/mrc_view_listing_v2_0".equals(object)) {
               return new MrcViewListingBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mrc_view_listing_v2 is invalid. Received: " + object);
         case 226:
            if ("layout/mystery_deal_listing_0".equals(object)) {
               return new MysteryDealBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mystery_deal_listing is invalid. Received: " + object);
         case 227:
            if ("layout/nearby_bottom_sheet_view_0".equals(object)) {
               return new NearbySearchBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for nearby_bottom_sheet_view is invalid. Received: " + object);
         case 228:
            if ("layout/nearby_search_place_view_0".equals(object)) {
               return new NearbySearchPlaceViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for nearby_search_place_view is invalid. Received: " + object);
         case 229:
            if ("layout/net_banking_payment_option_view_0".equals(object)) {
               return new NetBankingPaymentOptionViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for net_banking_payment_option_view is invalid. Received: " + object);
         case 230:
            if ("layout/net_banking_top_banks_view_0".equals(object)) {
               return new NetBankingTopBanksViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for net_banking_top_banks_view is invalid. Received: " + object);
         case 231:
            // Ids run in the same order as the layout names sort alphabetically
            // (meal_detail_item_layout at 217, meal_detail_layout at 218, and so on). Adding or
            // removing a layout shifts every later id, so the ids, the tags and any caller-side id
            // tables must change together.
            if ("layout/no_reward_info_dialog_0".equals(object)) {
               // Ids 217 and 218 differ only by "_item" in the tag. Each case compares the full
               // string, so a tag cannot match its neighbour's case.
               return new ShakeWinCtaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for no_reward_info_dialog is invalid. Received: " + object);
         case 232:
            if ("layout/offer_list_item_0".equals(object)) {
               return new OfferListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offer_list_item is invalid. Received: " + object);
         case 233:
            if ("layout/offer_zone_container_0".equals(object)) {
               return new OfferZoneContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offer_zone_container is invalid. Received: " + object);
         case 234:
            // The layout name and the binding class do not share a stem here.
            // no_reward_info_dialog builds a ShakeWinCtaBinding, so search by tag, not by class
            // name, when tracing which layout a binding serves.
            if ("layout/offers_bottom_sheet_0".equals(object)) {
               return new CouponItemBinding(bindingComponent, view);
            }
            // offers_bottom_sheet builds a CouponItemBinding. As with other cases, the pairing
            // comes only from this switch.
            throw new IllegalArgumentException("The tag for offers_bottom_sheet is invalid. Received: " + object);
         case 235:
            if ("layout/offers_item_0".equals(object)) {
               return new OfferCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_item is invalid. Received: " + object);
         case 236:
            if ("layout/offers_list_widget_view_0".equals(object)) {
               return new OffersListWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_list_widget_view is invalid. Received: " + object);
         case 237:
            if ("layout/offers_widget_0".equals(object)) {
               return new OffersWidgetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for offers_widget is invalid. Received: " + object);
         case 238:
            if ("layout/one_liner_listing_0".equals(object)) {
               // The suffix "2" is part of the class name and is used as it stands.
               return new TwoTextViewBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for one_liner_listing is invalid. Received: " + object);
         case 239:
            if ("layout/oyo_new_alert_layout_0".equals(object)) {
               return new OyoNewAlertLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for oyo_new_alert_layout is invalid. Received: " + object);
         case 240:
            if ("layout/paylater_container_option_0".equals(object)) {
               return new PaylaterContainerOptionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for paylater_container_option is invalid. Received: " + object);
         case 241:
            if ("layout/paylater_option_item_view_0".equals(object)) {
               return new PayLaterOptionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for paylater_option_item_view is invalid. Received: " + object);
         case 242:
            if ("layout/payment_booking_info_view_0".equals(object)) {
               // Unlike the other cases, this one constructs an Impl class directly. The value is
               // still returned through the ViewDataBinding return type.
               return new BookingInfoItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_booking_info_view is invalid. Received: " + object);
         case 243:
            if ("layout/payment_new_booking_info_view_0".equals(object)) {
               return new PaymentNewBookingInfoViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_new_booking_info_view is invalid. Received: " + object);
         case 244:
            if ("layout/payment_offer_item_0".equals(object)) {
               return new PaymentOfferBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_offer_item is invalid. Received: " + object);
         case 245:
            if ("layout/payment_page_footer_view_0".equals(object)) {
               return new PaymentPageFooterViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_footer_view is invalid. Received: " + object);
         case 246:
            if ("layout/payment_page_offer_view_0".equals(object)) {
               return new PaymentOffersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_offer_view is invalid. Received: " + object);
         case 247:
            if ("layout/payment_page_option_layout_0".equals(object)) {
               return new PaymentPageOptionLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_page_option_layout is invalid. Received: " + object);
         case 248:
            if ("layout/payment_transaction_failure_dialog_0".equals(object)) {
               return new PaymentTransactionFailureDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_transaction_failure_dialog is invalid. Received: " + object);
         case 249:
            if ("layout/payment_wizard_info_container_0".equals(object)) {
               return new PaymentWizardInfoContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_wizard_info_container is invalid. Received: " + object);
         case 250:
            if ("layout/phone_book_referral_full_image_height_ratio_widget_view_0".equals(object)) {
               return new PhoneBookReferralFullImageHeightRatioWidgetViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for phone_book_referral_full_image_height_ratio_widget_view is invalid. Received: " + object);
      }
      // Reached only for ids outside 201 to 250, because every handled case either returns a
      // binding or throws. A null here means "not handled by this method", never "tag mismatch".
      return null;
   }
}
