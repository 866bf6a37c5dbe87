/*
 * Produces a new StrikethroughSpan for SpanFormatter's '~' marker.
 */
package unnamed;

import android.text.style.StrikethroughSpan;

public final class StrikethroughFactory implements SpanFormatter.SpanFactory {
  @Override
  public Object create() {
    return new StrikethroughSpan();
  }
}
