package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The location permission screen, which a push linking to location-permission opens from home. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionActivityTest {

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

    /** Taps the push; returns the permission screen that home opens for its result, once it asked for location. */
    private LocationPermissionActivity openFromThePush() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/location-permission");
        // Home asks for location itself as it starts (133); the link's screen is started after that.
        ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
        assertTrue(LocalApi.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1028) {
                ask[0] = next;
            }
            return ask[0] != null;
        }));
        assertEquals(LocationPermissionActivity.class.getName(), ask[0].intent.getComponent().getClassName());
        LocationPermissionActivity screen = AppStart.open(LocationPermissionActivity.class, ask[0].intent);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(133, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        return screen;
    }

    private static void answer(LocationPermissionActivity screen, int result) {
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(133, asked, results);
    }

    /** Allowing location closes the screen and tells home it was granted; the app records the grant against home. */
    @Test
    public void aLocationPushAsksForLocationAndTellsHomeItWasAllowed() throws Exception {
        LocationPermissionActivity screen = openFromThePush();
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("permission granted", false));
        assertTrue(LocalApi.until(() -> sent("Home Page$$Location allowed")));
    }

    /** Refusing it closes the screen too, telling home it was not granted; the app records the refusal. */
    @Test
    public void refusingLocationTellsHomeItWasNotGranted() throws Exception {
        LocationPermissionActivity screen = openFromThePush();
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("permission granted", true));
        assertTrue(LocalApi.until(() -> sent("Home Page$$Location denied")));
    }

    /** Whether the app sent the analytics event. */
    private boolean sent(String event) {
        return api.requests.stream().anyMatch(request -> request.body.contains("\"event\":\"" + event));
    }
}
