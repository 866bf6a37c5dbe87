package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.BindingFactory;
import unnamed.BcpBookingBinding;
import unnamed.BcpManageItemBinding;
import unnamed.BcpPriceBreakupItemBinding;
import unnamed.BindingComponent;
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
import unnamed.ViewButtonTimerCardBinding;
import unnamed.ViewCancelDataBinding;
import unnamed.ViewCancelReasonOptionsBinding;
import unnamed.ViewCouponCheckboxBinding;
import unnamed.ViewCouponItemBinding;
import unnamed.ViewEmailFieldBinding;
import unnamed.ViewEmailVerificationBottomSheetBinding;
import unnamed.ViewEnterCouponItemBinding2;
import unnamed.ViewGenericBannerBinding;
import unnamed.ViewGuestDetailItemBinding;
import unnamed.ViewGuestListBinding;
import unnamed.ViewHceModifyArrivalTimeWidgetBinding;
import unnamed.ViewHcePaymentWidgetBinding;
import unnamed.ViewHdBottomsheetPaymentOptionBinding;
import unnamed.ViewHdbsPolicyBinding;
import unnamed.ViewHeaderAnchorBinding;
import unnamed.ViewHeroDealOfferBinding;
import unnamed.ViewHotelAmenitiesWidgetBinding;
import unnamed.ViewHotelDescriptionItemBinding;
import unnamed.WeekHoldersBinding;

/**
 * Maps layout ids 351 to 400 to their binding classes. Each id maps to exactly one layout name and
 * one binding class, and the ids are fixed constants, so renumbering one without updating its case
 * sends that id to the wrong binding or to the default branch.
 */
public class DataBinderMapperImpl extends BindingFactory {
    private static final int LAYOUT_TITLE_SUBTITLE_IMG_WIDGET_VIEW = 351;

    private static final int LAYOUT_TITLE_SUBTITLE_LIST_WIDGET = 352;

    private static final int LAYOUT_TOOLBAR_WITH_DONE_BUTTON = 353;

    private static final int LAYOUT_UNPROCESSED_BOOKING_VIEW = 354;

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

    private static final int LAYOUT_VIEW_HOTEL_DESCRIPTION_WIDGET = 400;

