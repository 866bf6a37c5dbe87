/*
 * Declares parsing of a protobuf message type from a ByteString or a CodedInputStream, each with
 * an ExtensionRegistryLite; malformed input raises InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    MessageType parseFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
