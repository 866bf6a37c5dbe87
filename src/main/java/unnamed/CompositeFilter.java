/*
 * Abstract keyframe animation whose keyframe and output types are the same T.
 */
package unnamed;

import java.util.List;

public abstract class CompositeFilter<T> extends BaseKeyframeAnimation<T, T> {

   public CompositeFilter(List<? extends Keyframe<T>> keyframes) {
      super(keyframes);
   }
}
