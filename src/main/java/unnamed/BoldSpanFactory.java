/*
 * Produces bold StyleSpan instances for SpanFormatter's '*' marker.
 */
package unnamed;

import android.text.style.StyleSpan;

public final class BoldSpanFactory implements SpanFormatter.SpanFactory {
  @Override
  public Object create() {
    return new StyleSpan(1);
  }
}
