/*
 * Binds an image widget model to a UrlImageView. The model is stored first, then the configured
 * link is loaded with 4 dp rounded corners, a hotel placeholder and preloading, at the configured
 * aspect ratio.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ImageWidgetConfig;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ImageWidgetViewHolder extends BaseWidgetViewHolder<ImageWidgetModel> {

    public UrlImageView imageWidget;
    public ImageWidgetModel widgetModel;

    public ImageWidgetViewHolder(View itemView) {
        super(itemView);
        imageWidget = itemView.findViewById(R.id.image_widget);
    }

    public void setWidgetModel(ImageWidgetModel model) {
        this.widgetModel = model;
    }

    @Override
    public void bindItem(ImageWidgetModel model) {
        // The model is stored before any check, so even a null or link-less model replaces the
        // previous one.
        setWidgetModel(model);
        if (model == null || model.getConfig() == null) {
            return;
        }
        ImageWidgetConfig config = model.getConfig();
        if (config.getLink() == null) {
            return;
        }
        float aspectRatio = AppUtils2.parseFloatSafe(config.getAspectRatio());
        // A ratio of 0 leaves the view's existing size ratio untouched.
        if (aspectRatio != 0) {
            imageWidget.setSizeRatio(aspectRatio);
        }

        // Nothing is loaded when the config has no link, because the returns above exit first.
        ImageRequestBuilder.with(imageWidget.getContext())
                .imageView(imageWidget)
                .cornerRadius(AppUtils2.dpToPx(4.0F))
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .preload(true)
                .url(config.getLink())
                .into();

    }
}
