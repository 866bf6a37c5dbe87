package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class OyoWidgetBinder extends BaseWidgetHolder<OyoWidgetConfig> {
  public OyoWidgetBinder(BaseWidget<?, ?> widget, Context context) {
    super(widget, context);

    // Arguments are checked only after the super call, since the super call must come first.
    mc3.f(widget, "widget");
    mc3.f(context, "context");
  }

  @Override
  public void bindConfig(OyoWidgetConfig config) {
    mc3.f(config, "config");

    // Applies the whole config on each bind; nothing is compared with earlier state.
    widget.applyConfig(config);
  }
}
