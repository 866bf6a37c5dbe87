/*
 * Turns a Question into "title:count" text for joined analytics values, e.g. "Q1:3" for three
 * answers. Null answers pass null to unboxIntOrZero, and a null title appears as "null".
 */
package unnamed;

import com.lormevan.consumer.api.model.Question;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuestionAnswerCountMapper extends Lambda<CharSequence> implements Function1<Question, CharSequence> {

    public static final QuestionAnswerCountMapper INSTANCE = new QuestionAnswerCountMapper();

    @Override
    public final CharSequence invoke(Question question) {
        String title = question.title;
        Integer sizeValue = null;
        ArrayList answers = question.answers;
        if (answers != null)
            sizeValue = answers.size();
        return title + ":" + BooleanUtils.unboxIntOrZero(sizeValue);
    }

    public QuestionAnswerCountMapper() {
        super(1);
    }
}
