package com.lormevan.consumer.home.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.home.ui.QuickNavCityContainer;
import com.lormevan.consumer.home.v2.vh.DealsContainer;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.notification_center.NotificationCenterActivity;
import com.lormevan.consumer.offerzone.view.OfferZoneActivity;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.search.model.LastViewedListingHotel;
import com.lormevan.consumer.ui.view.TimerExpiryView;
import com.lormevan.consumer.userrating.UserFeedbackActivity;

import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FeedbackBottomSheetDialog;
import unnamed.LastViewedHotelCache;
import unnamed.LocationUtils;
import unnamed.ResourceUtils;
import unnamed.UserPrefs;

/** The home page's widgets, as the home page API lists them: what each shows and where its taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    private static final String OFFERS = "https://www.stays.example/offer-zone";
    private static final String INBOX = "https://www.stays.example/notifications";
    private static final String IMAGE = "http://127.0.0.1:8080/deal.png";
    private static final String HOTELS = "http://127.0.0.1:8080/api/home_hotels";

    private final LocalApi api = new LocalApi();
    private int widgets;

    @After
    public void stopApi() {
        api.stop();
        // The recent searches that aRecentSearchShowsAndOpensItsSearch saves would show on later tests' search pages.
        UserPrefs.clearRecentSearches();
        AppStart.signOut();
    }

    /** A deal grid (GridWidgetConfig) lists its deals in columns of rowCount; a deal and see all open their links. */
    @Test
    public void theDealGridShowsItsDealsAndOpensThem() throws Exception {
        HomeActivityV2 home = home(widget("square_deal_grid", "Deals", "{\"row_count\":2,\"content_list\":["
                + deal(1, null) + "," + deal(2, null) + "," + deal(3, OFFERS) + "," + deal(4, null) + "],"
                + "\"see_all_cta\":{\"title\":\"All deals\",\"action_url\":\"" + INBOX + "\"}}"));

        List<GridWidgetItemView> cells = views(Drawer.layout(home), GridWidgetItemView.class);
        assertEquals(4, cells.size());
        // The first cell of the second column is the third deal.
        assertEquals(OfferZoneActivity.class.getName(), tap(home, cells.get(2)).getComponent().getClassName());
        Drawer.click(Drawer.layout(home), "All deals");
        assertEquals(NotificationCenterActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** An up-sell widget (UpSellConfig) shows its offer, whose call to action opens its link. */
    @Test
    public void theUpSellOfferOpensItsLink() throws Exception {
        HomeActivityV2 home = home(widget("upsell_widget", "Upgrades", "{\"content_list\":[{\"title\":\"Bigger room\","
                + "\"description\":\"For two more\",\"image\":{\"image_url\":\"" + IMAGE + "\"},"
                + "\"cta\":{\"title\":\"Upgrade\",\"action_url\":\"" + OFFERS + "\"}}]}"));

        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "Bigger room").size());
        assertEquals(1, Drawer.find(page, "For two more").size());
        Drawer.click(page, "Upgrade");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** A widget whose type is null is left out, and the page shows the others. */
    @Test
    public void aWidgetWithANullTypeIsLeftOut() throws Exception {
        HomeActivityV2 home = home("{\"type\":null,\"id\":99}," + widget("upsell_widget", "Upgrades",
                "{\"content_list\":[{\"title\":\"Bigger room\",\"cta\":{\"title\":\"Upgrade\"}}]}"));

        assertEquals(1, Drawer.find(Drawer.layout(home), "Bigger room").size());
    }

    /** The cards of the collection, hero deal and image widgets open their links. */
    @Test
    public void collectionHeroAndImageCardsOpenTheirLinks() throws Exception {
        HomeActivityV2 home = home(widget("collection", "Collections", "{\"content_list\":[" + deal(5, OFFERS) + "]}")
                + "," + widget("hero_deal", "Hero deals", "{\"content_list\":[" + deal(6, INBOX) + "]}")
                + "," + widget("image_widget", "Banners", "{\"content_list\":[" + deal(7, OFFERS) + "]}"));

        assertEquals(OfferZoneActivity.class.getName(),
                tap(home, first(home, CollectionWidgetItemView.class)).getComponent().getClassName());
        assertEquals(NotificationCenterActivity.class.getName(),
                tap(home, first(home, HeroDealOfferView.class)).getComponent().getClassName());
        assertEquals(OfferZoneActivity.class.getName(),
                tap(home, first(home, ImageWidgetItemView.class)).getComponent().getClassName());
    }

    /** A referral reward (ReferralRewardConfig) shows its discount, coupon code and call to action; the reward opens its link. */
    @Test
    public void aReferralRewardShowsItsCouponAndOpensItsLink() throws Exception {
        HomeActivityV2 home = home(widget("referral_rewards", "Your rewards", "{\"content_list\":[{\"deal_id\":9,"
                + "\"discount_title\":\"20% off\",\"discount_subtitle\":\"On your next stay\",\"action_url\":\"" + OFFERS + "\","
                + "\"cta\":{\"cta_text\":\"Use now\"},\"coupon_details\":{\"coupon_text\":\"STAY20\"}}]}"));

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "20% off").isEmpty()));
        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "STAY20").size());
        assertEquals(1, Drawer.find(page, "Use now").size());
        Drawer.click(page, "On your next stay");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The wallets widget (WalletSectionConfig) shows its footer link, which a tap opens. */
    @Test
    public void theWalletsFooterOpensItsLink() throws Exception {
        HomeActivityV2 home = home("{\"type\":\"wallets\",\"id\":13,\"title\":\"Wallets\",\"data_source\":\"inline\","
                + "\"inline_data\":{\"footer_cta\":{\"title\":\"All wallets\",\"action_url\":\"" + OFFERS + "\"}}}");

        Drawer.click(Drawer.layout(home), "All wallets");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The wizard free stay card (WizardFreeStayWidgetConfig) shows the stays done of those needed; its button opens its link. */
    @Test
    public void theFreeStayCardShowsItsProgressAndItsButtonOpensItsLink() throws Exception {
        HomeActivityV2 home = home("{\"type\":\"wizard_free_stay\",\"id\":11,\"data\":{\"title\":\"Your free stay\","
                + "\"total_stays_req\":5,\"total_stays\":2,\"bottom_info_text\":\"Three more stays to go\","
                + "\"button\":{\"type\":\"deeplink\",\"title\":\"Redeem\",\"data\":{\"action_url\":\"" + OFFERS + "\"}}}}");

        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "Your free stay").size());
        assertEquals(1, Drawer.findWhole(page, "2/5").size());
        assertEquals(1, Drawer.find(page, "Three more stays to go").size());
        Drawer.click(page, "Redeem");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** A hotel list loads its hotels from its data url, with no sponsored label; a hotel opens its page and the response's see all its link. */
    @Test
    public void aHotelListShowsTheApiHotelsAndItsSeeAll() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":3,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}],"
                + "\"should_show_see_all_btn\":true,\"see_all_cta\":{\"title\":\"See all hotels\",\"action_url\":\"" + OFFERS + "\"}}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_horizontal\",\"id\":8,\"title\":\"Picked for you\","
                + "\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Harbour View Inn").isEmpty()));
        // The response names no sponsor, so no sponsored label shows.
        assertFalse(home.findViewById(R.id.sponsored_label).isShown());
        Drawer.click(Drawer.layout(home), "See all hotels");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
        Drawer.click(Drawer.layout(home), "Harbour View Inn");
        Intent hotel = next(home);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(101, hotel.getIntExtra("hotel_id", 0));
    }

    /** The last viewed hotels widget (LastViewedPropertyWidgetConfig) takes no room on the page while the user has viewed no hotel. */
    @Test
    public void theLastViewedHotelsWidgetIsHiddenUntilAHotelIsViewed() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":1,\"hotels\":[{\"id\":103,\"name\":\"Viewed Inn\"}]}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_hor_configurable\",\"id\":12,\"title\":\"Seen lately\","
                + "\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> {
            List<LastViewedPropertyWidgetView> widgets = views(Drawer.layout(home), LastViewedPropertyWidgetView.class);
            return widgets.size() == 1 && widgets.get(0).getHeight() == 0;
        }));
        assertTrue(Drawer.find(Drawer.layout(home), "Viewed Inn").isEmpty());
    }

    /** Once the user has viewed a hotel, the last viewed hotels widget shows the hotels of its link; a hotel opens its page. */
    @Test
    public void theLastViewedHotelsWidgetShowsOnceAHotelIsViewed() throws Exception {
        LastViewedHotelCache.addHotel(new LastViewedListingHotel(103, null));
        api.respond("/api/home_hotels", "{\"count\":1,\"hotels\":[{\"id\":103,\"name\":\"Viewed Inn\"}]}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_hor_configurable\",\"id\":12,\"title\":\"Seen lately\","
                + "\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Viewed Inn").isEmpty()));
        Drawer.click(Drawer.layout(home), "Viewed Inn");
        Intent hotel = next(home);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(103, hotel.getIntExtra("hotel_id", 0));
    }

    /** The 2x2 hotel grid shows four of the API's hotels and See more the rest. */
    @Test
    public void theTwoByTwoHotelsShowMoreOnSeeMore() throws Exception {
        StringBuilder hotels = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            hotels.append(i > 1 ? "," : "").append("{\"id\":").append(200 + i).append(",\"name\":\"Stay ").append(i).append("\"}");
        }
        api.respond("/api/home_hotels", "{\"count\":6,\"hotels\":[" + hotels + "]}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_2X2\",\"id\":9,\"title\":\"Stays near you\","
                + "\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Stay 4").isEmpty()));
        assertTrue(Drawer.find(Drawer.layout(home), "Stay 5").isEmpty());
        Drawer.click(Drawer.layout(home), "See more");
        assertEquals(1, Drawer.find(Drawer.layout(home), "Stay 6").size());
    }

    /** The page's bottom snackbar (BottomSnackBarConfig) shows its text; its call to action opens its link and hides it. */
    @Test
    public void theBottomSnackbarOpensItsLink() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"bottom_snackbar\",\"id\":10,"
                + "\"title\":\"Weekend sale\",\"data\":{\"description\":\"Ends soon\",\"expiry_timestamp\":3600000,"
                + "\"cta\":{\"title\":\"Grab it\",\"action_url\":\"" + OFFERS + "\"}}}]}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Weekend sale").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(home), "Ends soon").size());

        Drawer.click(Drawer.layout(home), "Grab it");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.sticky_bottom_snackbar).getVisibility());
    }

    /** Home's next load brings the bottom snackbar again with a later expiry: the earlier load's expiry no longer hides it. */
    @Test
    public void aReloadedBottomSnackbarOutlastsTheEarlierExpiry() throws Exception {
        String bar = "{\"data\":{\"bottom_widgets\":[{\"type\":\"bottom_snackbar\",\"id\":10,\"title\":\"Weekend sale\",\"data\":{"
                + "\"description\":\"%s\",\"expiry_timestamp\":%d,\"cta\":{\"title\":\"Grab it\",\"action_url\":\"" + OFFERS + "\"}}}]}}";
        api.respond("/api/homepage", String.format(bar, "Ends soon", 30000));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivityV2 home = open();
        View snackbar = home.findViewById(R.id.sticky_bottom_snackbar);
        assertTrue(LocalApi.until(() -> !Drawer.find(snackbar, "Ends soon").isEmpty()));

        // Allowing location at home's prompt loads the page again.
        api.respond("/api/homepage", String.format(bar, "Ends tonight", 3600000));
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        home.onRequestPermissionsResult(133, asked, new int[asked.length]);
        assertTrue(LocalApi.until(() -> !Drawer.find(snackbar, "Ends tonight").isEmpty()));
        AppStart.idle(40);
        assertTrue(snackbar.isShown());
    }

    /** A referral_nudge link opens the referral nudge sheet of the home page the app last loaded (HomeReferralNudgeConfig), with its widgets. */
    @Test
    public void theReferralNudgeLinkShowsTheLastHomePagesNudge() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"home_referral_nudge\",\"id\":21,"
                + "\"data\":{\"show_on_home\":false,\"widgets\":[{\"type\":\"referral_info\",\"id\":1,"
                + "\"data\":{\"label\":\"Earn 500\",\"subtitle\":\"For each friend who stays\"}}]}}]}}");
        HomeActivityV2 first = open();
        api.await("/api/homepage");
        AppStart.idle(2);
        // The page's own nudge is not to be shown on home.
        assertNull(first.getSupportFragmentManager().findFragmentByTag("HomeReferralNudge"));

        HomeActivityV2 home = AppStart.push("https://www.stays.example/referral_nudge");
        assertTrue(LocalApi.until(() -> home.getSupportFragmentManager().findFragmentByTag("HomeReferralNudge") != null));
        AppStart.idle(2);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("HomeReferralNudge");
        View shown = sheet.getDialog().getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.find(shown, "Earn 500").isEmpty()));
        assertEquals(1, Drawer.find(shown, "For each friend who stays").size());
    }

    /** A referral nudge (HomeReferralNudgeConfig) to be shown on home, under its display limit, shows its sheet as home loads. */
    @Test
    public void aReferralNudgeForHomeShowsAsHomeLoads() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"home_referral_nudge\",\"id\":22,"
                + "\"data\":{\"show_on_home\":true,\"max_display_frequency\":2,\"frequency_delay_in_hrs\":24,"
                + "\"widgets\":[{\"type\":\"referral_info\",\"id\":1,\"data\":{\"label\":\"Earn 300\",\"subtitle\":\"Invite a friend\"}}]}}]}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> home.getSupportFragmentManager().findFragmentByTag("HomeReferralNudge") != null));
        AppStart.idle(2);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("HomeReferralNudge");
        View shown = sheet.getDialog().getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.find(shown, "Earn 300").isEmpty()));
        assertEquals(1, UserPrefs.getRefNudgeDisplayCount());
    }

    /** The search header (SearchWidgetConfig) shows the dates of the last search; its dates open the calendar on them. */
    @Test
    public void theSearchHeaderShowsTheSearchDatesAndOpensTheCalendar() throws Exception {
        HomeActivityV2 home = home(widget("home_search_header", "Search", "{\"search_data\":{\"hint\":\"Where to\"},"
                + "\"search_button_cta\":{\"title\":\"Go\"}}"));

        assertTrue(((TextView) home.findViewById(R.id.tv_dates)).getText().toString().matches("\\w{3} \\d{1,2} - \\w{3} \\d{1,2}"));
        Intent calendar = tap(home, home.findViewById(R.id.date));
        assertEquals(SearchActivity.class.getName(), calendar.getComponent().getClassName());
        SearchActivity search = AppStart.open(SearchActivity.class, calendar);
        assertEquals(1, Drawer.find(search.getWindow().getDecorView(), "Select checkin date").size());
    }

    /** A partner deal (PartnershipWidgetConfig) opens its image's link from the image and its coupon's link from the coupon. */
    @Test
    public void aPartnerDealsImageAndCouponOpenTheirOwnLinks() throws Exception {
        HomeActivityV2 home = home(widget("coupon_deal", "Partners", "{\"content_list\":[{\"deal_id\":31,\"image\":{\"url\":\""
                + IMAGE + "\",\"action_url\":\"" + OFFERS + "\"},\"cta\":{\"text\":\"Get code\",\"action_url\":\"" + INBOX + "\"}}]}"));

        PartnershipWidgetItemView deal = first(home, PartnershipWidgetItemView.class);
        assertEquals(OfferZoneActivity.class.getName(), tap(home, deal.findViewById(R.id.offer_image)).getComponent().getClassName());
        assertEquals(NotificationCenterActivity.class.getName(), tap(home, deal.couponText).getComponent().getClassName());
    }

    /** The product launch, deal list, offer zone and title-subtitle cards open their links; the offer zone's footer its own. */
    @Test
    public void launchDealListOfferZoneAndTitleCardsOpenTheirLinks() throws Exception {
        HomeActivityV2 home = home(widget("product_launch", "Launches", "{\"content_list\":[" + deal(32, OFFERS) + "]}")
                + "," + widget("square_deal_list", "Deal list", "{\"content_list\":[" + deal(33, INBOX) + "]}")
                + "," + widget("offer_zone_widget", "Offer zone", "{\"content_list\":[{\"media_type\":\"image\",\"image_url\":\""
                + IMAGE + "\",\"action_url\":\"" + OFFERS + "\",\"deal_id\":34}],\"footer_cta\":{\"text\":\"All offers\",\"action_url\":\"" + INBOX + "\"}}")
                + "," + widget("title_subtitle_img_v2", "Stay more", "{\"title_text\":{\"text\":\"Big title\"},"
                + "\"sub_title_text\":{\"text\":\"Small print\"},\"cta\":{\"text\":\"Go\",\"data\":{\"action_url\":\"" + OFFERS + "\"}}}"));

        assertEquals(OfferZoneActivity.class.getName(), tap(home, first(home, ProductItemView.class)).getComponent().getClassName());
        View deals = first(home, DealsContainer.class).findViewById(R.id.deal_widget_recycler_view);
        assertTrue(LocalApi.until(() -> Drawer.layout(home) != null && clickable(deals) != null));
        assertEquals(NotificationCenterActivity.class.getName(), tap(home, clickable(deals)).getComponent().getClassName());
        assertEquals(OfferZoneActivity.class.getName(),
                tap(home, clickable(first(home, OfferZoneWidgetItemView.class))).getComponent().getClassName());
        View page = Drawer.layout(home);
        Drawer.click(page, "All offers");
        assertEquals(NotificationCenterActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(1, Drawer.find(page, "Small print").size());
        assertEquals(OfferZoneActivity.class.getName(), tap(home, first(home, TitleSubtitleImgV2WidgetView.class)).getComponent().getClassName());
    }

    /** The promoted, last minute and book again hotel lists load their hotels from their links; a hotel opens its page. */
    @Test
    public void promotedLastMinuteAndBookAgainHotelsOpenTheirPages() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":1,\"hotels\":[{\"id\":301,\"name\":\"Promo Inn\",\"images\":[\"" + IMAGE + "\"]}]}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_promotion\",\"id\":51,\"title\":\"Promoted\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"},"
                + "{\"type\":\"book_now_hotel_list\",\"id\":52,\"title\":\"Last minute\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"},"
                + "{\"type\":\"hotel_list_sold_horizontal\",\"id\":53,\"title\":\"Book again\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(home), "Promo Inn").size() == 3));
        View page = Drawer.layout(home);
        for (View hotel : new View[] {clickable(views(page, SingleHotelOfferWidgetView.class).get(0)),
                views(page, LastMinuteDealItemView.class).get(0), views(page, HomeHotelItemViewV2.class).get(0)}) {
            Intent opened = tap(home, hotel);
            assertEquals(HotelDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(301, opened.getIntExtra("hotel_id", 0));
        }
    }

    /** A last minute hotel with fewer rooms left than its booking asks for shows as sold out. */
    @Test
    public void aLastMinuteHotelWithTooFewRoomsShowsSoldOut() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":1,\"hotels\":[{\"id\":302,\"name\":\"Full Inn\",\"available_rooms\":[1],"
                + "\"booking_params\":{\"checkin_date\":\"2030-01-10\",\"checkout_date\":\"2030-01-11\",\"rooms_config\":[1,1]}}]}");
        HomeActivityV2 home = home("{\"type\":\"book_now_hotel_list\",\"id\":52,\"title\":\"Last minute\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Full Inn").isEmpty()));
        LastMinuteDealItemView hotel = views(Drawer.layout(home), LastMinuteDealItemView.class).get(0);
        assertEquals(1, Drawer.findWhole(hotel, "Sold out").size());
    }

    /** A promoted list of several hotels shows a hotel that has no photo (the list had crashed home); a tap opens its page. */
    @Test
    public void aPromotedHotelWithNoPhotoShowsAndOpensItsPage() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":2,\"hotels\":[{\"id\":312,\"name\":\"Plain Inn\"},{\"id\":313,\"name\":\"Simple Inn\"}]}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_promotion\",\"id\":55,\"title\":\"Promoted\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Simple Inn").isEmpty()));
        View several = views(Drawer.layout(home), MultipleOfferHotelWidgetView.class).get(0);
        Intent opened = tap(home, views(several, HomeHotelItemViewV2.class).get(1));
        assertEquals(HotelDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(313, opened.getIntExtra("hotel_id", 0));
    }

    /** A promoted list shows the see all that its first response names, which opens its link. */
    @Test
    public void aPromotedListShowsItsResponsesSeeAll() throws Exception {
        api.respond("/api/home_hotels", "{\"count\":3,\"hotels\":[{\"id\":321,\"name\":\"Inn One\"},{\"id\":322,\"name\":\"Inn Two\"},"
                + "{\"id\":323,\"name\":\"Inn Three\"}],\"should_show_see_all_btn\":true,"
                + "\"see_all_cta\":{\"title\":\"See all deals\",\"action_url\":\"" + OFFERS + "\"}}");
        HomeActivityV2 home = home("{\"type\":\"hotel_list_promotion\",\"id\":56,\"title\":\"Promoted\",\"data_source\":\"api\",\"data_url\":\"" + HOTELS + "\"}");

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "See all deals").isEmpty()));
        Drawer.click(Drawer.layout(home), "See all deals");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The recent searches widget lists the last search with its dates and guests; a tap opens that search again. */
    @Test
    public void aRecentSearchShowsAndOpensItsSearch() throws Exception {
        SearchLocation city = new SearchLocation("Bangalore", 1, false, "3");
        city.checkIn = "2027-01-10";
        city.checkOut = "2027-01-12";
        LocationUtils.saveRecentSearch(city);
        HomeActivityV2 home = home(widget("recent_search", "Recently searched", "{}"));

        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "10 Jan - 12 Jan | 1 Guest").size());
        Intent search = tap(home, first(home, RecentSearchWidgetItemView.class));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("3", ((SearchLocation) search.getParcelableExtra("recent_search_location")).cityId);
    }

    /** The upcoming booking card shows its stay; View details opens the booking and a footer action its link. */
    @Test
    public void theUpcomingBookingOpensItsBookingAndItsFooterLink() throws Exception {
        HomeActivityV2 home = home(widget("upcoming_booking_widget_v2", "Upcoming", "{\"title\":\"Your stay\",\"booking_id\":\"AB12\","
                + "\"check_in_out_details\":\"10 Jan - 12 Jan\",\"footer_cta_list\":[{\"title\":\"Offers\",\"action_url\":\"" + OFFERS + "\"}],"
                + "\"booking_object\":{\"id\":77,\"invoice\":\"AB12\",\"status_key\":1}}"));

        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "10 Jan - 12 Jan").size());
        Drawer.click(page, "View details");
        Intent booking = next(home);
        assertEquals(BookingConfirmationActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("AB12", booking.getStringExtra("booking_id"));
        assertEquals(OfferZoneActivity.class.getName(),
                tap(home, clickable((View) Drawer.find(page, "Offers").get(0).getParent())).getComponent().getClassName());
    }

    /** When home loads again and the upcoming booking no longer lists footer actions, the card drops the old ones. */
    @Test
    public void theUpcomingBookingDropsFooterActionsThatAReloadNoLongerLists() throws Exception {
        String booking = "{\"type\":\"upcoming_booking_widget_v2\",\"id\":61,\"title\":\"Upcoming\",\"data\":{\"title\":\"Your stay\",\"booking_id\":\"AB15\",";
        HomeActivityV2 home = home(booking + "\"check_in_out_details\":\"10 Jan - 12 Jan\","
                + "\"footer_cta_list\":[{\"title\":\"Offers\",\"action_url\":\"" + OFFERS + "\"}]}}");
        assertEquals(1, Drawer.find(Drawer.layout(home), "Offers").size());

        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + booking + "\"check_in_out_details\":\"11 Jan - 13 Jan\"}}]}}");
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("refresh_home_page"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "11 Jan - 13 Jan").isEmpty()));
        assertTrue(Drawer.find(Drawer.layout(home), "Offers").isEmpty());
    }

    /** When home loads again with one more product launch, the strip shows each launch once. */
    @Test
    public void aReloadWithOneMoreLaunchShowsEachLaunchOnce() throws Exception {
        String launches = "{\"type\":\"product_launch\",\"id\":63,\"title\":\"Launches\",\"data\":{\"content_list\":[" + deal(35, OFFERS);
        HomeActivityV2 home = home(launches + "]}}");
        ProductLaunchesView strip = first(home, ProductLaunchesView.class);
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + launches + "," + deal(36, INBOX) + "]}}]}}");
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("refresh_home_page"));
        assertTrue(LocalApi.until(() -> Drawer.layout(home) != null && strip.adapter.getItemCount() > 1));
        AppStart.idle(1);
        Drawer.layout(home);
        assertEquals(2, strip.adapter.getItemCount());
    }

    /** A launch's badge whose colours don't parse shows its text in the fallback colour. */
    @Test
    public void aLaunchBadgeWithUnreadableColoursShowsItsText() throws Exception {
        ProductLaunchBadgeView badge = first(home("{\"type\":\"product_launch\",\"id\":64,\"title\":\"Launches\",\"data\":{\"content_list\":["
                + "{\"deal_id\":37,\"image_url\":\"" + IMAGE + "\",\"tag\":{\"text\":\"New\",\"bg_color\":\"bluish\",\"text_color\":\"#12\"}}]}}"),
                ProductLaunchBadgeView.class);
        assertEquals("New", badge.text.getText().toString());
        assertEquals(ResourceUtils.getColor(R.color.bg_color), badge.text.getCurrentTextColor());
    }

    /** Home's next load brings the unpaid upcoming booking with a later pay-by time: the earlier load's timer no longer hides its countdown. */
    @Test
    public void aReloadedUnpaidBookingsTimerOutlastsTheEarlierOne() throws Exception {
        String booking = "{\"type\":\"upcoming_booking_widget_v2\",\"id\":62,\"title\":\"Upcoming\",\"data\":{\"title\":\"Your stay\","
                + "\"booking_id\":\"AB16\",\"gateway_params\":{\"method\":\"post\"},\"payment_timeout_details\":{\"timer_prefix\":\"%s\",\"timeout_timestamp\":%d}}}";
        HomeActivityV2 home = home(String.format(booking, "Pay within", System.currentTimeMillis() + 30_000));
        TimerExpiryView timer = first(home, TimerExpiryView.class);

        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + String.format(booking, "Pay by tonight", System.currentTimeMillis() + 3_600_000) + "]}}");
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("refresh_home_page"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Pay by tonight").isEmpty()));
        AppStart.idle(40);
        Drawer.layout(home);
        assertTrue(timer.isShown());
    }

    /** The upcoming booking card's hotel image opens the hotel's page, and its Pay now its pay link. */
    @Test
    public void theUpcomingBookingsImageOpensTheHotelAndPayNowItsLink() throws Exception {
        HomeActivityV2 home = home(widget("upcoming_booking_widget_v2", "Upcoming", "{\"title\":\"Your stay\",\"booking_id\":\"AB13\","
                + "\"hotel_id\":55,\"img_url\":\"" + IMAGE + "\",\"pay_now_cta\":{\"title\":\"Pay now\",\"action_url\":\"" + OFFERS + "\"}}"));

        UpcomingBookingView card = first(home, UpcomingBookingView.class);
        Intent hotel = tap(home, card.binding.imageView);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(55, hotel.getIntExtra("hotel_id", 0));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(home), "Pay now").size() == 1));
        Drawer.click(Drawer.layout(home), "Pay now");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The upcoming booking card's Directions, with location allowed, goes to the maps app (none here: it asks to install one). */
    @Test
    public void theUpcomingBookingsDirectionsGoToTheMapsApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivityV2 home = home(widget("upcoming_booking_widget_v2", "Upcoming", "{\"title\":\"Your stay\",\"booking_id\":\"AB14\","
                + "\"latitude\":12.9,\"longitude\":77.6,\"direction\":\"12 Lake Road\","
                + "\"footer_cta_list\":[{\"type\":\"directions\",\"title\":\"Directions\"}]}"));

        View page = Drawer.layout(home);
        clickable((View) Drawer.find(page, "Directions").get(0).getParent()).performClick();
        AppStart.idle(2);
        assertEquals(app.getString(R.string.install_map_application), ShadowToast.getTextOfLatestToast());
    }

    /** The quick navigation section (QuickNavLocalitiesSectionConfig) shows a card for each of its cities; a card opens its city's search. */
    @Test
    public void theQuickNavCitiesShowAndOpenTheirSearch() throws Exception {
        HomeActivityV2 home = home(widget("quick_nav_localities", "Explore", "{\"content_list\":[{\"city_id\":3},{\"city_id\":2}]}"));

        View page = Drawer.layout(home);
        List<QuickNavCityContainer> cards = views(page, QuickNavCityContainer.class);
        assertEquals(2, cards.size());
        assertEquals(1, Drawer.findWhole(cards.get(1), "Mumbai").size());
        Intent search = tap(home, cards.get(0));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(3, ((City) search.getParcelableExtra("city")).id);
    }

    /** A discover popup (DiscoverPopupConfig, the page's popups) shows its texts; its claim button opens its link and closes it. */
    @Test
    public void theDiscoverPopupShowsAndItsClaimOpensItsLink() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"popups\":[{\"type\":\"discover_popup\",\"id\":30,\"data\":{"
                + "\"heading_bold\":\"Discover more\",\"content_regular\":\"Stays you will like\","
                + "\"positive_cta\":{\"title\":\"Claim\",\"action_url\":\"" + OFFERS + "\"},\"negative_cta\":{\"title\":\"Later\"}}}]}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> home.homeFragment.discoverPopupDialog != null && home.homeFragment.discoverPopupDialog.isShowing()));
        View popup = home.homeFragment.discoverPopupDialog.getWindow().getDecorView();
        assertEquals(1, Drawer.find(popup, "Discover more").size());
        assertEquals(1, Drawer.find(popup, "Stays you will like").size());

        Drawer.click(popup, "Claim");
        AppStart.idle(1);
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
        assertFalse(home.homeFragment.discoverPopupDialog.isShowing());
    }

    /** A discover popup with no buttons closes on back, so it does not hold the home page. */
    @Test
    public void aDiscoverPopupWithNoButtonsClosesOnBack() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"popups\":[{\"type\":\"discover_popup\",\"id\":30,\"data\":{"
                + "\"heading_bold\":\"Discover more\"}}]}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> home.homeFragment.discoverPopupDialog != null && home.homeFragment.discoverPopupDialog.isShowing()));

        home.homeFragment.discoverPopupDialog.onBackPressed();
        AppStart.idle(1);
        assertFalse(home.homeFragment.discoverPopupDialog.isShowing());
    }

    /** The generic booking banner (GenericRewardWidgetConfig) shows its title and image; the image opens its link. */
    @Test
    public void theGenericBookingBannerOpensItsLink() throws Exception {
        // The banner hides itself when its image fails to load, so the image is served: a 1x1 grey BMP, all of whose
        // bytes are ASCII, so that the JSON responder sends it unchanged.
        api.respond("/deal.png", "BM:\0\0\0\0\0\0\0006\0\0\0(\0\0\0\1\0\0\0\1\0\0\0\1\0\30\0\0\0\0\0\4\0\0\0"
                + "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0@@@\0");
        HomeActivityV2 home = home(widget("generic_booking_banner", "Banner", "{\"title_object\":{\"text\":\"Stay and earn\"},"
                + "\"media_type\":\"image\",\"media_data\":\"" + IMAGE + "\",\"cta\":{\"title\":\"Earn\",\"data\":{\"action_url\":\"" + OFFERS + "\"}}}"));

        View page = Drawer.layout(home);
        assertEquals(1, Drawer.find(page, "Stay and earn").size());
        GenericRewardWidgetView banner = first(home, GenericRewardWidgetView.class);
        assertEquals(OfferZoneActivity.class.getName(), tap(home, banner.getBinding().mediaImage).getComponent().getClassName());
    }

    /** The cities section (CitySectionConfig) shows a tile for each of its cities; a tile opens its city's search. */
    @Test
    public void theCitiesSectionShowsItsCitiesAndATileOpensItsSearch() throws Exception {
        HomeActivityV2 home = home(widget("cities", "Cities", "{\"content_list\":[{\"city_id\":3},{\"city_id\":2}]}"));

        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(home), "Mumbai").isEmpty()));
        Drawer.click(Drawer.layout(home), "Mumbai");
        Intent search = next(home);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, ((City) search.getParcelableExtra("city")).id);
    }

    /** A cities section the API sends without its data (CitySectionConfig) is compared on home's next load, which shows its new widgets. */
    @Test
    public void aCitiesSectionWithoutDataLetsTheNextLoadShowItsWidgets() throws Exception {
        String cities = "{\"type\":\"cities\",\"id\":50,\"title\":\"Cities\"}";
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + cities + "]}}");
        open();
        api.await("/api/homepage");
        AppStart.idle(2);

        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + cities + ","
                + widget("hero_deal", "Hero deals", "{\"content_list\":[" + deal(6, INBOX) + "]}") + "]}}");
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertTrue(first(home, HeroDealOfferView.class).isShown());
    }

    /** The page's bottom sheet (BottomWidgetConfig) shows its titles and description; its button opens its link. */
    @Test
    public void theBottomSheetShowsItsOfferAndItsButtonOpensItsLink() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"bottom_sheet\",\"id\":40,\"data\":{"
                + "\"sheet_title\":\"Just for you\",\"title\":\"Free breakfast\",\"description\":\"On stays this week\","
                + "\"cta\":{\"title\":\"See offer\",\"action_url\":\"" + OFFERS + "\"}}}]}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> home.getSupportFragmentManager().findFragmentByTag("BottomWidget") != null));
        AppStart.idle(2);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BottomWidget");
        View shown = sheet.getDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.find(shown, "Just for you").size());
        assertEquals(1, Drawer.find(shown, "Free breakfast").size());
        assertEquals(1, Drawer.find(shown, "On stays this week").size());

        Drawer.click(shown, "See offer");
        assertEquals(OfferZoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The upcoming stay bar (HomeUpcomingSnackbarWidgetV2Config) shows its stay; a tap opens its link in the web view. */
    @Test
    public void theUpcomingStayBarOpensItsLink() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"upcoming_snack_bar_v2\",\"id\":41,"
                + "\"title\":\"Your stay tomorrow\",\"actionUrl\":\"" + OFFERS + "\",\"data\":{\"booking_id\":\"AB1\",\"subtitle\":\"Check in from noon\"}}]}}");
        HomeActivityV2 home = open();
        View bar = home.findViewById(R.id.upcoming_sticky_bottom_snackbar_v2);
        assertTrue(LocalApi.until(bar::isShown));
        assertEquals(1, Drawer.find(bar, "Check in from noon").size());

        Drawer.click(Drawer.layout(home), "Your stay tomorrow");
        Intent page = next(home);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(OFFERS, page.getStringExtra("url"));
    }

    /**
     * The unprocessed booking card (shown as a sheet under app_init's ubpr flag 0) asks to confirm its cancel with its
     * dialog's texts; confirmed, it cancels the booking and the card goes.
     */
    @Test
    public void anUnprocessedBookingCancelledAfterTheConfirmationGoes() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|ubpr:0\"}}");
        api.respond("/api/homepage", "{\"data\":{\"bottom_widgets\":[{\"type\":\"unprocessed_booking\",\"id\":42,\"data\":{"
                + "\"booking_id\":\"UB1\",\"name\":\"Lake Inn\",\"fallback_positive_cta\":{\"title\":\"Pay now\"},"
                + "\"fallback_negative_cta\":{\"title\":\"Cancel booking\",\"extra_data\":{\"cancel_dialog\":{\"title\":\"Cancel it?\","
                + "\"sub_title\":\"The room goes to others\",\"positive_text\":\"Yes, cancel\",\"negative_text\":\"Keep\"}}}}}]}}")
                .respond("/api/update_booking/UB1", "{}");
        HomeActivityV2 home = open();
        UnprocessedBookingWidgetView card = home.homeFragment.unprocessedBookingWidget;
        assertTrue(LocalApi.until(() -> !Drawer.find(card, "Cancel booking").isEmpty()));

        Drawer.click(card, "Cancel booking");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(1, Drawer.find(confirm.getWindow().getDecorView(), "The room goes to others").size());
        // Home loads again once the booking is cancelled, and the server no longer lists it.
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[]}}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalApi.Request cancel = api.await("/api/update_booking/UB1");
        assertTrue(cancel.body, cancel.body.contains("Cancelled Booking"));
        assertTrue(LocalApi.until(() -> card.getVisibility() == View.GONE));
    }

    /** With app_init's hrv1 flag, home asks for the last stay's feedback and shows its rating sheet; a star opens the feedback form with that rating. */
    @Test
    public void theFeedbackSheetsStarOpensTheFeedbackWithItsRating() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|hrv1:1\"}}")
                .respond("/api/last_checkout_feedback_v2", "{\"booking_id\":\"FB1\",\"rating_count\":5,\"display_cond\":{\"delay_time\":24},"
                        + "\"cta\":{\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/feedback_form\"}}}}");
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackBottomSheetDialog)));
        AppStart.idle(1);
        FeedbackBottomSheetDialog sheet = (FeedbackBottomSheetDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedbackBottomSheetDialog).findFirst().get();

        sheet.getBinding().secondaryRatingStars.stars.get(3).performClick();
        Intent feedback = next(home);
        assertEquals(UserFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(4, feedback.getIntExtra("feedback_given_rating", 0));
        assertEquals("http://127.0.0.1:8080/api/feedback_form", feedback.getStringExtra("feedback_data_url"));
    }

    private String widget(String type, String title, String data) {
        return "{\"type\":\"" + type + "\",\"id\":" + (++widgets) + ",\"title\":\"" + title
                + "\",\"data\":" + data + "}";
    }

    private static String deal(int id, String link) {
        return "{\"deal_id\":" + id + ",\"image_url\":\"" + IMAGE + "\"" + (link == null ? "" : ",\"action_url\":\"" + link + "\"") + "}";
    }

    /** Signs in and opens home from the launcher with the content widgets; waits for the page to list them. */
    private HomeActivityV2 home(String widgets) throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[" + widgets + "]}}");
        HomeActivityV2 home = open();
        LocalApi.until(() -> home.homeFragment.widgetAdapter.getItemCount() > 0);
        // The widgets' own lists fill as the page lays them out.
        Drawer.layout(home);
        AppStart.idle(2);
        return home;
    }

    private HomeActivityV2 open() throws Exception {
        api.start();
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    private static Intent tap(HomeActivityV2 home, View view) {
        view.performClick();
        AppStart.idle(1);
        return next(home);
    }

    private static Intent next(HomeActivityV2 home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The first view with a click listener in a depth-first walk from root. */
    private static View clickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the type, once the page lays one out (a widget's list may fill after its diff, off the main thread). */
    private static <T extends View> T first(HomeActivityV2 home, Class<T> type) throws InterruptedException {
        assertTrue(type.getName(), LocalApi.until(() -> !views(Drawer.layout(home), type).isEmpty()));
        return views(home.getWindow().getDecorView(), type).get(0);
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
