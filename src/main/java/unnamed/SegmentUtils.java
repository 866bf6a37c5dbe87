package unnamed;

/**
 * The user segments that the navigation and search queries report, as the remote config sets
 * them: "in_special_segment" and "relationship_view_hidden", both off by default.
 */
public final class SegmentUtils {

    private SegmentUtils() {
    }

    public static boolean isInSpecialSegment() {
        return Boolean.TRUE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "in_special_segment"));
    }

    public static boolean isRelationshipViewHidden() {
        return Boolean.TRUE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "relationship_view_hidden"));
    }
}
