package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.sos.model.ConfirmationDialogModel;

/**
 * Screen side of the SOS presenter: the options dialog, the confirmation alert, messages and
 * links, all shown on the host activity.
 */
public class SosUiController extends BaseNavigator {

    public AlertDialog optionsDialog;
    public SosAlertDialog pendingAlert;

    public SosUiController(BaseActivity activity) {
        super(activity);
    }

    /**
     * Lists the options of the item; picking one hands its position to the presenter.
     */
    public void showSosDialog(IconItem item, SosPresenter presenter) {
        if (isActivityInvalid()) {
            return;
        }
        String[] labels = new String[item.items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = item.items.get(i).label;
        }
        optionsDialog = new AlertDialog.Builder(activity)
                .setTitle(item.title)
                .setItems(labels, (dialog, which) -> presenter.showStep(which))
                .show();
    }

    public void dismissPendingAlert() {
        if (pendingAlert != null && pendingAlert.isShowing()) {
            pendingAlert.dismiss();
        }
        pendingAlert = null;
    }

    public void showConfirmationDialog(ConfirmationDialogModel model, SosAlertDialog.SosAlertListener listener) {
        if (isActivityInvalid()) {
            return;
        }
        dismissPendingAlert();
        pendingAlert = new SosAlertDialog(activity);
        pendingAlert.setMessage(model.getTitle());
        pendingAlert.setIcon(IconUtils.getIcon(model.getIcon()));
        pendingAlert.setPositiveButtonText(model.getPositiveBtnText());
        pendingAlert.setNegativeButtonText(model.getNegativeBtnText());
        pendingAlert.setListener(listener);
        pendingAlert.show();
    }

    public void dismissDialog() {
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
        optionsDialog = null;
    }

    public void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter2.routeUri(activity, Uri.parse(url));
        }
    }

    /**
     * The snackbar carries the text; the icon id has no place on it.
     */
    public void showSnackbar(int icon, String text) {
        if (!TextUtils.isEmpty(text)) {
            showMessage(text);
        }
    }
}
