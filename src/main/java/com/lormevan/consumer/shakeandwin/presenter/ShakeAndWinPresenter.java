/*
 * Drives a shake-to-win contest screen: it fetches a reward and a widget list for the contest
 * through the interactor on a background thread, then posts back to the main thread to render
 * widgets, a footer and reward or no-reward dialogs through the widget view and popup view.
 * Interactor results arrive through the ShakeAndWinCallback methods, which check whether the
 * presenter has stopped before touching the UI. contestName and source are stored by showMessage
 * and showTitle and are expected before start, since requests and tracking pass them along. Shared
 * state is limited to the widgets-loaded flag, the footer flag and the rewards grid index.
 */
package com.lormevan.consumer.shakeandwin.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.shakeandwin.model.FullImageHeightRatioModel;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;
import com.lormevan.consumer.shakeandwin.model.ShakeAndWinWidgetsResponse;
import com.lormevan.consumer.shakeandwin.model.ShakeWinNoRewardModel;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

import unnamed.NoRewardDialog;
import unnamed.ShakeAndWinWidgetsView;
import unnamed.ShakeWinCallbacks;
import unnamed.RewardDetailsDialog;
import unnamed.Logger2;
import unnamed.ShakeAndWinTracker;
import unnamed.PopupView;
import unnamed.WidgetPluginFactory;
import unnamed.StringUtils;
import unnamed.BackgroundExecutor;
import unnamed.ShakeAndWinInteractor;
import unnamed.LifecycleWidgetView;
import unnamed.FaqTncListener2;

/**
 * Acts at once as the screen's lifecycle widget view, the interactor's result callback and the FAQ
 * and terms listener, so all three event sources share the fields below.
 */
