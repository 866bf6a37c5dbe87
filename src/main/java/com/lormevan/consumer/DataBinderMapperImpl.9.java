package com.lormevan.consumer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.AppliedFilterBinding;
import unnamed.BindingComponent;
import unnamed.BindingFactory;
import unnamed.ChildFiltersBinding;
import unnamed.ClearAllCtaBinding;
import unnamed.FilterItemBinding;
import unnamed.HotelCardBinding2;
import unnamed.HotelCardListingBinding;
import unnamed.ImageTextItemBinding;
import unnamed.ImageTextViewBinding;
import unnamed.LinkSuccessBinding;
import unnamed.LoginOtpBinding;
import unnamed.OfferTextBinding;
import unnamed.PaymentCardBinding;
import unnamed.SaasHotelLoadedWidgetViewBinding;
import unnamed.SaasHotelLoadingBinding;
import unnamed.SaasWidgetBinding;
import unnamed.SanitisedStayListingTagBinding;
import unnamed.SearchFilterHeaderBinding;
import unnamed.SearchFilterRangeBinding;
import unnamed.SearchFilterSelectiveHorizontalBinding;
import unnamed.SearchMapButtonBinding;
import unnamed.SearchPage1PopularLocalitiesWidgetBinding;
import unnamed.SearchResultHotelCategoryViewV2Binding;
import unnamed.SearchResultToggleWidgetViewBinding;
import unnamed.SearchResultsCorporateLimitInfoBinding;
import unnamed.SearchResultsCoupleModeBinding;
import unnamed.SearchResultsCouponInfoBinding;
import unnamed.SearchResultsDealBinding;
import unnamed.SearchResultsGuidedFilterViewBinding;
import unnamed.SearchResultsHopDealBinding;
import unnamed.SearchResultsRelationshipModeBinding;
import unnamed.SearchSummaryBinding;
import unnamed.SelectedFilterBinding;
import unnamed.ShimmerDrawerItemCardViewBinding;
import unnamed.ShowMoreTextBinding;
import unnamed.SingleFilterItemBinding;
import unnamed.SingleHotelLoadedWidgetViewBinding;
import unnamed.SingleHotelWidgetItemBinding;
import unnamed.SocialLoginLoaderViewBinding;
import unnamed.SocialLoginQrCodeReaderBinding;
import unnamed.SortFilterBinding;
import unnamed.StatusContainerViewBinding;
import unnamed.StayTypeItemViewBinding;
import unnamed.StickyBookingBtnViewBinding;
import unnamed.TextIconBindingImpl;
import unnamed.TitlePriceBinding;
import unnamed.TitleSubtitleBinding;
import unnamed.TitleSubtitleBinding2;
import unnamed.TitleSubtitleWidgetBinding;
import unnamed.TwoTextViewBinding;
import unnamed.WizardPlanBinding2;

public class DataBinderMapperImpl extends BindingFactory {

