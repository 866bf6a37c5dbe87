/*
 * Maps inline formatting markers to Android text spans: '*' to bold, '_' to italic and '~' to
 * strikethrough. A new span comes from the matching SpanFactory on each request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SpanFormatter {
  /**
   * Holds the same three markers as spanFactories, but the two are filled separately and are not
   * kept in sync.
   */
  public Set<Character> specialChars = new HashSet();
  public final HashMap<Character, SpanFactory> spanFactories;

  public SpanFormatter() {
    this.specialChars.add('*');
    this.specialChars.add('~');
    this.specialChars.add('_');
    this.spanFactories = new HashMap<>();
    this.spanFactories.put('~', new StrikethroughFactory());
    this.spanFactories.put('*', new BoldSpanFactory());
    this.spanFactories.put('_', new ItalicSpanFactory());
  }

  /**
   * Each call creates a new span, so one span is never attached to two ranges. A character without
   * a factory fails the Kotlin null check with NullPointerException.
   */
  public final Object createSpan(char marker) {
    SpanFactory obj = this.spanFactories.get(Character.valueOf(marker));
    Intrinsics.checkNotNull(obj);
    SpanFactory spanFactory = obj;
    return spanFactory.create();
  }

  public interface SpanFactory {
    Object create();
  }
}
