/*
 * Merges runs of list-change events of one kind into one pending event and forwards it to the
 * wrapped callback only when an event arrives that cannot merge, or when dispatchPending is
 * called. The four mLast* fields hold that single pending event, with type codes 0 none, 1 insert,
 * 2 remove and 3 change. Callers must call dispatchPending after their last event, or the final
 * batch is never delivered. Moves are never batched: they flush the pending event and pass
 * straight through.
 */
package unnamed;

public class BatchingListUpdateCallback implements ListChangeCallback {
    public final ListChangeCallback mWrapped;
    public int mLastEventType = 0;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(ListChangeCallback wrapped) {
        this.mWrapped = wrapped;
    }

    @Override // unnamed.ListChangeCallback
    public void onInserted(int position, int count) {
        int lastPosition;
        int lastEventType = this.mLastEventType;
        // An insert merges when it starts inside the pending inserted range or exactly at its end.
        // For example, pending (5,3) then insert (8,2) gives (5,5). The min always yields
        // lastPosition here, because position is already at least that.
        if (lastEventType == 1 && position >= (lastPosition = this.mLastEventPosition) && position <= lastPosition + this.mLastEventCount) {
            this.mLastEventCount += count;
            this.mLastEventPosition = Math.min(position, lastPosition);
        } else {
            // Flushes the old event before starting a new one so the wrapped callback sees events
            // in their original order.
            dispatchPending();
            this.mLastEventPosition = position;
            this.mLastEventCount = count;
            this.mLastEventType = 1;
        }
    }

    @Override // unnamed.ListChangeCallback
    public void onMoved(int fromPosition, int toPosition) {
        dispatchPending();
        this.mWrapped.onMoved(fromPosition, toPosition);
    }

    @Override // unnamed.ListChangeCallback
    public void onRemoved(int position, int count) {
        int lastPosition;
        int lastEventType = this.mLastEventType;
        // A remove merges when the pending start lies within [position, position+count]. For example, pending
        // remove (4,2) followed by remove (3,1) becomes (3,3).
        if (lastEventType == 2 && (lastPosition = this.mLastEventPosition) >= position && lastPosition <= position + count) {
            this.mLastEventCount += count;
            this.mLastEventPosition = position;
        } else {
            dispatchPending();
            this.mLastEventPosition = position;
            this.mLastEventCount = count;
            this.mLastEventType = 2;
        }
    }

    /**
     * Sends the pending event, if any, to the wrapped callback and then clears the type and
     * payload. Position and count keep stale values, but they are ignored while the type is 0. An
     * unknown type code returns without clearing anything.
     */
    public void dispatchPending() {
        int lastEventType = this.mLastEventType;
        if (lastEventType == 0) {
            return;
        }
        if (lastEventType == 1) {
            this.mWrapped.onInserted(this.mLastEventPosition, this.mLastEventCount);
        } else if (lastEventType == 2) {
            this.mWrapped.onRemoved(this.mLastEventPosition, this.mLastEventCount);
        } else if (lastEventType != 3) {
            return;
        } else {
            this.mWrapped.onChanged(this.mLastEventPosition, this.mLastEventCount, this.mLastEventPayload);
        }
        this.mLastEventPayload = null;
        this.mLastEventType = 0;
    }

    @Override // unnamed.ListChangeCallback
    public void onChanged(int position, int count, Object payload) {
        int end;
        int lastEnd;
        int lastPosition;
        int lastEventType = this.mLastEventType;
        // A change merges only when its range [position, position+count] touches or overlaps the
        // pending one and the payload is the same reference (==, not equals). For example, pending
        // (2,3) then change (4,4) gives start 2 and count max(5,8)-2 = 6.
        if (lastEventType == 3 && position <= (lastEnd = this.mLastEventPosition + this.mLastEventCount) && (end = position + count) >= (lastPosition = this.mLastEventPosition) && this.mLastEventPayload == payload) {
            this.mLastEventPosition = Math.min(position, lastPosition);
            this.mLastEventCount = Math.max(lastEnd, end) - this.mLastEventPosition;
            return;
        }
        dispatchPending();
        this.mLastEventPosition = position;
        this.mLastEventCount = count;
        this.mLastEventPayload = payload;
        this.mLastEventType = 3;
    }
}
