package com.lormevan.consumer.home.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.notification_center.NotificationCenterActivity;
import com.lormevan.consumer.offerzone.view.OfferZoneActivity;
import com.lormevan.consumer.social_login.views.AuthActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSession;
import unnamed.WizardDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityV2Test {

    private final LocalApi api = new LocalApi();

    @After
    public void signOut() {
        api.stop();
        AppStart.signOut();
    }

    @Test
    public void aSignedInStartGoesFromTheLauncherToHome() throws Exception {
        api.start();
        AppStart.signIn();
        Intent next = AppStart.launch();

        assertNotNull(next);
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, next);
        assertNotNull(home.homeFragment);
        assertNotNull(home.findViewById(R.id.rv_fh_content));
        // The in-stay feedback bar shows only for a stay's feedback.
        assertEquals(View.GONE, home.findViewById(R.id.instay_bottom_view).getVisibility());
        assertFalse(home.isFinishing());
    }

    /**
     * The bottom navigation lists the menus of the app config's home footer widget (app_init's structure_data, a
     * BottomWidgetNavConfig); a tapped menu opens its link.
     */
    @Test
    public void theBottomNavigationShowsTheConfigMenusAndOpensTheirLinks() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"structure_data\":{\"data\":{\"footer_widgets\":[{\"type\":\"home_footer\","
                + "\"id\":1,\"data\":{\"content_list\":[{\"id\":1,\"text\":\"Home\",\"icon_code\":1},"
                + "{\"id\":2,\"text\":\"Offers\",\"cta\":\"https://www.stays.example/offer-zone\",\"icon_code\":2}]}}]}}}").start();
        HomeActivityV2 home = open();
        BottomNavigationView navigation = home.findViewById(R.id.home_bottom_navigation);

        Menu menus = navigation.getMenu();
        assertEquals(2, menus.size());
        assertEquals("Home", menus.getItem(0).getTitle().toString());
        assertEquals("Offers", menus.getItem(1).getTitle().toString());
        assertEquals(View.VISIBLE, navigation.getVisibility());
        navigation.setSelectedItemId(2);
        AppStart.idle(1);
        Intent offers = shadowOf(home).getNextStartedActivity();
        assertEquals(OfferZoneActivity.class.getName(), offers.getComponent().getClassName());
        // The page shows its own bar as a tab opened from the bottom navigation.
        assertTrue(offers.getBundleExtra("intent_extras").getBoolean("from_bottom_nav"));
    }

    /**
     * A menu of a tab's type is that tab: home shows Home selected, and Refer opens the referral page from the bottom
     * navigation, which shows its own bar then.
     */
    @Test
    public void aTypedMenuIsItsTabAndOpensItsPageWithTheBar() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"structure_data\":{\"data\":{\"footer_widgets\":[{\"type\":\"home_footer\","
                + "\"id\":1,\"data\":{\"content_list\":[{\"id\":1,\"text\":\"Home\",\"type\":\"home\",\"icon_code\":1},"
                + "{\"id\":2,\"text\":\"Refer\",\"type\":\"referral\",\"icon_code\":2}]}}]}}}").start();
        HomeActivityV2 home = open();
        BottomNavigationView navigation = home.findViewById(R.id.home_bottom_navigation);
        assertTrue(navigation.getMenu().findItem(R.id.action_bnm_home).isChecked());

        navigation.setSelectedItemId(R.id.action_bnm_referral);
        AppStart.idle(1);
        Intent refer = shadowOf(home).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), refer.getComponent().getClassName());
        ReferralActivity referral = AppStart.open(ReferralActivity.class, refer);
        assertEquals(View.VISIBLE, referral.bottomNavigation.getVisibility());
    }

    /** A menu the server marks with a badge shows a badge on its tab, and a tap on the tab takes the badge away. */
    @Test
    public void aBadgedTabShowsItsBadgeUntilTapped() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"structure_data\":{\"data\":{\"footer_widgets\":[{\"type\":\"home_footer\","
                + "\"id\":1,\"data\":{\"content_list\":[{\"id\":1,\"text\":\"Home\",\"type\":\"home\",\"icon_code\":1},"
                + "{\"id\":2,\"text\":\"Offers\",\"cta\":\"https://www.stays.example/offer-zone\",\"show_badge\":true,\"icon_code\":2}]}}]}}}").start();
        HomeActivityV2 home = open();
        BottomNavigationView navigation = home.findViewById(R.id.home_bottom_navigation);
        View offers = navigation.findViewById(2);
        assertTrue(LocalApi.until(() -> offers.findViewById(R.id.bnbl_badge) != null));
        assertEquals(View.VISIBLE, offers.findViewById(R.id.bnbl_badge).getVisibility());

        navigation.setSelectedItemId(2);
        AppStart.idle(1);
        assertEquals(null, offers.findViewById(R.id.bnbl_badge));
        assertEquals(OfferZoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home header's menu button opens the drawer and its bell opens the notification centre, in either header. */
    @Test
    public void theHeadersMenuOpensTheDrawerAndItsBellTheNotifications() throws Exception {
        api.start();
        for (boolean oldHeader : new boolean[] {true, false}) {
            api.respond("/api/homepage", "{\"data\":{\"header_widgets\":[{\"type\":\"home_header\",\"id\":1,\"data\":{"
                    + "\"should_show_search_bar\":" + oldHeader + ",\"search_container\":{\"text\":\"Search\",\"icon_code\":1119},"
                    + "\"left_icon\":{\"icon_code\":1119,\"icon_color\":\"#000000\"},\"right_icon\":{\"icon_code\":1119,"
                    + "\"icon_color\":\"#000000\",\"action_url\":\"https://www.stays.example/notifications\"}}}],"
                    + "\"home_content_widgets\":[]}}");
            HomeActivityV2 home = open();
            View header = home.findViewById(oldHeader ? R.id.hhv_fh_header_widget : R.id.hhv_fh_header_widgetV2);
            // The bell takes its link from the page's answer, which may come after the header shows.
            View bell = header.findViewById(R.id.btn_het_notification);
            assertTrue(LocalApi.until(() -> header.isShown() && bell.hasOnClickListeners()));
            androidx.drawerlayout.widget.DrawerLayout drawer = home.homeFragment.drawerLayout;

            header.findViewById(R.id.btn_het_navigation_menu).performClick();
            AppStart.idle(1);
            // The drawer slides open as the window draws.
            drawer.computeScroll();
            AppStart.idle(1);
            assertTrue(oldHeader + "", drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
            bell.performClick();
            AppStart.idle(1);
            assertEquals(NotificationCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            AppStart.signOut();
        }
    }

    /** A home page the API fails to give shows Retry, which loads the page again and shows its widgets. */
    @Test
    public void aFailedHomePageRetriesAndShowsTheWidgets() throws Exception {
        api.start();
        HomeActivityV2 home = open();
        View retry = home.findViewById(R.id.home_retry_layout);
        assertTrue(LocalApi.until(retry::isShown));
        assertEquals(View.GONE, home.homeFragment.recyclerView.getVisibility());

        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[{\"type\":\"hero_deal\",\"id\":1,\"title\":\"Hero deals\","
                + "\"data\":{\"content_list\":[{\"deal_id\":6,\"image_url\":\"http://127.0.0.1:8080/deal.png\"}]}}]}}");
        home.findViewById(R.id.home_retry_button).performClick();
        assertTrue(LocalApi.until(() -> home.homeFragment.widgetAdapter.getItemCount() > 0));
        assertEquals(View.VISIBLE, home.homeFragment.recyclerView.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** A sign-in on a screen above home (the web view's login) restarts home for the new user once it comes back. */
    @Test
    public void aSignInElsewhereRestartsHomeWhenItComesBack() throws Exception {
        api.start();
        AppStart.signIn();
        ActivityController<HomeActivityV2> controller = Robolectric.buildActivity(HomeActivityV2.class, AppStart.launch()).setup();
        try {
            HomeActivityV2 home = controller.get();
            AppStart.idle(2);
            shadowOf(home).clearNextStartedActivities();
            controller.pause();
            LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("ACTION_LOGIN_SUCCESS"));
            AppStart.idle(1);
            assertFalse(home.isFinishing());

            controller.resume();
            AppStart.idle(1);
            assertTrue(home.isFinishing());
            Intent restart = shadowOf(home).getNextStartedActivity();
            assertEquals(HomeActivityV2.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** A tap on a linked menu takes away its own badge only: the next page's bar still shows another menu's badge. */
    @Test
    public void aLinkedTabLeavesAnotherTabsBadge() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"structure_data\":{\"data\":{\"footer_widgets\":[{\"type\":\"home_footer\","
                + "\"id\":1,\"data\":{\"content_list\":[{\"id\":1,\"text\":\"Home\",\"type\":\"home\",\"icon_code\":1},"
                + "{\"id\":2,\"text\":\"Offers\",\"cta\":\"https://www.stays.example/offer-zone\",\"icon_code\":2},"
                + "{\"id\":3,\"text\":\"Deals\",\"cta\":\"https://www.stays.example/offer-zone\",\"show_badge\":true,\"icon_code\":3}]}}]}}}").start();
        HomeActivityV2 home = open();
        BottomNavigationView navigation = home.findViewById(R.id.home_bottom_navigation);
        assertTrue(LocalApi.until(() -> navigation.findViewById(3).findViewById(R.id.bnbl_badge) != null));

        navigation.setSelectedItemId(2);
        AppStart.idle(1);
        OfferZoneActivity offers = AppStart.open(OfferZoneActivity.class, shadowOf(home).getNextStartedActivity());
        BottomNavigationView bar = offers.findViewById(R.id.home_bottom_navigation);
        assertTrue(LocalApi.until(() -> bar.findViewById(3) != null && bar.findViewById(3).findViewById(R.id.bnbl_badge) != null));
    }

    /** The drawer greets a user who gave no first name without a name, and its footer shows the app's version. */
    @Test
    public void theDrawerGreetsAUserWithNoNameAndShowsTheAppVersion() throws Exception {
        api.start();
        HomeActivityV2 home = open();
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        assertTrue(LocalApi.until(() -> {
            Drawer.layout(home);
            return !Drawer.find(drawer, "Version").isEmpty();
        }));

        assertEquals("Hello ", ((TextView) drawer.findViewById(R.id.tv_hnh_title)).getText().toString());
        assertEquals("Version 1.0", ((TextView) drawer.findViewById(R.id.tv_nfv_text)).getText().toString());
    }

    /** A guest at home: the drawer's profile header opens the profile, which asks them to sign in; Help opens as it is. */
    @Test
    public void aGuestsProfileAsksToSignInAndHelpOpens() throws Exception {
        api.start();
        User guest = new User();
        guest.accessToken = "guest";
        guest.isGuest = true;
        UserSession.getInstance().setUserOnly(guest);
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        assertTrue(LocalApi.until(() -> {
            Drawer.layout(home);
            return !Drawer.find(drawer, "Help & Support").isEmpty();
        }));

        Drawer.click(drawer, "Help & Support");
        assertEquals(WebviewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        View header = drawer.findViewById(R.id.tv_hnh_title);
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), profile.getComponent().getClassName());
        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class, profile);
        Intent signIn = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivityV2.class.getName(), signIn.getComponent().getClassName());
    }

    /** A membership whose answer asks for the popup shows the membership dialog with its plan and benefits; its button closes it. */
    @Test
    public void theMembershipPopupShowsThePlansBenefits() throws Exception {
        api.respond("/api/wizard_membership_detail", "{\"should_show_popup\":true,\"cta_text\":\"Got it\","
                + "\"membership_detail\":{\"subscription_status\":\"MEMBER\",\"active_plan\":\"SILVER\",\"display_plan_name\":\"Silver club\"},"
                + "\"wizard_benefits\":{\"wizard-detail\":[{\"title\":\"Free breakfast\",\"subtitle\":[\"At every stay\"]}]}}").start();
        HomeActivityV2 home = open();
        assertTrue(LocalApi.until(() -> ShadowDialog.getLatestDialog() instanceof WizardDialog && ShadowDialog.getLatestDialog().isShowing()));
        WizardDialog popup = (WizardDialog) ShadowDialog.getLatestDialog();
        View shown = popup.getWindow().getDecorView();
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        shown.layout(0, 0, 1080, 2000);
        assertEquals(1, Drawer.find(shown, "Silver club").size());
        assertEquals(1, Drawer.find(shown, "Free breakfast").size());

        Drawer.click(shown, "Got it");
        assertFalse(popup.isShowing());
    }

    /**
     * With the GPS on, home asks for location; the home page says location (and contact sync) is off until the user
     * allows it, and allowed, home loads again saying it is on.
     */
    @Test
    public void allowingLocationAtThePromptReloadsHomeWithLocationOn() throws Exception {
        api.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivityV2 home = open();
        LocalApi.Request first = api.await("/api/homepage");
        assertTrue(first.query, first.query.contains("location_enabled=0") && first.query.contains("contact_sync=false"));
        ShadowActivity.PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        assertEquals(133, prompt.requestCode);

        shadowOf(app).grantPermissions(prompt.requestedPermissions);
        api.requests.clear();
        home.onRequestPermissionsResult(133, prompt.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        LocalApi.Request reload = api.await("/api/homepage");
        assertNotNull(reload);
        assertTrue(reload.query, reload.query.contains("location_enabled=1"));
    }

    private static HomeActivityV2 open() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        return home;
    }
}
