/*
 * Immutable holder for a billing item's name, tags, description and bill type, whose bill type
 * getter substitutes "default" when none was given.
 */
package unnamed;

import com.lormevan.consumer.foodMenu.model.BillingItem;

import java.util.List;

public class BillingItemData {
    @BillingItem.BillType
    public final String billType;
    public final String description;
    public final String name;
    public final List<String> tags;

    public BillingItemData(String name, List<String> tags, String description, String billType) {
        this.name = name;
        this.tags = tags;
        this.description = description;
        this.billType = billType;
    }

    /**
     * A null bill type comes back as "default", so callers of this getter never receive null.
     */
    public String getBillType() {
        return this.billType == null ? "default" : this.billType;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }
}
