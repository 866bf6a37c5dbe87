package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;

import java.util.List;

/**
 * One category page of the rewards screen as its presenter drives it: the filter bar at a list
 * position, the page's widgets (replaced or appended), its pages loaded so far, and an empty or
 * error message.
 */
public interface RewardsFilterView2 {
    void showFilter(int position, RewardsFilterConfig filterConfig);

    void hideFilter();

    String getRequestSource();

    void updateProgress(int totalPages, int currentPage);

    void showWidgets(List<OyoWidgetConfig> widgets);

    void appendWidgets(List<OyoWidgetConfig> widgets);

    void showMessage(String title, String subtitle);

    void showError(String message);
}
