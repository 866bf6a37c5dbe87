/*
 * Holds a fixed, non-empty set of tracks from one TrackGroup, kept in decreasing order of each
 * Format's e field, and translates between positions in that order and indices in the group. The
 * constructor sorts the formats first and then rebuilds the track index array from the sorted
 * formats, so formats[i] and tracks[i] name the same track. Subclasses supply the current position
 * through a(), which p() and q() map through the two arrays. Per-track exclusion deadlines in
 * blacklistUntilTimes are compared against SystemClock.elapsedRealtime(). Equality and hashing use
 * the group's identity plus the sorted track order.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public abstract class BaseTrackSelection implements com.google.android.exoplayer2.trackselection.c {
    public final TrackGroup trackGroup;
    public final int length;

    public final int[] tracks;
    public final Format[] formats;
    public final long[] blacklistUntilTimes;
    public int hashCodeCache;

    public BaseTrackSelection(TrackGroup group, int... tracks) {
        // A selection needs at least one track; an empty varargs call fails here before anything
        // is built.
        Preconditions2.checkState(tracks.length > 0);
        this.trackGroup = Preconditions2.checkNotNull(group);
        this.length = tracks.length;
        // Set the formats, sorted in order of decreasing bandwidth.
        formats = new Format[length];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = group.getFormat(tracks[i]);
        }
        // Sorts by the comparator below, so formats whose e values are 500, 2000 and 1000 end up
        // ordered 2000, 1000, 500.
        Arrays.sort(formats, new BitrateComparator());
        // Set the format indices in the same order.
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            // Looks up each sorted format's group index, so this array follows the sorted order
            // rather than the caller's argument order.
            this.tracks[i] = group.indexOf(formats[i]);
        }
        blacklistUntilTimes = new long[length];
    }

    @Override
    public final TrackGroup l() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return tracks.length;
    }

    @Override
    public final Format c(int index) {
        return formats[index];
    }

    @Override
    public final int d(int index) {
        return tracks[index];
    }

    @Override
    public final int o(Format format) {
        // Matches by reference, so an equal but distinct Format instance gives -1.
        for (int i = 0; i < length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int j(int indexInTrackGroup) {
        for (int i = 0; i < length; i++) {
            if (tracks[i] == indexInTrackGroup) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int p() {
        return tracks[a()];
    }

    @Override
    public final Format q() {
        return formats[a()];
    }

    @Override
    public void f(float speed) {
        // Do nothing.
    }

    @Override
    public void g(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs) {
        TrackSelectionDefaults.updateSelectedTrack(this, playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }

    @Override
    public void i() {
        TrackSelectionDefaults.onDiscontinuity(this);
    }

    @Override
    public void k(long j2, long j3, long j4, List list, ChunkStream[] chunkStreamArr) {
        TrackSelectionDefaults.updateSelectedTrackWithChunks(this,j2,j3,j4,list,chunkStreamArr);
    }

    @Override
    public void m() {
    }

    @Override
    public int n(long playbackPositionUs, List<? extends SequentialChunk> queue) {
        return queue.size();
    }

    @Override
    public final boolean b(int index, long blacklistDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canExclude = isBlacklisted(index, nowMs);
        for (int i = 0; i < length && !canExclude; i++) {
            canExclude = i != index && !isBlacklisted(i, nowMs);
        }
        if (!canExclude) {
            return false;
        }
        blacklistUntilTimes[index] =
                Math.max(
                        blacklistUntilTimes[index],
                        MathUtils.addWithOverflowDefault(nowMs, blacklistDurationMs, Long.MAX_VALUE));
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            // Computed lazily with 0 meaning not yet computed, so a hash that really is 0 is
            // recomputed on every call.
            hashCodeCache = 31 * System.identityHashCode(trackGroup) + Arrays.hashCode(tracks);
        }
        return hashCodeCache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return trackGroup == other.trackGroup && Arrays.equals(tracks, other.tracks);
    }

    public final boolean isBlacklisted(int index, long nowMs) {
        // Strict comparison, so a track is usable again from the exact millisecond its deadline is
        // reached.
        return blacklistUntilTimes[index] > nowMs;
    }

    public static final class BitrateComparator implements Comparator<Format> {

        @Override
        public int compare(Format a, Format b) {
            // Positive when b has the larger e, which puts larger values first.
            return b.e - a.e;
        }
    }
}
