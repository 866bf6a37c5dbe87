package unnamed;

/**
 * A guideline: a single anchor, horizontal or vertical, placed in its parent either at an
 * absolute begin or end offset or at a fraction of the parent's size.
 */
public class Guideline2 extends ConstraintWidget {

    /**
     * -1 means unset; at most one of percent, begin or end is active at a time.
     */
    public float guidePercent = -1;

    public int guideBegin = -1;

    public int guideEnd = -1;

    /**
     * Starts on the top anchor to match the default horizontal orientation.
     */
    public ConstraintAnchor anchor = mTop;

    // 0: horizontal, 1: vertical
    public int orientation;

    public boolean relaxed;

    public int anchorOffset;

    /**
     * Every anchor slot points to the one guide anchor, so a lookup by any index reaches it.
     */
    public Guideline2() {
        orientation = 0;
        relaxed = false;
        anchorOffset = 0;
        mAnchors.clear();
        mAnchors.add(this.anchor);
        int len = mListAnchors.length;
        for (int i = 0; i < len; i++) {
            mListAnchors[i] = this.anchor;
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public void updateFromSolver(LinearSystem system) {
        // A guideline without a parent has no extent and is left where it is.
        if (getParent() == null) {
            return;
        }

        int position = system.getObjectVariableValue(anchor);
        // A vertical guide is a zero-width line the full height of its parent at x = solved
        // position; a horizontal one is zero-height and full width.
        if (orientation == 1) {
            setX(position);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(position);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    /**
     * Returns the orientation (0 horizontal, 1 vertical) of the guideline
     * @return the guideline's orientation.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns the guide's begin offset, or -1 if not set
     * @return the guide begin position
     */
    public int getGuideBegin() {
        return guideBegin;
    }

    /**
     * Returns the guide's end offset, or -1 if not set
     * @return the guide end position
     */
    public int getGuideEnd() {
        return guideEnd;
    }

    /**
     * Returns the guide's position relative to the parent's dimension
     * @return the guide's position relative to the parent
     */
    public float getGuidePercent() {
        return guidePercent;
    }

    /**
     * Used to set the absolute position of the guide
     * @param guideBegin value of the absolute position
     */
    public void setGuideBegin(int guideBegin) {
        // Negative values are ignored; an accepted value clears percent and end.
        if (guideBegin > -1) {
            this.guidePercent = -1;
            this.guideBegin = guideBegin;
            this.guideEnd = -1;
        }
    }

    /**
     * Used to set the guide's end in absolute position
     * @param guideEnd value of the absolute end position
     */
    public void setGuideEnd(int guideEnd) {
        if (guideEnd > -1) {
            this.guidePercent = -1;
            this.guideBegin = -1;
            this.guideEnd = guideEnd;
        }
    }

    /**
     * Used to set the guide's position relative to the parent.
     * @param guidePercent value of the percentage-based position
     */
    public void setGuidePercent(float guidePercent) {
        // Any value above -1 is accepted, including 0 and values over 1, and it clears begin and
        // end.
        if (guidePercent > -1) {
            this.guidePercent = guidePercent;
            this.guideBegin = -1;
            this.guideEnd = -1;
        }
    }

    /**
     * Can be used to set the guide's orientation (0 horizontal, 1 vertical)
     * @param orientation the new layout orientation
     */
    public void setOrientation(int orientation) {
        // Skipping an unchanged value avoids rebuilding the anchor lists.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        if (this.orientation == 1) {
            // A vertical guide moves along x, so it uses the left anchor; a horizontal one uses
            // the top.
            this.anchor = mLeft;
        } else {
            this.anchor = mTop;
        }
        mAnchors.add(this.anchor);
        int len = mListAnchors.length;
        for (int i = 0; i < len; i++) {
            mListAnchors[i] = this.anchor;
        }
    }

    @Override
    public void addToSolver(LinearSystem system) {

        // The cast assumes the parent is a ConstraintWidgetContainer.
        ConstraintWidgetContainer widgetContainer = (ConstraintWidgetContainer) getParent();
        if (widgetContainer == null) {
            return;
        }
        ConstraintAnchor topAnchor = widgetContainer.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor bottomAnchor = widgetContainer.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget widget = mParent;
        // When the parent wraps content on the guide's axis, extra constraints keep the guide
        // inside its bounds.
        boolean isOpposite = widget != null &&
                widget.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
        // The defaults above cover the vertical case; a horizontal guide switches to top and
        // bottom.
        if (orientation == 0) {
            topAnchor = widgetContainer.getAnchor(ConstraintAnchor.Type.TOP);
            bottomAnchor = widgetContainer.getAnchor(ConstraintAnchor.Type.BOTTOM);
            widget = mParent;
            isOpposite = widget != null &&
                    widget.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }

        // strengths: 6 fixed, 5 equality
        if (guideBegin != -1) {
            SolverVariable guide = system.createObjectVariable(anchor);
            system.addEquality(guide, system.createObjectVariable(topAnchor), guideBegin, 6);
            if (isOpposite) {
                system.addGreaterThan(system.createObjectVariable(bottomAnchor), guide, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable guide = system.createObjectVariable(anchor);
            SolverVariable bottom = system.createObjectVariable(bottomAnchor);
            // For example, end 16 puts the guide at parent bottom (or right) minus 16.
            system.addEquality(guide, bottom, -guideEnd, 6);
            if (isOpposite) {
                system.addGreaterThan(guide, system.createObjectVariable(topAnchor), 0, 5);
                system.addGreaterThan(bottom, guide, 0, 5);
            }
        } else if (guidePercent != -1) {
            SolverVariable guide = system.createObjectVariable(anchor);
            SolverVariable top = system.createObjectVariable(topAnchor);
            SolverVariable bottom = system.createObjectVariable(bottomAnchor);
            // For example, percent 0.25 puts the guide a quarter of the way from top to bottom.
            system.addConstraint(LinearSystem.createRowDimensionPercent(system, guide, top, bottom, guidePercent, relaxed));
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {

            // Only anchors on the guide's own axis resolve; the others fall through to the error.
            switch (type) {
                case LEFT:
                case RIGHT:
                    if (orientation == 1) {
                        return anchor;
                    }
                    break;

                case TOP:
                case BOTTOM:
                    if (orientation == 0) {
                        return anchor;
                    }
                    break;

                case BASELINE:
                case CENTER:
                case CENTER_X:
                case CENTER_Y:
                case NONE:
                    return null;

                default:
                    break;
            }

            // Reached for an anchor across the guide's axis, such as TOP on a vertical guide.
            throw new AssertionError(type.name());
    }

}
