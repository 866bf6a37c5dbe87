/*
 * Maps an Answer to its value text for joined analytics strings, as one shared INSTANCE; the
 * Intrinsics check throws when value is null instead of returning null.
 */
package unnamed;

import com.lormevan.consumer.api.model.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnswerValueMapper extends Lambda<CharSequence> implements Function1<Answer, CharSequence> {
    public static final AnswerValueMapper INSTANCE = new AnswerValueMapper();

    @Override
    public final CharSequence invoke(Answer ans) {
        String value = ans.value;
        Intrinsics.checkNotNullExpressionValue(value, "ans.value");
        return value;
    }

    public AnswerValueMapper() {
        super(1);
    }
}
