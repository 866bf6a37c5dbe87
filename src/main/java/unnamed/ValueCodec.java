package unnamed;

import androidx.core.util.Preconditions;

public abstract class ValueCodec<K> {
  public final int type;

  public ValueCodec(int type) {
    // Only 0 and 1 pass the argument check.
    Preconditions.checkArgument((type == 0 || type == 1));
    this.type = type;
  }

  /** Returns {@code true} if the type of this {@link ValueCodec} is equal to {@code type} */
  public final boolean matchesType(int type) {
    return type == this.type;
  }

  public abstract K valueAt(int index);

  public abstract int indexOf(K key);
}
