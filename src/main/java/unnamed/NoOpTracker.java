/*
 * Debug hook whose only effect is logging a fixed "Do Nothing" message through DebugLogger2.
 */
package unnamed;

public class NoOpTracker {
    public static void logNoOp() {
        DebugLogger2.log("Do Nothing");
    }
}
