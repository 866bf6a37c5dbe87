/*
 * AspectJ aspect class that only holds retry constants: enabled, three tries, maximum six, minimum
 * one.
 */
package com.symerel.consumer.aop

import org.aspectj.lang.annotation.Aspect

@Aspect
class ImageRetry {

    companion object {
        private const val retryEnabled = true
        private const val retryTimes = 3
        private const val maxRetryTimes = 6
        private const val minRetryTimes = 1
    }

}
