/*
 * Looks up instances by class, one or all of a type, either directly or wrapped in an
 * InstanceProvider.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ComponentRegistry {
  @NonNull
  <T> InstanceProvider<T> getProvider(@NonNull Class<T> type);

  @NonNull
  <T> InstanceProvider<Set<T>> getSetProvider(@NonNull Class<T> type);

  @NonNull
  <T> T get(@NonNull Class<T> type);

  @NonNull
  <T> Set<T> getAll(@NonNull Class<T> type);
}
