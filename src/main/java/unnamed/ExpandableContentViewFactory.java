/*
 * createView builds a new ExpandableWidgetView from the given context each time it is called, and
 * getWidgetType reports "expandable_content_view" as the type this factory handles.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetConfig;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetView;

public final class ExpandableContentViewFactory
    extends BaseWidget<ExpandableWidgetView, ExpandableWidgetConfig> {
  public ExpandableContentViewFactory(Context context) {
    super(context);
  }

  @Override
  public ExpandableWidgetView createView(Context context) {
    return new ExpandableWidgetView(context, null, 0, 6, null);
  }

  @Override
  public String getWidgetType() {
    return "expandable_content_view";
  }
}
