/*
 * Shows a transparent, title-less dialog whose only job is to run the system phone-number picker
 * and hand the chosen name and number to a caller. When the activity is created, the window is
 * styled and checkPermissionsAndPick starts the chain: either a permission request with code 135,
 * answered in onRequestPermissionsResult, or the grant path directly. Granting notifies the
 * optional permissionCallback and launches the picker with code 1005. onActivityResult then reads
 * the chosen row, passes it to the optional selectionCallback and dismisses. Denial notifies
 * permissionCallback and dismisses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

public final class ContactPickerDialogFragment extends BaseDialogFragment {
    public final String title = "Contacts Dialog Fragment";
    public PermissionCallback permissionCallback;
    public ContactSelectionCallback selectionCallback;

    public interface ContactSelectionCallback {
        void onContactSelected(String name, String phoneNumber);
    }

    public interface PermissionCallback {
        void onPermissionDenied();

        void onPermissionGranted();
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar is shown.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, and the zero dim amount below leaves the screen
                // behind undimmed, so neither a dialog background nor a dim layer appears.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setDimAmount(0.0f);
            }
        }
        checkPermissionsAndPick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1005, the one launchContactPicker uses, is handled here; other results go to
        // the base class and do not dismiss.
        if (requestCode != 1005) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // On cancel or failure no callback fires and the dialog just dismisses.
        if (resultCode == Activity.RESULT_OK) {
            // Read the picked contact's phone number and display name
            Uri uri = data == null ? null : data.getData();
            // For the phone_v2 rows the picker returns, column data1 holds the phone number.
            String[] projection = {"data1", "display_name"};
            String phoneNumber = null;
            String name = null;
            Cursor cursor = null;
            try {
                Activity activity = getActivity();
                ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
                if (contentResolver != null) {
                    // A null result URI makes this throw; the catch logs it and the callback below
                    // still fires with both values null.
                    Intrinsics.checkNotNull(uri);
                    cursor = contentResolver.query(uri, projection, null, null, null);
                }
                if (cursor != null) {
                    // An empty cursor, or no attached activity, also leaves both values null, and
                    // they are still passed on.
                    if (cursor.moveToFirst()) {
                        phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));
                        name = cursor.getString(cursor.getColumnIndex("display_name"));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                ExceptionLogger.INSTANCE.logException(e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            ContactSelectionCallback callback = this.selectionCallback;
            if (callback != null) {
                callback.onContactSelected(name, phoneNumber);
            }
        }
        dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Codes other than 135, the one checkPermissionsAndPick requests with, fall through to the
        // base handling.
        if (requestCode != 135) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (PermissionUtils.allPermissionsGranted(grantResults)) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    public final void checkPermissionsAndPick() {
        if (PermissionUtils.hasPermissions(PermissionUtils.CONTACT_PERMISSIONS, getActivity())) {
            requestPermissions(PermissionUtils.CONTACT_PERMISSIONS, 135);
        } else {
            onPermissionGranted();
        }
    }

    public final void onPermissionGranted() {
        PermissionCallback permissionCallback2 = this.permissionCallback;
        // The listener runs before the picker launches, even when no picker app exists.
        if (permissionCallback2 != null) {
            permissionCallback2.onPermissionGranted();
        }
        launchContactPicker();
    }

    public final void onPermissionDenied() {
        PermissionCallback permissionCallback2 = this.permissionCallback;
        if (permissionCallback2 != null) {
            permissionCallback2.onPermissionDenied();
        }
        // Denial ends the fragment without launching anything.
        dismiss();
    }

    public final void launchContactPicker() {
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent("android.intent.action.PICK", uri);
        // The phone_v2 type limits the picker to phone-number entries, which the data1 read in
        // onActivityResult relies on.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        if (getContext() != null) {
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            // With no context or no app to handle the intent, nothing starts and this path does
            // not dismiss the dialog.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivityForResult(intent, 1005);
            }
        }
    }

    public final void setContactSelectionCallback(ContactSelectionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.selectionCallback = callback;
    }
}