    // Creates the binding for layout ids 351 to 400 after checking the view's tag.
    public final ViewDataBinding internalGetViewDataBinding2(BindingComponent component, View view,
            int internalId, Object tag) {
        // Any id outside 351 to 400 falls through to the default and yields null, not an
        // exception. A caller that handles a wider id range must treat null as "not handled here"
        // and look elsewhere.
        switch(internalId) {
        case  LAYOUT_TITLE_SUBTITLE_IMG_WIDGET_VIEW:{
            // The tag string is the layout name with a "_0" suffix, for example
            // "layout/view_coupon_item_0" for view_coupon_item. The constant goes first in equals,
            // so a null tag is just a mismatch and never a NullPointerException. A null or
            // unexpected tag reaches the throw below.
            if ("layout/title_subtitle_img_widget_view_0".equals(tag)) {
                return new TitleSubtitleImgWidgetViewBinding(component, view);
            }
            // A known id with the wrong tag is treated as an inconsistency and fails loudly rather
            // than returning null. This keeps a mismatched view from being bound with the wrong
            // binding class. The message includes the received tag, which may print as "null".
            throw new IllegalArgumentException("The tag for title_subtitle_img_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE_SUBTITLE_LIST_WIDGET:{
            if ("layout/title_subtitle_list_widget_0".equals(tag)) {
                return new TitleSubtitleListWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for title_subtitle_list_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR_WITH_DONE_BUTTON:{
            if ("layout/toolbar_with_done_button_0".equals(tag)) {
                return new ToolbarWithDoneButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_with_done_button is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPROCESSED_BOOKING_VIEW:{
            if ("layout/unprocessed_booking_view_0".equals(tag)) {
                // The binding class name here differs from the layout name. The tag check is still
                // against unprocessed_booking_view.
                return new UnprocessedBookingViewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for unprocessed_booking_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UPCOMING_SAVED_BOOKING_VIEW:{
            if ("layout/upcoming_saved_booking_view_0".equals(tag)) {
                // This binding takes the root as a one-element View array instead of a single
                // View. The same array form is used for 376, 380 and 384, and changing a binding's
                // constructor shape means changing that case too.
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
        case  LAYOUT_VIEW_BCP_BOOKING_WIDGET:{
            if ("layout/view_bcp_booking_widget_0".equals(tag)) {
                // The layout view_bcp_booking_widget is served by BcpBookingBinding, whose name
                // does not match the layout name. The id-to-class pairing is defined only by this
                // case.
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
        case  LAYOUT_VIEW_BCP_ICON_TITLE_ITEM:{
            if ("layout/view_bcp_icon_title_item_0".equals(tag)) {
                // view_bcp_icon_title_item produces IconTextBinding, so the class name cannot be
                // used to find the layout.
                return new IconTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_icon_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BCP_MANAGE_ITEM:{
            if ("layout/view_bcp_manage_item_0".equals(tag)) {
                return new BcpManageItemBinding(component, view);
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
        case  LAYOUT_VIEW_BCP_TITLE_SUBTITLE_ITEM:{
            if ("layout/view_bcp_title_subtitle_item_0".equals(tag)) {
                // view_bcp_title_subtitle_item produces ItemInfoTextBinding, another pairing that
                // is not derivable from the names.
                return new ItemInfoTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bcp_title_subtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BOOK_CASHBACK_TNC:{
            if ("layout/view_book_cashback_tnc_0".equals(tag)) {
                // view_book_cashback_tnc produces SingleTextViewBinding. The tag still has to be
                // view_book_cashback_tnc's own tag, even though the binding class sounds generic.
                return new SingleTextViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_book_cashback_tnc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_BUTTON_TIMER_CARD:{
            if ("layout/view_button_timer_card_0".equals(tag)) {
                // Array form again: a single root wrapped in a View[] of length one.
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
        case  LAYOUT_VIEW_CHECKOUT_FEEDBACK_COLLECTION:{
            if ("layout/view_checkout_feedback_collection_0".equals(tag)) {
                // view_checkout_feedback_collection produces PropertyRatingBinding.
                return new PropertyRatingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_checkout_feedback_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_CONTEST_WDIGET_SOFT_CHECKIN:{
            // The tag spelling "wdiget" has to match the layout name exactly as it stands.
            // Correcting the spelling here alone would make every lookup for this id throw.
            if ("layout/view_contest_wdiget_soft_checkin_0".equals(tag)) {
                // Array form: one root view passed as a one-element array.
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
        case  LAYOUT_VIEW_EMAIL_VERIFICATION_BOTTOM_SHEET:{
            if ("layout/view_email_verification_bottom_sheet_0".equals(tag)) {
                // Array form: one root view passed as a one-element array.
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
        case  LAYOUT_VIEW_HCE_TITLE_SUBTITLE_IMAGE:{
            if ("layout/view_hce_title_subtitle_image_0".equals(tag)) {
                // view_hce_title_subtitle_image produces HceImageWidgetBinding.
                return new HceImageWidgetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hce_title_subtitle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_HD_BOTTOMSHEET_PAYMENT_OPTION:{
            if ("layout/view_hd_bottomsheet_payment_option_0".equals(tag)) {
                return new ViewHdBottomsheetPaymentOptionBinding(component, view);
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
        case  LAYOUT_VIEW_HOME_UPCOMING_WIDGET:{
            if ("layout/view_home_upcoming_widget_0".equals(tag)) {
                // view_home_upcoming_widget produces UpcomingSnackbarBinding.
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
        case  LAYOUT_VIEW_HOTEL_BOOKING_GUEST_INFO:{
            if ("layout/view_hotel_booking_guest_info_0".equals(tag)) {
                // view_hotel_booking_guest_info produces GstDetailBinding. The pairing rests only
                // on this case and not on the names.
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
        case  LAYOUT_VIEW_HOTEL_DESCRIPTION_WIDGET:{
            if ("layout/view_hotel_description_widget_0".equals(tag)) {
                return new HotelDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_hotel_description_widget is invalid. Received: " + tag);
        }
        // Ids not listed above return null so that a caller can route them elsewhere. Adding a new
        // layout means adding both a constant and a case, or lookups for it will silently return
        // null.
        default:
            return null;
        }
    }
}
