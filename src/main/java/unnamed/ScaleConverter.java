/*
 * Converts a pixel size to scaled pixels by dividing by scaledDensity. For example, 30 px at 1.5
 * gives 20.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ScaleConverter {
    public static final ScaleConverter INSTANCE = new ScaleConverter();

    public final float pxToSp(Context context, float pxValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
