/*
 * Widget wrapper that pairs an image text info config with its view. It creates a fresh
 * ImageTextInfoView for a context and reports "image_text_info_widget" as its type string.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowidget.model.ImageTextInfoConfig;
import com.lormevan.consumer.oyowidget.view.ImageTextInfoView;

public class ImageTextInfoWidget extends BaseWidget<ImageTextInfoView, ImageTextInfoConfig>{

    public ImageTextInfoWidget(ImageTextInfoView view) {
        super(view);
    }

    @Override
    public ImageTextInfoView createView(Context context) {
        return new ImageTextInfoView(context);
    }

    @Override
    public String getWidgetType() {
        return "image_text_info_widget";
    }
}
