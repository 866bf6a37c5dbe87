package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel;

import java.util.List;

/**
 * The hotel amenities page as its presenter drives it: a loader, then the amenities by category
 * under header anchors. The presenter's older names hand on to the page's own.
 */
public interface AmenitiesView {

    void showContent(List<HeaderAnchorModel> anchors, List<? extends OyoWidgetConfig> contentList, String title);

    void initViews();

    void closePage();

    void showDefaultLoadingDialog();

    void dismissLoadingDialog();

    default void showAmenitiesContent(List<HeaderAnchorModel> anchors, List<? extends OyoWidgetConfig> contentList,
            String title) {
        showContent(anchors, contentList, title);
    }

    default void showLoading() {
        showDefaultLoadingDialog();
    }

    default void hideLoading() {
        dismissLoadingDialog();
    }
}
