package unnamed;

/**
 * A payment page item's change that carries the coupon now applied to it.
 */
public class CouponDiffPayload<T> extends ConfigChange<T> {

    public CouponDiffPayload(String type, T payload) {
        super(type, payload);
    }
}
