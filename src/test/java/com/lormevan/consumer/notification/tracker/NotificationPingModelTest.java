package com.lormevan.consumer.notification.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPingModelTest {

    @Test
    public void aParcelizedPingComesBackEqual() {
        NotificationPingModel ping = new NotificationPingModel("e-42", NotificationPingModel.POSTMAN, "delivered",
                NotificationPingModel.APP_NAME);
        Parcel parcel = Parcel.obtain();
        ping.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        NotificationPingModel back = NotificationPingModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertNotSame(ping, back);
        assertEquals(ping, back);
    }
}
