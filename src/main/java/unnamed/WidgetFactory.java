/*
 * Maps a widget config's string type to a new WidgetMatcher on every call, with no caching.
 * Unknown types get a DefaultWidgetMatcher rather than an error. Several class names do not echo
 * their key, so the mapping has to be read from the switch itself.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Factory class to create the matching widget matcher for a widget configuration
 */
public class WidgetFactory {

    /**
     * Creates a new WidgetMatcher for the type of the passed configuration
     *
     * @param widgetConfig the configuration model for the appropriate WidgetMatcher
     * @return the WidgetMatcher for the configuration's type, or a default one for unknown types
     */
    public WidgetMatcher createWidget(final OyoWidgetConfig widgetConfig) {
        // A null type makes the string switch throw NullPointerException, so any config reaching
        // this method must carry a type.
        final String type = widgetConfig.getType();
        WidgetMatcher result;
        // Matching is exact and case-sensitive; a key that differs only in case falls through to
        // the default.
        switch (type) {
            case "wizard":
                result = new WizardWidgetMatcher();
                break;
            case "bottom_sheet":
                result = new BottomWidgetFilter();
                break;
            // The two square deal keys lead to different classes: the list form gets
            // DealsSectionFilter, the grid form its own matcher.
            case "square_deal_list":
                result = new DealsSectionFilter();
                break;
            case "square_deal_grid":
                result = new SquareDealGridWidgetMatcher();
                break;
            // The key contains an uppercase X, which must match exactly.
            case "hotel_list_2X2":
                result = new HotelList2X2WidgetMatcher();
                break;
            case "home_search_header":
                result = new HomeSearchHeaderWidgetMatcher();
                break;
            case "recent_search":
                result = new RecentSearchWidgetMatcher();
                break;
            case "popular_localities_widget":
                result = new PopularLocalitiesWidgetMatcher();
                break;
            case "hotel_list_widget":
                result = new HotelListWidgetMatcher();
                break;
            // This key and "coupon_deal" map to classes whose names do not echo the key.
            case "scattered_list":
                result = new RecommendedLocationsValidator();
                break;
            case "hero_deal":
                result = new HeroDealWidgetMatcher();
                break;
            case "bottom_snackbar":
                result = new BottomSnackbarWidgetMatcher();
                break;
            case "coupon_deal":
                result = new PartnershipWidgetValidator();
                break;
            case "product_launch":
                result = new ProductLaunchWidgetValidator();
                break;
            case "offer_zone_widget":
                result = new OfferZoneWidgetValidator();
                break;
            case "image_widget":
                result = new ImageWidgetMatcher();
                break;
            // Sold horizontal hotel lists are matched by LastBookedHotelConfigFilter.
            case "hotel_list_sold_horizontal":
                result = new LastBookedHotelConfigFilter();
                break;
            case "heading_widget":
                result = new HeadingWidgetMatcher();
                break;
            case "full_width_image":
                result = new FullWidthImageWidgetMatcher();
                break;
            case "collection":
                result = new CollectionWidgetMatcher();
                break;
            // Both promotion types fall through to one shared matcher class.
            case "single_hotel_list_promotion":
            case "multiple_hotel_list_promotion":
                result = new PromotionWidgetMatcher();
                break;
            case "image_text_info_widget":
                result = new ImageTextInfoWidgetMatcher();
                break;
            case "user_shortlist":
                result = new UserShortlistWidgetMatcher();
                break;
            // The search header maps to Type154WidgetMatcher, whose name does not echo the key.
            case "search_page_header":
                result = new Type154WidgetMatcher();
                break;
            case "hotel_list_horizontal":
                result = new HotelListHorizontalWidgetMatcher();
                break;
            case "referral_rewards":
                result = new ReferralRewardsWidgetMatcher();
                break;
            case "icon_title_subtitle_list":
                result = new IconTitleSubtitleListWidgetMatcher();
                break;
            case "image_with_text":
                result = new BannerWithTextWidgetValidator();
                break;
            case "icon_text_bar":
                result = new IconTextBarWidgetMatcher();
                break;
            case "upcoming_snack_bar":
                result = new UpcomingSnackBarWidgetMatcher();
                break;
            case "generic_booking_banner":
                result = new GenericBookingBannerWidgetMatcher();
                break;
            case "horizontal_text_grid_list":
                result = new HorizontalTextGridListWidgetMatcher();
                break;
            case "horizontal_image_and_tag_list":
                result = new ImageTextTagValidator();
                break;
            // This key and "hotel_list_hor_configurable" map to a filter and a predicate whose
            // names do not echo the key.
            case "book_now_hotel_list":
                result = new LastMinuteDealFilter();
                break;
            case "hotel_list_hor_configurable":
                result = new LastViewedPropertyPredicate();
                break;
            case "cities":
                result = new CitiesWidgetMatcher();
                break;
            // Any key not listed above, including misspelled or differently cased ones, gets the
            // default matcher.
            default:
                result = new DefaultWidgetMatcher();
                break;
        }
        return result;
    }

}
