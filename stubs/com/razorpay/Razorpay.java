/*
 * Stand-in for the Razorpay custom-UI SDK's Razorpay client (no registry serves that SDK). It lists the
 * installed apps that handle UPI payment links, as the SDK does. Payment is not rebuilt: a submitted payment
 * is reported as failed, and nothing is ever paid.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Razorpay {
    public static final int PAYMENT_UNAVAILABLE = 2;

    private final Activity activity;
    private WebView webView;

    public Razorpay(Activity activity) {
        this.activity = activity;
    }

    /** The installed apps that can open a UPI payment link. */
    public static List<ApplicationDetails> getAppsWhichSupportUpi(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(upiIntent, 0)) {
            String packageName = info.activityInfo.packageName;
            String appName = String.valueOf(info.loadLabel(packageManager));
            apps.add(new ApplicationDetails(appName, packageName, iconBase64(info.loadIcon(packageManager))));
        }
        return apps;
    }

    private static String iconBase64(Drawable icon) {
        if (icon == null) {
            return null;
        }
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Payment is not available here: the payment is reported as failed. */
    public void submit(JSONObject payload, PaymentResultListener listener) {
        listener.onPaymentError(PAYMENT_UNAVAILABLE, "Razorpay payments are not available");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }
}
