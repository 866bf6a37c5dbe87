/*
 * Fixed-capacity pool that hands instances back out in last-in, first-out order. For example, with
 * a capacity of 2, releasing a and then b fills it, so releasing c returns false; the next acquire
 * then returns b.
 */
package unnamed;

public class ObjectPool3<T> implements ObjectPool<T> {
    public final Object[] items;
    public int size;

    public ObjectPool3(int maxSize) {
        // Rejects a capacity of zero or less, because no slot could ever hold an instance.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // The slot is nulled so the pool no longer holds a reference to the instance once it
            // is handed out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        // An empty pool returns null, and the caller must then create its own instance.
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Checks by reference identity across the filled slots, so the same object cannot be
        // pooled twice; equal but distinct objects are allowed.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        // When the pool is full, the instance is not kept, and false tells the caller so.
        return false;
    }

    public final boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
