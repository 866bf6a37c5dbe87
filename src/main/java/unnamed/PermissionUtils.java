/*
 * Wraps Android runtime permissions: named permission sets taken from PermissionGroups, grant
 * checks through ContextCompat, and requests through ActivityCompat, optionally preceded by a
 * RationaleDialog. Every request path ends in requestPermissionsDirect, which also sends an
 * analytics event on a background thread when the request code is 133. Many public methods are
 * aliases that delegate to verifyPermissions, hasPermissions or requestPermissionsNow.
 * hasPermissions is true when a permission is missing, so checkPermissions and hasNoPermissions
 * are its negation.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * The group arrays are read once, when the class loads.
     */
    public static String[] NO_PERMISSIONS = PermissionGroups.INSTANCE.getNoPermissions();
    public static String[] NO_EXTRA_PERMISSIONS = PermissionGroups.INSTANCE.getNoExtraPermissions();
    public static String[] LOCATION_PERMISSIONS = PermissionGroups.INSTANCE.getLocationPermissions();
    public static String[] BACKGROUND_LOCATION_PERMISSIONS = PermissionGroups.INSTANCE.getBackgroundLocationPermissions();
    public static String[] PHONE_PERMISSIONS = PermissionGroups.INSTANCE.getPhonePermissions();
    public static String[] CAMERA_PERMISSIONS = PermissionGroups.INSTANCE.getCameraPermissions();
    public static String[] NO_OPTIONAL_PERMISSIONS = PermissionGroups.INSTANCE.getNoOptionalPermissions();
    public static String[] CONTACT_PERMISSIONS = {"android.permission.READ_CONTACTS"};
    public static String[] AUDIO_PERMISSION = {"android.permission.RECORD_AUDIO"};
    /** Location as asked before API 29, and with background location from API 29 on. */
    public static String[] LEGACY_PERMISSIONS = LOCATION_PERMISSIONS;
    /**
     * Aliases hold the same array objects, not copies, so changing an element through one name
     * changes it for all. Each alias must stay below the field it copies, or it would be null when
     * the class loads.
     */
    public static String[] PERMISSIONS_Q = BACKGROUND_LOCATION_PERMISSIONS;
    /** The sets the home screen checks at start: none and no extra ones. */
    public static String[] PRIMARY_PERMISSIONS = NO_PERMISSIONS;
    public static String[] SECONDARY_PERMISSIONS = NO_EXTRA_PERMISSIONS;
    // Names the callers use for the sets above.
    public static String[] CONTACTS = CONTACT_PERMISSIONS;
    public static String[] LOCATION_PERMISSION = LOCATION_PERMISSIONS;
    public static String[] locationPermission = LOCATION_PERMISSIONS;
    public static String[] cameraPermission = CAMERA_PERMISSIONS;

    public static void requestPermissions(final Activity activity, String[] permissions,
                                          final int requestCode,String locationDialogEvent) {
        // Requests at once, without any rationale check.
        requestPermissionsDirect(activity, permissions, requestCode,locationDialogEvent);
    }

    /**
     * Callbacks from RationaleDialog: accepting leads to the permission request, and backing out
     * calls the activity's onBackPressed.
     */
    public interface RationaleListener {
        void onRationaleAccepted();

        void onBackPressed();
    }

    /**
     * Checks all given permissions have been granted.
     *
     * @param grantResults results
     * @return returns true if all permissions have been granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Empty results, which Android returns for a cancelled request, count as not granted.
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            // Any single denial makes the whole result false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if none of the given permissions is missing.
     *
     * @param permissions permissions
     * @param context     context
     */
    public static boolean hasNoPermissions(String permissions[], Context context) {
        // True when every permission is granted or the array is empty. Also true when the check
        // threw, because hasPermissions then returns false.
        return !hasPermissions(permissions, context);
    }

    /**
     * Returns true if any of the given permissions has not been granted.
     *
     * @param permissions permissions
     * @param context     context
     */
    public static boolean hasPermissions(String permissions[], Context context) {
        try {
            for (String selfPermission : permissions) {
                // has is true when this permission is not granted, and the first such permission
                // ends the loop.
                boolean has = ContextCompat.checkSelfPermission(context, selfPermission) != PackageManager.PERMISSION_GRANTED;
                if (has) {
                    return true;
                }
            }
        } catch (Exception e) {
            // An exception while checking is logged, and the method falls through to false.
            Logger2.INSTANCE.d(e);
        }
        return false;
    }

    /**
     * Requests permissions after showing a RationaleDialog if the user previously denied it.
     *
     * @param activity    activity
     * @param permissions permissions
     * @param requestCode requestCode
     * @param rationale   rationale text
     */
    public static void requestPermissionsWithRationale(final Activity activity, final String[] permissions,
                                                       final int requestCode,
                                                       final String rationale,
                                                       final String locationDialogEvent) {
        // Passes false, so the dialog appears only when the system says a rationale should be
        // shown.
        requestPermissionsWithRationaleFlag(activity, permissions, requestCode, rationale, locationDialogEvent, false);
    }

    /**
     * Requests the permissions directly, without a rationale dialog.
     */
    public static void requestPermissionsNow(final Activity activity, String[] permissions,
                                             final int requestCode,
                                             final String locationDialogEvent) {
        requestPermissionsDirect(activity, permissions, requestCode,locationDialogEvent);
    }

    public static void requestPermissionsWithRationaleFlag(final Activity activity, final String[] permissions,
                                                            final int requestCode,
                                                            final String rationale,
                                                            final String locationDialogEvent,
                                                            boolean showRationale) {
        for (String permission : permissions) {
            // One permission that needs a rationale is enough to show the dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
                break;
            }
        }
        // With no reason to show the dialog, or with an empty rationale text, the request goes out
        // directly.
        if (!showRationale || StringUtils4.isEmpty(rationale)) {
            requestPermissionsDirect(activity, permissions, requestCode, locationDialogEvent);
            return;
        }
        RationaleDialog rationaleDialog = new RationaleDialog(activity, rationale, new RationaleListener() {
            @Override
            public void onRationaleAccepted() {
                // Accepting the dialog requests directly and does not run the rationale check
                // again.
                requestPermissions(activity, permissions, requestCode, locationDialogEvent);
            }

            @Override
            public void onBackPressed() {
                // Backing out of the dialog also backs out of the activity, without requesting
                // anything.
                activity.onBackPressed();
            }
        });
        rationaleDialog.show();
    }

    public static void requestPermissionsDirect(Activity activity,String[] permissions
            , int requestCode, String locationDialogEvent) {
        // ActivityCompat.requestPermissions returns before the user answers; the results arrive
        // later in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        // onPermissionResult therefore runs when the request is dispatched, not when it is
        // answered.
        onPermissionResult(requestCode, locationDialogEvent);
    }

    public static void sendLocationDialogEvent(String location_dialog_opened) {
        EcommerceAnalytics ecommerceAnalytics = new EcommerceAnalytics();
        // The event name comes from the caller; the second argument is fixed.
        ecommerceAnalytics.sendEvent(location_dialog_opened, "Location Permission Dialog Opened");
    }

    public static void onPermissionResult(int requestCode,String locationDialogEvent){
        if (133 == requestCode) {
            // The analytics send runs on the background executor; any other request code sends
            // nothing.
            BackgroundExecutor.getInstance().execute(() -> sendLocationDialogEvent(locationDialogEvent));
        }
    }

    /** True when every one of the permissions is granted. */
    public static boolean checkPermissions(String[] permissions, Context context) {
        // Gives the same result as hasNoPermissions.
        return !hasPermissions(permissions, context);
    }

    // Names the callers use for the methods above.
    public static boolean isGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean isAllGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean allGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean areAllGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean areAllPermissionsGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean allPermissionsGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    public static boolean isPermissionGranted(int[] grantResults) { return verifyPermissions(grantResults); }
    /**
     * These four return true when any listed permission is missing, exactly as hasPermissions
     * does.
     */
    public static boolean needsPermission(String[] permissions, Context context) { return hasPermissions(permissions, context); }
    public static boolean isPermissionDenied(String[] permissions, Context context) { return hasPermissions(permissions, context); }
    public static boolean isPermissionRequired(String[] permissions, Context context) { return hasPermissions(permissions, context); }
    public static boolean isLocationDisabled(String[] permissions, Context context) { return hasPermissions(permissions, context); }
    /**
     * source is passed on as the analytics event name used for request code 133.
     */
    public static void requestPermissionsFor(Activity activity, String[] permissions, int requestCode, String source) {
        requestPermissionsNow(activity, permissions, requestCode, source);
    }

    /** Each grant result in order, as "Granted" or "Denied"; no results give an empty list. */
    public static List<String> toPermissionList(int[] grantResults) {
        List<String> results = new ArrayList<>();
        // A null array also yields an empty list.
        if (grantResults != null) {
            for (int result : grantResults) {
                results.add(result == PackageManager.PERMISSION_GRANTED ? "Granted" : "Denied");
            }
        }
        return results;
    }
}
