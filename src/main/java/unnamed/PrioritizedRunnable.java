/*
 * Runnable that carries an int priority alongside a delegate and runs the delegate unchanged when
 * it is run.
 */
package unnamed;

public class PrioritizedRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PrioritizedRunnable(Runnable delegate, int priority) {
        this.priority = priority;
        this.delegate = delegate;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run() {
        delegate.run();
    }
}
