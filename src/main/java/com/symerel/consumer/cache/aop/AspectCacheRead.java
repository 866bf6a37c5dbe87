/*
 * Serves methods annotated with CacheRead from a local cache. The around advice intercepts each
 * such method. readCachedResult looks up stored content under the annotation's key and, when it
 * finds some, converts it with Gson and passes it to the target's one-argument onSuccess method
 * instead of running the method body. A miss or a failure returns false, and the advice then lets
 * the original call proceed. The class keeps one static instance, created in its static
 * initializer and handed out by aspectOf.
 */
package com.symerel.consumer.cache.aop;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.cache.CacheManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
@NBSInstrumented
public class AspectCacheRead {
    /**
     * Checked first on each read; while it is false, every intercepted call runs its original
     * body.
     */
    private static volatile boolean enabled = true;

    /**
     * Gives out the single instance; if construction failed in the static block, the stored error
     * travels inside the NoAspectBoundException.
     */
    public static AspectCacheRead aspectOf() {
        if (aspect == null) {
            throw new NoAspectBoundException("com.symerel.consumer.cache.aop.AspectCacheRead", initError);
        } else {
            return aspect;
        }
    }

    /**
     * proceed() runs only on a miss; on a hit the method body is skipped, and the target receives
     * the data only through onSuccess.
     */
    @Around("execution(* *(..)) && @annotation(com.symerel.consumer.cache.aop.CacheRead)")
    public void aroundRead(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!tryCacheRead(joinPoint)) {
            joinPoint.proceed();
        }
    }

    public static boolean tryCacheRead(JoinPoint joinPoint) {
        return readCachedResult(joinPoint);
    }

    // Hands the cached content to the target's onSuccess callback; true means the original call can be skipped
    private static boolean readCachedResult(JoinPoint joinPoint) {
        if (!enabled) {
            return false;
        }

        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();

        Object[] params = joinPoint.getArgs();

        // Only methods taking exactly three arguments are served from the cache; any other
        // argument count runs normally.
        if (params.length != 3) {
            return false;
        }

        if (joinPoint.getSignature() == null) {
            return false;
        }

        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();

        if (method == null) {
            return false;
        }

        CacheRead cacheRead = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(CacheRead.class);

        if (cacheRead == null) {
            return false;
        }

        String keyName = cacheRead.key();

        String cacheContent = CacheManager.readCacheContent(keyName);

        // Content shorter than six characters counts as a miss, so an empty or near-empty entry
        // never reaches Gson.
        if (cacheContent.isEmpty() || cacheContent.length() < 6) {
            return false;
        }

        // getMethods lists the public methods, inherited ones included, of the type that declares
        // the annotated method; the matching one is invoked on the runtime target below.
        Method[] methods = codeSignature.getDeclaringType().getMethods();

        Object target = joinPoint.getTarget();

        for (Method m : methods) {
            if ("onSuccess".equals(m.getName())) {
                try {
                    Class<?>[] parameterTypes = m.getParameterTypes();
                    // A matching onSuccess with a parameter count other than one is skipped,
                    // so later overloads are still tried.
                    if (parameterTypes.length != 1) {
                        continue;
                    }
                    Class<?> delegateParamType = parameterTypes[0];

                    // With no element type, the whole content is deserialized into onSuccess's
                    // parameter type. Otherwise the content must be a JSON array, and each element
                    // becomes an instance of the named class, collected into an ArrayList.
                    if (cacheRead.elementType().isEmpty()) {
                        Gson gson = new Gson();
                        Object instance = gson.fromJson(cacheContent, delegateParamType);
                        m.invoke(target, instance);
                        return true;
                    } else {
                        // Class.forName needs a fully qualified name; an unknown name throws, the
                        // catch below logs it, and the search moves on to the next onSuccess.
                        Class<?> elementType = Class.forName(cacheRead.elementType());
                        JsonParser parser = new JsonParser();
                        JsonArray jsonObject = parser.parse(cacheContent).getAsJsonArray();
                        Gson gson = new Gson();
                        ArrayList<Object> infoList = new ArrayList<>();
                        for (JsonElement item : jsonObject) {
                            Object info = gson.fromJson(item.toString(), elementType);
                            infoList.add(info);
                        }
                        m.invoke(joinPoint.getTarget(), infoList);
                        return true;
                    }

                } catch (Exception e) {
                    // Failures in conversion or inside the invoked onSuccess land here. The loop
                    // keeps going, and if no overload succeeds the method returns false, so the
                    // original call still runs.
                    Log.i("devuser", "method.invoke: 3333" + e.toString());
                }
            }
        }

        return false;
    }

    private static Throwable initError;

    public static AspectCacheRead aspect;

    private static void createInstance() {
        aspect = new AspectCacheRead();
    }

    static {
        // Runs once at class load; a constructor failure is kept in initError instead of failing
        // class initialization, and it surfaces later from aspectOf.
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }
}
