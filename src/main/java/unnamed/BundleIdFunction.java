/*
 * Converts a plan item to its bundle id as text, serving as the element formatter for the
 * bundle-id dimension in MrcAnalyticsTracker.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;

public final class BundleIdFunction extends Lambda<CharSequence> implements Function1<MrcPlanItem, CharSequence> {
    public static final BundleIdFunction INSTANCE = new BundleIdFunction();

    public BundleIdFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(MrcPlanItem mrcPlanItem) {
        // A null item gives the text "null".
        return String.valueOf(mrcPlanItem == null ? null : Integer.valueOf(mrcPlanItem.getBundleId()));
    }
}
