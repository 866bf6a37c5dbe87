/*
 * Menu section item holding a title, its list of billing items and a mutable selected flag,
 * reported through getViewType as 2.
 */
package unnamed;

import com.lormevan.consumer.foodMenu.model.BaseMenuItem;

import java.util.List;

public class FoodMenuSection extends BaseMenuItem {
    public final List<BillingItemData> items;
    /**
     * The only mutable field; it starts false and changes only through setSelected.
     */
    public boolean selected;
    public final String title;

    public FoodMenuSection(String title, List<BillingItemData> items) {
        this.title = title;
        this.items = items;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public List<BillingItemData> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }

    @Override // com.lormevan.consumer.foodMenu.model.BaseMenuItem
    public int getViewType() {
        return 2;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
