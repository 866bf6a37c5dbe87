/*
 * Widget of type "product_launch" that pairs a ProductLaunchesConfig with a ProductLaunchesView,
 * creating a new view on each createView call.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.home.v2.view.ProductLaunchesView;

public class ProductLaunchesWidget
    extends BaseWidget<ProductLaunchesView, ProductLaunchesConfig> {

    public ProductLaunchesWidget(Context context) {
        super(context);
    }

    @Override
    public ProductLaunchesView createView(Context context) {
        return new ProductLaunchesView(context);
    }

    @Override
    public String getWidgetType() {
        return "product_launch";
    }

}
