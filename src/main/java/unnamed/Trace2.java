/*
 * Static, single-stack section tracer. beginSection pushes a name and start time and opens a
 * TraceCompat section. endSection pops it, checks that the name matches and returns the elapsed
 * milliseconds.
 */
package unnamed;
import androidx.core.os.TraceCompat;

public class Trace2 {
    public static boolean forceEnabled = false;
    public static boolean enabled = false;
    public static String[] sectionNames;
    public static long[] startTimes;
    public static int depth = 0;
    public static int overflowCount = 0;

    public static void beginSection(String sectionName) {
        if(enabled) {
            // Sections nested deeper than 20 are only counted
            if(depth == 20) {
                ++overflowCount;
            } else {
                // sectionNames and startTimes need at least 20 slots, since depth runs from 0 to
                // 19 here.
                sectionNames[depth] = sectionName;
                startTimes[depth] = System.nanoTime();
                TraceCompat.beginSection(sectionName);

                ++depth;
            }
        }
    }

    public static float endSection(String sectionName) {
        // Overflowed sections are closed first without popping, so calls stay balanced with
        // beginSection; they report a time of 0.
        if(overflowCount > 0) {
            --overflowCount;
            return 0.0F;
        } else if(!enabled) {
            return 0.0F;
        } else {
            --depth;
            if(depth == -1) {
                throw new IllegalStateException("Can\'t end trace section. There are none.");
            } else if(!sectionName.equals(sectionNames[depth])) {
                throw new IllegalStateException("Unbalanced trace call " + sectionName + ". Expected " + sectionNames[depth] + ".");
            } else {
                TraceCompat.endSection();
                // Example: 2,500,000 ns between begin and end returns 2.5 ms.
                return (float)(System.nanoTime() - startTimes[depth]) / 1000000.0F;
            }
        }
    }

}
