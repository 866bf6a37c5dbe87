package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lormevan.consumer.R;

/**
 * A message with a positive and a negative button. A label id of -1 uses the default label ("No"
 * for the negative button, "Yes" for the positive one).
 */
public class OyoAlertDialog extends AlertDialog {

    public OyoAlertDialog(Context context) {
        super(context);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setButtonLabels(int positiveLabel, int negativeLabel, final ButtonListener listener) {
        Context context = getContext();
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveLabel == -1 ? R.string.yes : positiveLabel),
                (dialog, which) -> listener.onPositiveClick());
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeLabel == -1 ? R.string.no : negativeLabel),
                (dialog, which) -> listener.onNegativeClick());
    }

    public interface ButtonListener {

        void onPositiveClick();

        void onNegativeClick();
    }
}
