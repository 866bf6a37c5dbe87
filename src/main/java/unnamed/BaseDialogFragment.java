package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. Subclasses name their screen and say whether a touch
 * outside or the back key closes them.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldApplyTheme()) {
            setStyle(STYLE_NO_TITLE, getTheme());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(shouldDismissOnTouchOutside());
        if (!allowsBackPress()) {
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public boolean shouldDismissOnTouchOutside() {
        return false;
    }

    public boolean allowsBackPress() {
        return true;
    }

    /** Whether the dialog takes the style from {@link #getTheme()}. */
    public boolean shouldApplyTheme() {
        return false;
    }
}
