/*
 * Chooses which permission set to check or request from the running API level and requests it
 * through PermissionUtils with a single request code. requestPermissionsWithRationale may first
 * show a pre-permission dialog, whose completion listener later calls requestLegacyPermissions.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.PermissionDialogData;

/**
 * This class is responsible for requesting runtime permissions
 * in the application.
 */
public final class PermissionRequester {

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    /**
     * Uses the Q set only on API 29 exactly. Every other level, higher ones included, gets the
     * legacy set.
     */
    public final String[] getLegacyPermissions() {
        String[] strArr;
        if (Build.VERSION.SDK_INT == 29) {
            strArr = PermissionUtils.PERMISSIONS_Q;
        } else {
            strArr = PermissionUtils.LEGACY_PERMISSIONS;
        }
        return strArr;
    }

    public final String[] getPermissions() {
        String[] strArr;
        // Unlike getLegacyPermissions, every level from 29 up gets the Q set, so on API 30 the two
        // methods return different arrays.
        if (Build.VERSION.SDK_INT >= 29) {
            strArr = PermissionUtils.PERMISSIONS_Q;
        } else {
            strArr = PermissionUtils.LEGACY_PERMISSIONS;
        }
        return strArr;
    }

    public final boolean hasMissingPermissions(Context context) {
        return !PermissionUtils.checkPermissions(getPermissions(), context);
    }

    public final boolean hasMissingLegacyPermissions(Context context) {
        // Always checks the legacy set, whatever the API level.
        return !PermissionUtils.checkPermissions(PermissionUtils.LEGACY_PERMISSIONS, context);
    }

    public final boolean hasPermissions(Context context) {
        return PermissionUtils.checkPermissions(getPermissions(), context);
    }

    public final void requestLegacyPermissions(BaseActivity baseActivity) {
        // Both request methods use code 133, so a result handler cannot tell them apart by code.
        PermissionUtils.requestPermissionsFor(baseActivity, getLegacyPermissions(), 133, baseActivity.getSource());
    }

    public final void requestPermissions(BaseActivity baseActivity) {
        PermissionUtils.requestPermissionsFor(baseActivity, getPermissions(), 133, baseActivity.getSource());
    }

    public final void requestPermissionsWithRationale(BaseActivity baseActivity, Boolean shouldShowRequestPermissionRationale) {
        PermissionDialogData permissionDialogData = AbConfigManager.getInstance().getPrePermissionLocationDialog();
        // A null rationale flag counts as false. Without dialog data, or without the rationale
        // flag, the request goes straight to the system.
        if (permissionDialogData == null || !BooleanUtils.orFalse(shouldShowRequestPermissionRationale)) {
            requestLegacyPermissions(baseActivity);
            return;
        }
        PermissionDialog dialog = PermissionDialog.Companion.newInstance(permissionDialogData, new PermissionDialogListener(baseActivity));
        baseActivity.getSupportFragmentManager().beginTransaction().add(dialog, null).commit();
    }
}
