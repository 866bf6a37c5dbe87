package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lormevan.consumer.R;

/**
 * Bottom sheet dialog with rounded top corners (the SheetDialog.RoundedCorners theme unless one is
 * given). A back press goes first to the back press listener, which may keep the sheet open.
 */
public class RoundedBottomSheetDialog extends BottomSheetDialog {

    public interface BackPressListener {
        /** True when the press was handled and the dialog must stay. */
        boolean onBackPressed();
    }

    public BackPressListener backPressListener;

    public RoundedBottomSheetDialog(Context context) {
        this(context, R.style.SheetDialog_RoundedCorners);
    }

    public RoundedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null && backPressListener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
