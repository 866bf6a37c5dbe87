/*
 * Exposes a message's unknown fields and whether it counts as initialized.
 */
package unnamed;

public interface ProtoMessageOrBuilder {
    com.google.protobuf.d0 getUnknownFields();

    boolean isInitialized();
}
