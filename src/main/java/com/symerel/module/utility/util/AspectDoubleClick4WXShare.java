/*
 * Holds the single AspectJ aspect instance together with its lastClickTime field. The instance is
 * created once in the static initializer. aspectOf returns it, or throws NoAspectBoundException
 * carrying the initializer's error if creation failed. The static getter and setter read and write
 * lastClickTime on the instance passed to them.
 */
package com.symerel.module.utility.util;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectDoubleClick4WXShare {
    private long lastClickTime;

    public static AspectDoubleClick4WXShare instance = null;
    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }

    }
    /**
     * The field is declared after the static block but has no initializer, so a value stored there
     * during class setup is not overwritten afterwards.
     */
    private static Throwable initError;

    public AspectDoubleClick4WXShare() {
    }


    public static AspectDoubleClick4WXShare aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.symerel.module.utility.util.AspectDoubleClick4WXShare", initError);
        } else {
            return instance;
        }
    }


    private static void createInstance() {
        instance = new AspectDoubleClick4WXShare();
    }

    public static long getLastClickTime(AspectDoubleClick4WXShare aspectDoubleClick4WXShare) {
        return aspectDoubleClick4WXShare.lastClickTime;
    }

    public static void setLastClickTime(AspectDoubleClick4WXShare aspectDoubleClick4WXShare, long lastClickTime) {
        aspectDoubleClick4WXShare.lastClickTime = lastClickTime;
    }
}
