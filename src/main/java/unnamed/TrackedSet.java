/*
 * Overrides add, clear, e and remove only to call the superclass versions with the same arguments
 * and return their results.
 */
package unnamed;

/**
 * Selection whose contents callers can change.
 */
public final class TrackedSet<K> extends ul6<K> {

  @Override
  public boolean add(K key) {
    return super.add(key);
  }

  @Override
  public void clear() {
    super.clear();
  }

  @Override
  public void e(ul6<K> source) {
    super.e(source);
  }

  @Override
  public boolean remove(K key) {
    return super.remove(key);
  }
}
