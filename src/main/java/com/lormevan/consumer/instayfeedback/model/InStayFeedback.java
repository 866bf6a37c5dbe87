/*
 * Holds a booking together with its feedback questionnaires and carries them between Android
 * components as a Parcelable; Gson fills the booking from the "entityData" key. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: booking, then the questionnaire
 * list, then the single questionnaire.
 */
package com.lormevan.consumer.instayfeedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InStayFeedback extends BaseModel implements Parcelable {
	@SerializedName("entityData")
	public Booking booking;
	public List<QuestionSections> questionnaires;
	public QuestionSections questionnaire;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.booking, flags);
		dest.writeTypedList(this.questionnaires);
		dest.writeParcelable(this.questionnaire, flags);
	}

	public InStayFeedback() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * would read values into the wrong fields.
	 */
	public InStayFeedback(Parcel in) {
		this.booking = in.readParcelable(Booking.class.getClassLoader());
		this.questionnaires = in.createTypedArrayList(QuestionSections.CREATOR);
		this.questionnaire = in.readParcelable(QuestionSections.class.getClassLoader());
	}

	public static final Creator<InStayFeedback> CREATOR = new Creator<InStayFeedback>() {
		@Override
		public InStayFeedback createFromParcel(Parcel source) {
			return new InStayFeedback(source);
		}

		@Override
		public InStayFeedback[] newArray(int size) {
			return new InStayFeedback[size];
		}
	};
}
