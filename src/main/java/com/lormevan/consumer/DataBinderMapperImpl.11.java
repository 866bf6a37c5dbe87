package com.lormevan.consumer;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.ActivityPhoneBindingImpl;
import unnamed.BcpWizardBaseBindingImpl;
import unnamed.BcpWizardBenefitsBindingImpl;
import unnamed.BindingComponent;
import unnamed.BindingFactory;
import unnamed.CheckInCheckOutGuestsViewBindingImpl;
import unnamed.CheckInCheckOutGuestsViewBindingImpl2;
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
import unnamed.NumberFieldBindingImpl;
import unnamed.OfferCardBindingImpl;
import unnamed.OfferCardContainerBindingImpl;
import unnamed.OnBoardingReferralBindingImpl;
import unnamed.OyoAmenityTagBindingImpl;
import unnamed.OyoHomeTagBindingImpl;
import unnamed.PartialPaymentWidgetBindingImpl;
import unnamed.PaymentMethodItemBindingImpl;
import unnamed.PriceBreakupBindingImpl;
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
import unnamed.RewardsOptionsItemWidgetBindingImpl;
import unnamed.RewardsOptionsWidgetBindingImpl;
import unnamed.RoomNumberViewBindingImpl;
import unnamed.SassTermsViewBindingImpl;
import unnamed.SearchResultFilterFooterBindingImpl;
import unnamed.SearchResultHeaderFilterItemViewBindingImpl;
import unnamed.SearchResultHeaderFilterViewBinding;
import unnamed.SearchResultHeaderQuickFilterItemViewBindingImpl;
import unnamed.SearchResultHeaderQuickFilterViewBindingImpl;
import unnamed.SearchResultHeaderToolbarViewBindingImpl;
import unnamed.SearchResultHeaderViewBindingImpl;
import unnamed.SearchResultsFooterToggleBindingImpl;
import unnamed.SearchResultsSortOptionsFooterViewBindingImpl;
import unnamed.SearchResultsSortOptionsItemFooterViewBindingImpl;
import unnamed.TextCtaWidgetBindingImpl;
import unnamed.TimerWidgetViewBindingImpl;
import unnamed.TitleFieldBindingImpl;
import unnamed.TitleRecyclerWidgetBindingImpl;
import unnamed.TitleValueBindingImpl;
import unnamed.ToolTipViewBindingImpl;
import unnamed.UpcomingBookingViewBindingImpl;
import unnamed.UserBookingReviewBindingImpl;
import unnamed.ViewOzpHeaderWidgetBindingImpl;
import unnamed.ViewSearchResultsNoSavedHotelsBindingImpl;
import unnamed.ViewSp1AutocompleteSearchBindingImpl;
import unnamed.ViewSp1DealBannerBindingImpl;
import unnamed.ViewSp1DealCityBindingImpl;
import unnamed.ViewSp1HorizontalTileBindingImpl;
import unnamed.ViewSp1RoundedCityTileBindingImpl;
import unnamed.ViewStickyMessageBindingImpl;
import unnamed.WizardFreeStayWidgetBindingImpl;
import unnamed.WizardOffersDialogBindingImpl;
import unnamed.WizardPlansViewBindingImpl;
import unnamed.WizardPurchaseViewBindingImpl;
import unnamed.WizardReferralViewBindingImpl;
import unnamed.WizardTabHeaderBindingImpl;

/**
 * Maps a layout id plus the root view's tag to the binding class for that layout; the work is
 * split into two methods by id range, 401 to 450 and 451 to 471.
 */
public class DataBinderMapperImpl extends BindingFactory {

