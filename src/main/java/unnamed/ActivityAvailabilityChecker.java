/*
 * Checks at most once per instance whether the package manager can resolve an explicit intent to
 * RedirectActivity or to WorkflowActivity, and keeps each answer in a nullable Boolean so later
 * calls skip the query.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.amazon.identity.auth.device.workflow.WorkflowActivity;

public final class ActivityAvailabilityChecker {
    public Boolean mainActivityResolvable;
    public Boolean workflowActivityResolvable;

    public boolean isMainActivityResolvable(final Context context) {
        // Null means not yet checked; the first call fixes the answer for the rest of this
        // instance's life, even if the component's state changes afterwards.
        if (this.mainActivityResolvable == null) {
            this.mainActivityResolvable = canResolveIntent(context, new Intent(context, RedirectActivity.class));
        }
        return this.mainActivityResolvable;
    }

    public boolean canResolveIntent(final Context context, final Intent intent) {
        // An empty list of matching activities gives false.
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }

    public boolean isWorkflowActivityResolvable(final Context context) {
        if (this.workflowActivityResolvable == null) {
            this.workflowActivityResolvable = canResolveIntent(context, new Intent(context, WorkflowActivity.class));
        }
        return this.workflowActivityResolvable;
    }
}
