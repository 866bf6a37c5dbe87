/*
 * AspectJ aspect around every AdapterView.OnItemClickListener.onItemClick execution that swallows
 * an item click coming within 500 ms of the last one let through. The instance is made in the
 * static block; a failure is stored and surfaced later by getInstance().
 */
package com.symerel.consumer.click;

import android.util.Log;

import java.util.Calendar;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectDoubleOnItemClick {
    public static AspectDoubleOnItemClick instance = null;

    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable th) {
            initError = th;
        }
    }

    /**
     * Kept apart from the view-click aspect's timestamp, so an item click and a button click are
     * not measured against each other.
     */
    private long lastClickTime;

    public static AspectDoubleOnItemClick getInstance() {
        if(instance != null) {
            return instance;
        } else {
            throw new NoAspectBoundException("com.symerel.consumer.click.AspectDoubleOnItemClick", initError);
        }
    }

    private static void init() {
        instance = new AspectDoubleOnItemClick();
    }

    // Lets an item click through only if at least 500 ms passed since the last one
    @Around(value = "execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Math.abs also lets a click proceed when the clock reads at least 500 ms earlier than the
        // stored time.
        if (Math.abs(currentTime - getLastClickTime(this)) >= 500) {
            Log.i("devtag", "click listener");
            setLastClickTime(this, currentTime);
            joinPoint.proceed();
        } else {
            Log.i("devtag", "return double click");
        }
    }

    public static long getLastClickTime(AspectDoubleOnItemClick type) {
        return type.lastClickTime;
    }

    public static void setLastClickTime(AspectDoubleOnItemClick type, long lastClickTime) {
        type.lastClickTime = lastClickTime;
    }
}
