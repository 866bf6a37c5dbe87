/*
 * Exposes an enabled flag, a protobuf message payload and a ProtoSyntax status.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public interface PaymentStateProvider {

    boolean isEnabled();

    com.google.protobuf.MessageLite getPayload();

    ProtoSyntax getStatus();
}
