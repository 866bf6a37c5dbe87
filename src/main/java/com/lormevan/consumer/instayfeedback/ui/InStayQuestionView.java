/*
 * A card view that shows one feedback question and switches between answering, waiting and
 * thank-you states. The constructor inflates the layout and caches its children. showState fills
 * the title, subtitle and icon, picks answer buttons or a star rating by questionnaire type, and
 * chooses which container is visible. Up to three answer buttons are reused. Their text and border
 * colours come from each section's type: "1" gets the positive colours, "-1" the negative ones,
 * and any other value a neutral one.
 */
package com.lormevan.consumer.instayfeedback.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.QuestionSection;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingStarLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;

import unnamed.ColorUtils;
import unnamed.AppUtils2;

public class InStayQuestionView extends OyoFrameLayout {
	public OyoTextView titleView;
	public OyoTextView subtitleView;
	public OyoLinearLayout actionButtonContainer;
	public ArrayList<OyoTextView> actionButtons;
	public SimpleIconView questionIcon;
	public RatingStarLayout ratingStarLayout;
	public OyoLinearLayout questionContainer, thankYouNoteContainer;
	public OyoProgressBar progressBar;

	public InStayQuestionView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Fills the three fixed buttons from the first three sections and hides the rest. With 2
	 * sections, left and middle show and right is GONE; sections past the third are ignored, and
	 * an empty list hides all three.
	 */
	private void setActionButtons(ArrayList<QuestionSection> sections) {
		int i;
		for (i = 0; i < sections.size() && i < 3; i++) {
			QuestionSection section = sections.get(i);
			actionButtons.get(i).setText(sections.get(i).title);
			actionButtons.get(i).setTextColor(getActionButtonTextColor(sections.get(i).metaData.sectionType));
			// The stroke is 1dp, converted to pixels for the screen density.
			actionButtons.get(i).getViewDecoration().getShapeDrawable().setStrokeWidth(AppUtils2.dpToPx(1.0F));
			actionButtons.get(i).getViewDecoration().getShapeDrawable().setStrokeColorList(ColorStateList.valueOf(getActionButtonBorderColor(sections.get(i).metaData.sectionType)));
			actionButtons.get(i).setVisibility(VISIBLE);
		}
		for (; i < 3; i++) {
			actionButtons.get(i).setVisibility(GONE);
		}
	}

	/**
	 * A switch on a String throws NullPointerException when sectionType is null; "0" and unknown
	 * values share the neutral branch.
	 */
	public final int getActionButtonBorderColor(String sectionType) {
		int resId;
		switch (sectionType) {
			case "1" :
				resId = ColorUtils.getColor(getContext(), R.color.button_positive_border);
				break;
			case "-1" :
				resId = ColorUtils.getColor(getContext(), R.color.button_negative_border);
				break;
			case "0" :
			default :
				resId = ColorUtils.getColor(getContext(), R.color.black_with_opacity_30);
				break;
		}
		return resId;
	}

	public final int getActionButtonTextColor(String sectionType) {
		int resId;
		switch (sectionType) {
			case "1" :
				resId = ColorUtils.getColor(getContext(), R.color.button_positive);
				break;
			case "-1" :
				resId = ColorUtils.getColor(getContext(), R.color.button_negative);
				break;
			case "0" :
			default :
				resId = ColorUtils.getColor(getContext(), R.color.black_with_opacity_54);
				break;
		}
		return resId;
	}

	/**
	 * Type "0" shows the action buttons and "1" the star rating. "2" and any other type leave both
	 * visibilities as the previous call set them.
	 */
	public final void updateForQuestionnaireType(QuestionSections questionSections) {
		switch (questionSections.metaData.questionnaireType) {
			case "0" :
				setActionButtons(questionSections.sections);
				actionButtonContainer.setVisibility(VISIBLE);
				ratingStarLayout.setVisibility(GONE);
				break;
			case "1" :
				actionButtonContainer.setVisibility(GONE);
				ratingStarLayout.setVisibility(VISIBLE);
				break;
			case "2" :
				break;
		}
	}

	public final void initViews() {
		// Lays the card out as a full-width LinearLayout child with 15dp side and bottom margins
		// and no top margin, so stacked cards are spaced by the bottom margin.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int margin = AppUtils2.dpToPx(15.0F);
		layoutParams.setMargins(margin, 0, margin, margin);
		setLayoutParams(layoutParams);
		// Clipping to the outline makes the 8dp rounded corners cut off child content as well as
		// the white background.
		getViewDecoration().setClipToOutline(true);
		getViewDecoration().getShapeDrawable().setFillColorInt(Color.WHITE);
		getViewDecoration().setCornerRadius(AppUtils2.dpToPx(8.0F));
		inflate(getContext(), R.layout.instay_question_view, this);
		titleView = findViewById(R.id.question_title);
		subtitleView = findViewById(R.id.question_subtitle);
		actionButtonContainer = findViewById(R.id.action_button_container);
		ratingStarLayout = findViewById(R.id.instay_rating_layout);
		// The left, middle, right order matches the section index that setActionButtons uses.
		actionButtons = new ArrayList<>();
		actionButtons.add(findViewById(R.id.button_left));
		actionButtons.add(findViewById(R.id.button_middle));
		actionButtons.add(findViewById(R.id.button_right));
		questionIcon = findViewById(R.id.question_icon);
		questionContainer = findViewById(R.id.question_container);
		progressBar = findViewById(R.id.progress_bar);
		thankYouNoteContainer = findViewById(R.id.thank_you_note_container);
	}

	public void showState(QuestionSections questionSections, String questionTitle, boolean isPending, boolean isFeedbackSaved) {
		titleView.setText(questionTitle);
		subtitleView.setText(questionSections.title);
		questionIcon.setIcon(questionSections.metaData.icon);
		updateForQuestionnaireType(questionSections);
		// Pending takes priority over saved, so when both are true the spinner shows. The question
		// container goes INVISIBLE rather than GONE, so it keeps its layout space.
		if (isPending) {
			questionContainer.setVisibility(INVISIBLE);
			thankYouNoteContainer.setVisibility(GONE);
			progressBar.setVisibility(VISIBLE);
			progressBar.startSpinning();
		} else if (isFeedbackSaved) {
			questionContainer.setVisibility(INVISIBLE);
			progressBar.setVisibility(GONE);
			thankYouNoteContainer.setVisibility(VISIBLE);
			progressBar.stopSpinning();
		} else {
			questionContainer.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
			thankYouNoteContainer.setVisibility(GONE);
			// The spinner is stopped in every branch that hides it.
			progressBar.stopSpinning();
		}
	}
}
