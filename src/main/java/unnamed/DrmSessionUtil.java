package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmSessionUtil {

    /**
     * Returns the long value for property. If the map is null, the key is missing or the value is
     * not a number, it returns -9223372036854775807, which is Long.MIN_VALUE + 1.
     */
    public static long parseLongValue(Map<String, String> map, String property) {
        if (map != null) {
            try {
                String propertyValue = map.get(property);

                if (propertyValue != null) {
                    return Long.parseLong(propertyValue);
                }
            } catch (NumberFormatException e) {}
        }
        return -9223372036854775807L;
    }

    /**
     * Returns the remaining license and playback durations of the session.
     * @param drmSession
     * @return null if the session reports no key status
     */
    public static Pair<Long, Long> getDurationRemaining(DrmSession drmSession) {
        Map<String, String> map = drmSession.queryKeyStatus();
        if ( map == null ) return null;
        // The first value is the license duration and the second the playback duration. Each one
        // falls back on its own as described above.
        return new Pair<>(parseLongValue(map, "LicenseDurationRemaining"),
                parseLongValue(map, "PlaybackDurationRemaining"));
    }
}
