/*
 * Adapts one Question to the chip view. Its answers supply the chips, and a selection is stored on
 * the question as an index list and then forwarded through the fragment's view model with
 * onL2QuesSubmit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.api.model.Answer;
import com.lormevan.consumer.api.model.Question;

import java.util.ArrayList;
import java.util.List;

public final class QuestionChoiceList extends ChipsData<Answer> {

    public final Question $ques;
    public final FeedbackFragment this$0;

    public QuestionChoiceList(Question question, FeedbackFragment this$0) {
        super();
        this.$ques = question;
        this.this$0 = this$0;
    }

    @Override
    public List<Answer> getAnswers() {
        // Returns the question's own list; a null list fails the not-null check.
        ArrayList<Answer> answers = this.$ques.answers;
        Intrinsics.checkNotNullExpressionValue(answers, "ques.answers");
        return answers;
    }

    @Override
    public void onAnswersSelected(ArrayList<Integer> indices) {
        Intrinsics.checkNotNullParameter(indices, "indices");
        this.$ques.selectedAnswers = indices;
        this.this$0.getViewModel().onL2QuesSubmit(this.$ques);
    }
}
