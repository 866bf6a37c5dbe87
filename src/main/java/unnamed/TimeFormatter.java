/*
 * Formats a signed duration as compact text such as "+1h2m3s4ms" and prints it to a PrintWriter.
 * All formatting writes into one shared static char buffer. printTimeWithWidth holds the static
 * lock while it formats and copies the text out, and the other print methods go through it.
 * formatTimeToBuffer splits the value into days, hours, minutes, seconds and thousandths. When a
 * width is asked for, it works out left padding with computeUnitWidth, then writes each part with
 * appendTimeUnit.
 */
package unnamed;

import java.io.PrintWriter;

public final class TimeFormatter {
    public static final Object lock = new Object();
    /**
     * Shared output area that is overwritten by every format call; it grows only when a requested
     * width exceeds its length.
     */
    public static char[] buffer = new char[24];

    /**
     * A zero first argument prints "--" instead of a difference.
     */
    public static final void printElapsedTime(long nowNano, long startNano, PrintWriter pw) {
        if (nowNano == 0) {
            pw.print("--");
            return;
        }
        TimeFormatter.printTimeWithWidth((nowNano - startNano), pw, 0);
    }

    public static final void printTime(long nanos, PrintWriter pw) {
        TimeFormatter.printTimeWithWidth(nanos, pw, 0);
    }

    public static final void printTimeWithWidth(long nanos, PrintWriter pw, int width) {
        // The lock spans both formatting and the String copy, so another thread cannot overwrite
        // the buffer between them.
        synchronized (TimeFormatter.lock) {
            int printed = TimeFormatter.formatTimeToBuffer(nanos, width);
            pw.print(new String(TimeFormatter.buffer, 0, printed));
        }
    }

    public static final int formatTimeToBuffer(long nanos, int width) {
        long longNanos;
        int sign;
        int millis, seconds, minutes, hours, days;
        int dataWidth;
        int start;

        if (TimeFormatter.buffer.length < width) {
            TimeFormatter.buffer = new char[width];
        }

        final char[] buffer = TimeFormatter.buffer;

        // Zero prints a bare "0" with no sign or unit, right-aligned in the width: width 5 gives "
        // 0", and width 0 gives "0".
        if (nanos == 0) {
            int pos = 0;
            while (pos < width - 1) {
                buffer[pos] = ' ';
                pos++;
            }
            buffer[pos] = '0';
            return pos + 1;
        }

        if (nanos > 0) {
            sign = '+';
            longNanos = nanos;
        } else {
            sign = '-';
            longNanos = -nanos;
        }

        // The value is split as thousandths. For example, 3723004 gives millis 4 and 3723 seconds,
        // which the steps below turn into 1h 2m 3s, printed as "+1h2m3s4ms".
        millis = (int) (longNanos % 1000);
        seconds = (int) Math.floor(longNanos / 1000);

        days = hours = minutes = 0;

        if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
        }

        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }

        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }

        // Sums each shown part's digits and unit letters, with "ms" counted as two, plus one for
        // the sign. Leading spaces make up any shortfall, and text wider than the width is not
        // cut.
        if (width != 0) {
            dataWidth = TimeFormatter.computeUnitWidth(days, 1, false, 0);
            dataWidth += TimeFormatter.computeUnitWidth(hours, 1, dataWidth > 0, 2);
            dataWidth += TimeFormatter.computeUnitWidth(minutes, 1, dataWidth > 0, 2);
            dataWidth += TimeFormatter.computeUnitWidth(seconds, 1, dataWidth > 0, 2);
            dataWidth += TimeFormatter.computeUnitWidth(millis, 2, true, dataWidth > 0 ? 3 : 0) + 1;
            int pos = 0;
            while (dataWidth < width) {
                buffer[pos] = ' ';
                dataWidth++;
                pos++;
            }

            start = pos;
        } else {
            start = 0;
        }

        buffer[start] = (char) sign;
        int pos = start + 1;

        // With a width, parts after the first shown one get two digits and millis three. For
        // example, 65004 at width 12 gives " +1m05s004ms".
        boolean accurate = width != 0;
        pos = TimeFormatter.appendTimeUnit(buffer, days, 'd', pos, false, 0);
        pos = TimeFormatter.appendTimeUnit(buffer, hours, 'h', pos, pos != start + 1, accurate ? 2 : 0);
        pos = TimeFormatter.appendTimeUnit(buffer, minutes, 'm', pos, pos != start + 1,
                accurate ? 2 : 0);
        pos = TimeFormatter.appendTimeUnit(buffer, seconds, 's', pos, pos != start + 1,
                accurate ? 2 : 0);
        pos = TimeFormatter.appendTimeUnit(buffer, millis, 'm', pos, true, accurate && pos != start + 1 ? 3 : 0);
        buffer[pos] = 's';
        return pos + 1;
    }

    /**
     * Writes nothing when value is 0 and always is false. Otherwise it writes a hundreds digit
     * when forced by accuracy 3 or when value is over 99. It writes a tens digit when forced by
     * accuracy 2 or more, when value is over 9, or once a hundreds digit is written, so 105 prints
     * "105" and not "15". Then it writes the last digit and the unit letter and returns the next
     * free position.
     */
    public static int appendTimeUnit(char[] buffer, int value, char unit, int pos, boolean always
            , int accuracy) {
        int posLocal = pos;

        if (always || value > 0) {
            int v;
            if ((always && accuracy >= 3) || value > 99) {
                v = value / 100;
                buffer[pos] = (char) (v + '0');
                pos++;
                value -= v * 100;
            }

            if ((always && accuracy >= 2) || value > 9 || posLocal != pos) {
                v = value / 10;
                buffer[pos] = (char) (v + '0');
                pos++;
                value -= v * 10;
            }

            buffer[pos] = (char) (value + '0');
            pos++;
            buffer[pos] = unit;
            pos++;
        }
        return pos;
    }

    /**
     * Applies the same digit rules as appendTimeUnit to count characters, without writing: digits
     * plus unit length, or 0 when the part is left out. For example, 1 unforced gives 2, and 5
     * with accuracy 2 gives 3.
     */
    public static int computeUnitWidth(int time, int unit, boolean always, int accuracy) {
        if (time > 99 || (always && accuracy >= 3)) {
            return unit + 3;
        }

        if (time > 9 || (always && accuracy >= 2)) {
            return unit + 2;
        }

        if (always || time > 0) {
            return unit + 1;
        }
        return 0;
    }
}
