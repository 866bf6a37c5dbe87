/*
 * Holder for a deal banner widget. It keeps the DealBannerWidgetFactory it was built with and
 * passes matching configs to that factory's bind method.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerConfig;

import kotlin.jvm.internal.Intrinsics;

public final class DealBannerWidgetPresenter extends BaseOyoWidgetViewHolder {
    public final DealBannerWidgetFactory widget;

    public DealBannerWidgetPresenter(DealBannerWidgetFactory dealBannerWidgetFactory) {
        super(dealBannerWidgetFactory);
        Intrinsics.checkNotNullParameter(dealBannerWidgetFactory, "widget");
        this.widget = dealBannerWidgetFactory;
    }

    @Override
    public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
        // Configs of any other type are ignored without error, and so is null, because instanceof
        // is false for null.
        if (oyoWidgetConfig instanceof SearchPage1DealBannerConfig) {
            this.widget.bind((SearchPage1DealBannerConfig) oyoWidgetConfig);
        }
    }
}
