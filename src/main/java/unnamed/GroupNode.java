/*
 * A constraint widget that owns a list of child widgets and keeps each child's parent pointer
 * pointing at it. Adding a child detaches it from its former group first. Resetting and resetting
 * solver variables are passed down to the children.
 */
package unnamed;

import java.util.ArrayList;

public class GroupNode extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    /**
     * Recurses only into children that are themselves groups. At each level it does nothing
     * besides this recursion.
     */
    public void updateDescendants() {
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof GroupNode) {
                GroupNode groupNode = (GroupNode) widget;
                groupNode.updateDescendants();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // The parent is cleared even if the widget was not in this list.
        widget.setParent(null);
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void reset() {
        // Children are dropped before the base reset runs, so the reset does not recurse into
        // former children.
        children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(ObjectPools objectPools) {
        super.resetSolverVariables(objectPools);
        int count = children.size();
        // Every direct child is reset with the same pools. Child groups then reset their own
        // children in turn.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(objectPools);
        }
    }

    /**
     * The widget is appended first and then removed from its old parent. If it was already a child
     * of this group, the list holds it twice for a moment. removeChild then deletes the first
     * copy, so the widget ends up once, at the end of the list.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            // The cast assumes any existing parent is a GroupNode. Any other parent type throws
            // ClassCastException.
            GroupNode node = (GroupNode) widget.getParent();
            node.removeChild(widget);
        }
        widget.setParent(this);
    }
}
