/*
 * Widget factory that reports a fixed widget type and creates a new LastMinuteDealWidgetView for
 * the given context on each createView call.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;
import com.lormevan.consumer.home.v2.view.LastMinuteDealWidgetView;

public class LastMinuteDealWidgetFactory
        extends BaseWidget<LastMinuteDealWidgetView, LastMinuteDealWidgetConfig> {

    public LastMinuteDealWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public LastMinuteDealWidgetView createView(Context context) {
        return new LastMinuteDealWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        // The reported type is this literal, which differs from the class name.
        return "book_now_hotel_list";
    }
}
