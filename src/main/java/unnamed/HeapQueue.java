/*
 * Binary min-heap priority queue whose nodes record their own index and owning heap, which lets
 * remove take out any node without searching. The array starts at four slots and doubles when
 * full, and every move goes through swap so each stored index stays equal to the node's array
 * position. peek, poll and remove lock the queue, while enqueue takes no lock itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class HeapQueue <T extends HeapNode & Comparable<? super T>> {
    /**
     * Volatile so size and isEmpty can be read without the lock; it counts the live entries at the
     * front of heap.
     */
    private volatile int _size = 0;
    public final int size() {
        return this._size;
    }
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public T[] heap;

    public final T peek() {
        T first;
        synchronized (this) {
            first = this.firstElement();
        }
        return first;
    }

    public final void enqueue(T node) {
        // The check that the node belongs to no heap runs only when assertions are enabled.
        if (_EnvironmentKt.getASSERTIONS_ENABLED() && node.getHeap() != null) {
            throw new AssertionError();
        } else {
            node.setHeap(this);
            T[] a = this.ensureCapacity();
            int i = this.size();
            this._size = i + 1;
            a[i] = node;
            node.setIndex(i);
            // The new node starts in the last slot and rises past each larger parent; for example,
            // index 5 is compared with parent 2, then with 0.
            this.siftUp(i);
        }
    }

    public final T poll() {
        T first;
        synchronized (this) {
            first = this.size() > 0 ? this.removeAt(0) : null;
        }
        return first;
    }

    public final T[] ensureCapacity() {
        T[] a = this.heap;
        if (a == null) {
            a = (T[]) new HeapNode[4];
            this.heap = a;
        } else if (this.size() >= a.length) {
            // Doubles the array when full, so 4 slots become 8 when the fifth node arrives.
            Object[] copy = Arrays.copyOf(a, this.size() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            a = (T[]) copy;
            this.heap = a;
        }
        return a;
    }

    public final T firstElement() {
        // Reads slot 0 without checking size; removeAt nulls the slot it vacates, so a queue
        // emptied by poll returns null here.
        return this.heap == null ? null : this.heap[0];
    }
    public final boolean remove(T node) {
        boolean removed;
        synchronized (this) {
            HeapQueue owner = node.getHeap();
            if (owner == null) {
                removed = false;
            } else {
                // Only a null owner counts as absent; otherwise the index stored in the node is
                // used directly as its position.
                int index = node.getIndex();
                if (_EnvironmentKt.getASSERTIONS_ENABLED() && !(index >= 0)) {
                    throw new AssertionError();
                }
                this.removeAt(index);
                removed = true;
            }
        }
        return removed;
    }

    public final T removeAt(int index) {
        if (_EnvironmentKt.getASSERTIONS_ENABLED() && !(this.size() > 0)) {
            throw new AssertionError();
        }
        T[] a = this.heap;
        Intrinsics.checkNotNull(a);
        this.setSize(this.size() - 1);
        if (index < this.size()) {
            // The last entry moves into the vacated position, and the removed node goes to the old
            // last slot, just past the new size.
            this.swap(index, this.size());
            int j = (index - 1) / 2;
            if (index > 0) {
                T v = a[index];
                Intrinsics.checkNotNull(v);
                T parent = a[j];
                Intrinsics.checkNotNull(parent);
                // The moved entry may be smaller than its new parent, so it rises, or larger than
                // its children, so it sinks; only one of the two can apply.
                if (v.compareTo(parent) < 0) {
                    this.swap(index, j);
                    this.siftUp(j);
                } else {
                    this.siftDown(index);
                }
            } else {
                this.siftDown(index);
            }
        }

        T result = a[this.size()];
        Intrinsics.checkNotNull(result);
        if (_EnvironmentKt.getASSERTIONS_ENABLED() && !(result.getHeap() == this)) {
            throw new AssertionError();
        }
        // Detaching resets heap and index, so the node can be enqueued again and a second remove
        // returns false.
        result.setHeap(null);
        result.setIndex(-1);
        a[this.size()] = null;
        return result;
    }

    public final void setSize(int size) {
        this._size = size;
    }
    public final void swap(int i, int j) {
        T[] a = this.heap;
        Intrinsics.checkNotNull(a);
        T atJ = a[j];
        Intrinsics.checkNotNull(atJ);
        T atI = a[i];
        Intrinsics.checkNotNull(atI);
        a[i] = atJ;
        a[j] = atI;
        atJ.setIndex(i);
        atI.setIndex(j);
    }
    public final void siftUp(int i) {
        int j = i;
        while (j > 0) {
            T[] a = this.heap;
            Intrinsics.checkNotNull(a);
            int parent = (j - 1) / 2;
            T parentNode = a[parent];
            Intrinsics.checkNotNull(parentNode);
            T node = a[j];
            Intrinsics.checkNotNull(node);
            if (parentNode.compareTo(node) <= 0) {
                return;
            }

            this.swap(j, parent);
            j = parent;
        }
    }

    public final void siftDown(int i) {
        while (true) {
            int childIndex = 2 * i + 1;
            if (childIndex >= this.size()) {
                return;
            }
            T[] a = this.heap;
            Intrinsics.checkNotNull(a);
            int rightIndex = childIndex + 1;
            if (rightIndex < this.size()) {
                T right = a[rightIndex];
                Intrinsics.checkNotNull(right);
                T left = a[childIndex];
                Intrinsics.checkNotNull(left);
                // Picks the smaller child, so the entry swapped above the other child stays no
                // larger than it.
                if (right.compareTo(left) < 0) {
                    childIndex = rightIndex;
                }
            }

            T node = a[i];
            Intrinsics.checkNotNull(node);
            T child = a[childIndex];
            Intrinsics.checkNotNull(child);
            if (node.compareTo(child) <= 0) {
                return;
            }

            this.swap(i, childIndex);
            i = childIndex;
        }
    }
}
