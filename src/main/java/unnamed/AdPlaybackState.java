package unnamed;

import android.net.Uri;

import java.util.Arrays;

/** Represents ad group times and information on the state and URIs of ads within each ad group. */
public final class AdPlaybackState {
    /** The ad playback state with no ads. */
    public static final AdPlaybackState NONE = new AdPlaybackState();

    /**
     * The number of ad groups.
     */
    public final int adGroupCount;
    /**
     * The times of ad groups, in microseconds. An element with the value {@link Long#MIN_VALUE}
     * marks a postroll ad group.
     */
    public final long[] adGroupTimesUs;
    /**
     * The state of each ad group.
     */
    public final AdGroup[] adGroups;

    /**
     * The content resume offset, in microseconds.
     */
    public final long contentResumeOffsetUs;
    /**
     * The end of the content, in microseconds, or -9223372036854775807L if not known.
     */
    public final long endPositionUs;

    /**
     * Creates a new ad playback state with the specified ad group times.
     *
     * @param adGroupTimesUs The times of ad groups, in microseconds. An element with the value
     *     {@link Long#MIN_VALUE} marks a postroll ad group.
     */
    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupCount = adGroupTimesUs.length;
        // The caller's array is copied, so changing it later does not change this state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
        this.adGroups = new AdGroup[adGroupCount];
        // Each group starts with an unknown count (-1), so hasUnplayedAds is true for every group.
        for (int i = 0; i < adGroupCount; i++) {
            adGroups[i] = new AdGroup();
        }
        this.contentResumeOffsetUs = 0;
        // While the end is unknown, a postroll group always counts as ahead of any position.
        this.endPositionUs = -9223372036854775807L;
    }

    /**
     * Returns the index of the ad group that should be played before playing content at {@code
     * positionUs}, or -1 if no ad group should be played.
     *
     * @param positionUs The period position at which to play content, in microseconds, or {@link
     *     Long#MIN_VALUE} to indicate the end of the content.
     * @param periodDurationUs The duration of the containing period, in microseconds, or
     *     -9223372036854775807L if not known.
     */
    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        // End of content, or a position at or past a known period duration, has no ad group to
        // play before it.
        if (positionUs == Long.MIN_VALUE
                || (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs)) {
            return -1;
        }
        // Use a linear search as the array elements may not be increasing due to the postroll marker.
        int index = 0;
        // Skips groups that are at or before the position, or fully played. The scan stops at the
        // first later group with unplayed ads, or at the postroll marker even if that postroll is
        // played. Example: times {0, 5000000, MIN_VALUE}, all unplayed. Position 2000000 gives 1,
        // and 6000000 gives 2.
        while (index < adGroupTimesUs.length
                && adGroupTimesUs[index] != Long.MIN_VALUE
                && (positionUs >= adGroupTimesUs[index] || !adGroups[index].hasUnplayedAds())) {
            index++;
        }
        return index < adGroupTimesUs.length ? index : -1;
    }

    /**
     * Returns the index of the latest ad group not after {@code positionUs}, or -1 if there is none
     * or it has no unplayed ads.
     *
     * @param positionUs The period position at which to play content, in microseconds, or {@link
     *     Long#MIN_VALUE} to indicate the end of the content.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        // Scans backward and takes only the latest group not after the position. An earlier group
        // with unplayed ads is never returned. Example: times {0, 5000000}, position 3000000 gives
        // 0 if group 0 is unplayed.
        int index = adGroupTimesUs.length - 1;
        while (index >= 0 && isPositionBeforeAdGroup(positionUs, index)) {
            index--;
        }
        return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException if adGroupIndex is outside adGroupTimesUs.
     */
    public final boolean isPositionBeforeAdGroup(long positionUs, int adGroupIndex) {
        if (positionUs == Long.MIN_VALUE) {
            // The end of the content is never before an ad group.
            return false;
        }
        long adGroupPositionUs = adGroupTimesUs[adGroupIndex];
        if (adGroupPositionUs == Long.MIN_VALUE) {
            // A postroll group lies ahead unless the position has reached a known end of the content.
            return endPositionUs == -9223372036854775807L || positionUs < endPositionUs;
        }
        return positionUs < adGroupPositionUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AdPlaybackState that = (AdPlaybackState) o;
        // adGroups are compared element by element with AdGroup.equals.
        return adGroupCount == that.adGroupCount
                && contentResumeOffsetUs == that.contentResumeOffsetUs
                && endPositionUs == that.endPositionUs
                && Arrays.equals(adGroupTimesUs, that.adGroupTimesUs)
                && Arrays.equals(adGroups, that.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        // The long casts keep only the low 32 bits. Equal values still hash equally.
        result = 31 * result + (int) contentResumeOffsetUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + Arrays.hashCode(adGroupTimesUs);
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }

    /**
     * Represents an ad group.
     */
    public static final class AdGroup {

        /**
         * The number of ads in the ad group, or -1 if it is not yet known.
         */
        public final int count;
        /**
         * The state of each ad in the ad group.
         */
        public final int[] states;
        /**
         * The URI of each ad in the ad group.
         */
        public final Uri[] uris;
        /**
         * The durations of each ad in the ad group, in microseconds.
         */
        public final long[] durationsUs;

        public AdGroup() {
            // Unknown count with no ads, so hasUnplayedAds returns true.
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        public AdGroup(
                int count,
                int[] states,
                Uri[] uris,
                long[] durationsUs) {
            // states and uris must have the same length; durationsUs is not checked. All arrays
            // are stored as given, without copying.
            Preconditions2.checkArgument(states.length == uris.length);
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        /**
         * Returns the index of the first ad in the ad group that should be played, or the number of
         * states if no ads should be played.
         */
        public int getFirstPendingAdIndex() {
            return getNextPendingAdIndex(-1);
        }

        /**
         * Returns the index of the next ad in the ad group that should be played after playing {@code
         * adIndex}, or the number of states if no later ads should be played.
         */
        public int getNextPendingAdIndex(int adIndex) {
            // Starts at the ad after adIndex, so -1 starts at the first ad. Returns states.length
            // if no later ad is pending. Example: states {3, 0} gives 1 for the first pending ad.
            adIndex++;
            while (adIndex < states.length) {
                // Ads in state 0 or 1 are still pending.
                if (states[adIndex] == 0 || states[adIndex] == 1) {
                    break;
                }
                adIndex++;
            }
            return adIndex;
        }

        /**
         * Returns true if there are unplayed ads in the ad group.
         */
        public boolean hasUnplayedAds() {
            // An unknown count (-1) counts as unplayed. Otherwise the pending index is compared
            // with count, not states.length. Example: count 2 with empty states gives 0 < 2, which
            // is true.
            return count == -1 || getFirstPendingAdIndex() < count;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AdGroup adGroup = (AdGroup) o;
            return count == adGroup.count
                    && Arrays.equals(uris, adGroup.uris)
                    && Arrays.equals(states, adGroup.states)
                    && Arrays.equals(durationsUs, adGroup.durationsUs);
        }

        @Override
        public int hashCode() {
            int result = count;
            // Uses the same fields as equals.
            result = 31 * result + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            return result;
        }
    }
}
