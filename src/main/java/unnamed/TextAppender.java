/*
 * Writes its text to any Appendable and passes on any IOException.
 */
package unnamed;

import java.io.IOException;

public interface TextAppender {
  void appendTo(Appendable out) throws IOException;
}
