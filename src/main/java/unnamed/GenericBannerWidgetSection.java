/*
 * Widget section of type "generic_hotel_detail" that builds a GenericBannerWidgetView for a
 * context; Kotlin's checkNotNullParameter throws on a null context, which in the constructor runs
 * only after super(context).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.GenericBannerWidgetConfig;

public final class GenericBannerWidgetSection extends BaseWidget<GenericBannerWidgetView, GenericBannerWidgetConfig> {

    public GenericBannerWidgetSection(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getWidgetType() {
        return "generic_hotel_detail";
    }

    @Override
    public GenericBannerWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new GenericBannerWidgetView(context);
    }
}
