/*
 * Maps a Question to its title for comma-joined analytics text. Unlike the count mapper, it throws
 * through the Intrinsics check when the title is null rather than writing "null".
 */
package unnamed;

import com.lormevan.consumer.api.model.Question;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionTitleMapper extends Lambda<CharSequence> implements Function1<Question, CharSequence> {

    public static final QuestionTitleMapper INSTANCE = new QuestionTitleMapper();

    @Override
    public final CharSequence invoke(Question question) {
        String title = question.title;
        Intrinsics.checkNotNullExpressionValue(title, "it.title");
        return title;
    }

    public QuestionTitleMapper() {
        super(1);
    }
}
