package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;

import java.util.ArrayList;
import java.util.List;

public final class WidgetConfigFilter {
    public final List<OyoWidgetConfig> filterWidgets(List<? extends OyoWidgetConfig> list, WidgetConfigHelper widgetConfigHelper) {
        Intrinsics.checkNotNullParameter(list, "currentConfigsList");
        Intrinsics.checkNotNullParameter(widgetConfigHelper, "widgetUtil");
        ArrayList arrayList = new ArrayList();
        // Keeps only configs that allow interaction and resolve to a non-null config, in their
        // original order.
        for (OyoWidgetConfig oyoWidgetConfig : list) {
            if (widgetConfigHelper.allowsInteraction(oyoWidgetConfig)) {
                OyoWidgetConfig resolve = widgetConfigHelper.resolve(oyoWidgetConfig);
                // A config that resolves to null is dropped rather than added.
                if (resolve == null) {
                    continue;
                } else {
                    arrayList.add(resolve);
                }
            }
        }
        return arrayList;
    }

    public final void checkReviewImageWidgets(List<? extends OyoWidgetConfig> list) {
        Intrinsics.checkNotNullParameter(list, "oyoWidgetConfigs");
        for (OyoWidgetConfig oyoWidgetConfig : list) {
            if (oyoWidgetConfig.getTypeInt() == 300) {
                boolean isReviewImagesConfig = oyoWidgetConfig instanceof GridAllReviewImagesConfig;
            }
        }
    }
}
