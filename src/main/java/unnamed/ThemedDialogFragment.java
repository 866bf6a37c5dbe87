/*
 * Dialog fragment that builds an AppCompatDialog with the fragment's theme and applies the dialog
 * style in setupDialog.
 */
package unnamed;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Only AppCompatDialog gets the feature request; any other dialog falls back to the
        // superclass setup.
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog d = (AppCompatDialog) dialog;
            // Styles 1 and 2 request window feature 1 and return. Style 3 first makes the window
            // neither focusable nor touchable. Any other style leaves the dialog unchanged and
            // skips the superclass setup.
            if (style == 1 || style == 2) {
                d.supportRequestWindowFeature(1);
                return;
            } else if (style != 3) {
                return;
            }
            // not focusable and not touchable
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            d.supportRequestWindowFeature(1);
            return;
        }
        super.setupDialog(dialog, style);
    }
}
