package unnamed;

/**
 * Merges consecutive inserts, removes and same-payload changes into one call on the wrapped
 * callback. Call dispatchPending at the end, or the last batch is never delivered.
 */
public class BatchingListUpdateCallback implements ListChangeCallback {
    public final ListChangeCallback mWrapped;
    /**
     * 0 means nothing is pending, 1 an insert, 2 a remove and 3 a change.
     */
    public int mLastEventType = 0;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(ListChangeCallback listChangeCallback) {
        this.mWrapped = listChangeCallback;
    }

    @Override // unnamed.ListChangeCallback
    public void onInserted(int i, int i2) {
        int i3;
        int i4 = this.mLastEventType;
        // An insert merges when it lands inside or right after the pending range. For example,
        // pending (2,3) followed by an insert of 2 at 5 becomes (2,5).
        if (i4 == 1 && i >= (i3 = this.mLastEventPosition) && i <= i3 + this.mLastEventCount) {
            this.mLastEventCount += i2;
            this.mLastEventPosition = Math.min(i, i3);
        } else {
            dispatchPending();
            this.mLastEventPosition = i;
            this.mLastEventCount = i2;
            this.mLastEventType = 1;
        }
    }

    @Override // unnamed.ListChangeCallback
    public void onMoved(int i, int i2) {
        // Moves are never batched. Pending work is flushed first so the wrapped callback sees
        // events in their original order.
        dispatchPending();
        this.mWrapped.onMoved(i, i2);
    }

    @Override // unnamed.ListChangeCallback
    public void onRemoved(int i, int i2) {
        int i3;
        int i4 = this.mLastEventType;
        // A remove merges when the pending start lies within [i, i+i2]. For example, pending
        // remove (4,2) followed by remove (3,1) becomes (3,3).
        if (i4 == 2 && (i3 = this.mLastEventPosition) >= i && i3 <= i + i2) {
            this.mLastEventCount += i2;
            this.mLastEventPosition = i;
        } else {
            dispatchPending();
            this.mLastEventPosition = i;
            this.mLastEventCount = i2;
            this.mLastEventType = 2;
        }
    }

    public void dispatchPending() {
        int i = this.mLastEventType;
        if (i == 0) {
            return;
        }
        if (i == 1) {
            this.mWrapped.onInserted(this.mLastEventPosition, this.mLastEventCount);
        } else if (i == 2) {
            this.mWrapped.onRemoved(this.mLastEventPosition, this.mLastEventCount);
        } else if (i != 3) {
            return;
        } else {
            this.mWrapped.onChanged(this.mLastEventPosition, this.mLastEventCount, this.mLastEventPayload);
        }
        // Drops the payload reference once it has been delivered.
        this.mLastEventPayload = null;
        this.mLastEventType = 0;
    }

    @Override // unnamed.ListChangeCallback
    public void onChanged(int i, int i2, Object obj) {
        int i3;
        int i5;
        int i6;
        int i7 = this.mLastEventType;
        // Changes merge only when the ranges touch or overlap and the payload is the same
        // reference (==). For example, pending (2,3) plus change (4,4) becomes (2,6).
        if (i7 == 3 && i <= (i5 = this.mLastEventPosition + this.mLastEventCount) && (i3 = i + i2) >= (i6 = this.mLastEventPosition) && this.mLastEventPayload == obj) {
            this.mLastEventPosition = Math.min(i, i6);
            this.mLastEventCount = Math.max(i5, i3) - this.mLastEventPosition;
            return;
        }
        dispatchPending();
        this.mLastEventPosition = i;
        this.mLastEventCount = i2;
        this.mLastEventPayload = obj;
        this.mLastEventType = 3;
    }
}
