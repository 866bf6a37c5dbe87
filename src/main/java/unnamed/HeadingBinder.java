package unnamed;

import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.view.HeadingWidgetView;

/**
 * Binds a widget's title and subtitle into the heading view it wraps.
 */
public class HeadingBinder {
    public final HeadingWidgetView headingView;

    public HeadingBinder(HeadingWidgetView headingView) {
        this.headingView = headingView;
    }

    public void bind(HeadingWidgetConfig config) {
        headingView.bindData(config);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        headingView.setPadding(left, top, right, bottom);
    }
}
