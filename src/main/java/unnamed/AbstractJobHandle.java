/*
 * Base for nodes that a JobSupport keeps in its linked list; disposing a node asks its job to
 * remove it. setJob must run before getJob, dispose or toString, because getJob throws an
 * uninitialized-property exception while job is null. As an Incomplete state it always reports
 * active and supplies no NodeList.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractJobHandle extends LinkedListNode implements DisposableHandle, Incomplete {
    public JobSupport job;

    public final JobSupport getJob() {
        JobSupport job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    @Override
    public void dispose() {
        getJob().removeNode(this);
    }

    public final void setJob(JobSupport job) {
        this.job = job;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + '@' + DebugStrings.getHexAddress(this) + "[job@" + DebugStrings.getHexAddress(getJob()) + ']';
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
