/*
 * Base holder for OyoWidgetConfig widgets that passes the widget and its view's context to
 * BaseWidgetHolder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public abstract class BaseOyoWidgetViewHolder extends BaseWidgetHolder<OyoWidgetConfig> {
  public BaseOyoWidgetViewHolder(BaseWidget<?, ?> widget) {
    super(widget, widget.getView().getContext());
    Intrinsics.checkNotNullParameter(widget, "widget");
  }
}
