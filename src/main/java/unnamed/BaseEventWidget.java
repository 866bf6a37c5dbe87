/*
 * Overridable defaults: a no-op reset, a timeout of 1000 and an initial value of 0.
 */
package unnamed;

public abstract class BaseEventWidget {
    public void reset() {
    }

    public int getTimeoutMillis() {
        return 1000;
    }

    public int getInitialValue() {
        return 0;
    }
}
