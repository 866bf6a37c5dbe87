/*
 * Extends the navigation base with a permission-result handler: for request code 132, when the
 * permission is granted, it dials the support phone. It also reports its source as Home.
 * sidebarHelper implements SidebarCallback with an empty body, so it uses whatever the interface
 * provides by default.
 */
package com.lormevan.consumer.activity;

import unnamed.AppUtils;
import unnamed.PermissionUtils;
import unnamed.SidebarCallback;

public abstract class BaseSidebarActivity extends BaseNavActivity {
    public final SidebarCallback sidebarHelper = new SidebarCallback() {
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied 132 request is consumed without any message. Every other request code goes to
        // the superclass.
        if (requestCode == 132) {
            if (PermissionUtils.isGranted(grantResults)) {
                AppUtils.dialPhone(this, AppUtils.getSupportPhone());
                return;
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getSource() {
        return "Home";
    }
}
