/*
 * Stand-in for the Razorpay custom-UI SDK's ApplicationDetails (no registry serves that SDK): an installed app
 * that can pay through UPI, with its name, package and icon as Base64 PNG.
 */
package com.razorpay;

public class ApplicationDetails {
    private final String appName;
    private final String packageName;
    private final String iconBase64;

    public ApplicationDetails(String appName, String packageName, String iconBase64) {
        this.appName = appName;
        this.packageName = packageName;
        this.iconBase64 = iconBase64;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconBase64() {
        return iconBase64;
    }
}
