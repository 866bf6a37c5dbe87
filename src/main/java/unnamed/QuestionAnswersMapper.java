/*
 * Turns a Question into its title, a colon, and its answer values joined by commas through
 * AnswerValueMapper, e.g. "Q1:yes,no". FeedbackTracker joins these per question with "|", since
 * commas are already used inside each group.
 */
package unnamed;

import com.lormevan.consumer.api.model.Question;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuestionAnswersMapper extends Lambda<CharSequence> implements Function1<Question, CharSequence> {
    public static final QuestionAnswersMapper INSTANCE = new QuestionAnswersMapper();

    @Override
    public final CharSequence invoke(Question it) {
        return it.title + ":" + CollectionUtils3.joinToString(
                it.answers,
                ",",
                null,
                null,
                0,
                null,
                AnswerValueMapper.INSTANCE,
                30,
                null
        );
    }

    public QuestionAnswersMapper() {
        super(1);
    }
}
