/*
 * Holds formatting state for touch values: a US-locale DecimalFormat with pattern "#", giving
 * whole numbers without grouping, and a weak reference, so the formatter does not keep its
 * listener alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class TouchFormatter
{
    public static final Locale LOCALE;
    public DecimalFormat formatter;
    public WeakReference<TouchListener> listener;
    public String lastValue;
    public int maxDigits;
    public int pendingTouches;
    public int precision;
    
    static {
        LOCALE = Locale.US;
    }
    
    public TouchFormatter(final TouchListener touchListener) {
        this.lastValue = null;
        try {
            this.listener = new WeakReference<TouchListener>(touchListener);
            (this.formatter = (DecimalFormat)NumberFormat.getNumberInstance(TouchFormatter.LOCALE)).applyPattern("#");
        }
        catch (IllegalArgumentException ex) {
            // If the pattern is rejected, the listener is already set but formatter stays null.
            SecurityLogger.logError("TouchFormatter", "Exception in creating touch formatter:", ex);
        }
    }
}
