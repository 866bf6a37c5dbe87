/*
 * AspectJ aspect that wraps every execution of View.OnClickListener.onClick and drops a click that
 * arrives less than 500 ms after the last accepted one. The static block creates the single
 * instance; if that fails, the error is kept and getInstance() rethrows it inside
 * NoAspectBoundException.
 */
package com.symerel.consumer.click;

import android.util.Log;

import java.util.Calendar;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectDoubleClick {

    public static AspectDoubleClick instance = null;

    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable th) {
            initError = th;
        }
    }

    /**
     * Starts at 0, so the first click passes; only accepted clicks update it, so the 500 ms is
     * measured from the last click that went through.
     */
    private long lastClickTime;

    public static AspectDoubleClick getInstance() {
        if(instance != null) {
            return instance;
        } else {
            throw new NoAspectBoundException("com.symerel.consumer.click.AspectDoubleClick", initError);
        }
    }

    private static void init() {
        instance = new AspectDoubleClick();
    }

    // Lets a click through only if at least 500 ms passed since the last one
    @Around(value = "execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // E.g. with a last value of 10,000 ms, a click at 10,300 differs by 300 and is dropped,
        // while one at 10,600 proceeds.
        if (Math.abs(currentTime - getLastClickTime(this)) >= 500) {
            Log.i("devtag", "click listener");
            setLastClickTime(this, currentTime);
            joinPoint.proceed();
        } else {
            Log.i("devtag", "return double click");
        }
    }

    public static long getLastClickTime(AspectDoubleClick type) {
        return type.lastClickTime;
    }

    public static void setLastClickTime(AspectDoubleClick type, long lastClickTime) {
        type.lastClickTime = lastClickTime;
    }
}
