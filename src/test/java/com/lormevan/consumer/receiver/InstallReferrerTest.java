package com.lormevan.consumer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    /** The store's install broadcast hands the app the link it was installed from, whose campaign values the app keeps. */
    @Test
    public void theInstallBroadcastsReferrerIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=google&utm_medium=cpc&utm_campaign=summer%20sale"));
        assertTrue(LocalApi.until(() -> UserPrefs.getInstallReferrer() != null));
        assertEquals("google", UserPrefs.getInstallUtmSource());
        JSONObject kept = new JSONObject(UserPrefs.getInstallReferrer());
        assertEquals("cpc", kept.getString("utm_medium"));
        assertEquals("summer sale", kept.getString("utm_campaign"));
    }

    /** A campaign value with a bare percent sign ("50%off") keeps the campaign values that follow it. */
    @Test
    public void aBarePercentSignKeepsTheLaterCampaignValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=google&utm_campaign=50%off&utm_term=hotels"));
        assertTrue(LocalApi.until(() -> String.valueOf(UserPrefs.getInstallReferrer()).contains("50%off")));
        assertEquals("hotels", new JSONObject(UserPrefs.getInstallReferrer()).getString("utm_term"));
    }
}
