/*
 * Builds and launches an Android share chooser for hotel links, referral messages and an optional
 * image. The text entry points all reach shareWithImageUrl, which fetches an image Uri through
 * GifShareHelper when it is given an image URL and otherwise goes straight to launchShareChooser.
 * launchShareChooser queries the activities that accept the send intent, builds a per-app intent
 * carrying either the email subject and body or the IM text, puts known messaging apps first, and
 * picks a chooser layout by API level. The static labeledIntents array is reset at the start of
 * each launchShareChooser call and is only meaningful within that call.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.ImMessage;
import com.lormevan.consumer.api.model.ReferralMessages;
import com.lormevan.consumer.api.model.ShareMessage;
import com.lormevan.consumer.utils.share.ShareCallbackReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareHelper {

    /**
     * These apps get no tailored intent; on API 24 and above their components go into
     * EXTRA_EXCLUDE_COMPONENTS, so the chooser hides them.
     */
    public static final List<String> sharePriorityPackages = Arrays.asList("com.truecaller", "com.facebook.katana",
            "com.facebook.orca", "com.instagram.android");

    /**
     * Array order is chooser order: a matching app's intent is stored in labeledIntents at the
     * same index, and those entries are placed ahead of all other targets.
     */
    public static final String[] messagingPackages = new String[]{
            "com.whatsapp",        // WhatsApp
            "com.twitter.android",        // Twitter
            "com.google.android.talk", // Hangout
            "com.bsb.hike",       // Hike
            "com.viber.voip", // Viber
            "jp.naver.line.android", // Line
            "com.android.mms" // Message
    };

    /**
     * Only these apps get the image Uri, its read/write grant and the image clip data on their own
     * intent, and only when an image exists; other apps get text only.
     */
    public static final List<String> imageSharePackages = Arrays.asList("com.whatsapp",
            "com.google.android.talk", "com.google.android.gm",
            "org.telegram.messenger", "com.linkedin.android", "com.tumblr",
            "com.microsoft.office.outlook", "com.tencent.mm", "com.hike.chat.stickers",
            "com.google.android.keep", "com.google.android.apps.messaging", "org.telegram.plus",
            "org.thunderdog.challegram");

    public static final String[] textSharePackages = new String[]{
            "com.facebook.katana", // Facebook
            "com.twitter.android",        // Twitter
            "com.facebook.orca",   // FB Messenger
            "com.google.android.talk", // Hangout
            "com.google.android.apps.inbox", // Inbox by Gmail
            "com.snapchat.android", // Snapchat
            "com.bsb.hike",       // Hike
            "com.viber.voip", // Viber
            "jp.naver.line.android", // Line
            "com.android.mms" // Message
    };

    public static final String[] directSharePackages = new String[]{
            "com.twitter.android",
            "com.whatsapp"
    };

    /**
     * Shared across calls and cleared at the start of each share. Its length always equals
     * messagingPackages.length.
     */
    public static final LabeledIntent[] labeledIntents = new LabeledIntent[messagingPackages.length];

    public static void shareWithUri(final Context context, final String subject, final String msg, final String imMessage
            , final String title, final Uri uri) {
        launchShareChooser(context, subject, msg, imMessage, title, uri);
    }

    /**
     * The argument named action fills utm_source and source fills utm_medium. For example,
     * buildHotelUrl(12, "booking", "android", "hotel_share") gives path /h/12 with
     * utm_source=booking, utm_medium=android and utm_campaign=hotel_share. Values are concatenated
     * as given, without encoding.
     */
    public static String buildHotelUrl(int hotelId, String action, String source, String campaign) {
        return "https://www.stays.example/h/" + hotelId + "?utm_source=" + action + "&utm_medium="
                + source + "&utm_campaign=" + campaign;
    }

    /**
     * Returns the slot used in both messagingPackages and labeledIntents, or -1 for any other app.
     * A null name yields -1, because equals is called on the array entry.
     */
    public static int indexOfMessagingPackage(String packageName) {
        for (int i = 0; i < messagingPackages.length; i++) {
            if (messagingPackages[i].equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Substring test, so any package name containing one of these fragments counts as email. Those
     * apps receive the subject and full message instead of the IM text.
     */
    public static boolean isEmailPackage(String packageName) {
        return packageName.contains("email") || packageName.contains("android.gm")
                || packageName.contains("apps.inbox");
    }

    /**
     * Any type outside 0 to 3 leaves all three strings empty and still opens the share flow. For
     * types 0 to 3, hotel must be non-null.
     */
    public static void shareHotel(Context context, int type, Hotel hotel) {
        String subject = "";
        String message = "";
        String imMessage = "";
        switch (type) {
            case 0: // while browsing
                subject = String.format(context.getString(R.string.share_msg_while_browsing_mail_sub),
                        hotel.city);
                message =
                        String.format(context.getString(R.string.share_msg_while_browsing_mail_msg),
                                buildHotelUrl(hotel.id, "hotel_detail", "android", "hotel_share"));
                // IM apps receive no separate subject, so here the subject is folded into the IM
                // text, joined to the message by a space.
                imMessage = subject + " " + message;
                break;

            case 1: // after booking
                subject =
                        context.getString(R.string.share_msg_after_booking_mail_sub);
                message =
                        String.format(context.getString(R.string.share_msg_after_booking_mail_body),
                                hotel.name,
                                buildHotelUrl(hotel.id, "booking", "android", "hotel_share"));
                imMessage = message;
                break;

            case 2: // while checked in
                subject =
                        context.getString(R.string.share_msg_while_checkin_mail_sub);
                message =
                        String.format(context.getString(R.string.share_msg_while_checkin_mail_msg),
                                hotel.name,
                                buildHotelUrl(hotel.id, "booking_checked_in", "android",
                                        "hotel_share"));
                imMessage = message;
                break;

            case 3: // after checkout
                subject =
                        context.getString(R.string.share_msg_after_checkout_mail_sub);
                message =
                        String.format(context.getString(R.string.share_msg_after_checkout_mail_msg),
                                hotel.name,
                                buildHotelUrl(hotel.id, "booking_checked_out", "android",
                                        "hotel_share"));
                // Only the checkout case uses its own IM template; cases 1 and 2 reuse the email
                // body as the IM text.
                imMessage =
                        String.format(context.getString(R.string.share_msg_after_checkout_im),
                                hotel.name,
                                buildHotelUrl(hotel.id, "booking_checked_out", "android",
                                        "hotel_share"));
                break;
        }
        shareText(context, subject, message, imMessage);
    }

    public static void shareReferral(Context context, ReferralMessages referralMessage) {
        // A null referral shares nothing. A missing email or IM part stays null and is passed on
        // as a null extra.
        if (referralMessage == null) {
            return;
        }

        String emailSubject = null;
        String emailBody = null;
        if (referralMessage.emailMessage != null) {
            emailSubject = referralMessage.emailMessage.title;
            emailBody = referralMessage.emailMessage.description;
        }

        String imMessage = null;
        if (referralMessage.imMessage != null) {
            imMessage = referralMessage.imMessage.message;
        }

        shareText(context, emailSubject, emailBody, imMessage);
    }

    public static void shareText(Context context, String subject, String message,
                                 String imMessage) {
        shareWithImageUrl(context, subject, message, imMessage, context.getString(R.string.invite_using), "");
    }

    public static void shareTextWithTitle(Context context, String subject, String message,
                                          String imMessage, String imageUrl) {
        shareWithImageUrl(context, subject, message, imMessage, context.getString(R.string.invite_using), imageUrl);
    }

    public static void launchShareChooser(Context context, final String subject, final String msg, final String imMessage, String title, Uri imageUri) {
        final PackageManager pm = context.getPackageManager();
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        if (imageUri != null) {
            shareIntent.setDataAndType(imageUri, context.getContentResolver().getType(imageUri));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setClipData(ClipData.newRawUri("ImageData", imageUri));
        }
        // This replaces any image clip data set just above, so the base intent always carries the
        // plain-text clip; the image stays in EXTRA_STREAM.
        shareIntent.setClipData(ClipData.newPlainText("ReferralData", msg));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);

        // When an image is set, setDataAndType has replaced text/plain with the image's MIME type,
        // so this query lists the apps that accept that type.
        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(shareIntent, 0);
        List<Intent> intentList = new ArrayList<>();
        List<LabeledIntent> labeledIntentList = new ArrayList<>();
        List<ComponentName> componentNameList = new ArrayList<>();
        // Clears slots from an earlier call; without this, messaging targets from that call would
        // reappear in this chooser.
        Arrays.fill(labeledIntents, null);

        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo info = resolveInfos.get(i);
            final String packageName = info.activityInfo.packageName;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            final ComponentName componentName = new ComponentName(packageName, info.activityInfo.name);
            intent.setComponent(componentName);
            intent.setType("text/plain");

            if (sharePriorityPackages.contains(packageName)) {
                // Exclude Intent
                componentNameList.add(intent.getComponent());
            } else {
                if (imageSharePackages.contains(packageName)) {
                    if (imageUri != null) {
                        intent.setDataAndType(imageUri, context.getContentResolver().getType(imageUri));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setClipData(ClipData.newRawUri("ImageData", imageUri));
                    }
                }
                if (isEmailPackage(packageName)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, imMessage);
                }
                final int index = indexOfMessagingPackage(packageName);
                // The label and icon come from the resolved activity; the package name tells the
                // chooser which app's resources the icon id refers to.
                final LabeledIntent labeledIntent = new LabeledIntent(intent, packageName, info.loadLabel(pm), info.icon);
                if (index == -1) {
                    labeledIntentList.add(labeledIntent);
                } else {
                    labeledIntents[index] = labeledIntent;
                }
            }
        }

        // Walking backwards and inserting at position 0 keeps messagingPackages order at the
        // front. For example, with slot 0 (WhatsApp) and slot 5 (Line) filled, Line is inserted
        // first and WhatsApp then goes before it, giving WhatsApp, Line, then the remaining apps.
        for (int i = labeledIntents.length - 1; i >= 0; i--) {
            if (labeledIntents[i] != null) {
                labeledIntentList.add(0, labeledIntents[i]);
                intentList.add(0, labeledIntents[i]);
            }
        }

        Intent chooserIntent = null;
        // One fixed request code with FLAG_UPDATE_CURRENT reuses a single PendingIntent. Where
        // createChooser takes an IntentSender, the chosen target is reported to
        // ShareCallbackReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1001,
                new Intent(context, ShareCallbackReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (!labeledIntentList.isEmpty()) {
            final int sdkInt = Build.VERSION.SDK_INT;
            // API 24 to 28 uses the first labeled intent as the main target. API 29 and above use
            // the generic shareIntent and pass the tailored intents only as initial intents.
            if (sdkInt >= 24) {
                if (sdkInt < 29) {
                    // remove(0) makes the first tailored intent the chooser's main target, which
                    // is a messaging app when one matched; the rest become initial intents and
                    // chooser targets.
                    chooserIntent = Intent.createChooser(labeledIntentList.remove(0), title, pendingIntent.getIntentSender());
                    if (!labeledIntentList.isEmpty()) {
                        LabeledIntent[] extraIntents = labeledIntentList.toArray(new LabeledIntent[labeledIntentList.size()]);
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                        chooserIntent.putExtra(Intent.EXTRA_CHOOSER_TARGETS, extraIntents);
                    }
                } else {
                    chooserIntent = Intent.createChooser(shareIntent, title, pendingIntent.getIntentSender());
                    if (!labeledIntentList.isEmpty()) {
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntentList.toArray(new LabeledIntent[labeledIntentList.size()]));
                    }
                }
                ComponentName[] extraComponents = componentNameList.toArray(new ComponentName[componentNameList.size()]);
                chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, extraComponents);
            } else {
                // Below API 24 the main target is a mailto intent, so email apps fill the list and
                // the tailored intents are added as extra initial entries.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
                if (imageUri != null) {
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    emailIntent.setClipData(ClipData.newRawUri("ImageData", imageUri));
                }

                // The createChooser overload with an IntentSender exists only from API 22; older
                // devices get no selection callback.
                if (sdkInt >= 22) {
                    chooserIntent = Intent.createChooser(emailIntent, title, pendingIntent.getIntentSender());
                } else {
                    chooserIntent = Intent.createChooser(emailIntent, title);
                }
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntentList.toArray(new LabeledIntent[labeledIntentList.size()]));
            }

        }

        // Stays null when nothing resolved or every resolved app was a priority package; in that
        // case nothing is shown.
        if (chooserIntent != null) {
            context.startActivity(chooserIntent);
        }
    }

    public static void shareWithImageUrl(final Context context, final String subject,
                                         final String msg, final String imMessage, final String title,
                                         final String imageUrl) {
        // With an image URL, sharing continues in the listener. A cancelled fetch still shares,
        // only without an image.
        if (!StringUtils.isEmpty(imageUrl)) {
            new GifShareHelper().deliver(imageUrl, context, new UriResultListener() {
                @Override
                public void onUriResult(Uri uri) {
                    shareWithUri(context, subject, msg, imMessage, title, uri);
                }

                @Override
                public void onCancelled() {
                    shareWithUri(context, subject, msg, imMessage, title, null);
                }
            });
        } else {
            launchShareChooser(context, subject, msg, imMessage, title, null);
        }
    }

}
