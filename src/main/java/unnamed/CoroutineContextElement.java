/*
 * A coroutine context element registered under one shared static KEY, so a context holds at most
 * one of it; it carries a mutable hasPendingUpdate flag.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoroutineContextElement extends AbstractCoroutineContextElement {
  public static final Key KEY = new Key(null);
  public boolean hasPendingUpdate;


  public CoroutineContextElement() {
    super(KEY);
  }

  public static final class Key implements CoroutineContext.Key<CoroutineContextElement> {
    public Key() {
    }

    /**
     * Delegates to the no-argument constructor, so both constructors build the same key.
     */
    public Key(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
