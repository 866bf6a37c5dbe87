/*
 * Sentinel head of a circular linked list that always reports itself active and acts as its own
 * list owner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedListHead extends LinkedListNode implements ListOwner {
    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Walks from the node after the head until it reaches the head again, appending only
     * ListElement nodes, separated by commas. With elements a and b and name "Active", the result
     * is List{Active}[a, b]; an empty list gives List{Active}[].
     */
    public final String formatList(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append("List{");
        builder.append(name);
        builder.append("}[");
        boolean first = true;
        // Walk the circular list until it comes back to this head
        for (ListNode node = (ListNode) getNextRaw(); !Intrinsics.areEqual(node, this); node = node.getNextNode()) {
            if (!(node instanceof ListElement)) continue;
            if (first) first = false;
            else builder.append(", ");
            builder.append(node);
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public String toString() {
        // Uses the list form only when the flag is on, and otherwise defers to the superclass.
        return FeatureFlags2.isEnabled() ? formatList("Active") : super.toString();
    }

    @Override
    public LinkedListHead getList() {
        return this;
    }
}
