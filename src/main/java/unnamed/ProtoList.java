/*
 * Extends List with raw-element access, an immutable copy and a writeTo method.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    List<?> getItems();

    Object getRaw(int i);

    ProtoList toImmutableList();

    void writeTo(com.google.protobuf.f bytes);
}