    /**
     * Handles layout ids 401 to 450. Returns null for any other id, so a caller can try the next
     * group; a known id with a wrong tag throws instead of returning null.
     */
    public final ViewDataBinding bindFirstLayoutGroup(BindingComponent dataBindingComponent, View view,
            int layoutId, Object tag) {
        // Each case binds only when the tag exactly equals its "layout/<name>_0" string. A null
        // tag or any other value throws IllegalArgumentException naming the layout and echoing the
        // received tag.
        switch (layoutId) {
            case 401: {
                // The string literal is the receiver of equals, so a null tag fails the comparison
                // and reaches the throw rather than causing a NullPointerException.
                if ("layout/view_hotel_detail_bottomsheet_policies_0".equals(tag)) {
                    return new HotelDetailsActivityRevampBottomSheetPoliciesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_detail_bottomsheet_policies is invalid. Received: " + tag);
            }
            case 402: {
                if ("layout/view_hotel_detail_price_breakup_0".equals(tag)) {
                    return new PriceBreakupBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotel_detail_price_breakup is invalid. Received: " + tag);
            }
            case 403: {
                if ("layout/view_hotel_guest_widget_0".equals(tag)) {
                    // The binding class is picked by this id and tag, not by name, so this layout
                    // maps to ListCardBindingImpl even though the two names differ; keep the
                    // pairing when renaming either.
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
            case 407: {
                if ("layout/view_link_account_bottom_sheet_0".equals(tag)) {
                    // This constructor takes a View array, so the single root view is wrapped in a
                    // one-element array; the other cases pass the view directly. Match each
                    // constructor's signature when adding a case.
                    return new LinkAccountBottomSheetBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_link_account_bottom_sheet is invalid. Received: " + tag);
            }
            case 408: {
                if ("layout/view_link_account_item_0".equals(tag)) {
                    return new ListItemMenuBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_link_account_item is invalid. Received: " + tag);
            }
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
                    return new NumberFieldBindingImpl(dataBindingComponent, view);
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
                    return new OfferCardContainerBindingImpl(dataBindingComponent, view);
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
                    return new PartialPaymentWidgetBindingImpl(dataBindingComponent, view);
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
                    return new RewardsOptionsWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reward_options is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/view_reward_options_item_0".equals(tag)) {
                    return new RewardsOptionsItemWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_reward_options_item is invalid. Received: " + tag);
            }
            case 435: {
                if ("layout/view_room_number_widget_0".equals(tag)) {
                    return new RoomNumberViewBindingImpl(dataBindingComponent, new View[]{view});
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
                    return new SearchResultFilterFooterBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_filter_footer is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/view_search_results_footer_toggle_0".equals(tag)) {
                    return new SearchResultsFooterToggleBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_footer_toggle is invalid. Received: " + tag);
            }
            case 439: {
                if ("layout/view_search_results_header_0".equals(tag)) {
                    return new SearchResultHeaderViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header is invalid. Received: " + tag);
            }
            case 440: {
                if ("layout/view_search_results_header_date_guest_0".equals(tag)) {
                    return new CheckInCheckOutGuestsViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_date_guest is invalid. Received: " + tag);
            }
            case 441: {
                if ("layout/view_search_results_header_date_guest_v2_0".equals(tag)) {
                    // Id 441 uses the second date-and-guest binding class, while id 440 uses the
                    // first; swapping them would bind the wrong layout.
                    return new CheckInCheckOutGuestsViewBindingImpl2(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_date_guest_v2 is invalid. Received: " + tag);
            }
            case 442: {
                if ("layout/view_search_results_header_filter_0".equals(tag)) {
                    // Unlike its neighbours, this case builds SearchResultHeaderFilterViewBinding
                    // rather than a class ending in Impl.
                    return new SearchResultHeaderFilterViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_filter is invalid. Received: " + tag);
            }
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
                    return new SearchResultHeaderQuickFilterItemViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_header_quick_filter_item is invalid. Received: " + tag);
            }
            case 446: {
                if ("layout/view_search_results_header_toolbar_0".equals(tag)) {
                    return new SearchResultHeaderToolbarViewBindingImpl(dataBindingComponent, new View[]{view});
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
                    return new SearchResultsSortOptionsFooterViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_search_results_sort_options_footer is invalid. Received: " + tag);
            }
            case 449: {
                if ("layout/view_search_results_sort_options_item_footer_0".equals(tag)) {
                    return new SearchResultsSortOptionsItemFooterViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_results_sort_options_item_footer is invalid. Received: " + tag);
            }
            case 450: {
                if ("layout/view_sp1_autocomplete_search_0".equals(tag)) {
                    return new ViewSp1AutocompleteSearchBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_autocomplete_search is invalid. Received: " + tag);
            }
        }
        // Reached only when the id is outside 401 to 450; every matched case either returns or
        // throws first.
        return null;
    }

    /**
     * Handles layout ids 451 to 471 under the same rules as the first group: exact tag match
     * binds, a wrong or null tag throws, and an unknown id returns null.
     */
    public final ViewDataBinding bindSecondLayoutGroup(BindingComponent dataBindingComponent, View view,
            int layoutId, Object tag) {
        switch (layoutId) {
            case 451: {
                if ("layout/view_sp1_deal_banner_0".equals(tag)) {
                    return new ViewSp1DealBannerBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_deal_banner is invalid. Received: " + tag);
            }
            case 452: {
                if ("layout/view_sp1_deal_city_0".equals(tag)) {
                    return new ViewSp1DealCityBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_deal_city is invalid. Received: " + tag);
            }
            case 453: {
                if ("layout/view_sp1_horizontal_city_tile_0".equals(tag)) {
                    return new ViewSp1HorizontalTileBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_horizontal_city_tile is invalid. Received: " + tag);
            }
            case 454: {
                if ("layout/view_sp1_rounded_city_tile_0".equals(tag)) {
                    return new ViewSp1RoundedCityTileBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_sp1_rounded_city_tile is invalid. Received: " + tag);
            }
            case 455: {
                if ("layout/view_sticky_message_0".equals(tag)) {
                    return new ViewStickyMessageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_sticky_message is invalid. Received: " + tag);
            }
            case 456: {
                if ("layout/view_text_cta_widget_0".equals(tag)) {
                    return new TextCtaWidgetBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_text_cta_widget is invalid. Received: " + tag);
            }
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
                    return new ToolTipViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_tool_tip_v3 is invalid. Received: " + tag);
            }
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
            case 464: {
                if ("layout/view_wizard_base_widget_0".equals(tag)) {
                    return new BcpWizardBaseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_base_widget is invalid. Received: " + tag);
            }
            case 465: {
                if ("layout/view_wizard_benefits_widget_0".equals(tag)) {
                    return new BcpWizardBenefitsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_benefits_widget is invalid. Received: " + tag);
            }
            case 466: {
                if ("layout/view_wizard_purchase_widget_0".equals(tag)) {
                    return new WizardPurchaseViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_wizard_purchase_widget is invalid. Received: " + tag);
            }
            case 467: {
                // The layouts from 467 on have names that start with "wizard_" rather than
                // "view_", so the tag string must be copied from the layout name exactly.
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
            case 471: {
                if ("layout/wizard_tab_view_0".equals(tag)) {
                    return new WizardTabHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wizard_tab_view is invalid. Received: " + tag);
            }
        }
        // Null here means the id is not in 451 to 471, so no binding was made.
        return null;
    }

}
