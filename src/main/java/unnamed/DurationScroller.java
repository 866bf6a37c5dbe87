package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scroll time is either fixed (setDuration) or the requested time scaled by a
 * factor (setDurationFactor).
 */
public class DurationScroller extends Scroller {
    private int fixedDuration = -1;
    private double durationFactor = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.fixedDuration = duration;
    }

    public void setDurationFactor(double factor) {
        this.durationFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        int time = fixedDuration >= 0 ? fixedDuration : (int) (duration * durationFactor);
        super.startScroll(startX, startY, dx, dy, time);
    }
}
