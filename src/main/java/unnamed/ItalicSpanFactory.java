/*
 * Produces italic StyleSpan instances for SpanFormatter's '_' marker.
 */
package unnamed;

import android.text.style.StyleSpan;

public final class ItalicSpanFactory implements SpanFormatter.SpanFactory {
  @Override
  public Object create() {
    return new StyleSpan(2);
  }
}
