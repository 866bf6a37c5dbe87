/*
 * Shows feedback questions as a vertical list of QuestionItemView rows and tracks what the user
 * picks. setData chooses the mode: a single question is shown as its answers in inline checkable
 * rows, while several questions become arrow rows that each open a FeedbackQuestionDialog. Answer
 * taps change check state in place, and getSelectedAnswers reads it back by row position. A dialog
 * submit writes into Question.selectedAnswers and updates the matching row's count. Every lookup
 * goes by index, so row position must match list position in both modes.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Answer;
import com.lormevan.consumer.api.model.Question;

import java.util.ArrayList;

import unnamed.AppUtils;
import androidx.core.content.ContextCompat;
import unnamed.FeedbackQuestionDialog;

/**
 * QuestionsView is a LinearLayout that stores a list of QuestionItemView objects and manages their state whenever a user clicks on them
 */
public class QuestionsView extends LinearLayout {

    /**
     * The list last passed to setData. Row i is built from element i, or, in single-question mode,
     * from answer i of element 0.
     */
    public ArrayList<Question> questions;
    /**
     * Created on the first showAnswerDialog call and reused for every later question.
     */
    public FeedbackQuestionDialog dialog;
    public QuestionListener listener;
    /**
     * Built lazily, so one instance is shared by every row of its kind.
     */
    public OnClickListener questionsClickListener, answerClickListener;
    /**
     * When true, answer rows get no icon name and all rows skip the default icon. It is read only
     * when rows are built, so set it before setData.
     */
    public boolean hideIcon;
    public boolean showQuestionItemIcon = true;

