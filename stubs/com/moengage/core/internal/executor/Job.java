/*
 * Stand-in for the MoEngage SDK's Job (outside code that the tree holds only in part): a piece of SDK
 * work under a tag, whether only one with that tag may run at a time, and what it runs.
 */
package com.moengage.core.internal.executor;

public class Job {

    public final String tag;
    public final boolean isSynchronous;
    public final Runnable runnable;

    public Job(String tag, boolean isSynchronous, Runnable runnable) {
        this.tag = tag;
        this.isSynchronous = isSynchronous;
        this.runnable = runnable;
    }
}
