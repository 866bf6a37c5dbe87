/*
 * Presents the refer-and-earn page. It sends page-open analytics on construction, forwards clicks
 * and login results to the view, and tags click events with the source it was created with. The
 * login callback handed to the view is cleared in stop, so a login requested after stop passes
 * null.
 */
package com.lormevan.consumer.referral;

import android.content.Intent;
import android.webkit.URLUtil;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.AuthCallback;
import unnamed.FaqTncListener2;
import unnamed.GaEventTracker;
import unnamed.ReferralErrorHandler;
import unnamed.ReferralPresenter;
import unnamed.ReferralTracker;
import unnamed.StringUtils4;

public class ReferralPresenterImpl extends BasePresenter implements ReferralPresenter, FaqTncListener2 {

	public ReferralErrorHandler view;
	public final ReferralTracker statsTracker;
	public final String source;

	/**
	 * Login success maps to the view's success handler and a closed login to its failure handler;
	 * in-progress is ignored.
	 */
	public AuthCallback listener = new AuthCallback() {
		@Override
		public void onLoginInProgress() {

		}

		@Override
		public void onLoginSuccess(final User user) {
			view.onLoginSuccess();
		}

		@Override
		public void onLoginClosed() {
			view.onLoginFailure();
		}
	};

	public ReferralPresenterImpl(final ReferralErrorHandler view, final String source, final boolean onReferral) {
		this.view = view;
		this.statsTracker = new ReferralTracker();
		this.source = source;

		final GaDimensionMap map = new GaDimensionMap();
		map.putNonNullValue(130, getSource());

		// The label is set only when the page is opened from a referral; otherwise the event has
		// no label.
		final String label = onReferral ? "Referral of Referral page" : null;
		GaEventTracker.sendEventWithDimensions("Referral Activity", "Page Open", label, map);

		Analytics.getInstance().trackPage("refer_and_earn_page");
	}

	@Override
	public void start() {

	}

	@Override
	public void onUrlSubmitted(final String url) {
		// Empty or malformed URLs are dropped without telling the view.
		if (StringUtils4.isEmpty(url) || !URLUtil.isValidUrl(url)) {
			return;
		}

		view.openReferralUrl(url, this);
	}

	public String getSource() {
		return source;
	}

	@Override
	public void onTermsClicked() {
        // The terms page address gets the current locale appended before it is opened.
        view.openWebPage
        		(AppUtils.appendLocale("https://www.stays.example/referraltnc?no_header=true"));
		GaDimensionMap map = new GaDimensionMap();
		map.putNonNullValue(130, getSource());
		GaEventTracker.sendEventWithDimensions("Referral Activity",
				"T&C Clicked", null, map);
	}

	@Override
	public void onHomeClicked() {
		view.goHome();
		GaEventTracker.sendEvent("Referral Activity", "Home button clicked");
	}

	@Override
	public void onInviteClicked() {
		view.showInviteOptions();
		// The tracker records this click with the page's source.
		statsTracker.onTermsClicked(getSource());
	}

	@Override
	public void onFaqSelected(FaqVm faq) {
		this.view.showFaq(faq);
		statsTracker.onFaqClicked();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		view.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAccessRequested() {
		view.requestLogin(listener);
	}

	@Override
	public void pause() {

	}

	@Override
	public void stop() {
		super.stop();
		listener = null;
	}

}
