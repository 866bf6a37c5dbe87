/*
 * Base for one axis of a constraint widget's layout in a dependency-graph solver. It owns start,
 * end and dimension nodes and links them to nodes on other widgets' runs. The helpers here map
 * anchor connections to target nodes, clamp sizes to the widget's match-constraint limits, size
 * the dimension by match-constraint type, and place start and end between two resolved targets
 * using bias.
 */
package unnamed;

public abstract class WidgetRun implements Dependency {
    /**
     * Chooses the sizing rule in resolveDimension: 0 uses the available distance, 1 the wrap size
     * capped by that distance, 2 a percentage of the parent, and 3 the dimension ratio.
     */
    public int matchConstraintsType;
    public RunGroup runGroup;
    public ConstraintWidget.DimensionBehaviour dimensionBehavior;
    public DimensionDependency dimension;
    public int orientation;
    public boolean resolved;
    public DependencyNode start;
    public DependencyNode end;
    public RunType runType;
    public ConstraintWidget widget;

    public enum RunType {
        NONE, START, END, CENTER
    }

    public WidgetRun(ConstraintWidget constraintWidget) {
        this.dimension = new DimensionDependency(this);
        this.orientation = 0;
        this.resolved = false;
        this.start = new DependencyNode(this);
        this.end = new DependencyNode(this);
        this.runType = RunType.NONE;
        this.widget = constraintWidget;
    }

    /**
     * Records the link in both directions: target goes into node's targets and node into target's
     * dependencies, with margin as a fixed offset.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    public abstract void apply();

    /**
     * Stores marginFactor and dimensionDependency on node in place of a fixed margin; node gains
     * target and this run's dimension as targets, and becomes a dependency of both target and
     * dimensionDependency.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int marginFactor, DimensionDependency dimensionDependency) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = marginFactor;
        node.marginDependency = dimensionDependency;
        target.dependencies.add(node);
        dimensionDependency.dependencies.add(node);
    }

    /**
     * Orientation 0 clamps against width limits and any other value against height limits: the
     * minimum is applied with max, and a positive maximum then sets the result to min(maximum,
     * size). With minimum 50, no maximum and size 30 the result is 50.
     */
    public final int getLimitedDimension(int size, int orientation) {
        int max;
        if (orientation == 0) {
            ConstraintWidget constraintWidget = this.widget;
            int maxWidth = constraintWidget.matchConstraintMaxWidth;
            max = Math.max(constraintWidget.matchConstraintMinWidth, size);
            if (maxWidth > 0) {
                max = Math.min(maxWidth, size);
            }
            if (max != size) {
                return max;
            }
        } else {
            ConstraintWidget constraintWidget2 = this.widget;
            int maxHeight = constraintWidget2.matchConstraintMaxHeight;
            max = Math.max(constraintWidget2.matchConstraintMinHeight, size);
            if (maxHeight > 0) {
                max = Math.min(maxHeight, size);
            }
            if (max != size) {
                return max;
            }
        }
        return size;
    }

    public abstract void clear();

    /**
     * Maps left and right to the target owner's horizontal start and end, and top, baseline and
     * bottom to its vertical start, baseline and end; an unconnected anchor or any other type
     * gives null.
     */
    public final DependencyNode getTarget(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        switch (constraintAnchor2.type) {
            case LEFT:
                return constraintWidget.horizontalRun.start;
            case RIGHT:
                return constraintWidget.horizontalRun.end;
            case TOP:
                return constraintWidget.verticalRun.start;
            case BASELINE:
                return constraintWidget.verticalRun.baseline;
            case BOTTOM:
                return constraintWidget.verticalRun.end;
            default:
                return null;
        }
    }

