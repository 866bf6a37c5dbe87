/*
 * Drives the wizard referral page. start asks ReferralManager to load with this presenter as
 * listener, and the result arrives in onReferralLoaded or onError. A loaded response fills
 * pageResponse, shareModel and referralCode, and after 400 ms the view gets ReferralShareParams
 * built from them. The share, options and terms actions use those fields, so they expect a
 * completed load. stop cancels the manager and any pending delayed post.
 */
package com.lormevan.consumer.oyowizard.presenter;

import android.os.Handler;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.oyowizard.model.ReferralBenefits;
import com.lormevan.consumer.oyowizard.model.WizardReferralPageResponse;
import com.lormevan.consumer.oyowizard.model.WizardReferralResponse;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReferralShareParams;
import unnamed.WizardReferralContract;
import unnamed.OfferTextModel;
import unnamed.ResultListener;
import unnamed.WizardNavigator;
import unnamed.StringUtils4;
import unnamed.ReferralManager;
import unnamed.ReferralTracker;
import unnamed.AppUtils2;

public class WizardReferralPresenter
        extends BasePresenter
        implements WizardReferralContract, ReferralManager.Listener {

    public ResultListener view;
    public WizardNavigator navigator;
    public ReferralManager referralManager;
    public ReferralTracker tracker;
    /**
     * pageResponse, shareModel and referralCode stay null until onReferralLoaded succeeds.
     */
    public WizardReferralPageResponse pageResponse;
    public WizardReferralShareModel shareModel;
    public String referralCode;
    /**
     * Created only on a successful load, so stop must allow it to be null.
     */
    private Handler resultHandler;

    public WizardReferralPresenter(ResultListener view, WizardNavigator navigator) {
        this.view = view;
        this.navigator = navigator;
        this.referralManager = new ReferralManager();
        this.tracker = new ReferralTracker();
    }

    @Override
    public void onShareClicked() {
        navigator.shareReferralCode(referralCode);
        tracker.trackShareClicked(referralCode);
    }

    @Override
    public void handleShareResult(boolean success) {
        // A successful share opens the share sheet with the loaded model. A failed one falls back
        // to the options list.
        if (success) {
            navigator.openShareSheet(shareModel);
            tracker.trackShareSuccess();
        } else {
            showShareOptions();
        }
    }

    @Override
    public void showShareOptions() {
        // Both calls pass true as the second flag. The third flag is true only when
        // AppUtils2.isApi22OrHigher() holds.
        if (AppUtils2.isApi22OrHigher()) {
            navigator.showShareOptions(shareModel, true, true);
        } else {
            navigator.showShareOptions(shareModel, true, false);
        }
        // The same label is tracked on both branches.
        tracker.trackShareOptionsShown("not available");
    }

    @Override
    public void onTncClicked() {
        // Reads the loaded page response. An empty URL opens nothing and tracks nothing.
        String tncUrl = pageResponse.getTncUrl();
        if (!StringUtils4.isEmpty(tncUrl)) {
            navigator.openUrl(tncUrl);
            tracker.trackTncClicked();
        }
    }

    @Override
    public void start() {
        super.start();
        // Loading starts after the base start, and the page-open event is tracked right after the
        // request is made.
        referralManager.loadReferral(this);
        tracker.trackPageOpened();
    }

    @Override
    public void onReferralLoaded(WizardReferralResponse wizardReferralResponse) {
        // A null response or missing page data hides progress, closes the page and tracks the
        // failure reason.
        if (wizardReferralResponse == null
                || wizardReferralResponse.wizardReferralPageResponse == null) {
            navigator.hideProgress();
            navigator.finish();
            tracker.trackLoadFailed("Wizard referral info is null");
        } else {
            pageResponse = wizardReferralResponse.wizardReferralPageResponse;
            shareModel = pageResponse.getWizardReferralShareModel();
            referralCode = pageResponse.getReferralCode();

            // The view gets its result 400 ms after loading, on the thread whose looper created
            // the Handler; the post is cancelled in stop().
            resultHandler = new Handler();
            resultHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This reads the pageResponse field when it runs, not when the post was made,
                    // so a later load before the 400 ms pass would be the one sent.
                    view.onResult(buildShareModel(pageResponse));
                }
            }, 400);
            tracker.trackPageLoaded();
        }
    }

    /**
     * Copies page fields one by one. The referral code comes from the field, not from the
     * parameter.
     */
    public final ReferralShareParams buildShareModel(WizardReferralPageResponse pageResponse) {
        ReferralShareParams shareParams = new ReferralShareParams();
        shareParams.setTitle(pageResponse.getTitle());
        shareParams.setSubtitle(pageResponse.getSubtitle());
        shareParams.setMembershipTitle(pageResponse.getMembershipTitle());
        shareParams.setMembershipBenefitTitle(pageResponse.getMembershipBenefitTitle());
        shareParams.setTncUrl(pageResponse.getTncUrl());
        shareParams.setReferralCode(referralCode);
        shareParams.setTncText(pageResponse.getTncText());
        shareParams.setOtherBenefits(pageResponse.getOtherBenefits());
        shareParams.setPrimaryShareText(pageResponse.getPrimaryShareText());
        shareParams.setSecondaryShareText(pageResponse.getSecondaryShareText());

        // A null or empty benefit list leaves the share params' benefits unset. Otherwise each
        // benefit becomes one OfferTextModel in list order (text to subtitle, benefit to title,
        // membership type to heading, theme to caption), so three benefits give three models.
        List<ReferralBenefits> benefits = pageResponse.getBenefits();
        if (!AppUtils2.isNullOrEmptyCollection(benefits)) {
            List<OfferTextModel> offerTextModels = new ArrayList<>();
            for (int i = 0; i < benefits.size(); i++) {
                ReferralBenefits benefit = benefits.get(i);
                OfferTextModel offerTextModel = new OfferTextModel();
                offerTextModel.setSubtitle(benefit.getText());
                offerTextModel.setTitle(benefit.getBenefit());
                offerTextModel.setHeading(benefit.getMembershipType());
                offerTextModel.setCaption(benefit.getMembershipTheme());
                offerTextModels.add(offerTextModel);
            }
            shareParams.setBenefits(offerTextModels);
        }
        return shareParams;
    }

    @Override
    public void stop() {
        super.stop();
        referralManager.stop();
        if (resultHandler != null) {
            // Passing null removes every pending post on this handler, so a stopped page never
            // gets the delayed result.
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onError(int code, ServerErrorModel serverErrorModel) {
        // The code and error model are ignored, and every error ends the page the same way.
        navigator.hideProgress();
        navigator.showError();
        navigator.finish();
    }
}
