/*
 * Shared two-argument consumer: invoke casts tag and message to String, rejects nulls and returns
 * Unit without writing either value.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LogInfoConsumer extends Lambda implements BinaryInvoker {
    public static final LogInfoConsumer INSTANCE;

    @Override
    public Object invoke(Object o, Object o1) {
        consume((String) o, (String) o1);
        return Unit.INSTANCE;
    }

    // Discards the message.
    public final void consume(final String s, final String s2) {
        // The names tagS and msgS, not s and s2, appear in any null-check failure message.
        Intrinsics.checkNotNullParameter(s, "tagS");
        Intrinsics.checkNotNullParameter(s2, "msgS");
    }

    static {
        INSTANCE = new LogInfoConsumer();
    }

    public LogInfoConsumer() {
        super(2);
    }
}
