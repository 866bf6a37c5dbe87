package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

/**
 * The brand category screen as its presenter drives it.
 */
public interface BrandView {
    void setupPagination(int totalPages, int currentPage);

    void showStatus(String status);

    void showBrands(List<OyoWidgetConfig> brands);
}
