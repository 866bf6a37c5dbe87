/*
 * Describes a protobuf lite message. It keeps the default instance, an encoded info string and its
 * object table, and decodes a flags integer from the start of that string once in the constructor.
 * Bit 0 of flags selects proto2 over proto3, and bit 1 drives isEnabled.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements PaymentStateProvider {
    public final MessageLite defaultInstance;
    public final String encodedInfo;
    public final Object[] objects;

    public ProtoMessageInfo(MessageLite defaultInstance, String encodedInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // Leading chars at or above 0xD800 each carry 13 low bits; the first char below ends the value.
        int c0 = encodedInfo.charAt(0);
        if (c0 < 55296) {
            this.flags = c0;
            return;
        }
        int result = c0 & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int i = index + 1;
            char c1 = encodedInfo.charAt(index);
            if (c1 >= 55296) {
                result |= (c1 & 8191) << shift;
                shift += 13;
                index = i;
            } else {
                // For example, the chars 0xD805 then 0x0003 give 5 | 3<<13 = 24581; when the first
                // char is below 0xD800, it alone is the value.
                this.flags = result | (c1 << shift);
                return;
            }
        }
    }

    public final int flags;

    @Override
    public boolean isEnabled() {
        return (flags & 2) == 2;
    }

    @Override
    public MessageLite getPayload() {
        return defaultInstance;
    }

    @Override
    public ProtoSyntax getStatus() {
        return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    public Object[] getObjects() {
        return objects;
    }

    public String getInfo() {
        return encodedInfo;
    }
}
