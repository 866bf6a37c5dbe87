/*
 * Supplier that passes its fixed index to the owner's handle method each time get is called, and
 * always returns null.
 */
package unnamed;

public final class IndexedCallable implements ValueProvider3 {
  public final int index;

  public final IndexedHandler owner;

  public IndexedCallable(IndexedHandler owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final Object get() {
    this.owner.handle(this.index);
    return null;
  }
}
