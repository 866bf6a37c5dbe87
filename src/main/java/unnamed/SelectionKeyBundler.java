package unnamed;

import androidx.core.util.Preconditions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Abstracts the conversion of a key type to a bundle and vice versa. */
public abstract class SelectionKeyBundler<K> {

  /**
   * Key names used in the saved Bundle. fromBundle accepts only a bundle whose stored type name
   * matches this bundler's.
   */
  private static final String KEY_TYPE = "androidx.recyclerview.selection.type";
  private static final String KEY_ENTRIES = "androidx.recyclerview.selection.entries";

  /**
   * Returns an instance appropriate for use with Long keys.
   *
   * @return A new SelectionKeyBundler.
   */
  @NonNull
  public static SelectionKeyBundler<Long> createForLong() {
    return new LongKeyBundler();
  }

  public final Class<K> keyClass;

  public SelectionKeyBundler(@NonNull Class<K> keyClass) {
    // Rejects a null key class, because the type name is derived from it.
    Preconditions.checkArgument(keyClass != null);

    this.keyClass = keyClass;
  }

  /**
   * Returns a String representation of the key type produced by Bundler.
   *
   * <p>By default, this is Class.getCanonicalName.
   *
   * @return a String describing the kind of key the Bundler supports.
   */
  @NonNull
  public String getKeyTypeName() {
    return keyClass.getCanonicalName();
  }

  @NonNull
  public abstract Bundle toBundle(@NonNull KeySelection<K> selection);

  @Nullable
  public abstract KeySelection<K> fromBundle(@NonNull Bundle bundle);

  public static class LongKeyBundler extends SelectionKeyBundler<Long> {

    public LongKeyBundler() {
      super(Long.class);
    }

    @Override
    @NonNull
    public Bundle toBundle(@NonNull KeySelection<Long> selection) {
      Bundle state = new Bundle();
      state.putString(KEY_TYPE, getKeyTypeName());

      // The array is sized from size(), so the iteration must yield exactly that many keys.
      long[] itemIds = new long[selection.size()];

      int i = 0;
      for (Long id : selection) {
        itemIds[i] = id;
        i++;
      }

      state.putLongArray(KEY_ENTRIES, itemIds);

      return state;
    }

    @Override
    @Nullable
    public KeySelection<Long> fromBundle(@NonNull Bundle bundle) {
      String type = bundle.getString(KEY_TYPE, null);
      // A missing or different type name returns null instead of a mis-typed selection.
      if (type == null || !type.equals(getKeyTypeName())) {
        return null;
      }

      long[] itemIds = bundle.getLongArray(KEY_ENTRIES);
      if (itemIds == null) {
        return null;
      }

      KeySelection<Long> selection = new KeySelection<>();
      for (long id : itemIds) {
        selection.keys.add(id);
      }

      return selection;
    }
  }
}
