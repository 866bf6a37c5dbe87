package com.lormevan.consumer.home.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityV2Test {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    @Test
    public void aSignedInStartGoesFromTheLauncherToHome() throws Exception {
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
}
