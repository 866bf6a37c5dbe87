/*
 * Writes int, long or object values keyed by a ProtoField; every add returns a FieldWriter, so
 * calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
  FieldWriter add(ProtoField field, int value) throws IOException;

  FieldWriter add(ProtoField field, long value) throws IOException;

  FieldWriter add(ProtoField field, Object value) throws IOException;
}