    public QuestionsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private OnClickListener getAnswerClickListener() {
        if (answerClickListener == null) {
            answerClickListener = new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only answer rows are given this listener, so the cast to QuestionItemView
                    // holds.
                    onAnswerClicked((QuestionItemView) v);
                }
            };
        }

        return answerClickListener;
    }

    private OnClickListener getQuestionsClickListener() {
        if (questionsClickListener == null) {
            questionsClickListener = new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The Question tag is set in createQuestionView, and rows without one are
                    // ignored. The dialog opens before the listener is told.
                    if (v.getTag() != null && v.getTag() instanceof Question) {
                        showAnswerDialog((Question) v.getTag());

                        if (listener != null)
                            listener.onQuestionClicked((Question) v.getTag());
                    }
                }
            };
        }

        return questionsClickListener;
    }

    @Override
    public QuestionItemView getChildAt(final int index) {
        // Every child is assumed to be a QuestionItemView; adding any other view makes this cast
        // throw ClassCastException.
        return (QuestionItemView) super.getChildAt(index);
    }

    public final QuestionItemView createAnswerView(final Answer answer, final boolean
            isRadio, final boolean isChecked, final int index) {

        final QuestionItemView itemView = new QuestionItemView(getContext());

        QuestionItemView.QuestionItemConfig config = new QuestionItemView.QuestionItemConfig();
        config.isRadio = (isRadio);
        config.isCheckBox = (true);
        config.useDefaultIcon = (!hideIcon);
        config.title = (answer.value);
        config.checked = (isChecked);
        config.iconName = (hideIcon ? null : answer.icon);
        config.showIcon = showQuestionItemIcon;

        itemView.setUp(config);

        itemView.setOnClickListener(getAnswerClickListener());
        return itemView;
    }

    public final QuestionItemView createQuestionView(final Question question, final int index) {

        final QuestionItemView itemView = new QuestionItemView(getContext());

        QuestionItemView.QuestionItemConfig config = new QuestionItemView.QuestionItemConfig();
        config.title = (question.title);
        config.hasArrow = (true);
        config.useDefaultIcon = (!hideIcon);
        config.iconName = (question.icon);
        // The row shows how many answers are already picked; onSubmit refreshes it after the
        // dialog closes.
        config.count = (question.getSelectedAnswersCount());
        config.showIcon = showQuestionItemIcon;

        itemView.setUp(config);

        itemView.setTag(question);
        itemView.setOnClickListener(getQuestionsClickListener());
        return itemView;
    }

    public void onAnswerClicked(final QuestionItemView itemView) {
        // The mode is read from the first question. For SINGLE, only the tapped row ends up
        // checked, e.g. tapping row 2 of 4 unchecks rows 0, 1 and 3. Otherwise the tapped row just
        // flips.
        if ("SINGLE".equals(questions.get(0).questionType)) {
            for (int i = 0; i < getChildCount(); i++) {
                final QuestionItemView v = getChildAt(i);
                v.setChecked(v == itemView);
            }
        } else {
            itemView.setChecked(!itemView.isChecked());
        }

        if (listener != null)
            listener.onAnswerToggled();
    }

    public ArrayList<Integer> getSelectedAnswers() {
        final ArrayList<Integer> selectedAnswers = new ArrayList<>();

        if (!AppUtils.isNullOrEmptyCollection(questions)) {
            Question q = questions.get(0);
            // Returns the indexes of checked rows in ascending order, e.g. rows 0 and 2 checked
            // give [0, 2], and an empty list when there are no questions. This relies on rows
            // matching the first question's answers one to one, as in single-question mode.
            for (int i = 0; i < q.answers.size(); i++) {
                if (getChildAt(i).isChecked())
                    selectedAnswers.add(i);
            }
        }

        return selectedAnswers;
    }

    public void showAnswerDialog(final Question question) {
        if (dialog == null) {
            // The context must be a BaseActivity, or this cast throws ClassCastException.
            dialog = new FeedbackQuestionDialog((BaseActivity) getContext());
            dialog.setShowHeader(true);
            dialog.setShowFooter(false);
            dialog.setTitleColor(ContextCompat.getColor(getContext(), R.color.black_with_opacity_87));
            dialog.setTitleSize(16);
            dialog.setListener(new FeedbackQuestionDialog.OnSubmitListener() {
                @Override
                public void onSubmit(final Question question, final ArrayList<Integer> selectedAnswers) {
                    question.selectedAnswers = selectedAnswers;

                    // indexOf matches by equals, and with several questions row i shows question
                    // i, so the same index finds the row. If the question is no longer in the
                    // list, no row is updated and no listener fires.
                    final int index = questions.indexOf(question);
                    if (index >= 0) {
                        final QuestionItemView questionItemView = getChildAt(index);
                        questionItemView.setCount(selectedAnswers.size());

                        if (listener != null)
                            listener.onSelectionFinished(true, question);
                    }
                }

                @Override
                public void onCancel(final DialogInterface dialog) {
                    if (listener != null)
                        listener.onSelectionFinished(false, QuestionsView.this.dialog.getQuestion());
                }
            });
        }

        dialog.setQuestion(question);
        dialog.setTitle(question.title);
        dialog.setSubtitle(question.description);
        // Falls back to a bundled marker icon string when the question has no icon.
        dialog.setTitleIcon(question.icon != null ? question.icon : getContext().getString(R.string.icon_oyo_marker));

        // A dialog that is already visible is not shown again; the content set above replaces what
        // it showed.
        if (!dialog.isShowing())
            dialog.show();
    }

    public void setData(final ArrayList<Question> questions) {
        setOrientation(VERTICAL);

        // When an equal list is passed and AppUtils.isValidIndex accepts index 1, the existing
        // rows are kept. Otherwise all rows are removed and rebuilt.
        if (questions != null && questions.equals(this.questions)) { ///same question
            if (AppUtils.isValidIndex(this.questions, 1))
                return;
        }

        this.questions = questions;
        removeAllViews();

        if (AppUtils.isNullOrEmptyCollection(this.questions))
            return;

        if (this.questions.size() == 1) {
            Question question = this.questions.get(0);
            boolean isRadio = "SINGLE".equals(question.questionType);

            for (int i = 0; i < question.answers.size(); i++) {
                // Each answer row starts checked according to question.isAnswerSelected(i), and it
                // uses radio style for SINGLE questions.
                addView(createAnswerView(question.answers.get(i), isRadio, question.isAnswerSelected(i), i));
            }
        } else {
            for (int i = 0; i < this.questions.size(); i++)
                addView(createQuestionView(this.questions.get(i), i));
        }
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public void setListener(final QuestionListener listener) {
        this.listener = listener;
    }

    public void setQuestionItemIconVisibility(boolean showQuestionItemIcon) {
        this.showQuestionItemIcon = showQuestionItemIcon;
    }

    public interface QuestionListener {
        void onQuestionClicked(final Question question);

        void onAnswerToggled();

        void onSelectionFinished(boolean hasSelection, final Question question);
    }
}
