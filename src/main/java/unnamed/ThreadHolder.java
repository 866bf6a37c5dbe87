package unnamed;

/**
 * Always reports the thread it was created with.
 */
public final class ThreadHolder extends AbstractThreadHolder {

    public final Thread thread;

    /**
     * The thread is stored as given, with no null check.
     */
    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return thread;
    }
}
