/*
 * Seek map built from an ID3 MLLT frame. create turns the frame's reference steps and deviations
 * into parallel tables of byte positions and milliseconds, and interpolate maps a value from one
 * table linearly onto the other. getTimeUs maps a position to a time and getSeekPoints maps a time
 * to a position, using the same tables in both directions.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;

public final class MlltSeekMap implements AudioExtractor.Seeker {

    public final long[] positions;
    public final long[] timesMs;
    public final long durationUs;

    public MlltSeekMap(long[] jArr, long[] jArr2) {
        this.positions = jArr;
        this.timesMs = jArr2;
        // Duration is the last cumulative time; when the map is built by create the table holds at
        // least the starting entry.
        this.durationUs = TimeUtils.msToUs(jArr2[jArr2.length - 1]);
    }

    public static MlltSeekMap create(long j, MlltFrame mlltFrame) {
        int length = mlltFrame.bytesDeviations.length + 1;
        long[] jArr = new long[length];
        long[] jArr2 = new long[length];
        jArr[0] = j;
        long j2 = 0;
        jArr2[0] = 0;
        // Each step adds the reference byte and millisecond spans plus that step's deviations; for
        // example, start 1000 with 400 bytes per reference and deviations 0 and 10 gives positions
        // 1000, 1400 and 1810.
        for (int i = 1; i <= mlltFrame.bytesDeviations.length; i++) {
            j += (long) (mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[i - 1]);
            j2 += (long) (mlltFrame.millisecondsBetweenReference + mlltFrame.millisecondsDeviations[i - 1]);
            jArr[i] = j;
            jArr2[i] = j2;
        }
        return new MlltSeekMap(jArr, jArr2);
    }

    // Linearly interpolates the value of j in jArr onto jArr2; returns (j, interpolated value).
    public static Pair<Long, Long> interpolate(long j, long[] jArr, long[] jArr2) {
        long[] jArr3 = jArr2;
        int f = MathUtils.binarySearchFloor(jArr, j, true, true);
        long j2 = jArr[f];
        long j3 = jArr3[f];
        // At the last entry the method returns that entry's own pair instead of extrapolating.
        if (f == jArr.length - 1) {
            return Pair.create(Long.valueOf(j2), Long.valueOf(j3));
        }
        long j4 = jArr[f + 1];
        long j5 = jArr3[f + 1];
        // Equal neighbouring keys give a zero offset, which avoids dividing by zero; for example,
        // j 1200 between 1000 and 1400 with times 0 and 26 gives 0.5*26 = 13.
        long j6 = j4 == j2 ? 0 : (long) ((((double) (j - j2)) / ((double) (j4 - j2))) * ((double) (j5 - j3)));
        return Pair.create(Long.valueOf(j), Long.valueOf(j6 + j3));
    }

    @Override
    public long getTimeUs(long j) {
        return TimeUtils.msToUs((Long) interpolate(j, this.positions, this.timesMs).second);
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMapping.SeekPoints getSeekPoints(long j) {
        // The requested time is clamped to [0, duration] and converted to ms before the byte
        // position is looked up.
        Pair interpolate = interpolate(TimeUtils.usToMs(MathUtils.constrainValue(j, 0, this.durationUs)), this.timesMs, this.positions);
        return new SeekMapping.SeekPoints(new SeekPoint(TimeUtils.msToUs((Long) interpolate.first), ((Long) interpolate.second).longValue()));
    }
}
