/*
 * Mutable list backed by delegate: size and clear go straight through, while every indexed
 * operation first maps its index with ReversedListIndexes and then calls the delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DelegatedList<T> extends AbstractMutableList<T> {
    public final List<T> delegate;

    public DelegatedList(List<T> delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void add(int index, T element) {
        // Uses the position variant because an insertion index may equal the size; get, set and
        // removeAt use the element variant.
        this.delegate.add(ReversedListIndexes.reversePositionIndex(this, index), element);
    }

    @Override
    public int getSize() {
        return this.delegate.size();
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public T get(int index) {
        return this.delegate.get(ReversedListIndexes.reverseElementIndex(this, index));
    }

    @Override
    public T removeAt(int index) {
        return this.delegate.remove(ReversedListIndexes.reverseElementIndex(this, index));
    }

    @Override
    public T set(int index, T element) {
        return this.delegate.set(ReversedListIndexes.reverseElementIndex(this, index), element);
    }
}
