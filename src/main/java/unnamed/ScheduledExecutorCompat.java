/*
 * Turns on remove-on-cancel for a ScheduledThreadPoolExecutor when possible, so cancelled tasks
 * leave its queue right away. The method is looked up once by reflection in the static block.
 * trySetRemoveOnCancelPolicy invokes it and reports success as a boolean.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledExecutorCompat {
    // Looked up reflectively; null when the method is not available.
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
        } catch (Throwable unused) {
        }
        setRemoveOnCancelPolicyMethod = method;
    }

    public static final boolean trySetRemoveOnCancelPolicy(Executor executor) {
        // Any other Executor type returns false and is left unchanged.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
        if (scheduledThreadPoolExecutor == null) {
            return false;
        }
        try {
            Method method = setRemoveOnCancelPolicyMethod;
            if (method == null) {
                return false;
            }
            method.invoke(scheduledThreadPoolExecutor, new Object[]{Boolean.TRUE});
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
