/*
 * Holds an immutable snapshot of a media player's playback state: the timeline and period uid, the
 * playing and loading period ids, the positions, the track groups and selection, a state code and
 * a loading flag. Each copyWith method builds a new instance that changes only the fields it
 * names, so callers replace the whole object instead of editing it. The exceptions are the three
 * volatile fields (buffered position, total buffered duration and position), which are not final
 * and can be written in place. createDummy gives the starting state for an empty timeline, and
 * getCurrentPeriodId derives a period id from the timeline's first window.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class PlaybackState {
    /**
     * Shared placeholder period id; createDummy uses it for both the playing and the loading
     * period, and getCurrentPeriodId returns it for an empty timeline.
     */
    public static final MediaSourceRef.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSourceRef.MediaPeriodId(new Object());
    public volatile long bufferedPositionUs;
    public final long contentPositionUs;
    public final boolean isLoading;
    public final Object periodUid;
    public final MediaSourceRef.MediaPeriodId periodId;
    public final int playbackState;
    public volatile long positionUs;
    public final MediaSourceRef.MediaPeriodId loadingPeriodId;

    public final long windowPositionUs;
    public final TrackGroupArray trackGroups;
    public final TrackSelectionData trackSelectorResult;
    public volatile long totalBufferedDurationUs;
    public final Timeline timeline;

    public PlaybackState(Timeline timeline, Object periodUid, MediaSourceRef.MediaPeriodId periodId, long contentPositionUs, long windowPositionUs, int playbackState, boolean isLoading, TrackGroupArray trackGroups, TrackSelectionData trackSelectorResult, MediaSourceRef.MediaPeriodId loadingPeriodId, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        this.timeline = timeline;
        this.periodUid = periodUid;
        this.periodId = periodId;
        this.contentPositionUs = contentPositionUs;
        this.windowPositionUs = windowPositionUs;
        this.playbackState = playbackState;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingPeriodId = loadingPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
    }

    public static PlaybackState createDummy(long startPositionUs, TrackSelectionData emptyTrackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        MediaSourceRef.MediaPeriodId mediaPeriodId = DUMMY_MEDIA_PERIOD_ID;
        // Starts with state code 1, not loading, empty track groups and no period uid. Content,
        // buffered and current positions all take startPositionUs, total buffered duration is
        // zero, and window position is set to Long.MIN_VALUE + 1, the same value the copy methods
        // use for an unset window position.
        return new PlaybackState(timeline, null, mediaPeriodId, startPositionUs, -9223372036854775807L, 1, false, TrackGroupArray.d, emptyTrackSelectorResult, mediaPeriodId, startPositionUs, 0, startPositionUs);
    }

    public PlaybackState copyWithIsLoading(boolean isLoading) {
        return new PlaybackState(this.timeline, this.periodUid, this.periodId, this.contentPositionUs, this.windowPositionUs, this.playbackState, isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState copyWithLoadingPeriodId(MediaSourceRef.MediaPeriodId loadingPeriodId) {
        return new PlaybackState(this.timeline, this.periodUid, this.periodId, this.contentPositionUs, this.windowPositionUs, this.playbackState, this.isLoading, this.trackGroups, this.trackSelectorResult, loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState copyWithNewPosition(MediaSourceRef.MediaPeriodId periodId, long contentPositionUs, long windowPositionUs, long totalBufferedDurationUs) {
        // The window position is kept only when periodId.a() is true; otherwise it gets the unset
        // value. The current position is set to the new content position, while the buffered
        // position and the loading period carry over.
        return new PlaybackState(this.timeline, this.periodUid, periodId, contentPositionUs, periodId.a() ? windowPositionUs : -9223372036854775807L, this.playbackState, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, totalBufferedDurationUs, contentPositionUs);
    }

    public PlaybackState copyWithPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodUid, this.periodId, this.contentPositionUs, this.windowPositionUs, playbackState, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState copyWithTimeline(Timeline timeline, Object periodUid) {
        return new PlaybackState(timeline, periodUid, this.periodId, this.contentPositionUs, this.windowPositionUs, this.playbackState, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public PlaybackState copyWithTrackInfo(TrackGroupArray trackGroups, TrackSelectionData trackSelectorResult) {
        return new PlaybackState(this.timeline, this.periodUid, this.periodId, this.contentPositionUs, this.windowPositionUs, this.playbackState, this.isLoading, trackGroups, trackSelectorResult, this.loadingPeriodId, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs);
    }

    public MediaSourceRef.MediaPeriodId getCurrentPeriodId(boolean shuffleModeEnabled, Timeline.Window2 window) {
        // An empty timeline has no windows to look up, so the shared placeholder id is returned.
        if (this.timeline.isEmpty()) {
            return DUMMY_MEDIA_PERIOD_ID;
        }
        // The first window index depends on shuffle mode; the caller's window object is passed to
        // getWindow, whose result supplies the first period index.
        int firstPeriodIndex = this.timeline.getWindow(this.timeline.getFirstWindowIndex(shuffleModeEnabled), window).firstPeriodIndex;
        return new MediaSourceRef.MediaPeriodId(this.timeline.getUidOfPeriod(firstPeriodIndex));
    }

    public PlaybackState copyWithNewPeriod(MediaSourceRef.MediaPeriodId loadingPeriodId, long contentPositionUs, long windowPositionUs) {
        // Unlike copyWithNewPosition, this also makes the new period the loading period, sets the
        // buffered position to the content position and sets the total buffered duration to zero.
        return new PlaybackState(this.timeline, this.periodUid, loadingPeriodId, contentPositionUs, loadingPeriodId.a() ? windowPositionUs : -9223372036854775807L, this.playbackState, this.isLoading, this.trackGroups, this.trackSelectorResult, loadingPeriodId, contentPositionUs, 0, contentPositionUs);
    }
}
