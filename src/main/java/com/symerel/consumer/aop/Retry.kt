/*
 * Marker annotation for functions, kept at runtime, with no parameters.
 */
package com.symerel.consumer.aop

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry
