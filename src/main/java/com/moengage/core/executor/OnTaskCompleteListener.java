/*
 * Receives a finished task's tag together with its TaskResult.
 */
package com.moengage.core.executor;

/**
 * Callback by Executor when a Task's execution is completed.
 */
public interface OnTaskCompleteListener {
    void onTaskComplete(String taskTag, TaskResult taskResult);
}
