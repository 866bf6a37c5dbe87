package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.api.model.FoodCategory;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.api.model.OyoIcon;

import java.util.List;

/**
 * The food menu screen as its presenter drives it.
 */
public interface FoodMenuView extends WidgetListener {
    void setTitle(int titleRes);

    void setCategories(List<FoodCategory> categories);

    void setPagerData(FoodCategoryListData data);

    void setCurrentPage(int pageNumber);

    void selectTab(int pageNumber, boolean animate);

    /** Marks the tab of a category that holds items in the cart. */
    void setCategoryAvailable(int position, boolean hasItems);

    void addPageChangeListener(ViewPager.OnPageChangeListener callback);

    void removePageChangeListener(ViewPager.OnPageChangeListener callback);

    void setProgressVisibility(int visibility);

    void setTimeRangeText(String timeText);

    void setTimeRangeVisibility(int visibility);

    void setActionButton(OyoIcon oyoIcon, int stringRes);

    void setActionItemsVisibility(int visibility);

    /** Drops the space of the order bar when the menu is only viewed. */
    void applyBottomPadding(boolean skipPadding);

    void showOrderNotPossible(boolean breakfast);

    void onMenuItemChanged(MenuItem item);
}
