package unnamed

import java.util.Locale

/**
 * Remaining milliseconds as a countdown: minutes and seconds, with the hours in front from one
 * hour on; 65000 gives "01:05" and 3725000 gives "1:02:05".
 */
fun Long.formatAsTimer(): String {
    val totalSeconds = (this / 1000).coerceAtLeast(0)
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
