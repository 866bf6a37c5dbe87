/*
 * Contract a widget list screen offers to its driver: render widget configs, show empty or error
 * states, control the loader and progress, and enable the clear-all and apply buttons separately.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public interface OyoWidgetsView {

    void showEmptyState();

    void hideLoader();

    void setButtonsEnabled(boolean clearAll, boolean applyFilters);

    void renderWidgets(List<OyoWidgetConfig> oyoWidgetConfigs);

    boolean hasWidgetsShown();

    void showErrorMessage(String message);

    void setProgressVisible(boolean visible);
}
