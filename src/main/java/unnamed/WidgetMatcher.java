package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/** Decides whether a widget configuration has what its widget needs to be shown. */
public interface WidgetMatcher {
    boolean matches(OyoWidgetConfig config);
}
