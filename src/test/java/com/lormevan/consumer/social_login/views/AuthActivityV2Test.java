package com.lormevan.consumer.social_login.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrimaryAuthOptionsFragment;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityV2Test {

    @After
    public void close() {
        AppStart.signOut();
    }

    @Test
    public void theSignInScreenOpensFromTheLauncher() throws Exception {
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, AppStart.launch());

        assertFalse(auth.isFinishing());
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof PrimaryAuthOptionsFragment);
        assertNotNull(shown.getView().findViewById(R.id.auth_option_view));
    }
}
