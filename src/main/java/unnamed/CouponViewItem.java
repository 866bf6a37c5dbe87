/*
 * A list item that holds coupon info and a listener, and always reports view type 4.
 */
package unnamed;

import com.lormevan.consumer.api.model.CouponInfo;

public class CouponViewItem implements Typed {
    public CouponInfo couponInfo;
    public LimitsListener holder;

    @Override
    public int getType() {
        return 4;
    }
}
