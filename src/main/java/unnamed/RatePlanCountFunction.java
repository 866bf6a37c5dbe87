/*
 * Supplies the per-room plan counts that MrcAnalyticsTracker joins into its page-open label; a
 * room with three plans yields "3".
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;

import java.util.List;

/**
 * Maps a room item to its rate-plan count as text; a missing plan list counts as 0.
 */
public final class RatePlanCountFunction extends Lambda<CharSequence> implements Function1<MrcItem, CharSequence> {
    public static final RatePlanCountFunction INSTANCE = new RatePlanCountFunction();

    public RatePlanCountFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(MrcItem mrcItem) {
        // Unlike the plan-item formatters, a null room is rejected here, through Kotlin's check
        // naming the parameter "it".
        Intrinsics.checkNotNullParameter(mrcItem, "it");
        List<MrcPlanItem> ratePlanList = mrcItem.getRatePlanList();
        return String.valueOf(BooleanUtils.intOrZero(ratePlanList == null ? null : Integer.valueOf(ratePlanList.size())));
    }
}
