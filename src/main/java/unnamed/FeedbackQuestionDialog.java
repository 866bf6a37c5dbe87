/*
 * Bottom sheet that shows one feedback question and reports the selected answers on submit. The
 * question and the footer setting may be set before onCreate: they are kept in fields and applied
 * once the views are inflated. setQuestion and setShowFooter also update the views directly when
 * those already exist. The submit listener also serves as the dialog's cancel listener, so one
 * object hears both submit and cancel.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Question;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.QuestionsView;

import java.util.ArrayList;

public class FeedbackQuestionDialog extends BottomSheetDialogWrapper {

    public FeedbackQuestionDialog.OnSubmitListener listener;
    public Question question;
    public QuestionsView questionsView;
    public OyoTextView submitButton;
    public View footerView;
    /**
     * Defaults to shown. It is stored so that a value set before onCreate still applies once
     * footerView exists.
     */
    public boolean showFooter = true;

    public FeedbackQuestionDialog(BaseActivity context) {
        super(context);
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
        // Before onCreate, questionsView is null, so only the field is kept and onCreate replays
        // it later.
        if (questionsView != null) {
            // QuestionsView takes a list, so the single question is wrapped in a one-element list.
            ArrayList<Question> questions = new ArrayList<>();
            questions.add(this.question);
            questionsView.setData(questions);
        }
    }

    /**
     * Shows or hides the sheet's header: the title (with its icon) and the subtitle.
     */
    public void setShowHeader(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        sheetView.titleView.setVisibility(visibility);
        sheetView.subtitleView.setVisibility(visibility);
    }

    /**
     * Shows or hides the footer below the submit button; the submit button itself always stays.
     */
    public void setShowFooter(boolean show) {
        showFooter = show;
        if (footerView != null) {
            footerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(FeedbackQuestionDialog.OnSubmitListener listener) {
        this.listener = listener;
        // The same object is registered for cancellation, which OnSubmitListener allows by
        // extending OnCancelListener.
        setOnCancelListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.feedback_question_dialog, null, false);
        questionsView = (QuestionsView) dialogView.findViewById(R.id.questions_view);
        submitButton = (OyoTextView) dialogView.findViewById(R.id.submit);
        footerView = dialogView.findViewById(R.id.footer);
        // Applies any footer setting made before the views existed.
        setShowFooter(showFooter);

        questionsView.setHideIcon(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing and the sheet stays open. With a
                // listener, the answers are delivered first and then the sheet is dismissed.
                if (listener != null) {
                    listener.onSubmit(question, questionsView.getSelectedAnswers());
                    dismiss();
                }
            }
        });
        setContentView(dialogView);
        // Replays a question set before onCreate into the newly created questionsView.
        if (question != null) {
            setQuestion(question);
        }
    }

    public interface OnSubmitListener extends DialogInterface.OnCancelListener {
        void onSubmit(Question question, ArrayList<Integer> selectedAnswers);
    }
}
