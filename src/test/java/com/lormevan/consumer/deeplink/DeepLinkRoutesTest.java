package com.lormevan.consumer.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotelmap.ui.HotelLocationActivity;
import com.lormevan.consumer.hotel_v2.view.HotelPageScreensTest;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.social_login.views.AuthActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutesTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** A link to the app's site opened from another app starts the launcher, which hands it to home, which opens its screen. */
    @Test
    public void aLinkOpenedFromOutsideOpensItsScreenFromTheAppsStart() throws Exception {
        AppStart.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.stays.example/account"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the app takes its site's links", handler);
        assertEquals(LauncherActivity.class.getName(), handler.activityInfo.name);

        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Intent home = AppStart.started(AppStart.open(LauncherActivity.class, link), HomeActivityV2.class);
        assertEquals(link.getData(), home.getData());
        AppStart.started(AppStart.open(HomeActivityV2.class, home), AccountDetailActivity.class);
    }

    /** A web page's share button (the page's script calls the share bridge with a share/text_link link) offers its message to the share sheet. */
    @Test
    public void aWebPagesShareLinkOffersItsMessageToTheShareSheet() throws Exception {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, sends);
        HomeActivityV2 home = AppStart.push("https://www.stays.example/weblink?url=https%3A%2F%2Fwww.stays.example%2Fgoa");
        WebviewActivity page = AppStart.open(WebviewActivity.class, AppStart.started(home, WebviewActivity.class));
        shadowOf(page).clearNextStartedActivities();

        page.new JsBridge().shareLink("Stay with me in Goa", "https://www.stays.example/share/text_link");
        AppStart.idle(1);
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertNotNull("the share sheet opens", sheet);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent offer = (Intent) sheet.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(chat, offer.getComponent());
        assertEquals("Stay with me in Goa", offer.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A weblink push whose page has its own query loads that page whole, query and all, through the weblink address. */
    @Test
    public void aWebLinkWithAQueryLoadsThePageWithItsWholeQuery() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/weblink?url=https%3A%2F%2Fwww.stays.example%2Fgoa%3Fref%3Dpush");
        WebviewActivity page = AppStart.open(WebviewActivity.class, AppStart.started(home, WebviewActivity.class));
        Uri loaded = Uri.parse(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("https://www.stays.example/goa?ref=push&utm_source=android_app", loaded.getQueryParameter("url"));
    }

    /** A referral push opens the invite page once (the page does not open itself again); its terms link opens the terms page. */
    @Test
    public void aReferralPushOpensTheInvitePageOnceAndItsTermsLinkTheTerms() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/referral");
        ReferralActivity page = AppStart.open(ReferralActivity.class, AppStart.started(home, ReferralActivity.class));
        assertNull(shadowOf(page).getNextStartedActivity());
        AppStart.signOut();

        home = AppStart.push("https://www.stays.example/referral/tnc");
        page = AppStart.open(ReferralActivity.class, AppStart.started(home, ReferralActivity.class));
        Intent terms = shadowOf(page).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url"), terms.getStringExtra("url").startsWith("https://www.stays.example/referraltnc"));
    }

    /** Signs in and taps a push with these extras and no link: the launcher opens home, which opens the push. */
    private static HomeActivityV2 pushWithout(Bundle extras) throws InterruptedException {
        AppStart.signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtras(extras);
        push.putExtra("is_notification", true);
        return AppStart.open(HomeActivityV2.class, AppStart.started(AppStart.open(LauncherActivity.class, push), HomeActivityV2.class));
    }

    /** A push that names a city and no link opens the search screen, which searches that city. */
    @Test
    public void aCityPushWithoutALinkSearchesTheCity() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        Bundle extras = new Bundle();
        extras.putString("city_name", "Goa");
        HomeActivityV2 home = pushWithout(extras);
        AppStart.open(SearchActivity.class, AppStart.started(home, SearchActivity.class));
        LocalApi.Request search = api.await("/api/search_hotels");
        assertTrue(search.query, search.query.contains("filters%5Bcoordinates%5D%5Bcity%5D=Goa"));
    }

    /** A push with only a message shows it on home, and the app does not start again. */
    @Test
    public void aMessagePushWithoutALinkShowsItsMessage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "Welcome back");
        extras.putString("text", "Your stay is ready");
        HomeActivityV2 home = pushWithout(extras);
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            assertNull(next.getComponent() == null ? null : next.getComponent().getClassName(), next.getComponent());
        }
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Your stay is ready", dialog.getMessage().toString());
    }

    /** The search the link opens, as the search screen asks the API for it. */
    private String searchOf(String link) throws Exception {
        api.requests.clear();
        HomeActivityV2 home = AppStart.push("https://www.stays.example/" + link);
        AppStart.open(SearchActivity.class, AppStart.started(home, SearchActivity.class));
        String query = Uri.decode(api.await("/api/search_hotels").query);
        AppStart.signOut();
        return query;
    }

    /** Links to a city with dates, a map point, a named place, a shared shortlist and hotels by id search what they name. */
    @Test
    public void searchLinksSearchWhatTheyName() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        String city = searchOf("search?city=Goa&checkin=" + HotelPageScreensTest.stayDay(0, "dd/MM/yyyy")
                + "&checkout=" + HotelPageScreensTest.stayDay(2, "dd/MM/yyyy"));
        assertTrue(city, city.contains("filters[city_id]=9&") && city.contains("checkin_time=" + HotelPageScreensTest.stayDay(0, "yyyy-MM-dd") + "T"));
        String map = searchOf("maps?q=12.97,77.59");
        assertTrue(map, map.contains("filters[coordinates][longitude]=77.59&filters[coordinates][latitude]=12.97"));
        String place = searchOf("location?lat=12.97&lng=77.59&name=Koramangala");
        assertTrue(place, place.contains("filters[coordinates][longitude]=77.59&filters[coordinates][latitude]=12.97"));
        String shortlist = searchOf("share/shortlists/abc");
        assertTrue(shortlist, shortlist.contains("shared_shortlist_id=abc&show_shortlisted=true"));
        String hotels = searchOf("hotelid_search?hotel_ids=42");
        assertTrue(hotels, hotels.contains("filters[hotel_ids]=42"));
    }

    /** A city search link searches the rooms and guests it names. */
    @Test
    public void aCitySearchLinkSearchesItsRoomsAndGuests() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        String city = searchOf("search?city=Goa&rooms=2&guests=4");
        assertTrue(city, city.contains("available_room_count[min_count]=2&available_room_count[occupancy]=4"));
    }

    /** A map point link in its geo form (not a web address) searches that point. */
    @Test
    public void aGeoLinkSearchesItsPoint() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        HomeActivityV2 home = AppStart.push("geo:12.97,77.59");
        AppStart.open(SearchActivity.class, AppStart.started(home, SearchActivity.class));
        String query = Uri.decode(api.await("/api/search_hotels").query);
        assertTrue(query, query.contains("filters[coordinates][longitude]=77.59&filters[coordinates][latitude]=12.97"));
    }

    /** A search link whose page size is not a number still searches its city, with the page size the app uses. */
    @Test
    public void aSearchLinkWithAPageSizeInWordsStillSearchesItsCity() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        String city = searchOf("search?city=Goa&format_response%5Bbatch%5D%5Bcount%5D=ten");
        assertTrue(city, city.contains("filters[city_id]=9&"));
    }

    /** A link to the site's city page is resolved by the API, and the search screen searches the city it names. */
    @Test
    public void aSitePageLinkSearchesWhatTheApiResolvesItTo() throws Exception {
        api.respond("/api/route_resolver", "{\"type\":\"city\",\"city\":\"Goa\"}");
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}]}");
        String query = searchOf("hotels-in-goa");
        String resolved = api.await("/api/route_resolver").query;
        assertTrue(resolved, resolved.contains("url=%2Fhotels-in-goa"));
        assertTrue(query, query.contains("filters[coordinates][city]=Goa&filters[city_id]=9"));
    }

    /** A link opened before sign-in is kept by the launcher and opens its screen once the user signs in. */
    @Test
    public void aLinkOpenedSignedOutOpensItsScreenAfterSignIn() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.stays.example/account"))
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        LauncherActivity launcher = AppStart.open(LauncherActivity.class, link);
        AppStart.idle(1);
        ShadowActivity.IntentForResult signIn = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AuthActivityV2.class.getName(), signIn.intent.getComponent().getClassName());

        User user = new User();
        user.accessToken = "token";
        user.id = 5;
        shadowOf(launcher).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("user", user)
                .putExtra("user_analytics_data", new UserAnalyticsData(false, false, false, null, false, null, 0)));
        Intent home = AppStart.started(launcher, HomeActivityV2.class);
        assertEquals(link.getData(), home.getData());
        AppStart.started(AppStart.open(HomeActivityV2.class, home), AccountDetailActivity.class);
    }

    /** A hotel link in its nearby mode opens the hotel's map at the link's point, which loads that hotel. */
    @Test
    public void aHotelsNearbyLinkOpensItsMap() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/h/42?display_mode=nearby&latitude=12.97&longitude=77.59&title=Lakeview%20Inn");
        Intent map = AppStart.started(home, HotelLocationActivity.class);
        Hotel hotel = map.getParcelableExtra("hotel");
        assertEquals(42, hotel.id);
        assertEquals("Lakeview Inn", hotel.name);
        assertEquals(12.97, hotel.latitude, 0);
        assertEquals(77.59, hotel.longitude, 0);
        AppStart.open(HotelLocationActivity.class, map);
        String query = Uri.decode(api.await("/api/search_hotels").query);
        assertTrue(query, query.contains("filters[hotel_ids]=42"));
    }
}
