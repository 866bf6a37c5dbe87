/*
 * Work constraint controller fed by a boolean tracker from TrackerRegistry; the work spec's
 * constraints decide whether it applies, and its check is met when the tracked value is false.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class NetworkConstraintController extends TrackerConstraintController<Boolean>
{
    public NetworkConstraintController(Context context, WorkTaskExecutor taskExecutor)
    {
        super(TrackerRegistry.getInstance(context, taskExecutor).getTracker());
    }

    @Override
    public boolean isConstrained(WorkSpec workSpec)
    {
        return workSpec.constraints.f();
    }

    @Override
    public boolean isMetValue(Boolean value)
    {
        return !value;
    }
}
