/*
 * Widget factory for the image section: it creates an ImageWidgetContainer for the given context
 * and reports its type key as "image_widget".
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;
import com.lormevan.consumer.home.v2.view.ImageWidgetContainer;

public class ImageWidgetFactory extends BaseWidget<ImageWidgetContainer, ImageWidgetSectionConfig> {
    public ImageWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public ImageWidgetContainer createView(Context context) {
        return new ImageWidgetContainer(context);
    }

    @Override
    public String getWidgetType() {
        return "image_widget";
    }
}
