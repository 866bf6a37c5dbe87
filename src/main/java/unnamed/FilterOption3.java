package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a wizard FilterGroup: a tier's discount text and coupon discounts, or a cross
 * where the tier does not offer it. Highlighted options are drawn darker.
 */
public class FilterOption3 {
    public boolean cross;
    public boolean highlighted;
    public String discountText;
    public List<String> couponDiscounts = new ArrayList<>();

    public boolean showsCross() {
        return cross;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isEmphasized() {
        return highlighted;
    }

    public String getDiscountText() {
        return discountText;
    }

    public List<String> getCouponDiscounts() {
        return couponDiscounts;
    }
}
