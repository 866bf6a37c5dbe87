/*
 * Puts a RecentSearchWidgetView into the BaseWidget contract. createView supplies the view, the
 * constructor sets the given mode on it, and the widget reports its type as "recent_search".
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.view.RecentSearchWidgetView;

public class RecentSearchWidgetItem2 extends BaseWidget<RecentSearchWidgetView, RecentSearchWidgetConfig> {

    public RecentSearchWidgetItem2(Context context, int widgetMode) {
        super(context);
        getView().setMode(widgetMode);
    }

    @Override
    public RecentSearchWidgetView createView(Context context) {
        return new RecentSearchWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "recent_search";
    }
}
