/*
 * Shows the static invite-and-earn page inside an InviteEarnHost activity. When the view is
 * created, it takes the ReferralView controller and the ReferralPresenter from the host. It then
 * wires the AppReferralView to that controller with a response listener and starts the presenter,
 * then the controller. A loaded referral fills in the invite code and description, while a missing
 * field forwards a generic error message instead. Taps on the code, the terms and the home button
 * go to the controller or presenter, and view teardown stops the presenter and releases the
 * AppReferralView.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;

import unnamed.ContextHolder2;
import unnamed.CallbackForwardingBase;
import unnamed.InviteEarnHost;
import unnamed.ReferralError;
import unnamed.ReferralPresenter;

/**
 * Static referral page that needs an InviteEarnHost host activity; it takes its controller
 * and presenter from that activity rather than building its own.
 */
public class ReferralStaticPageFragment extends CallbackForwardingBase implements ContextHolder2, View.OnClickListener {

    public TextView inviteCodeView, descriptionView;

    /**
     * Owned by the host activity, not by this fragment; it receives copy taps and permission
     * results.
     */
    public ReferralView controller;

    public ReferralPresenter staticPagePresenter;

    public AppReferralView referralView;

    /**
     * Called back by AppReferralView once it is bound in onViewCreated. A null result, a null
     * inviteEarnPageMsg or an empty code sends the generic referral error through forwardMessage,
     * skips notifyDelegateEnd and leaves both text views unchanged.
     */
    public AppReferralView.ReferralResponseListener referralResponseListener = new AppReferralView.ReferralResponseListener() {
        @Override
        public void onReferralLoaded(ReferralError referralError) {
            if (referralError == null || referralError.inviteEarnPageMsg == null || TextUtils.isEmpty(referralError.code)) {
                forwardMessage(getString(R.string.error_occurred_referral));
                return;
            }
            notifyDelegateEnd();
            inviteCodeView.setText(referralError.code);
            descriptionView.setText(referralError.inviteEarnPageMsg);
        }

        @Override
        public void onAppShared(String message) {
            forwardMessage(message);
        }
    };

    @Override
    public void onDestroyView() {
        // Nulling the presenter after stop means a second teardown does not stop it again.
        if (staticPagePresenter != null) {
            staticPagePresenter.stop();
            staticPagePresenter = null;
        }

        if (referralView != null) {
            referralView.release();
        }

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_referral_page_static, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checked before the casts below, so a wrong host fails with this message instead of a
        // ClassCastException.
        if (!(getActivity() instanceof InviteEarnHost)) {
            throw new RuntimeException("ReferralStaticPageFragment can only be used InviteEarnHost");
        }

        controller = ((InviteEarnHost) getActivity()).getReferralView();
        staticPagePresenter = ((InviteEarnHost) getActivity()).getReferralPresenter();

        // initViews assigns referralView, so it must run before the listener and presenter binding
        // on the next lines.
        initViews();

        referralView.setReferralResponseListener(referralResponseListener);
        referralView.bindPresenter(controller, false);

        // Paired with notifyDelegateEnd, which the listener calls only on a successful load.
        notifyDelegateStart();

        staticPagePresenter.start();
        controller.start();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void dispatchResults(int requestCode, int[] grantResults) {
        // Only this request code is handled by the referral controller
        if (requestCode == 135) {
            controller.handlePermissionResult(requestCode, grantResults);
        }
    }

    public final void initViews() {
        referralView = (AppReferralView) findViewSafe(R.id.app_referral_view);
        descriptionView = (TextView) findViewSafe(R.id.referral_desc);
        inviteCodeView = (TextView) findViewSafe(R.id.invite_code_tv);
        findViewSafe(R.id.referral_conditions).setOnClickListener(this);
        findViewSafe(R.id.invite_code_tv).setOnClickListener(this);

        TextView homePageBtn = (IconTextView) findViewSafe(R.id.homepage_btn);

        // The home button is hidden unless the launching intent carries show_home_navigation set
        // to true, and its click listener is attached only when it is shown.
        boolean shouldShow = baseActivity.getIntent()
                .getBooleanExtra("show_home_navigation", false);

        if (!shouldShow) {
            homePageBtn.setVisibility(View.GONE);
        } else {
            homePageBtn.setOnClickListener(this);
        }
    }

    @Override
    public Context getContext() {
        return baseActivity;
    }

    @Override
    public String getScreenName() {
        return "Invite and earn";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invite_code_tv:
                controller.copyReferralCode();
                break;
            case R.id.referral_conditions:
                staticPagePresenter.onTermsClicked();
                break;
            case R.id.homepage_btn:
                staticPagePresenter.onHomeClicked();
                break;
        }
    }
}
