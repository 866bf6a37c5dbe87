package unnamed;

import java.util.Locale;

/** Formats a countdown as mm:ss, or h:mm:ss when an hour or more is left. */
public final class TimerTextFormatter {
    private TimerTextFormatter() {
    }

    public static String formatCountdown(long millisUntilFinished) {
        long totalSeconds = Math.max(0, millisUntilFinished) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }
}
