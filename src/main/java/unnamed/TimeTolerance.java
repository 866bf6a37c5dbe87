package unnamed;

/**
 * A pair of non-negative tolerances, one before and one after a time point.
 */
public final class TimeTolerance {

    /**
     * Zero tolerance.
     */
    public static final TimeTolerance ZERO_TOLERANCE = new TimeTolerance(0, 0);

    /**
     * Tolerance for anything.
     */
    public static final TimeTolerance MAX_TOLERANCE = new TimeTolerance(Long.MAX_VALUE, Long.MAX_VALUE);

    /**
     * Tolerance for everything before the time point.
     */
    public static final TimeTolerance MAX_BEFORE_ZERO_AFTER = new TimeTolerance(Long.MAX_VALUE, 0);

    /**
     * Tolerance for everything after the time point.
     */
    public static final TimeTolerance ZERO_BEFORE_MAX_AFTER = new TimeTolerance(0, Long.MAX_VALUE);

    /**
     * Default tolerance.
     */
    public static final TimeTolerance DEFAULT = ZERO_TOLERANCE;

    public final long toleranceBefore;

    public final long toleranceAfter;

    /**
     * Both bounds must be zero or more; a negative value fails the argument check.
     */
    public TimeTolerance(long toleranceBefore, long toleranceAfter) {
        Checks.checkArgument(toleranceBefore >= 0);
        Checks.checkArgument(toleranceAfter >= 0);
        this.toleranceBefore = toleranceBefore;
        this.toleranceAfter = toleranceAfter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeTolerance.class != obj.getClass()) {
            return false;
        }

        TimeTolerance t = (TimeTolerance) obj;
        return toleranceBefore == t.toleranceBefore && toleranceAfter == t.toleranceAfter;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits, so Long.MAX_VALUE becomes -1. Equal objects still
        // get equal hashes.
        return (int) toleranceBefore * 31 + (int) toleranceAfter;
    }
}
