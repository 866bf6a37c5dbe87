/*
 * Caches the argument of methods annotated with CacheWrite. Before each such method runs, Gson
 * turns its single argument into JSON and CacheManager saves it under the annotation's key. The
 * original call then proceeds and its result is returned unchanged. Like the read side, the class
 * holds one static instance made in a static initializer.
 */
package com.symerel.consumer.cache.aop;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.cache.CacheManager;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
@NBSInstrumented
public class AspectCacheWrite {
    private static volatile boolean enabled = true;

    public static AspectCacheWrite aspectOf() {
        if (aspect == null) {
            throw new NoAspectBoundException("com.symerel.consumer.cache.aop.AspectCacheWrite", initError);
        } else {
            return aspect;
        }
    }

    @Around("execution(* *(..)) && @annotation(com.symerel.consumer.cache.aop.CacheWrite)")
    public Object aroundWrite(ProceedingJoinPoint joinPoint) throws Throwable {
        // Saving happens before proceed, so the cache holds the argument even if the method body
        // later throws.
        writeCache(joinPoint);
        return joinPoint.proceed();
    }

    public static void writeCache(JoinPoint joinPoint) {
        storeResult(joinPoint);
    }

    // Serializes the single argument of the annotated method and stores it under the annotation's key
    private static void storeResult(JoinPoint joinPoint) {
        if (!enabled) {
            return;
        }

        Object[] params = joinPoint.getArgs();

        // Only one-argument methods are cached; others proceed untouched.
        if (params.length != 1) {
            return;
        }

        if (joinPoint.getSignature() == null) {
            return;
        }

        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();

        if (method == null) {
            return;
        }

        CacheWrite cacheWrite = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(CacheWrite.class);

        Gson gson = new Gson();
        // A null argument still yields a string from toJson, the JSON literal null, so that value
        // is stored too.
        String json = gson.toJson(params[0]);
        if (cacheWrite != null && json != null) {
            CacheManager.saveCacheContent(cacheWrite.key(), json);
        }
    }

    private static Throwable initError;

    public static AspectCacheWrite aspect;

    private static void createInstance() {
        aspect = new AspectCacheWrite();
    }

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }
}
