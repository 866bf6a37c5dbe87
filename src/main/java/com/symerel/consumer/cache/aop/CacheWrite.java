/*
 * Marks a method whose single argument the write aspect stores as JSON under key.
 */
package com.symerel.consumer.cache.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheWrite {
    String key() default "";
}
