package unnamed;

public interface PaymentStateProvider {

    boolean isEnabled();

    com.google.protobuf.MessageLite getPayload();

    ProtoSyntax getStatus();
}
