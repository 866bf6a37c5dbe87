package com.lormevan.consumer.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home's SOS button, offered for the booking that the upcoming booking widget carries. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {

    private final LocalApi api = new LocalApi();

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** The widget's booking with status 1 shows the SOS button, fetched for that booking; its option sends the ticket. */
    @Test
    public void aBookingWithStatusOneShowsSosWhoseOptionSendsTheTicket() throws Exception {
        api.respond("/api/sos", "{\"sos_valid\":true,\"dialog\":{\"header\":\"Need help?\",\"options\":[{\"title\":\"Call the hotel\","
                + "\"action\":\"api_call\",\"api_info\":{\"url\":\"http://127.0.0.1:8080/api/sos_ticket\","
                + "\"postParams\":{\"booking_id\":\"77\"}}}]}}");
        api.respond("/api/sos_ticket", "{\"response\":{\"bottom_toast\":{\"text\":\"Help is on the way\"}}}");
        View sos = home(1).findViewById(R.id.btn_sos);
        assertTrue(LocalApi.until(() -> sos.getVisibility() == View.VISIBLE));
        assertEquals("booking_id=77&source=Android%20App", api.await("/api/sos").query);

        sos.performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Call the hotel", options.getListView().getAdapter().getItem(0).toString());
        shadowOf(options).clickOnItem(0);
        LocalApi.Request ticket = api.await("/api/sos_ticket");
        assertNotNull(ticket);
        assertEquals("{\"booking_id\":\"77\"}", ticket.body);
    }

    /**
     * An option with a confirmation box (confirmation_box) and two actions (api_call+deeplink) runs once confirmed:
     * it sends the ticket, opens its link and shows the ticket's bottom toast.
     */
    @Test
    public void aConfirmedOptionSendsTheTicketOpensItsLinkAndShowsTheToast() throws Exception {
        api.respond("/api/sos", "{\"sos_valid\":true,\"dialog\":{\"header\":\"Need help?\",\"options\":[{\"title\":\"Call the hotel\","
                + "\"action\":\"api_call+deeplink\",\"deeplink\":\"https://www.stays.example/oyo_coin\","
                + "\"confirmation_box\":{\"title\":\"Send an alert?\",\"positive_btn_text\":\"Yes\",\"negative_btn_text\":\"No\"},"
                + "\"api_info\":{\"url\":\"http://127.0.0.1:8080/api/sos_ticket\",\"postParams\":{\"booking_id\":\"77\"}}}]}}");
        api.respond("/api/sos_ticket", "{\"response\":{\"bottom_toast\":{\"text\":\"Help is on the way\"}}}");
        HomeActivityV2 home = home(1);
        View sos = home.findViewById(R.id.btn_sos);
        assertTrue(LocalApi.until(() -> sos.getVisibility() == View.VISIBLE));
        sos.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.find(confirm, "Send an alert?").size());
        assertTrue(api.requests.stream().noneMatch(request -> request.path.equals("/api/sos_ticket")));
        shadowOf(home).clearNextStartedActivities();

        Drawer.click(confirm, "Yes");
        assertEquals(OyoCoinPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("{\"booking_id\":\"77\"}", api.await("/api/sos_ticket").body);
        assertTrue(LocalApi.until(() -> home.snackbar != null));
        assertEquals("Help is on the way", home.snackbar.messageView.getText().toString());
    }

    /** An option without a title is left out of the dialog, and the option shown in its place runs itself. */
    @Test
    public void theShownOptionRunsWhenAnEarlierOptionIsLeftOut() throws Exception {
        api.respond("/api/sos", "{\"sos_valid\":true,\"dialog\":{\"header\":\"Need help?\",\"options\":[{\"action\":\"deeplink\"},"
                + "{\"title\":\"Call the hotel\",\"action\":\"api_call\",\"api_info\":{\"url\":\"http://127.0.0.1:8080/api/sos_ticket\","
                + "\"postParams\":{\"booking_id\":\"77\"}}}]}}");
        api.respond("/api/sos_ticket", "{\"response\":{\"bottom_toast\":{\"text\":\"Help is on the way\"}}}");
        View sos = home(1).findViewById(R.id.btn_sos);
        assertTrue(LocalApi.until(() -> sos.getVisibility() == View.VISIBLE));
        sos.performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, options.getListView().getAdapter().getCount());
        shadowOf(options).clickOnItem(0);
        assertEquals("{\"booking_id\":\"77\"}", api.await("/api/sos_ticket").body);
    }

    /** A booking with another status asks for no SOS and shows no button. */
    @Test
    public void aBookingWithAnotherStatusShowsNoSos() throws Exception {
        View sos = home(2).findViewById(R.id.btn_sos);
        AppStart.idle(2);
        assertEquals(View.GONE, sos.getVisibility());
        assertTrue(api.requests.stream().noneMatch(request -> request.path.equals("/api/sos")));
    }

    private HomeActivityV2 home(int status) throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[{\"type\":\"upcoming_booking_widget_v2\",\"id\":1,"
                + "\"data\":{\"booking_object\":{\"id\":77,\"status_key\":" + status + "}}}]}}").start();
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        LocalApi.until(() -> home.homeFragment.widgetAdapter.getItemCount() > 0);
        return home;
    }
}
