/*
 * Converts a plan item to its name as text, the element formatter for the plan-name dimension in
 * MrcAnalyticsTracker.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;

public final class PlanNameFunction extends Lambda<CharSequence> implements Function1<MrcPlanItem, CharSequence> {
    public static final PlanNameFunction INSTANCE = new PlanNameFunction();

    public PlanNameFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(MrcPlanItem mrcPlanItem) {
        // Both a null item and a null name give "null".
        return String.valueOf(mrcPlanItem == null ? null : mrcPlanItem.getName());
    }
}
