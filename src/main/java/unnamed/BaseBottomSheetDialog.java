package unnamed;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. Subclasses name their screen, say whether a touch outside
 * closes them and whether the sheet moves up with the keyboard.
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(shouldDismissOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null && shouldAdjustForKeyboard()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    public boolean shouldAdjustForKeyboard() {
        return false;
    }
}
