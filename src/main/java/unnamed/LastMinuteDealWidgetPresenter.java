package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;

/**
 * Holder that binds a widget config to the last-minute-deal widget view.
 */
public class LastMinuteDealWidgetPresenter extends BaseWidgetHolder {
  public LastMinuteDealWidgetPresenter(BaseWidget baseWidget, Context context) {
    super(baseWidget, context);
  }

  /**
   * Assumes the widget is a LastMinuteDealWidgetFactory and the config a LastMinuteDealWidgetConfig;
   * anything else throws ClassCastException.
   */
  @Override
  public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
    ((LastMinuteDealWidgetFactory) this.widget).getView().bind((LastMinuteDealWidgetConfig) oyoWidgetConfig);
  }
}
