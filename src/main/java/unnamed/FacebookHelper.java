/*
 * Static helpers for the Facebook SDK: event logging through an app-events logger, a JSON-array
 * string built from a list, and a link share dialog. Logging checks a global disable flag and adds
 * a product catalog id to each logged event's parameters. It catches any Exception or Error, so a
 * logging failure never reaches the caller.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import com.google.gson.JsonArray;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lormevan.consumer.AppController;

import java.util.List;

public class FacebookHelper {
    public static void logEvent(String eventName) {
        if (!AppFlags.disabled) {
            logEventWithParams(eventName, null);
        }
    }

    public static void logEventWithParams(String eventName, Bundle bundle) {
        try {
            if (!AppFlags.disabled) {
                AppEventsLogger logger = AppEventsLogger.newLogger(AppController.getInstance());
                if (bundle == null) {
                    // A null bundle is replaced so the catalog id can still be attached; a bundle
                    // the caller passes in is changed in place.
                    bundle = new Bundle();
                }
                bundle.putString("product_catalog_id", "<PRODUCT_CATALOG_ID>");
                logger.logEvent(eventName, bundle);
            }
        } catch (Exception | Error e) {
        }
    }

    public static String joinStrings(List<String> list) {
        if (list == null) {
            // A null list gives an empty JSON array, "[]", the same result as an empty list.
            return new JsonArray().toString();
        }
        JsonArray stringJoiner = new JsonArray();
        for (String item : list) {
            // Gson adds quotes and escapes, so a list of a and b becomes ["a","b"]; a null item
            // becomes JSON null.
            stringJoiner.add(item);
        }
        return stringJoiner.toString();
    }

    public static void shareLink(Activity activity, String url, String title, String description, String imageUrl) {
        FacebookDialogBase<ShareContent, Sharer.Result> shareLinkDialog = new ShareDialog(activity);
        // When the device cannot show a link share dialog, nothing is shown and nothing is
        // reported.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setContentTitle(title).setContentDescription(description);
            // Null URLs are skipped so Uri.parse is never given null.
            if (url != null) {
                builder.setContentUrl(Uri.parse(url));
            }
            if (imageUrl != null) {
                builder.setImageUrl(Uri.parse(imageUrl));
            }
            try {
                shareLinkDialog.show(builder.build());
            } catch (Exception e) {
                // A failure to show the dialog is logged and not thrown to the caller.
                Logger2.instance.error(e);
            }
        }
    }
}
