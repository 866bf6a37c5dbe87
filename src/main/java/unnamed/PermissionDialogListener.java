/*
 * Dialog completion callback. When the permission dialog finishes, it asks the shared requester to
 * request the legacy permission set for the stored activity.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

public final class PermissionDialogListener implements PermissionDialog.CompleteListener {
    public final BaseActivity activity;

    public PermissionDialogListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onComplete() {
        PermissionRequester.INSTANCE.requestLegacyPermissions(this.activity);
    }
}
