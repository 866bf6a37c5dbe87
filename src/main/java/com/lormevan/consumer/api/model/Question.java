/*
 * Question model with its answers that also serves as a chip, showing its title as the text.
 * getQuestion builds a copy holding only the answers at chosen positions. The selection helpers
 * read selectedAnswers as a list of answer indices. Parcelling carries id, title, description,
 * type, answers and icon, but not selectedAnswers.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;

import unnamed.AppUtils2;
import com.google.gson.annotations.SerializedName;
import unnamed.ChipItem;

public class Question extends BaseModel implements Parcelable, ChipItem {

    public String title;

    public String id;
    public String description;

    public String questionType;
    public ArrayList<Answer> answers;

    /**
     * The JSON key helpText is stored in the icon field.
     */
    @SerializedName("helpText")
    public String icon;
    /**
     * Indices into answers; they are not parcelled, so an unparcelled question has none selected.
     */
    public ArrayList<Integer> selectedAnswers;

    /**
     * Keeps the given order, repeats duplicates and skips invalid indices: with three answers, [2,
     * 0, 7] yields answers 2 and 0. The icon and selectedAnswers are not copied, and the kept
     * Answer objects are shared with the original.
     */
    public static Question getQuestion(Question orignal, ArrayList<Integer> mSelectedAnswerIndex) {
        Question question = new Question();
        question.title = orignal.title;
        question.id = orignal.id;
        question.description = orignal.description;
        question.questionType = orignal.questionType;

        question.answers = new ArrayList<Answer>();
        for (int index : mSelectedAnswerIndex) {
            if (AppUtils2.isValidIndex(orignal.answers, index)) {
                question.answers.add(orignal.answers.get(index));
            }
        }
        return question;
    }

    public int getSelectedAnswersCount() {
        return AppUtils2.isNullOrEmptyCollection(selectedAnswers) ? 0 : selectedAnswers.size();
    }

    @Override
    public String getText() {
        return title;
    }

    public boolean isAnswerSelected(int answerIndex) {
        // The int is boxed, so contains looks for that index value rather than a list position.
        return !AppUtils2.isNullOrEmptyCollection(selectedAnswers) &&
                selectedAnswers.contains(answerIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the title; the Parcel constructor must read them in this same
        // order.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.questionType);
        dest.writeTypedList(this.answers);
        dest.writeString(this.icon);
    }

    public Question() {
    }

    public Question(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.questionType = in.readString();
        // A null answers list written by writeTypedList comes back as null here.
        this.answers = in.createTypedArrayList(Answer.CREATOR);
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
