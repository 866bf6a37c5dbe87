package com.lormevan.consumer.oyowizard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WizardPageActivityTest {

    // The drawer's membership section (NavigationDrawerItemConfig), whose card the API gives at its data_url.
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":7,\"type\":\"menu_section_wizard\","
            + "\"title\":\"Membership\",\"data_source\":\"api\",\"data_url\":\"http://127.0.0.1:8080/api/wizard_nav\"}]}}";
    // NavigationWizardConfig's title and the link it opens.
    private static final String CARD = "{\"title\":\"Join the club\",\"subtitle\":\"Save on every stay\","
            + "\"action_url\":\"https://www.stays.example/wizard\"}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
        api.respond("/api/wizard_nav", CARD);
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private WizardPageActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Join the club", api, MENU);
        assertEquals(WizardPageActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(WizardPageActivity.class, next);
    }

    /**
     * The membership card the API gives the drawer opens the membership page, which asks the API for a new member's
     * plans; plans the API cannot give tell the user so and close the page.
     */
    @Test
    public void membershipFromTheDrawerAsksForThePlansAndClosesWithoutThem() throws Exception {
        WizardPageActivity wizard = openFromDrawer();

        LocalApi.Request landing = api.await("/api/wizard_landing");
        assertNotNull(landing);
        assertTrue(landing.query, landing.query.contains("wizard_page=NEW"));
        assertTrue(LocalApi.until(wizard::isFinishing));
        assertEquals(wizard.getString(R.string.server_error_message), ShadowToast.getTextOfLatestToast());
    }
}
