/*
 * Tagged unit of work returning a TaskResult and declaring synchronous execution.
 */
package com.moengage.core.executor;

public interface ITask {

    String getTaskTag();

    TaskResult execute();

    boolean isSynchronous();
}
