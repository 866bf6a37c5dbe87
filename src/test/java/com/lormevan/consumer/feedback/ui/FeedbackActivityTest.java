package com.lormevan.consumer.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/feedback", "{}").start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Rate us, the drawer's version footer, opens the feedback form; a message is sent to the API. */
    @Test
    public void rateUsSendsTheTypedMessage() throws Exception {
        Intent next = Drawer.tap("Version");
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity feedback = AppStart.open(FeedbackActivity.class, next);
        feedback.messageField.setText("  ");
        feedback.findViewById(R.id.btn_send).performClick();
        assertFalse(feedback.isFinishing());

        feedback.messageField.setText("  Lovely stay  ");
        feedback.findViewById(R.id.btn_send).performClick();
        LocalApi.Request sent = api.await("/api/feedback");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"content\":\"Lovely stay\""));
        assertTrue(feedback.isFinishing());
    }
}
