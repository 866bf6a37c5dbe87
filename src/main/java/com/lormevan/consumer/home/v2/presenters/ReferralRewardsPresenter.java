/*
 * Shows the referral rewards widget. Each new config is built into a view model on a background
 * thread and posted back to the main thread, where it is shown only if that config is still the
 * current one. A null config hides the widget. A reward click looks up the clicked entry in the
 * current config's content list and opens its action URL.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;
import com.lormevan.consumer.home.v2.model.configs.RewardInfo;

import java.util.List;

import unnamed.ReferralRewardsVmBuilder;
import kotlin.jvm.functions.Function1;
import unnamed.ReferralRewardsContract;
import unnamed.ReferralRewardsView;
import kotlin.Unit;
import unnamed.CollectionUtilsKt2;
import unnamed.ReferralRewardsVm;
import unnamed.BackgroundExecutor;
import unnamed.ActionHandler2;

public final class ReferralRewardsPresenter extends BasePresenter
        implements ReferralRewardsContract {

    public final ReferralRewardsView referralView;
    public final ActionHandler2 actionHandler;
    public ReferralRewardConfig referralConfig;

    public ReferralRewardsPresenter(final ReferralRewardsView referralView,
                                    final ActionHandler2 actionHandler) {
        super();
        this.referralView = referralView;
        this.actionHandler = actionHandler;
    }

    @Override
    public void updateConfig(final ReferralRewardConfig referralConfig) {
        this.referralConfig = referralConfig;
        if (referralConfig == null) {
            referralView.hideWidget();
            return;
        }
        // A later update may finish before an earlier one; only the build for the config that is
        // still current is shown.
        BackgroundExecutor.getInstance().executeInBackground(() -> buildRewardVm(referralConfig, this));
    }

    @Override
    public void onRewardClicked(final int index) {
        // A missing config or missing data gives a null list, which is passed to runIfIndexValid
        // together with the clicked index.
        List<RewardInfo> sectionItems = referralConfig == null ? null :
                referralConfig.getData() == null ? null : referralConfig.getData().getContentList();
        CollectionUtilsKt2.runIfIndexValid(sectionItems, index, new Function1<RewardInfo, Unit>() {
            @Override
            public Unit invoke(final RewardInfo rewardInfo) {
                if (actionHandler != null) {
                    // A null entry still calls openUrl, but with a null URL.
                    actionHandler.openUrl(rewardInfo == null ? null: rewardInfo.getActionUrl());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final void buildRewardVm(final ReferralRewardConfig config,
                                           final ReferralRewardsPresenter presenter) {
        // The view model is built on the calling background thread; only the show step moves to
        // the main thread.
        final ReferralRewardsVmBuilder vmBuilder = new ReferralRewardsVmBuilder(config);
        final ReferralRewardsVm referralRewardVm = vmBuilder.build();
        BackgroundExecutor.getInstance().executeOnMainThread(() -> {
            // This is a reference comparison, not equals, so a build for any config object other
            // than the latest one is dropped.
            if (presenter.referralConfig == config) {
                showReward(presenter, referralRewardVm);
            }
        });
    }

    public static final void showReward(final ReferralRewardsPresenter presenter,
                                        final ReferralRewardsVm referralRewardVM) {
        presenter.referralView.showRewards(referralRewardVM);
    }

}
