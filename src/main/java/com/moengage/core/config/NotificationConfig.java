/*
 * Holds notification display settings: small and large icon ids, a colour, a tone name, and three
 * flags for multiple notifications in the drawer, building a back stack, and showing the large
 * icon. The shorter constructors fill in defaults: colour -1, tone null, multiple-in-drawer off,
 * back stack on, large icon display on. The no-argument constructor also sets both icons to -1.
 * Every field has a setter that stores the value without checks.
 */
package com.moengage.core.config;

public final class NotificationConfig {

    /**
     * -1 when built with the no-argument constructor; otherwise whatever int the caller passed.
     */
    private int smallIcon;
    private int largeIcon;
    private int notificationColor;
    /**
     * Null unless given, so getTone can return null.
     */
    private String tone;
    private boolean isMultipleNotificationInDrawerEnabled;
    private boolean isBuildingBackStackEnabled;
    private boolean isLargeIconDisplayEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, String tone, boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled, boolean isLargeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.tone = tone;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
        this.isLargeIconDisplayEnabled = isLargeIconDisplayEnabled;
    }

    public NotificationConfig(int smallIcon, int largeIcon) {
        // Sets only the icons; the other five fields take the defaults described above.
        this(smallIcon, largeIcon, -1, null, false, true, true);
    }

    public NotificationConfig() {
        // Same defaults as the two-argument form, with both icons set to -1.
        this(-1, -1, -1, null, false, true, true);
    }

    public final int getLargeIcon() {
        return this.largeIcon;
    }

    public final int getNotificationColor() {
        return this.notificationColor;
    }

    public final int getSmallIcon() {
        return this.smallIcon;
    }

    public final String getTone() {
        return this.tone;
    }

    public final boolean isBuildingBackStackEnabled() {
        return this.isBuildingBackStackEnabled;
    }

    public final boolean isLargeIconDisplayEnabled() {
        return this.isLargeIconDisplayEnabled;
    }

    public final boolean isMultipleNotificationInDrawerEnabled() {
        return this.isMultipleNotificationInDrawerEnabled;
    }

    public final void setBuildingBackStackEnabled(boolean isBuildingBackStackEnabled) {
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
    }

    public final void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public final void setLargeIconDisplayEnabled(boolean isLargeIconDisplayEnabled) {
        this.isLargeIconDisplayEnabled = isLargeIconDisplayEnabled;
    }

    public final void setMultipleNotificationInDrawerEnabled(boolean isMultipleNotificationInDrawerEnabled) {
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
    }

    public final void setNotificationColor(int notificationColor) {
        this.notificationColor = notificationColor;
    }

    public final void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public final void setTone(String tone) {
        this.tone = tone;
    }
    @Override
    public String toString() {
        // Prints all seven fields in declaration order; a null tone prints as "null".
        return "NotificationConfig(smallIcon=" + smallIcon + ", largeIcon=" + largeIcon + ", notificationColor=" + notificationColor + ", tone=" + tone + ", isMultipleNotificationInDrawerEnabled=" + isMultipleNotificationInDrawerEnabled + ", isBuildingBackStackEnabled=" + isBuildingBackStackEnabled + ", isLargeIconDisplayEnabled=" + isLargeIconDisplayEnabled + ')';
    }
}
