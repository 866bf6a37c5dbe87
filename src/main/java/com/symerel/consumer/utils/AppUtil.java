package com.symerel.consumer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.symerel.consumer.managers.PersistentManager;

/**
 * The role the user books in, and handing a phone number to the dialer.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /** "CorporateGuest" while the user books for a company, else "Consumer_Guest". */
    public static String deviceRole() {
        return PersistentManager.isCorporateEnabled() ? "CorporateGuest" : "Consumer_Guest";
    }

    /** Opens the dialer on the number; the user places the call. */
    public static void dial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
