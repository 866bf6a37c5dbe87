/*
 * Models one feedback question and its answers, parcelled in the order id, title, description,
 * questionType, answers, icon. It offers helpers that read a list of selected answer indices, and
 * it can build a copy that holds only the chosen answers.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Answer;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import com.google.gson.annotations.SerializedName;

public class Question extends BaseModel implements Parcelable {

    public String id;
    public String title;
    public String description;
    /**
     * Filled from the JSON key helpText.
     */
    @SerializedName("helpText")
    public String icon;
    public String questionType;
    public ArrayList<Answer> answers;
    public ArrayList<Integer> selectedAnswers;

    public Question() {

    }

    protected Question(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        questionType = in.readString();
        answers = in.createTypedArrayList(Answer.CREATOR);
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(questionType);
        dest.writeTypedList(answers);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     * contains boxes the int, so this matches by value, not by position; it returns false when
     * nothing is selected.
     */
    public boolean isAnswerSelected(int index) {
        return !CollectionUtils.isEmpty(selectedAnswers) && selectedAnswers.contains(index);
    }

    public int getSelectedAnswersCount() {
        return CollectionUtils.isEmpty(selectedAnswers) ? 0 : selectedAnswers.size();
    }

    /**
     * Builds a new Question whose answers are the original Answer objects at each valid index, in
     * the order given; out-of-range indices are skipped and repeated indices are added again. With
     * answers [A, B, C] and indices [2, 5, 0], the result holds [C, A]. In the copy, icon and
     * selectedAnswers stay null, and selectedIndices must not be null.
     */
    public static Question getQuestion(Question question, ArrayList<Integer> selectedIndices) {
        Question q = new Question();
        q.title = question.title;
        q.id = question.id;
        q.description = question.description;
        q.questionType = question.questionType;
        q.answers = new ArrayList<>();
        for (int index : selectedIndices) {
            if(CollectionUtils.isValidIndex(question.answers, index)) {
                q.answers.add(question.answers.get(index));
            }
        }
        return q;
    }
}
