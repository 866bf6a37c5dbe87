/*
 * Filters a widget config list for display. filterWidgets keeps, in input order, the resolved form
 * of each config the helper allows interaction with. It drops a config when resolution returns
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;

import java.util.ArrayList;
import java.util.List;

public final class WidgetConfigFilter {
    public final List<OyoWidgetConfig> filterWidgets(List<? extends OyoWidgetConfig> currentConfigsList, WidgetConfigHelper widgetUtil) {
        Intrinsics.checkNotNullParameter(currentConfigsList, "currentConfigsList");
        Intrinsics.checkNotNullParameter(widgetUtil, "widgetUtil");
        ArrayList filtered = new ArrayList();
        for (OyoWidgetConfig config : currentConfigsList) {
            // Only allowed configs are resolved; a rejected config is never passed to resolve.
            if (widgetUtil.allowsInteraction(config)) {
                OyoWidgetConfig resolved = widgetUtil.resolve(config);
                // A null resolution drops the config rather than adding a null entry, so the
                // result never contains nulls.
                if (resolved == null) {
                    continue;
                } else {
                    filtered.add(resolved);
                }
            }
        }
        return filtered;
    }

    public final void checkReviewImageWidgets(List<? extends OyoWidgetConfig> oyoWidgetConfigs) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfigs, "oyoWidgetConfigs");
        for (OyoWidgetConfig config : oyoWidgetConfigs) {
            if (config.getTypeInt() == 300) {
                boolean isReviewImagesConfig = config instanceof GridAllReviewImagesConfig;
            }
        }
    }
}
