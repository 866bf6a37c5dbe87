package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    /**
     * Parses a message from data, using registry to resolve extensions, and throws when the bytes
     * are not a valid message.
     */
    MessageType parseFrom(com.google.protobuf.f data, com.google.protobuf.l registry) throws InvalidProtocolBufferException;

    MessageType parseFromStream(com.google.protobuf.g input, com.google.protobuf.l registry) throws InvalidProtocolBufferException;
}