    /**
     * Picks the run by orientation (0 horizontal, otherwise vertical); left and top give start,
     * right and bottom give end, and baseline or any other type gives null.
     */
    public final DependencyNode getTarget(ConstraintAnchor constraintAnchor, int orientation) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        WidgetRun widgetRun = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        switch (constraintAnchor2.type) {
            case LEFT:
            case TOP:
                return widgetRun.start;
            case RIGHT:
            case BOTTOM:
                return widgetRun.end;
            default:
                return null;
        }
    }

    public abstract boolean supportsWrapComputation();

    public abstract void reset();

    @Override
    public void update(Dependency dependency) {
    }

    public void updateRunStart(Dependency dependency) {
    }

    public void updateRunEnd(Dependency dependency) {
    }

    public long getWrapDimension() {
        DependencyNode node = this.dimension;
        if (node.resolved) {
            return node.value;
        }
        return 0;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    public final void resolveDimension(int orientation, int distance) {
        int type = this.matchConstraintsType;
        if (type == 0) {
            this.dimension.resolve(getLimitedDimension(distance, orientation));
        } else if (type == 1) {
            // Type 1: the clamped wrap value, capped at distance; with no limits, wrap 150 and
            // distance 120 resolve to 120.
            int wrapped = getLimitedDimension(this.dimension.wrapValue, orientation);
            this.dimension.resolve(Math.min(wrapped, distance));
        } else if (type == 2) {
            // percentage of the parent's resolved dimension
            ConstraintWidget parent = this.widget.getParent();
            // Resolves nothing without a parent or while the parent's dimension on this axis is
            // unresolved; a parent size of 400 with percent 0.25 gives (int)(100 + 0.5) = 100
            // before clamping.
            if (parent != null) {
                WidgetRun widgetRun;
                if (orientation == 0) {
                    widgetRun = parent.horizontalRun;
                } else {
                    widgetRun = parent.verticalRun;
                }
                DependencyNode parentDimension = widgetRun.dimension;
                if (parentDimension.resolved) {
                    ConstraintWidget constraintWidget = this.widget;
                    float percent = orientation == 0 ? constraintWidget.matchConstraintPercentWidth : constraintWidget.matchConstraintPercentHeight;
                    int size = (int) (parentDimension.value * percent + 0.5f);
                    this.dimension.resolve(getLimitedDimension(size, orientation));
                }
            }
        } else if (type == 3) {
            // derived from the other side through the dimension ratio
            ConstraintWidget constraintWidget = this.widget;
            WidgetRun widgetRun = constraintWidget.horizontalRun;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // When both axes are ratio-constrained, neither size can be derived from the other, so
            // the method returns without resolving.
            if (widgetRun.dimensionBehavior == matchConstraint && widgetRun.matchConstraintsType == 3) {
                WidgetRun verticalRun = constraintWidget.verticalRun;
                if (verticalRun.dimensionBehavior == matchConstraint && verticalRun.matchConstraintsType == 3) {
                    return;
                }
            }
            // The ratio source is the opposite axis: the vertical run for orientation 0, otherwise
            // the horizontal run kept from above.
            if (orientation == 0) {
                widgetRun = constraintWidget.verticalRun;
            }
            if (widgetRun.dimension.resolved) {
                float ratio = constraintWidget.getDimensionRatio();
                // With ratio 2, a height of 100 gives a width of 200, and a width of 200 gives a
                // height of 100; this path skips getLimitedDimension.
                int size = orientation == 1 ? (int) (widgetRun.dimension.value / ratio + 0.5f) : (int) (ratio * widgetRun.dimension.value + 0.5f);
                this.dimension.resolve(size);
            }
        }
    }

    /**
     * Does nothing until the nodes both anchors connect to are resolved.
     */
    public void updateRunCenter(Dependency dependency, ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int orientation) {
        float bias;
        DependencyNode startTarget = getTarget(constraintAnchor);
        DependencyNode endTarget = getTarget(constraintAnchor2);
        if (startTarget.resolved && endTarget.resolved) {
            int margin = startTarget.value + constraintAnchor.getMargin();
            int margin2 = endTarget.value - constraintAnchor2.getMargin();
            int distance = margin2 - margin;
            // A match-constraint dimension is sized from the space between the inner edges; if it
            // is still unresolved, positioning stops here.
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                resolveDimension(orientation, distance);
            }
            if (!this.dimension.resolved) {
                return;
            }
            int size = this.dimension.value;
            if (size == distance) {
                this.start.resolve(margin);
                this.end.resolve(margin2);
                return;
            }
            if (orientation == 0) {
                bias = this.widget.getHorizontalBiasPercent();
            } else {
                bias = this.widget.getVerticalBiasPercent();
            }
            // When both anchors point to the same node, the run is centred on that one edge:
            // margins are ignored and bias is forced to 0.5.
            if (startTarget == endTarget) {
                margin = startTarget.value;
                margin2 = endTarget.value;
                bias = 0.5f;
            }
            // With inner edges 10 and 290, size 200 and bias 0.5, start is (int)(10.5 + 80 * 0.5)
            // = 50 and end is 250.
            this.start.resolve((int) ((margin + 0.5f) + (((margin2 - margin) - size) * bias)));
            this.end.resolve(this.start.value + this.dimension.value);
        }
    }
}
