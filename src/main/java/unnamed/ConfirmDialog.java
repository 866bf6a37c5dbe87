package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that asks the user to confirm: an optional title, a message, a positive button and,
 * unless its text id is -1, a negative one. Each button tells the listener and closes the dialog.
 */
public class ConfirmDialog {

    /**
     * Told which button was pressed. The names for each button lead on to one another, so a
     * listener overrides whichever it likes.
     */
    public interface Listener {
        default void onPositiveClick() {
            onConfirm();
        }

        default void onConfirm() {
            onConfirmClick();
        }

        default void onConfirmClick() {
        }

        default void onNegativeClick() {
            onCancel();
        }

        default void onCancel() {
            onCancelClick();
        }

        default void onCancelClick() {
        }
    }

    public interface OnButtonClickListener extends Listener {
    }

    public interface Callback extends Listener {
    }

    public interface ConfirmListener extends Listener {
    }

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int positiveTextId;
    public int negativeTextId = -1;
    public Listener listener;
    public AlertDialog dialog;
    public DialogInterface.OnDismissListener dismissListener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setDescription(CharSequence message) {
        setMessage(message);
    }

    public void setButtons(int positiveTextId, int negativeTextId, Listener listener) {
        this.positiveTextId = positiveTextId;
        this.negativeTextId = negativeTextId;
        this.listener = listener;
    }

    public void setActions(int positiveTextId, int negativeTextId, Listener listener) {
        setButtons(positiveTextId, negativeTextId, listener);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveTextId, (d, which) -> {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                });
        if (negativeTextId != -1) {
            builder.setNegativeButton(negativeTextId, (d, which) -> {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            });
        }
        builder.setOnDismissListener(dismissListener);
        dialog = builder.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Told when the dialog closes, whichever way; set it before show. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
