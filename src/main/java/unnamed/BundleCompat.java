/*
 * Reads and writes an IBinder value in a Bundle on any API level. On API 18 and above the public
 * Bundle getBinder and putBinder methods are called directly; below that the calls go through
 * BinderReflection, which looks up the hidden getIBinder and putIBinder methods by name. Each
 * reflective method is resolved at most once and cached in a static field, then dropped after its
 * first failed invocation, so from then on reads return null and writes do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helper for accessing features in {@link Bundle}.
 */

public final class BundleCompat {

    public static IBinder getBinder(Bundle in, String key) {
        // API 18 is the level where Bundle gained public binder accessors, so only older releases
        // take the reflective path.
        if (Build.VERSION.SDK_INT >= 18) {
            return in.getBinder(key);
        } else {
            return BinderReflection.getBinder(in, key);
        }
    }

    public static void putBinder(Bundle in, String key, IBinder binder) {
        if (Build.VERSION.SDK_INT >= 18) {
            in.putBinder(key, binder);
        } else {
            BinderReflection.putBinder(in, key, binder);
        }
    }

    /**
     * Reflective access to getIBinder() and putIBinder() for API levels below 18.
     * Each method is looked up once; after a failed call it is no longer used.
     */
    public static class BinderReflection {
        /**
         * The checked flag records that a lookup was attempted, so a missing method is not
         * searched for again on every call and the method field simply stays null.
         */
        public static boolean getIBinderChecked = false;
        public static Method getIBinderMethod;

        public static boolean putIBinderChecked = false;
        public static Method putIBinderMethod;

        public static IBinder getBinder(Bundle in, String key) {
            if (!getIBinderChecked) {
                try {
                    getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                    getIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    // method not available; stays null
                }
                // Set after the try whether or not the lookup succeeded, which makes the lookup a
                // one-time step.
                getIBinderChecked = true;
            }

            if (getIBinderMethod != null) {
                try {
                    IBinder binder = (IBinder) getIBinderMethod.invoke(in, key);
                    return binder;
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    // Clearing the cached method after a failed call makes every later call skip
                    // reflection and return null.
                    getIBinderMethod = null;
                }
            }

            // Reached when the method was never found or has been cleared, and also when the call
            // itself returned null.
            return null;
        }

        public static void putBinder(Bundle in, String key, IBinder binder) {
            if (!putIBinderChecked) {
                try {
                    putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                    putIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    // method not available; stays null
                }
                putIBinderChecked = true;
            }

            if (putIBinderMethod != null) {
                try {
                    putIBinderMethod.invoke(in, key, binder);
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    // As in getBinder, a failed write discards the method, so every later put is
                    // silently ignored.
                    putIBinderMethod = null;
                }
            }
        }
    }
}
