/*
 * ClassResolver singleton that accepts only subclasses of com.google.protobuf.r; supports runs
 * that test, and resolve applies the same check before it does anything else.
 */
package unnamed;

public class ProtobufMessageInfoFactory implements ClassResolver {

    public static final ProtobufMessageInfoFactory INSTANCE = new ProtobufMessageInfoFactory();

    public static ProtobufMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PaymentStateProvider resolve(Class<?> clazz) {
        if (!com.google.protobuf.r.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
        }

        try {
            // Calls r.C on the class and v on the result, then casts to PaymentStateProvider; any
            // exception, including a failed cast, is rethrown as a RuntimeException naming the
            // class.
            return (PaymentStateProvider) com.google.protobuf.r.C(clazz
                .asSubclass(com.google.protobuf.r.class)).v();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
        }
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return com.google.protobuf.r.class.isAssignableFrom(clazz);
    }
}
