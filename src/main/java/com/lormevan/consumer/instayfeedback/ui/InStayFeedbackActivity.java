/*
 * Hosts the in-stay feedback screen. On creation it builds a presenter from an interactor and a
 * navigator, and passes it the feedback object and booking id from the launching intent. It then
 * shows a single feedback fragment in the container frame and styles the toolbar. Fragments reach
 * the presenter through getPresenter, and the activity keeps a loading flag and the currently
 * selected view for them to set and read. Back presses run the default handling before notifying
 * the presenter.
 */
package com.lormevan.consumer.instayfeedback.ui;

import android.os.Bundle;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.instayfeedback.InStayFeedbackInteractor;
import com.lormevan.consumer.instayfeedback.InStayFeedbackPresenterImpl;

import unnamed.BaseFragment;
import unnamed.ColorUtils;
import unnamed.DetailNavigator;
import unnamed.InStayFeedbackFragment;
import unnamed.InStayFeedbackPresenter;

public class InStayFeedbackActivity extends BaseActivity {
	public InStayFeedbackPresenterImpl presenter;
	public InStayFeedbackFragment feedbackFragment;
	public boolean loading;
	public View currentSelectedView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
		setContentView(R.layout.instay_feedback_activity);
		// -1 means the extra is absent.
		int bookingId = getIntent().getIntExtra("booking_id", -1);
		InStayFeedbackInteractor interactor = new InStayFeedbackInteractor();
		DetailNavigator navigator = new DetailNavigator(this);
		presenter = new InStayFeedbackPresenterImpl(interactor, navigator);
		// The home card hands on the feedback it shows, whose booking a -1 id then fetches.
		presenter.loadFeedback(getIntent().getParcelableExtra("instay_feedback"));
		// loadFeedback is called before fetchFeedback, so the presenter already holds any passed
		// feedback when the fetch for the id runs, including when the id is -1.
		presenter.fetchFeedback(bookingId);
		// init runs only after the presenter exists, so the fragment it shows can reach the
		// presenter through getPresenter.
		init();


	}

	public final void init() {
		feedbackFragment = InStayFeedbackFragment.newInstance();
		showFeedbackFragment();
		oyoToolbar.setTitle(getString(R.string.share_your_experience));
		oyoToolbar.setBackgroundColor(ColorUtils.getColor(this, R.color.toolbar_color));
		oyoToolbar.setNavigationIcon(getString(com.lormevan.consumer.R.string.icon_close));
		oyoToolbar.setNavigationIconColor(ColorUtils.getColor(this, R.color.white));
		oyoToolbar.setTitleColor(ColorUtils.getColor(this, R.color.white));
	}

	@Override
	public boolean isTransitionEnabled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		presenter.onBackPressed();
	}

	public void setCurrentSelectedView(View currentSelectedView) {
		this.currentSelectedView = currentSelectedView;
	}

	public InStayFeedbackPresenter getPresenter() {
		return presenter;
	}

	@Override
	public String getSource() {
		return "In stay feedback";
	}

	public final void showFragment(BaseFragment fragment) {
		// replace removes any fragment already in the container frame, so repeated calls leave
		// only the latest one; commit applies the transaction asynchronously.
		getSupportFragmentManager().beginTransaction().replace(R.id.container_frame, fragment).commit();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean isLoading() {
		return loading;
	}

	public final void showFeedbackFragment() {
		showFragment(feedbackFragment);
	}

	public void setNavigationIcon(OyoIcon icon) {
		oyoToolbar.setNavigationIcon(icon);
	}

	public void setNavigationIconName(String name) {
		oyoToolbar.setNavigationIcon(name);
	}
}
