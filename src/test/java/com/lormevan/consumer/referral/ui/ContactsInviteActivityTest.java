package com.lormevan.consumer.referral.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AbConfigManager;
import unnamed.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class ContactsInviteActivityTest {

    /** The phone's address book: two contacts, each with one number. */
    public static final class AddressBook extends ContentProvider {
        /** When not 0, the contacts are listed only once the app has taken in the existing contacts of that sync time. */
        static volatile long listAfterSync;
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE contacts (_id INTEGER, lookup TEXT, display_name TEXT, has_phone_number INTEGER)");
            db.execSQL("CREATE TABLE phones (lookup TEXT, data1 TEXT)");
            db.execSQL("INSERT INTO contacts VALUES (1, 'k1', 'Asha Rao', 1), (2, 'k2', 'Ravi Das', 1)");
            db.execSQL("INSERT INTO phones VALUES ('k1', '+919800000001'), ('k2', '+919800000002')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            for (int i = 0; i < 500 && !phones && listAfterSync != 0 && UserPrefs.getLastContactSyncTime() != listAfterSync; i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return db.query(phones ? "phones" : "contacts", columns, where, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        api.respond("/api/app_init", ReferralActivityTest.NO_MILESTONES)
                .respond("/api/referral", "{\"code\":\"ASHA50\",\"link\":\"https://www.stays.example/r/ASHA50\"}")
                .respond("/api/get_existing_contacts", "{\"phone\":[]}")
                .respond("/api/invite_contacts", "{}").start();
    }

    @After
    public void stopApi() {
        AddressBook.listAfterSync = 0;
        api.stop();
        AppStart.signOut();
        // The next test's app starts without app_init's flags.
        AbConfigManager.getInstance().setVersionInfo(null);
        AbConfigManager.abData = null;
    }

    /** Opens the contacts page from the referral page's invite button and waits for its list. */
    private ContactsInviteActivity openFromReferral() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertNotNull(api.await("/api/referral"));
        Drawer.layout(referral).findViewById(R.id.referral_button).performClick();
        ContactsInviteActivity page = AppStart.open(ContactsInviteActivity.class, AppStart.started(referral, ContactsInviteActivity.class));

        assertNotNull(api.await("/api/get_existing_contacts"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Ravi Das").size() == 1));
        return page;
    }

    /** The referral page's invite button lists the phone's contacts; the one the user ticks is invited. */
    @Test
    public void theInviteButtonListsContactsAndInvitesTheTickedOne() throws Exception {
        ContactsInviteActivity page = openFromReferral();
        View screen = Drawer.layout(page);
        assertEquals(1, Drawer.findWhole(screen, "Asha Rao").size());
        Drawer.click(screen, "Ravi Das");
        page.findViewById(R.id.btn_invite_contacts).performClick();

        LocalApi.Request sent = api.await("/api/invite_contacts");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("+919800000002") && !sent.body.contains("+919800000001"));
    }

    /**
     * A contact the API knows as a user shows the app's mark instead of a tick box; Invite all invites every other
     * contact, also when the address book answers after the API.
     */
    @Test
    public void inviteAllInvitesEveryContactNotYetOnTheApp() throws Exception {
        api.respond("/api/get_existing_contacts", "{\"phone\":[\"+919800000001\"],\"timestamp\":7}");
        AddressBook.listAfterSync = 7;
        ContactsInviteActivity page = openFromReferral();
        assertTrue(LocalApi.until(() -> {
            View asha = (View) Drawer.findWhole(Drawer.layout(page), "Asha Rao").get(0).getParent();
            return asha.findViewById(R.id.oyo_ic_view).isShown() && !asha.findViewById(R.id.cb_invite_contact).isShown();
        }));

        page.findViewById(R.id.cb_invite_all).performClick();
        page.findViewById(R.id.btn_invite_contacts).performClick();
        LocalApi.Request sent = api.await("/api/invite_contacts");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("+919800000002") && !sent.body.contains("+919800000001"));
    }

    /** A contact unticked after Invite all, which turns Invite all off, is left out of the invites. */
    @Test
    public void aContactUntickedAfterInviteAllIsNotInvited() throws Exception {
        ContactsInviteActivity page = openFromReferral();
        page.findViewById(R.id.cb_invite_all).performClick();
        Drawer.click(Drawer.layout(page), "Asha Rao");
        assertEquals("Invite 1 contact", ((TextView) page.findViewById(R.id.btn_invite_contacts)).getText().toString());
        page.findViewById(R.id.btn_invite_contacts).performClick();

        LocalApi.Request sent = api.await("/api/invite_contacts");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("+919800000002") && !sent.body.contains("+919800000001"));
    }

    /** The toolbar's search narrows the list to the contacts whose name holds the typed text. */
    @Test
    public void searchNarrowsTheListToMatchingNames() throws Exception {
        ContactsInviteActivity page = openFromReferral();
        page.findViewById(R.id.toolbar_search).performClick();
        ((android.widget.EditText) page.findViewById(R.id.toolbar_edit_text)).setText("Ravi");
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Asha Rao").isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(page), "Ravi Das").size());
    }
}
