package unnamed;

import com.symerel.consumer.click.AspectDoubleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click throttle of the screens that name it: a click passes only 500 ms or more after the
 * last one that passed. One shared instance keeps that time for all of them.
 */
public class ClickThrottle extends AspectDoubleClick {

    public static final ClickThrottle INSTANCE = new ClickThrottle();

    public static ClickThrottle getInstance() {
        return INSTANCE;
    }

    public static ClickThrottle aspectOf() {
        return INSTANCE;
    }

    public static ClickThrottle get() {
        return INSTANCE;
    }

    public static ClickThrottle create() {
        return INSTANCE;
    }

    public static long lastClickTime(ClickThrottle throttle) {
        return getLastClickTime(throttle);
    }

    public void throttleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        aroundClick(joinPoint);
    }

    public void execute(ProceedingJoinPoint joinPoint) throws Throwable {
        aroundClick(joinPoint);
    }
}
