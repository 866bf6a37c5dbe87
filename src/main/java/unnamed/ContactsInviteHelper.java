package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * The invite-contacts page as its presenter drives it, through the activity that shows it:
 * progress, toasts, the time the server last saw the contacts, and the contacts permission (asked
 * with request code 135; the activity hands the answer back through onPermissionResult).
 */
public class ContactsInviteHelper implements ContactsPageView {

    public final BaseActivity activity;
    public BooleanListener permissionListener;

    public ContactsInviteHelper(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress(String message) {
        activity.showProgressDialog(message, false);
    }

    @Override
    public void hideProgress() {
        activity.dismissProgressDialog();
    }

    @Override
    public void showToast(String message) {
        AppUtils2.showToast(message);
    }

    @Override
    public void onInviteDataUpdated(Long timestamp) {
        if (timestamp != null) {
            UserPrefs.setLastContactSyncTime(timestamp);
        }
    }

    @Override
    public void requestContactsPermission(BooleanListener listener) {
        permissionListener = listener;
        PermissionUtils.requestPermissions(activity, PermissionUtils.CONTACT_PERMISSIONS, 135, "Invite Contacts");
    }

    public void onPermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 135 && permissionListener != null) {
            permissionListener.onResult(PermissionUtils.verifyPermissions(grantResults));
        }
    }
}
