/*
 * Two-argument function object used as a log consumer. invoke casts both arguments to String,
 * checks them for null and returns Unit, and nothing is written anywhere.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LogDebugConsumer extends Lambda implements BinaryInvoker {
    public static final LogDebugConsumer INSTANCE;

    @Override
    public Object invoke(Object tag, Object message) {
        consume((String) tag, (String) message);
        return Unit.INSTANCE;
    }

    // Discards the message.
    public final void consume(final String tagS, final String msgS) {
        Intrinsics.checkNotNullParameter(tagS, "tagS");
        Intrinsics.checkNotNullParameter(msgS, "msgS");
    }

    static {
        INSTANCE = new LogDebugConsumer();
    }

    public LogDebugConsumer() {
        // An arity of 2 matches the two-argument invoke.
        super(2);
    }
}
