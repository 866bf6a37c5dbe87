/*
 * Holds two distinct marker objects compared by identity, and a helper that unwraps a Removed
 * wrapper to the node it refers to.
 */
package unnamed;

public final class ConditionSentinels {
    public static final Object conditionFalse = new Symbol("CONDITION_FALSE");
    public static final Object listEmpty = new Symbol("LIST_EMPTY");

    public static final Object getConditionFalse() {
        return conditionFalse;
    }

    /**
     * Returns the ref of a Removed when it is non-null; any other object, including null, is cast
     * straight to a node.
     */
    public static final LockFreeLinkedListNode unwrapCondition(Object obj) {
        LockFreeLinkedListNode node;
        Removed removed = obj instanceof Removed ? (Removed) obj : null;
        if (removed == null || (node = removed.ref) == null) {
            return (LockFreeLinkedListNode) obj;
        }
        return node;
    }
}
