/*
 * Stand-in for the MoEngage SDK's TaskResult of its internal executor (the tree holds the SDK's
 * tasks, not this class): whether a task succeeded, and what it produced.
 */
package com.moengage.core.internal.executor;

public class TaskResult {
    private boolean success;
    private Object payload;

    public boolean isSuccess() {
        return success;
    }

    public void setIsSuccess(boolean success) {
        this.success = success;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
