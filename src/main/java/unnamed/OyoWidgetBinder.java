/*
 * Holder that binds an OyoWidgetConfig by handing it straight to its widget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class OyoWidgetBinder extends BaseWidgetHolder<OyoWidgetConfig> {
  public OyoWidgetBinder(BaseWidget<?, ?> widget, Context context) {
    super(widget, context);

    Intrinsics.checkNotNullParameter(widget, "widget");
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void bindConfig(OyoWidgetConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");

    // The config is null-checked first, then bind runs on the widget kept by BaseWidgetHolder.
    widget.bind(config);
  }
}
