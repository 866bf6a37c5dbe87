/*
 * Helpers for building and showing AlertDialogs. buildAlertDialogBuilder adds only the buttons
 * that have both text and a listener. showAlertDialog uses it, sets title and message, and blocks
 * dismissal by outside touch and by the back key. It then shows the dialog, logging rather than
 * rethrowing any failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class DialogUtils {

    public static AlertDialog.Builder buildAlertDialogBuilder(Context context, String title, String negativeButtonText, DialogInterface.OnClickListener negativeButtonOnClickListener, String positiveButtonText, DialogInterface.OnClickListener positiveButtonOnClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button whose text is null or empty, or whose listener is null, is left off entirely,
        // so the builder can end up with no buttons.
        if(!TextUtils.isEmpty(positiveButtonText) && positiveButtonOnClickListener != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonOnClickListener);
        }
        if(!TextUtils.isEmpty(negativeButtonText)
                && negativeButtonOnClickListener != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonOnClickListener);
        }
        return builder;
    }

    public static Dialog showAlertDialog(Context context, String title,
                                         String message,
                                         String negativeButtonText,
                                         DialogInterface.OnClickListener negativeButtonOnClickListener,
                                         String positiveButtonText,
                                         DialogInterface.OnClickListener positiveButtonOnClickListener) {
        AlertDialog.Builder builder = buildAlertDialogBuilder(context,title,
                negativeButtonText, negativeButtonOnClickListener,positiveButtonText, positiveButtonOnClickListener);
        // The title and message are set here on the builder, not by buildAlertDialogBuilder.
        builder.setTitle(title).setMessage(message);
        Dialog dialog = builder.create();
        // Setting this and consuming the back key means the dialog closes only through a button or
        // a dismiss call in code.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Returns true for every back-key event, down and up, so the dialog never sees it
                // and stays open.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        try {
            // show can throw, for example when the Context is no longer valid; the error is logged
            // and the dialog is still returned, unshown.
            dialog.show();
        } catch (Throwable e) {
            ErrorLogger2.logError("mspl", "showDialog ", e);
        }
        return dialog;
    }
}
