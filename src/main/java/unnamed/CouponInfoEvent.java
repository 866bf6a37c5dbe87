package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A coupon shown or tapped on the search results: its code and, for a tap on its terms, the call
 * to action that was tapped.
 */
public class CouponInfoEvent {
    private final String code;
    private final CtaEvent ctaEvent;

    public CouponInfoEvent(String code, CtaEvent ctaEvent) {
        this.code = code;
        this.ctaEvent = ctaEvent;
    }

    /** Kotlin's default-argument form: bit 1 of mask leaves the call to action out. */
    public CouponInfoEvent(String code, CtaEvent ctaEvent, int mask, DefaultConstructorMarker marker) {
        this(code, (mask & 2) != 0 ? null : ctaEvent);
    }

    public String getCode() {
        return code;
    }

    public CtaEvent getCtaEvent() {
        return ctaEvent;
    }
}
