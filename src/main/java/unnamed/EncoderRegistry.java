/*
 * Registers an encoder callback for a class and returns the registry's own type, so calls can be
 * chained.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  @NonNull
  <U> T registerEncoder(@NonNull Class<U> clazz,
      @NonNull TypedCallback<? super U> typedCallback);
}
