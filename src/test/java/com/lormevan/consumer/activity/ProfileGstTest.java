package com.lormevan.consumer.activity;

import static com.lormevan.consumer.activity.AccountDetailActivityTest.profile;
import static com.lormevan.consumer.activity.AccountDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.GstDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AbConfigManager;
import unnamed.UserSession;

/** A user in India: the profile's GST section and the editor's GST form. */
@RunWith(RobolectricTestRunner.class)
public class ProfileGstTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
        // The app's start-up config gives the user's country.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"user_pref_country_code\":\"IN\"}");
        AppStart.signIn();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        AbConfigManager.getInstance().setVersionInfo(null);
    }

    private static void fill(AccountDetailActivity account, int id, String text) {
        tap(account, id);
        ((EditText) account.findViewById(id)).setText(text);
    }

    /** The profile shows the saved GST details; edited in the editor with GST switched on, they are saved. */
    @Test
    public void theSavedGstDetailsShowAndEditedOnesAreSaved() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        GstDetails gst = new GstDetails();
        gst.name = "Rao Traders";
        gst.gstin = "27AAPFU0939F1ZV";
        gst.address = "12 MG Road, Pune";
        gst.contact = "9876543210";
        gst.email = "accounts@rao.example";
        UserSession.getInstance().getUser().gstDetails = gst;
        AccountDetailActivity account = profile();
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.findWhole(page, "Rao Traders").size());
        assertEquals(1, Drawer.findWhole(page, "27AAPFU0939F1ZV").size());
        assertEquals(1, Drawer.findWhole(page, "accounts@rao.example").size());
        CompoundButton toggle = account.findViewById(R.id.toggle_gstn_details);
        // Saved details keep the section on.
        assertTrue(toggle.isChecked());
        assertFalse(toggle.isEnabled());

        tap(account, R.id.edit_profile_button);
        tap(account, R.id.toggle_gstn_details);
        fill(account, R.id.gst_entity_name, "Rao Exports");
        fill(account, R.id.gst_number, "29AAPFU0939F1ZV");
        fill(account, R.id.gst_address, "4 Brigade Road, Bengaluru");
        tap(account, R.id.save_details);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertTrue(api.requests.toString(), request != null && "PUT".equals(request.method));
        // The fields left alone keep their saved values.
        assertTrue(request.body, request.body.contains("\"gstn_detail\":{\"name\":\"Rao Exports\","
                + "\"address\":\"4 Brigade Road, Bengaluru\",\"gstin\":\"29AAPFU0939F1ZV\","
                + "\"contact\":\"9876543210\",\"email\":\"accounts@rao.example\"}"));
        assertTrue(LocalApi.until(() -> account.findViewById(R.id.ed_user_name) == null));
        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "Rao Exports").size());
    }

    /** With no saved details, the profile's GST switch opens the form; a bad number and phone stop the save. */
    @Test
    public void theGstSwitchOpensTheFormWhichRefusesBadDetails() throws Exception {
        AccountDetailActivity account = profile();
        tap(account, R.id.toggle_gstn_details);
        EditText number = account.findViewById(R.id.gst_number);
        assertTrue(number.isShown());

        fill(account, R.id.gst_entity_name, "Rao Traders");
        fill(account, R.id.gst_number, "27AAPFU0939F1Z");
        fill(account, R.id.gst_address, "12 MG Road, Pune");
        fill(account, R.id.gst_contact_number, "98765");
        fill(account, R.id.gst_email_address, "accounts@rao.example");
        tap(account, R.id.save_details);

        assertEquals(account.getString(R.string.invalid_gst_number), String.valueOf(number.getError()));
        assertEquals(account.getString(R.string.phone_min_char_limit),
                String.valueOf(((EditText) account.findViewById(R.id.gst_contact_number)).getError()));
        assertEquals(null, ((EditText) account.findViewById(R.id.gst_email_address)).getError());
        AppStart.idle(1);
        assertFalse(api.requests.toString(), api.requests.stream().anyMatch(r -> r.path.startsWith("/api/update_user_profile")));
    }

    /** A GST number whose thirteenth character, the registration count, is a letter is valid and saved. */
    @Test
    public void aGstNumberWithALetterRegistrationCountIsSaved() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        tap(account, R.id.toggle_gstn_details);
        fill(account, R.id.gst_entity_name, "Rao Traders");
        fill(account, R.id.gst_number, "27AAPFU0939FAZV");
        fill(account, R.id.gst_address, "12 MG Road, Pune");
        fill(account, R.id.gst_contact_number, "9876543210");
        fill(account, R.id.gst_email_address, "accounts@rao.example");
        tap(account, R.id.save_details);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertTrue(api.requests.toString(), request != null && request.body.contains("\"gstin\":\"27AAPFU0939FAZV\""));
    }
}
