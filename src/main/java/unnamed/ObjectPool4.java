/*
 * Fixed-capacity LIFO pool. release pushes onto the top of the array, and acquire pops the most
 * recently released instance and nulls its slot. acquire returns null when the pool is empty, and
 * release returns false when it is full.
 */
package unnamed;

public class ObjectPool4<T> implements ObjectPool2<T> {

    public final Object[] pool;

    public int size;

    public ObjectPool4(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) pool[lastPooledIndex];
            pool[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public void releaseAll(T[] instances, int size) {
        // Takes at most min(size, instances.length) entries and drops any that exceed free
        // capacity: a pool of capacity 2 holding 1, given releaseAll of 3, keeps only the first.
        final int releaseCount = size > instances.length ? instances.length : size;
        for(int index = 0; index < releaseCount; index++) {
            final T instance = instances[index];
            if (this.size < pool.length) {
                pool[this.size] = instance;
                this.size++;
            }
        }
    }
}
