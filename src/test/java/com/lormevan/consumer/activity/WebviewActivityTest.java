package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    /** Help & Support opens the FAQ page, in the user's language, in the app's web view. */
    @Test
    public void helpAndSupportLoadsTheFaqPage() throws Exception {
        Intent next = Drawer.tap("Help & Support");
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());

        WebviewActivity faq = AppStart.open(WebviewActivity.class, next);
        WebView web = faq.findViewById(R.id.webview);
        assertEquals("https://www.stayhost.example/faq?locale=en&utm_source=android_app", shadowOf(web).getLastLoadedUrl());
    }
}
