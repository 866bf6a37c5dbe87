/*
 * Keeps one RequestContext per thread, shared through the single static instance.
 */
package unnamed;

public final class ThreadLocalHolder {

    public static final ThreadLocalHolder instance = new ThreadLocalHolder();

    public final static ThreadLocal<RequestContext> localState =                      new ThreadLocal<>();


    /**
     * Creates the thread's context through SchedulerFactory on first use, so it never returns
     * null. After clear, the next call creates a fresh one.
     */
    public RequestContext current(){
        ThreadLocal<RequestContext> threadLocal=localState;
        RequestContext context=threadLocal.get();
        if(context==null){
            context=SchedulerFactory.createScheduler();
            threadLocal.set(context);
        }
        return context;
    }
    public void clear(){
        localState.set(null);
    }

    public void set(RequestContext context){
        localState.set(context);
    }

}
