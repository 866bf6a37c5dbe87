package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

/**
 * The payment page's exit confirmation. It names the discount that leaving gives up: the Wizard
 * discount of a membership order, else a prepaid discount; with neither it only asks.
 */
public final class DiscountDialogs {

    private DiscountDialogs() {
    }

    public static void showExitDialog(String wizardDiscount, BaseActivity host, double discountAmount,
            String currencySymbol, final PaymentTracker tracker, DialogInterface.OnClickListener onExit) {
        String message;
        if (!StringUtil.isEmpty(wizardDiscount)) {
            message = host.getString(R.string.exit_wizard_payment_msg, wizardDiscount);
        } else if (discountAmount > 0) {
            message = host.getString(R.string.exit_payment_prepaid_discount_msg,
                    StringUtils4.formatPrice(currencySymbol, discountAmount));
        } else {
            message = host.getString(R.string.exit_payment_page_msg);
        }
        new AlertDialog.Builder(host)
                .setMessage(message)
                .setPositiveButton(R.string.yes, onExit)
                .setNegativeButton(R.string.no, (dialog, which) -> tracker.trackExitDialogAction("Stay"))
                .show();
    }
}
