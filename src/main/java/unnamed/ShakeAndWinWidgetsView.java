/*
 * View side of the shake-and-win widget screen: callers push the widget list, footer kind and
 * visibility, loading state, empty state, page index and button state, and replace single widgets
 * through updateWidget.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;

import java.util.List;

public interface ShakeAndWinWidgetsView {

    void showWidgetList(List<OyoWidgetConfig> list);

    void setFooterVisible(boolean visible);

    void setLoading(boolean loading);

    void hideLoader();

    void showMultiLineFooter(final FooterMultiLineWidgetConfig config);

    void showSingleLineFooter(final FooterSingleLineWidgetConfig config);

    void showEmptyState();

    void showPageIndex(int index);

    void setButtonEnabled(boolean isEnabled);

    void updateWidget(OyoWidgetConfig config, int page);
}