public class ShakeAndWinPresenter extends BasePresenter implements LifecycleWidgetView,
        ShakeAndWinInteractor.ShakeAndWinCallback, FaqTncListener2 {

    public final ShakeAndWinWidgetsView view;
    public final ShakeAndWinInteractor interactor;
    public final PopupView popupView;
    public final ShakeAndWinTracker tracker;
    /**
     * Contest identifier passed to the interactor requests, most tracker events and the FAQ and
     * terms screens; set through showMessage.
     */
    public String contestName;
    public String source;
    /**
     * True only when the last applied footer was a single-line footer whose config reports
     * enabled; updateFooter turns it into footer visibility.
     */
    public boolean footerEnabled;
    /**
     * Set once a widget list has been shown; handleServerError uses it to decide whether a failure
     * closes the screen or leaves the loaded page in place.
     */
    public boolean widgetsLoaded;
    public final WidgetPluginFactory widgetBuilder;
    /**
     * Position of the rewards collection grid in the displayed list, counting the leading spacer;
     * stays -1 until a grid is found, and info-text taps scroll to it.
     */
    public int rewardsGridIndex = -1;

    public ShakeAndWinPresenter(ShakeAndWinWidgetsView view, PopupView popupView,
                                ShakeAndWinInteractor interactor) {
        this.view = view;
        this.popupView = popupView;
        this.interactor = interactor;
        this.tracker = new ShakeAndWinTracker();
        this.widgetBuilder = new WidgetPluginFactory();
    }

    @Override
    public void showMessage(String contestName) {
        // Stores the contest name used by later requests; nothing else happens here.
        this.contestName = contestName;
    }

    @Override
    public void showProgress() {
        // A shake both tracks the event and starts a reward request tagged with the action shake,
        // as opposed to click from onTryAgain.
        tracker.trackShake(contestName);
        startShakeRequest("shake");
    }

    @Override
    public void showEmpty() {
        // Closes the screen without a toast or logging.
        popupView.finish();
    }

    @Override
    public void hideLoader() {
        // Shows a generic error, closes the screen and logs a non-fatal exception describing a
        // missing contest name.
        popupView.showToast(R.string.error_occurred);
        popupView.finish();
        Logger2.logException(new IllegalArgumentException("contestName empty in intent data for ShakeAndWinActivity"));
    }

    @Override
    public void showTitle(String source) {
        // Stored only for the page-open tracking event sent from start.
        this.source = source;
    }

    @Override
    public void start() {
        super.start();
        // The loading state is set before the background fetch so the page stays covered until
        // onWidgetsReceived hides it.
        view.setLoading(true);
        loadWidgetsAsync();
        tracker.trackPageOpen(contestName, source);
    }

    @Override
    public void resume() {
        super.resume();
        // Reapplies footer visibility from the stored flag each time the screen resumes.
        updateFooter();
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor's in-flight work before the popup view is told to stop.
        interactor.stop();
        popupView.onStop();
    }

    @Override
    public void onWidgetsReceived(ShakeAndWinWidgetsResponse response) {
        // Results arriving after stop are dropped so no view is touched once the presenter has
        // stopped.
        if (isStopped()) {
            return;
        }
        // Hide loading after required widgets are received
        BackgroundExecutor.getInstance().executeOnMain(this::hideLoading);
        // Plugin attachment runs off the main thread; buildWidgetsAsync posts the finished list
        // back to the main thread.
        BackgroundExecutor.getInstance().executeInBackground(() -> buildWidgetsAsync(response));
    }

    @Override
    public void onRewardReceived(ShakeWinRewardModel rewardModel) {
        // Interactor callbacks may arrive off the main thread, so the dialog work is posted; the
        // stop check happens later inside showRewardResult.
        BackgroundExecutor.getInstance().executeOnMain(() -> showRewardResultAsync(rewardModel));
    }

    @Override
    public void onError(ServerErrorModel error) {
        // The error details are not used; only the loader cleanup and a possible screen close run
        // on the main thread.
        BackgroundExecutor.getInstance().executeOnMain(this::handleServerError);
    }

    @Override
    public void onTryAgain() {
        tracker.trackTryAgainClick(contestName);
        startShakeRequest("click");
    }

    public final void startShakeRequest(String action) {
        // The popup loader covers the screen until showRewardResult or handleServerError hides it.
        popupView.showLoading();
        BackgroundExecutor.getInstance().executeInBackground(() -> requestShakeReward(action));
    }

    public final void loadWidgetsAsync() {
        BackgroundExecutor.getInstance().executeInBackground(() -> requestWidgets());
    }

    // Should be called on background thread
    private void requestShakeReward(String action) {
        interactor.requestShakeAndWinReward(contestName, action, this);
    }

    // Should be called on background thread
    private void requestWidgets() {
        interactor.requestShakeAndWinWidgets(contestName, this);
    }

    // Should be called on UI thread
    private void showWidgets(List<OyoWidgetConfig> viewConfigs, ShakeAndWinWidgetsResponse response) {
        // Widgets are rendered before the footer, and widgetsLoaded is set only after both.
        view.showWidgetList(viewConfigs);
        applyFooter(response.getFooter());
        this.widgetsLoaded = true;

    }


    // Should be called on UI thread
    private void hideLoading() {
        view.setLoading(false);
    }

    // Should be called on background thread
    public final void buildWidgetsAsync(ShakeAndWinWidgetsResponse response) {
        // Plugins receive the shared rewardListener, so widget events such as claims and prize
        // taps route back into this presenter.
        List<OyoWidgetConfig> widgets = widgetBuilder.attachPlugins(response.getWidgets(),
                rewardListener, contestName);
        addSpacers(widgets);
        // Runs after addSpacers so the index counts the leading spacer; for example a response of
        // [banner, grid, text] becomes [space, banner, grid, text, space] and the index is 2.
        findRewardsGridIndex(widgets);
        BackgroundExecutor.getInstance().executeOnMain(() -> showWidgets(widgets, response));
    }

    // Should be called on UI thread
    private void showRewardResultAsync(ShakeWinRewardModel rewardModel) {
        showRewardResult(rewardModel);
    }

    public final void showRewardResult(ShakeWinRewardModel rewardModel) {
        if (isStopped()) {
            return;
        }
        // Hides the shake loader, then reloads the widgets so the page reflects the new reward,
        // before choosing which dialog to show.
        popupView.hideLoading();
        //get Widgets after getting Reward .
        loadWidgetsAsync();

        // A successful reward opens the full details dialog; otherwise a reduced no-reward model
        // built from the same response is shown.
        if (rewardModel.isSuccess()) {
            RewardDetailsInfo rewardDetailsInfo = toRewardDetailsInfo(rewardModel);
            RewardDetailsDialog.RewardActionListener mRewardActionListener = new RewardDetailsDialog.RewardActionListener() {
                @Override
                public void onClose() {
                    popupView.dismissRewardDialog();
                }

                @Override
                public void onSecondaryCtaClick(IconLabelCta iconLabelCta) {
                    openCtaDeeplink(iconLabelCta);
                }

                @Override
                public void onMainCtaClick(ReferralCtaModel referralCtaModel) {
                    openReferralDeeplink(referralCtaModel);
                }

                @Override
                public void onInfoTextClick() {
                    // Scrolls the page to the rewards grid using the index found by the last
                    // widget build, then closes the dialog.
                    view.showPageIndex(rewardsGridIndex);
                    popupView.dismissRewardDialog();
                }

                @Override
                public void onShareAppClick(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
                    shareApps(shareAppsWidgetsConfig);
                }
            };
            popupView.showRewardDetails(rewardDetailsInfo, mRewardActionListener,
                    contestName);
        } else {
            ShakeWinNoRewardModel noRewardModel = toNoRewardModel(rewardModel);
            popupView.showNoReward(noRewardModel, new NoRewardDialog.NoRewardListener() {
                @Override
                public void onClose() {
                    popupView.dismissNoRewardDialog();
                }

                @Override
                public void onInfoTextClick() {
                    view.showPageIndex(rewardsGridIndex);
                    popupView.dismissNoRewardDialog();
                }
            });
        }
    }

    public final void handleServerError() {
        popupView.hideLoading();
        view.setLoading(false);
        // Before any widget list has been shown there is nothing to display, so the screen closes;
        // after that the error leaves the current page open.
        if (!widgetsLoaded) {
            popupView.finish();
        }
    }

    public final ShakeWinNoRewardModel toNoRewardModel(ShakeWinRewardModel rewardModel) {
        return new ShakeWinNoRewardModel(rewardModel.getPopupTitle(), rewardModel.getBgImgUrl(),
                rewardModel.getDescription(), rewardModel.getPopupCta());
    }

    public final RewardDetailsInfo toRewardDetailsInfo(ShakeWinRewardModel rewardModel) {
        // Null in gives null out; showRewardDialog checks for null before calling, and
        // showRewardResult has already read the model by then.
        if (rewardModel == null) {
            return null;
        }
        return new RewardDetailsInfo(rewardModel.getPopupTitle(), rewardModel.getPopupDate(),
                rewardModel.getImgUrl(), rewardModel.getBgImgUrl(), rewardModel.getLabel(),
                rewardModel.getRewardValue(), rewardModel.getDescription(),
                rewardModel.getPopupCta(), rewardModel.getPopupMainCta(),
                rewardModel.getPopupSecondaryCta(), rewardModel.getPopupShareAppAction());
    }

    public final void applyFooter(OyoWidgetConfig config) {
        // A null result from the footer plugin is handled like an unknown type: view.hideLoader is
        // called and no footer view is shown.
        config = widgetBuilder.attachFooterPlugin(config, rewardListener);
        // Reset on every call so an earlier single-line footer cannot keep the footer visible;
        // only the single-line branch can set it back to true, so a multi-line footer leaves it
        // false.
        footerEnabled = false;
        if (config != null) {
            switch (config.getType()) {
                case "footer_single_line":
                    FooterSingleLineWidgetConfig ws = (FooterSingleLineWidgetConfig) config;
                    view.showSingleLineFooter(ws);
                    footerEnabled = ws.isEnabled();
                    break;
                case "footer_multi_line":
                    view.showMultiLineFooter((FooterMultiLineWidgetConfig) config);
                    break;
                default:
                    view.hideLoader();
            }
        } else {
            view.hideLoader();
        }
        // Visibility is applied after the type-specific view call, using the flag just computed.
        updateFooter();
    }

    public final void showRewardDialog(ShakeWinRewardModel reward) {
        // A null claimed reward shows nothing.
        if (reward == null) {
            return;
        }
        RewardDetailsInfo rewardDetailsInfo = toRewardDetailsInfo(reward);
        RewardDetailsDialog.RewardActionListener mRewardActionListener = new RewardDetailsDialog.RewardActionListener() {
            @Override
            public void onClose() {
                popupView.dismissRewardDialog();
            }

            @Override
            public void onSecondaryCtaClick(IconLabelCta iconLabelCta) {
                openCtaDeeplink(iconLabelCta);
            }

            @Override
            public void onMainCtaClick(ReferralCtaModel referralCtaModel) {
                openReferralDeeplink(referralCtaModel);
            }

            @Override
            public void onInfoTextClick() {
                // Unlike the dialog from showRewardResult, the info text here only dismisses and
                // does not scroll to the rewards grid.
                popupView.dismissRewardDialog();
            }

            @Override
            public void onShareAppClick(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
                shareApps(shareAppsWidgetsConfig);
            }
        };
        popupView.showRewardDetails(rewardDetailsInfo, mRewardActionListener,
                contestName);
    }

    public final void updateFooter() {
        if (footerEnabled) {
            view.setFooterVisible(true);
        } else {
            view.setFooterVisible(false);
        }
    }

    public final void updateRewardWidgetOf(ShakeWinRewardWidgetConfig widgetConfig) {
        // Refreshes one widget in place at the position carried in its own config rather than
        // rebuilding the list.
        view.updateWidget(widgetConfig, widgetConfig.getPosition());
    }

    public final void openReferralDeeplink(ReferralCtaModel mainCta) {
        // The deeplink opens only when the CTA is present and its link is non-empty; otherwise the
        // tap does nothing.
        if (mainCta != null && !StringUtils.isEmpty(mainCta.getDeepLink())) {
            popupView.openDeeplink(mainCta.getDeepLink());
        }

    }

    public final void openCtaDeeplink(IconLabelCta cta) {
        if (cta != null && !StringUtils.isEmpty(cta.getDeeplink())) {
            popupView.openDeeplink(cta.getDeeplink());
        }
    }

    public final void shareApps(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
        if (shareAppsWidgetsConfig == null) {
            return;
        }
        popupView.showShareApps(shareAppsWidgetsConfig);
    }

    /**
     * Callback object handed to every widget and footer plugin; it mostly forwards events to the
     * tracker, posts reward-widget updates to the main thread and opens the reward dialog on
     * claims.
     */
    public ShakeWinCallbacks rewardListener = new ShakeWinCallbacks() {
        @Override
        public void onError(int viewId, String cardId) {
            tracker.trackWidgetError(contestName, viewId, cardId);
        }

        @Override
        public void onDismiss() {
            tracker.trackDismiss(contestName);
        }

        @Override
        public void onRewardWidgetShown(ShakeWinRewardWidgetConfig widgetConfig) {
            BackgroundExecutor.getInstance().executeOnMain(() -> updateRewardWidgetOf(widgetConfig));
        }

        @Override
        public void onPrizesShown(ShakeWinPrizesWidgetConfig widget, String cardId,
                                  String pos) {
            List<FullImageHeightRatioModel> data = widget.getData();
            // pos must be a decimal index inside the prize list; parseInt throws on non-numeric
            // text and get throws when out of range. For pos "2" the third prize's deeplink is
            // tracked.
            int position = Integer.parseInt(pos);
            FullImageHeightRatioModel gridData = data.get(position);
            String deeplink = gridData.getDeeplinkUrl();
            tracker.trackWidgetClick(cardId, pos, deeplink);
        }

        @Override
        public void onRetry() {
            PopupView popupView = ShakeAndWinPresenter.this.popupView;
            popupView.showToast(R.string.error_occurred);
        }

        @Override
        public void onRewardClaimed(ShakeWinRewardModel reward) {
            tracker.trackRewardClaimed(contestName, reward);
            showRewardDialog(reward);
        }

        @Override
        public void onSharePrompt(String cardId, String pl) {
            tracker.trackWidgetClick(contestName, pl, cardId);
        }
    };

    /**
     * Mutates the list in place: a 76 dp spacer is appended and a 0 dp spacer inserted at the
     * front, which shifts every original widget index up by one.
     */
    public void addSpacers(List<OyoWidgetConfig> widgetsList) {
        SpaceWidgetConfig bottomSpace = new SpaceWidgetConfig();
        bottomSpace.setSpaceOrientation(0);
        bottomSpace.setSpaceInDp(76);
        widgetsList.add(bottomSpace);
        SpaceWidgetConfig topSpace = new SpaceWidgetConfig();
        topSpace.setSpaceOrientation(0);
        topSpace.setSpaceInDp(0);
        widgetsList.add(0, topSpace);
    }

    public final void findRewardsGridIndex(List<OyoWidgetConfig> widgets) {
        for (int i = 0; i < widgets.size(); i++) {
            OyoWidgetConfig widget = widgets.get(i);
            // Stops at the first grid; if none exists the field keeps its earlier value, which is
            // -1 before any build.
            if (widget.getType().equals("rewards_collection_grid")) {
                rewardsGridIndex = i;
                break;
            }
        }
    }

    @Override
    public void onDeeplinkClick(String deeplinkUrl) {
        // Empty links are ignored.
        if (StringUtils.isEmpty(deeplinkUrl)) {
            return;
        }
        popupView.openDeeplink(deeplinkUrl);
    }

    public void onDismissed() {
        // No-op
    }

    @Override
    public void navigateBack() {
        // Back navigation opens the FAQ list for the contest, with this presenter receiving the
        // FAQ selection and terms callbacks.
        popupView.showFaqList(contestName, this);
    }

    @Override
    public void onFaqSelected(FaqVm faqDetailVm) {
        popupView.showFaqDetail(faqDetailVm);
    }

    @Override
    public void onTermsClicked() {
        popupView.showTnc(contestName);
    }
}
