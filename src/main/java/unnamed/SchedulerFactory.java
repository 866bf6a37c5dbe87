/*
 * Each call returns a new ThreadHolder bound to the calling thread.
 */
package unnamed;

public final class SchedulerFactory {

    public static final RequestContext createScheduler() {
        return new ThreadHolder(Thread.currentThread());
    }
}
