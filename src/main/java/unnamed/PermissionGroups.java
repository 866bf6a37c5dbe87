/*
 * Holds named arrays of Android permission strings, reachable both as static fields and through
 * getters on the singleton INSTANCE.
 */
package unnamed;

public final class PermissionGroups {
    /**
     * A single shared instance for callers that use the getters instead of the static fields.
     */
    public static final PermissionGroups INSTANCE = new PermissionGroups();

    /**
     * These three empty arrays are separate objects, so they are not equal by reference.
     */
    public static final String[] NO_PERMISSIONS = new String[0];
    public static final String[] NO_EXTRA_PERMISSIONS = new String[0];
    public static String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * The coarse and fine location permissions plus background location, in the same order as
     * LOCATION_PERMISSIONS.
     */
    public static final String[] BACKGROUND_LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
    public static final String[] PHONE_PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"};
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    public static final String[] NO_OPTIONAL_PERMISSIONS = new String[0];

    /**
     * Each getter returns the shared array itself. Writing to an element changes it for every
     * caller.
     */
    public final String[] getBackgroundLocationPermissions() {
        return BACKGROUND_LOCATION_PERMISSIONS;
    }

    public final String[] getPhonePermissions() {
        return PHONE_PERMISSIONS;
    }

    public final String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    public final String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public final String[] getNoPermissions() {
        return NO_PERMISSIONS;
    }

    public final String[] getNoExtraPermissions() {
        return NO_EXTRA_PERMISSIONS;
    }

    public final String[] getNoOptionalPermissions() {
        return NO_OPTIONAL_PERMISSIONS;
    }
}
