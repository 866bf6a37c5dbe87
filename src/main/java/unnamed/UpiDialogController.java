/*
 * Shows a bottom sheet for UPI payment. present builds a fresh dialog holding a UpiView, bound to
 * the model and listener that RazorPayUtil provides, then shows it.
 */
package unnamed;

import android.app.Dialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.upi.util.RazorPayUtil;
import com.lormevan.consumer.payament.upi.views.UpiView;

public class UpiDialogController extends PaymentContext {

    public BottomSheetDialogWrapper dialog;

    public UpiDialogController(BaseActivity activity) {
        super(activity);
    }

    public void present(RazorPayUtil razorPayUtil) {
        buildDialog(razorPayUtil);
        showDialog();
    }

    public final void buildDialog(RazorPayUtil razorPayUtil) {
        // Any earlier dialog is dismissed before the field is replaced, so only the newest sheet
        // stays open.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new BottomSheetDialogWrapper(context);
        dialog.setCloseColor(ResourceUtils.getColor(R.color.black_with_opacity_87));

        UpiView view = new UpiView(context);
        view.bind(razorPayUtil.buildUpiModel(), razorPayUtil.getListener());
        dialog.setContentView(view);
    }

    /**
     * Hide and show do nothing before the first buildDialog. Hiding keeps the dialog, so
     * showDialog can bring it back.
     */
    public void hideDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        dialog.hide();
    }

    public void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
