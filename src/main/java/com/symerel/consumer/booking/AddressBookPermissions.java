/*
 * Finds which of a fixed set of runtime permissions still need a request for an activity, asks the
 * system for just those, and checks the grant results that come back. checkPermissions builds its
 * request list with findDeniedPermissions. verifyPermissions is meant for the results delivered
 * for the same request code.
 */
package com.symerel.consumer.booking;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPermissions {
    /**
     * Every entry here is checked on each checkPermissions call, and any that qualify go into one
     * combined request.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.DISABLE_KEYGUARD,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.READ_CONTACTS,
    };

    private List<String> findDeniedPermissions(Activity activity, String[] permission) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permission) {
            // Either test adds the permission, so a permission is re-requested when it is not
            // granted or when the system reports that a rationale should be shown.
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    public void checkPermissions(int requestCode,Activity activity) {
        //找出没有授权的但是需要授权的权限
        List<String> needRequestPermissionList = findDeniedPermissions(activity, needPermissions);
        // With an empty list no request is made, so the activity receives no result callback in
        // that case.
        if (needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, needRequestPermissionList.toArray(
                    new String[needRequestPermissionList.size()]),
                    requestCode);
        }
    }

    /**
     * An empty grantResults array returns true because the loop never runs. One denied entry is
     * enough to return false.
     */
    public  boolean verifyPermissions(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
