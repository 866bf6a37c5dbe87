package com.moengage.inbox.ui.internal;

import com.moengage.core.internal.utils.MoEUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UtilsKt {

    /**
     * The message's ISO receive time as the inbox shows it, for example "05 Mar 2021, 04:30 PM".
     */
    public static String getDate(String receivedTime) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                .format(new Date(MoEUtils.milliSecondsFromIsoString(receivedTime)));
    }
}
