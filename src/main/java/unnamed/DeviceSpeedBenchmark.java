/*
 * Measures device speed with five timed loops doing integer modulo, float arithmetic, square root,
 * trigonometry and bare counting, each limited to about TIME_OUT milliseconds of uptime. Each of
 * the first four reports a tally of iterations that met its condition plus an iteration count
 * divided by BATCH_COUNT. The last loop reports its raw iteration count. The nine numbers are
 * joined with commas in a fixed order, or every field is -1 if anything throws.
 */
package unnamed;

import android.os.SystemClock;

public final class DeviceSpeedBenchmark {
    private static final int TIME_OUT = 2;
    private static final int BATCH_COUNT = 100;

    /**
     * Runs several short timed loops and returns their counts as a comma-separated string.
     */
    public static String runBenchmark() {
        try {
            long startTime = SystemClock.uptimeMillis();
            int gaussian = 0;
            int gaussianIterations = 0;
            int i = 1;
            for (; i < 1000000; ++i) {
                if (4508713 % i * 11 % i == 0) {
                    ++gaussian;
                }
                // The clock is read only every BATCH_COUNT iterations, and the break comes before
                // the increment: breaking at i = 400 leaves 399 iterations, a score of 3.
                if(i%BATCH_COUNT == 0)
                    if (SystemClock.uptimeMillis() - startTime > TIME_OUT) break;
                ++gaussianIterations;
            }
            int gaussianScore = gaussianIterations / BATCH_COUNT;
            startTime = SystemClock.uptimeMillis();
            int f = 0;
            float floatScore = 33.34f;
            int floatIterations = 0;
            for (i = 1; i < 1000000; ++i) {
                f = (((19.239f * (floatScore += i)) / 3.56f)) < 10000 ? f + 1 : f;
                if(i%BATCH_COUNT == 0)
                    if (SystemClock.uptimeMillis() - startTime > TIME_OUT) break;
                ++floatIterations;
            }
            int floatPointScore = floatIterations / BATCH_COUNT;
            startTime = SystemClock.uptimeMillis();
            int doubleScore = 0;
            int doubleIterations = 0;
            for (double d = 1; d < 1000000; d += 1) {
                doubleScore = (Math.sqrt(d) > 30) ? ++doubleScore : doubleScore;
                if((int)d%BATCH_COUNT == 0)
                    if (SystemClock.uptimeMillis() - startTime > TIME_OUT) break;
                ++doubleIterations;
            }

            int doublePointScore = doubleIterations / BATCH_COUNT;
            startTime = SystemClock.uptimeMillis();
            int e = 0;
            int trigIterations = 0;
            for (i = 1; i < 1000000; ++i) {
                double val = i/1000000;
                e = ((Math.acos(val) + Math.asin(val) + Math.atan(val)) > 1.5)? e + 1 : e;
                if(i%BATCH_COUNT == 0)
                    if(SystemClock.uptimeMillis() - startTime > TIME_OUT) break;
                ++trigIterations;
            }
            int trigScore = trigIterations / BATCH_COUNT;
            startTime = SystemClock.uptimeMillis();
            int loopCount=0;
            // Unlike the earlier loops, this one reads the clock on every iteration, so its count
            // also includes the cost of uptimeMillis itself.
            for (i = 1; i < 1000000 && SystemClock.uptimeMillis() - startTime <= TIME_OUT; ++i) {
                ++loopCount;
            }
            return gaussian + "," + gaussianScore + "," + f + "," + floatPointScore + "," + doubleScore + "," + doublePointScore + "," + e + "," + trigScore + "," + loopCount;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            // Nine -1 fields keep the same comma-separated shape as a successful result.
            return "-1,-1,-1,-1,-1,-1,-1,-1,-1";
        }
    }
}
