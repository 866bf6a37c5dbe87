/*
 * Copies an UrgencyInfo's text, icon and type into a list item of type 8, with case-insensitive
 * checks for the advisory and city_occupancy types.
 */
package unnamed;

import com.lormevan.consumer.api.model.UrgencyInfo;

public class UrgencyItem implements Typed {
    public String icon;
    public String text;
    public String urgencyType;

    public UrgencyItem(UrgencyInfo urgencyInfo) {
        text = urgencyInfo.text;
        icon = urgencyInfo.icon;
        urgencyType = urgencyInfo.type;
    }

    public boolean isAdvisory() {
        // The constant comes first, so a null urgencyType gives false instead of throwing.
        return "advisory".equalsIgnoreCase(urgencyType);
    }
    @Override
    public int getType() {
        return 8;
    }
    public boolean isCityOccupancy() {
        return "city_occupancy".equalsIgnoreCase(urgencyType);
    }
}
