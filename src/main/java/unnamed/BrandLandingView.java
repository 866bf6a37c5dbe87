package unnamed;

import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;

import java.util.List;

/**
 * The brand landing screen as its presenter drives it: a loader, the brand category tabs, an error
 * message, or closing.
 */
public interface BrandLandingView {

    void showLoading();

    void showError(int messageId);

    void showCategories(List<BrandCategory> categories, BrandCategoryData data);

    void close();
}
