/*
 * Sets up one notification row. It finds the image-text view and the two side icons once, then
 * wraps the view in an ImageTextInfoWidget presenter. It also passes the CTA listener to the view
 * and stores this holder as the view's tag.
 */
package unnamed;

import android.view.View;

import com.moengage.inbox.ui.adapter.ViewHolder;
import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.view.ImageTextInfoView;

public class NotificationViewHolder extends ViewHolder {

    public final ImageTextInfoWidget presenter;
    public final View iconRight;
    public final View iconLeft;

    public NotificationViewHolder(
            View itemView,
            ImageTextInfoView.CtaClickListener listener
    ) {
        super(itemView);
        // If the layout lacks this id, findViewById returns null and setListener below fails.
        ImageTextInfoView image_text_widget = itemView.findViewById(R.id.notification_view);
        this.iconLeft = itemView.findViewById(R.id.icon_left);
        this.iconRight = itemView.findViewById(R.id.icon_right);
        presenter = new ImageTextInfoWidget(image_text_widget);
        image_text_widget.setListener(listener);
        image_text_widget.setTag(this);
    }

    public ImageTextInfoWidget getPresenter() {
        return presenter;
    }
}
