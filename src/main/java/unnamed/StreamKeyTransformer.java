package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/** Transforms a list of {@link StreamKey} into output type. */
public interface StreamKeyTransformer<T> {
  /**
   * Called with the stream keys to convert; the result type is fixed by T.
   */
  T transform(List<StreamKey> streamKeys);
}
