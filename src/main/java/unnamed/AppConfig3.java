/*
 * Holds a mutable, process-wide mode that starts as ONLINE; isSandbox reports whether it is
 * SANDBOX.
 */
package unnamed;

public class AppConfig3 {

    public static Mode current = Mode.ONLINE;

    public static boolean isSandbox() {
        return current == Mode.SANDBOX;
    }

    public enum Mode {
        ONLINE,
        SANDBOX
    }
}
