package unnamed;

/**
 * Interface for providing track groups.
 */
public interface TrackGroupProvider {

    /**
     * Returns track groups.
     *
     * @return array of track groups
     */
    MediaTrackGroup[] getTrackGroups();
}
