/*
 * Queues runnables on the Handler built in the constructor. That Handler runs them on the thread
 * whose Looper was current when the wrapper was created.
 */
package in.dortarix.godel.jseval;

import android.os.Handler;

import in.dortarix.godel.jseval.interfaces.HandlerWrapperInterface;

public class HandlerWrapper implements HandlerWrapperInterface{
    public final Handler handler;
    
    public HandlerWrapper() {
        this.handler = new Handler();
    }
    
    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
