package unnamed;

/**
 * The user's booking mode as the APIs name it: "corporate" while a corporate user has corporate
 * mode on, else "personal".
 */
public final class UserModeUtils {
    private UserModeUtils() {
    }

    public static String getUserMode() {
        return UserSession.getInstance().isCorporateMode() ? "corporate" : "personal";
    }

    /** Couple mode is the user's relationship mode. */
    public static boolean isCoupleMode() {
        return UserSession.getInstance().isRelationshipMode();
    }
}
