package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user why a permission is asked for before the system asks: accepting goes on to the
 * request, going back hands control to the screen.
 */
public class RationaleDialog {
    public final AlertDialog dialog;

    public RationaleDialog(Activity activity, String rationale, PermissionUtils.RationaleListener listener) {
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onRationaleAccepted())
                .setOnCancelListener(d -> listener.onBackPressed())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