  /**
   * Builds the binding for one inflated layout, chosen by its numeric layoutId, and covers only
   * ids 301 through 350. Any id outside that range falls through the switch and the method returns
   * null rather than throwing, so a caller that walks several such methods can treat null as "not
   * handled here" and try the next one. Inside the range the result is never null: it either
   * returns a new binding or throws. The caller must pass the same layoutId numbering used by the
   * case labels below. Shifting a label by one pairs a layout with another layout's tag check, and
   * every inflation of it then fails with an IllegalArgumentException.
   */
  public final ViewDataBinding createBinding3(BindingComponent bindingComponents, View v2, int layoutId, Object tag) {
          // Never reassigned, so this is only the null result for unknown ids at the end of the
          // method.
          ViewDataBinding viewDataBinding = null;
    switch(layoutId) {
        case  301: {
          // The string literal is the receiver of equals, so a null tag does not throw a
          // NullPointerException here. It just fails the match and reaches the
          // IllegalArgumentException below. Only the "_0" tag variant is accepted for each layout,
          // so a view whose root tag ends in any other suffix is rejected, not silently bound.
          if ("layout/saas_hotel_loaded_widget_view_0".equals(tag)) {
                    return new SaasHotelLoadedWidgetViewBinding(bindingComponents, v2);
                }
                  // A tag mismatch means the view handed in does not belong to the layout this id
                  // names. Failing loudly here stops a binding from being built over a view tree
                  // it was not made for. The message repeats the received tag, and prints "null"
                  // when none was set, to show which view was passed.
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
                    return new SanitisedStayListingTagBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for sanitised_stay_listing_tag is invalid. Received: " + tag);
        }
        case  304: {
          // The binding class is picked by the case, not derived from the layout name. So
          // search_filter_applied maps to AppliedFilterBinding, and the names need not match.
          // Renaming a binding class only needs this constructor call changed. Renaming a layout
          // needs both the tag literal and the message changed.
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
        case  313: {
          if ("layout/search_result_hotel_category_view_v2_0".equals(tag)) {
                    // From this case on, some bindings are constructed with a one-element View
                    // array instead of the single view. The choice follows each binding class's
                    // constructor, not the case number, and the array form and the single-view
                    // form are mixed all the way to the end of the switch. Swapping one form for
                    // the other will not compile unless the binding class offers that constructor.
                    return new SearchResultHotelCategoryViewV2Binding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for search_result_hotel_category_view_v2 is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/search_result_hotel_rating_badge_view_0".equals(tag)) {
                    // The rating badge layout is bound through TextIconBindingImpl, and the class
                    // name does not follow the layout name. Keep the pairing with the tag string
                    // when editing either side.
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
                    return new SearchResultsHopDealBinding(bindingComponents, new View[]{v2});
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
        case  327: {
          if ("layout/search_selective_horizontal_item_view_0".equals(tag)) {
                    // Back to the single-view constructor. Each case must use the form its binding
                    // class declares, whatever the neighbouring cases use.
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
        case  332: {
          if ("layout/show_more_view_0".equals(tag)) {
                    return new ShowMoreTextBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for show_more_view is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/single_filter_item_0".equals(tag)) {
                    return new SingleFilterItemBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for single_filter_item is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/single_hotel_loaded_widget_view_0".equals(tag)) {
                    return new SingleHotelLoadedWidgetViewBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for single_hotel_loaded_widget_view is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/single_hotel_widget_item_0".equals(tag)) {
                    return new SingleHotelWidgetItemBinding(bindingComponents, new View[]{v2});
                }
                  throw new IllegalArgumentException("The tag for single_hotel_widget_item is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/single_hotel_widget_view_0".equals(tag)) {
                    // single_hotel_widget_view is paired with SaasHotelLoadingBinding. The lookup
                    // depends only on the id and tag, so the class name is not evidence of which
                    // layout it serves.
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
        case  341: {
          if ("layout/status_container_view_0".equals(tag)) {
                    return new StatusContainerViewBinding(bindingComponents, v2);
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
                    // sticky_shimmer_view is bound by TitlePriceBinding. As elsewhere in this
                    // switch, the layout name and the binding class name are independent.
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
        case  346: {
          if ("layout/tab_view_0".equals(tag)) {
                    // tab_view and tabs_widget map to TitleSubtitleBinding2 and
                    // WizardPlanBinding2. The numbered class names are distinct types, not aliases
                    // of TitleSubtitleBinding or any other class here.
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
        // Last id handled in this method. A layout added after it needs a new case with its own
        // id, tag literal and message, or it will get a null result instead of an error.
        case  350: {
          if ("layout/title_subtitle_image_inline_widget_view_0".equals(tag)) {
                    return new TitleSubtitleBinding(bindingComponents, v2);
                }
                  throw new IllegalArgumentException("The tag for title_subtitle_image_inline_widget_view is invalid. Received: " + tag);
        }
    }
    // Reached only for ids no case matches, because every matched case either returns or throws.
    return viewDataBinding;
  }
}
