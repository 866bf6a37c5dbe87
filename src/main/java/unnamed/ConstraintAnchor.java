package unnamed;

/**
 * Represents an anchor point in a widget.
 *
 * <p>
 * Can be connected to another anchor to define constraints.
 * </p>
 */
public class ConstraintAnchor {

    /*--------------- Types ---------------*/

    public enum AnchorType {
        /**
         * None
         */
        NONE,
        /**
         * Left
         */
        LEFT,
        /**
         * Top
         */
        TOP,
        /**
         * Right
         */
        RIGHT,
        /**
         * Bottom
         */
        BOTTOM,
        /**
         * Baseline
         */
        BASELINE,
        /**
         * Center
         */
        CENTER,
        /**
         * Center on X axis
         */
        CENTER_X,
        /**
         * Center on Y axis
         */
        CENTER_Y
    }

    /*--------------- Properties ---------------*/

    /**
     * Owner
     */
    public final ConstraintWidget owner;

    /**
     * {@link AnchorType}
     */
    public final AnchorType type;

    /**
     * Solver variable
     */
    public SolverVariable solverVariable;

    /**
     * Target
     */
    public ConstraintAnchor target;

    /**
     * Margin
     */
    public int margin = 0;

    /**
     * Gone margin, -1 when unset
     */
    public int goneMargin = -1;

    /*--------------- Constructors ---------------*/

    /**
     * @param owner {@link ConstraintWidget}
     * @param type  {@link AnchorType}
     */
    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        super();

        this.owner = owner;
        this.type = type;
    }

    /*--------------- Accessors ---------------*/

    /**
     * @return Is connected to anchor
     */
    public boolean isConnected() {
        return null != target;
    }

    /**
     * @return Margin
     */
    public int getMargin() {
        // Visibility 8 means the widget is gone.
        if (this.owner.getVisibility() == 8) {
            // A gone owner (visibility 8) contributes no margin at all.
            return 0;
        } else if ((this.goneMargin > -1) && (null != this.target)) {
            // goneMargin applies only when it is set (above -1) and the target's owner is gone; in
            // every other case the normal margin is used.
            if (this.target.owner.getVisibility() == 8) {
                return this.goneMargin;
            }
        }

        return this.margin;
    }

    /**
     * @return Owner
     */
    public ConstraintWidget getOwner() {
        return this.owner;
    }

    /**
     * @return Solver variable
     */
    public SolverVariable getSolverVariable() {
        return solverVariable;
    }

    /**
     * @return Target
     */
    public ConstraintAnchor getTarget() {
        return target;
    }

    /**
     * Type of the {@link ConstraintAnchor}.
     *
     * @return the type of the anchor
     */
    public AnchorType getType() {
        return type;
    }

    /*--------------- Methods ---------------*/

    /**
     * Reset the anchor.
     */
    public void reset() {
        target = null;
        margin = 0;
        goneMargin = -1;
    }

    /**
     * Resets and create the solver variable.
     *
     * @param cache Object cache to use
     */
    public void createSolverVariable(ObjectPools cache) {
        // The variable is created once and then reset on later calls rather than replaced.
        if (null == solverVariable) {
            solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            solverVariable.reset();
        }
    }

    /**
     * Check if a connection is valid.
     *
     * @param anchor the target connection
     * @return true if a connection is possible
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        if (null == anchor) {
            return false;
        } else {
            final AnchorType otherType = anchor.getType();

            // Anchors of the same type can connect, except baselines, which need a baseline on
            // both widgets.
            if (otherType == this.type) {
                return (type != AnchorType.BASELINE) || (anchor.getOwner().hasBaseline() && getOwner().hasBaseline());
            }

            boolean otherIsHorizontal = (otherType == AnchorType.LEFT) || (otherType == AnchorType.RIGHT);
            boolean otherIsVertical = (otherType == AnchorType.TOP) || (otherType == AnchorType.BOTTOM);

            switch (type) {
                case CENTER: {
                    return (otherType != AnchorType.BASELINE) && (otherType != AnchorType.CENTER_X) && (otherType != AnchorType.CENTER_Y);
                }

                case LEFT:
                case RIGHT: {
                    // Connecting to a guideline also accepts its centre anchor on the matching
                    // axis: CENTER_X for left and right, CENTER_Y for top and bottom.
                    if (anchor.getOwner() instanceof Guideline) {
                        return otherIsHorizontal || (otherType == AnchorType.CENTER_X);
                    }

                    return otherIsHorizontal;
                }
                case TOP:
                case BOTTOM: {
                    if (anchor.getOwner() instanceof Guideline) {
                        return otherIsVertical || (otherType == AnchorType.CENTER_Y);
                    }

                    return otherIsVertical;
                }

                case BASELINE:
                case CENTER_X:
                case CENTER_Y:
                // These types only connect to their own type, which is handled above.
                case NONE: {
                    return false;
                }

                default: {
                    // A new AnchorType without a case here makes this method throw.
                    throw new AssertionError(type.name());
                }
            }
        }
    }

    public boolean connect(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnect) {
        // A null target disconnects and resets the margins the same way reset does, and always
        // returns true.
        if (null == target) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;

            return true;
        } else if (forceConnect || isValidConnection(target)) {
            this.target = target;
            // Negative margins are clamped to 0; for example, -8 is stored as 0. goneMargin is
            // stored as given, so -1 leaves it unset.
            if (margin > 0) {
                this.margin = margin;
            } else {
                this.margin = 0;
            }
            this.goneMargin = goneMargin;

            return true;
        } else {
            return false;
        }
    }

    /*--------------- Inherited methods ---------------*/

    @Override
    public String toString() {
        // Debug form is the owner's debug name, a colon, and the anchor type.
        return owner.getDebugName() + ':' + type.toString();
    }
}
