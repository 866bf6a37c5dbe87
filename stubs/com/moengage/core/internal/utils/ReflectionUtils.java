/*
 * Stand-in for the MoEngage SDK's ReflectionUtils (outside code that the tree holds only in part): calls
 * a method by name through Java reflection, so optional libraries stay optional. Returns null when the
 * class or method is missing.
 */
package com.moengage.core.internal.utils;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = Class.forName(className).getMethod(methodName, types);
            return method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeInstance(Object target, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = target.getClass().getMethod(methodName, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
