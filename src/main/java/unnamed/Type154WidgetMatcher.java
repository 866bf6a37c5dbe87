/*
 * Matches only non-null widget configs whose type number is 154; a null config gives false.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class Type154WidgetMatcher implements WidgetMatcher {
  @Override
  public boolean matches(OyoWidgetConfig config) {
    return config != null && 154 == config.getTypeInt();
  }
}
