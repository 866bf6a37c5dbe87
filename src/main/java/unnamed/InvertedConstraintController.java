/*
 * Treats work as constrained when the tracker's Boolean value is false: hasConstraint reads the
 * work spec's constraints, and isConstrained returns the negated tracker value.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class InvertedConstraintController extends ConstraintController<Boolean> {
    public InvertedConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).e());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.i();
    }

    @Override
    public boolean isConstrained(Boolean b) {
        return !b;
    }
}
