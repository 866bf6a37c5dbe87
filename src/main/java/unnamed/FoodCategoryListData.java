package unnamed;

import com.lormevan.consumer.api.model.FoodCategory;

import java.util.List;

/**
 * What the food menu's category pages show: the categories, whether the menu is only viewed,
 * the currency of its prices and whether it is the breakfast menu.
 */
public class FoodCategoryListData {
    private final List<FoodCategory> categories;
    private final boolean preview;
    private final String currencySymbol;
    private final boolean breakfast;

    public FoodCategoryListData(List<FoodCategory> categories, boolean preview, String currencySymbol, boolean breakfast) {
        this.categories = categories;
        this.preview = preview;
        this.currencySymbol = currencySymbol;
        this.breakfast = breakfast;
    }

    public List<FoodCategory> getCategories() {
        return categories;
    }

    public boolean isPreview() {
        return preview;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public boolean isBreakfast() {
        return breakfast;
    }
}
