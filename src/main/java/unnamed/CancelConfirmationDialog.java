package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;

/**
 * Asks the user to confirm cancelling an unprocessed booking, with the texts of the booking's
 * cancel CTA; the positive button reports the confirmation to the listener, the negative one
 * only closes the dialog.
 */
public class CancelConfirmationDialog extends AlertDialog {

    public interface CancelListener {
        void onCancelConfirmed(CancelConfirmationDialog dialog);
    }

    public CancelConfirmationDialog(Context context, CancelDialogModel model, CancelListener listener) {
        super(context);
        if (model != null) {
            setTitle(model.getTitle());
            setMessage(model.getSubTitle());
        }
        setButton(BUTTON_POSITIVE, model != null ? model.getPositiveText() : context.getString(android.R.string.ok),
                (dialog, which) -> listener.onCancelConfirmed(this));
        setButton(BUTTON_NEGATIVE, model != null ? model.getNegativeText() : context.getString(android.R.string.cancel),
                (dialog, which) -> dismiss());
    }
}
