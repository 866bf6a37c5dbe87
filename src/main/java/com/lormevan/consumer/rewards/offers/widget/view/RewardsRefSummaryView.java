/*
 * Renders the referral summary widget from a data-binding layout. bind shows or hides a banner,
 * and a heading together with its divider, binds the share-app options, and rebuilds the milestone
 * container from the list of state view models. Each state item becomes a milestone view or an
 * info view according to getType compared against BaseRewardStateVM.ViewTypes, and items of other
 * types are skipped. Taps on the banner and the milestone container go to onBookClick, heading
 * taps go to onPolicyClick, and share-app taps forward the chosen config. Every tap needs
 * setListener first and reads the config from the latest bind.
 */
package com.lormevan.consumer.rewards.offers.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel;
import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.rewards.offers.view.RewardsInfoStateView;
import com.lormevan.consumer.rewards.offers.view.RewardsRefMilestoneStateView;
import com.lormevan.consumer.rewards.offers.viewmodel.BaseRewardStateVM;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsInfoStateVM;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsRefMilestoneStateVM;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetVmConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.Iterator;
import java.util.List;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;
import unnamed.SearchPresenter;
import kotlin.Unit;
import unnamed.WidgetListAdapter;
import unnamed.WidgetRewardsRefSummaryBinding;

public final class RewardsRefSummaryView extends OyoLinearLayout implements BindableView<ReferralSummaryWidgetVmConfig> {
   public final WidgetRewardsRefSummaryBinding binding;
   public ReferralSummaryWidgetVmConfig config;
   public WidgetListAdapter.WidgetActionListener listener;

   public RewardsRefSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // 1 is LinearLayout.VERTICAL.
      this.setOrientation(1);
      // Passing true attaches the inflated layout to this view, so the binding's views are
      // children here.
      WidgetRewardsRefSummaryBinding inflated = WidgetRewardsRefSummaryBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      // The banner's spaces are hidden once here; the share-apps view gets hideSpaces after every
      // bind.
      this.binding.rewardsRefSummaryBannerView.hideSpaces();
      RewardsRefSummaryView self = this;
      this.binding.rewardsRefSummaryHeading.setOnClickListener(view -> handleHeadingClick(self, view));
      this.binding.rewardsRefSummaryBannerView.setOnClickListener(view -> handleBannerClick(self, view));
      // A tap anywhere on the milestone container opens the banner's deep link, just like a tap on
      // the banner.
      this.binding.rewardsRefSummaryMilestoneContainer.setOnClickListener(view -> handleFooterClick(self, view));
      this.binding.rewardsRefSummaryShareApps.setOnShareAppViewsClickListener(shareConfig -> handleShareAppClick(self, shareConfig));
   }

   public static final void handleBannerClick(RewardsRefSummaryView this$0, View view) {
      this$0.openBannerDeepLink();
   }

   public static final void handleFooterClick(RewardsRefSummaryView this$0, View view) {
      this$0.openBannerDeepLink();
   }

   /**
    * The deep link is null when there is no config or no heading data; GA extra data is sent
    * alongside it.
    */
   public static final void handleHeadingClick(RewardsRefSummaryView this$0, View view) {
      WidgetListAdapter.WidgetActionListener actionListener = this$0.listener;
      if (actionListener != null) {
         String deeplink = null;
         BaseReferralWidgetConfig headingConfig = this$0.config;
         ReferralHeadingData headingData;
         if (headingConfig != null && (headingData = headingConfig.getHeadingData()) != null) {
            deeplink = headingData.getDeeplink();
         }

         BaseReferralWidgetConfig gaConfig = this$0.config;
         actionListener.onPolicyClick(deeplink, gaConfig != null ? gaConfig.getGaExtraData() : null);
      }

   }

   public static final void handleShareAppClick(RewardsRefSummaryView this$0, ShareAppsWidgetsConfig shareConfig) {
      // A WidgetActionListener is assigned here without a cast, so it is a SearchPresenter. A tap
      // does nothing while no listener is set.
      SearchPresenter shareListener = this$0.listener;
      if (shareListener != null) {
         shareListener.onShareAppClick(shareConfig);
      }

   }

   public final WidgetListAdapter.WidgetActionListener getListener() {
      return this.listener;
   }

   /**
    * Does nothing unless the config, its banner config, that config's image model and the listener
    * all exist. Otherwise it passes the image model's deep link and CTA message with the GA data
    * to onBookClick.
    */
   public final void openBannerDeepLink() {
      ReferralSummaryWidgetVmConfig summaryConfig = this.config;
      if (summaryConfig != null) {
         ReferralFullImageConfig bannerConfig = summaryConfig.getBannerConfig();
         if (bannerConfig != null) {
            FullImageDataModel fullImageDataModel = bannerConfig.getFullImageDataModel();
            if (fullImageDataModel != null) {
               WidgetListAdapter.WidgetActionListener actionListener = this.getListener();
               if (actionListener != null) {
                  String deepLink = fullImageDataModel.getDeepLink();
                  String ctaMessage = fullImageDataModel.getCtaMessage();
                  BaseReferralWidgetConfig gaConfig = this.config;
                  actionListener.onBookClick(deepLink, ctaMessage, gaConfig == null ? null : gaConfig.getGaExtraData());
               }
            }
         }
      }

   }

   /**
    * stateVM must not be null, since getType is called on it at once. The casts below rely on each
    * view model's type matching its class, and a mismatch throws ClassCastException. Any other
    * type returns null, which bind skips. New views get MATCH_PARENT width (-1) and WRAP_CONTENT
    * height (-2).
    */
   public final View createStateView(BaseRewardStateVM stateVM) {
      int type = stateVM.getType();
      BaseRewardStateVM.ViewTypes viewTypes = BaseRewardStateVM.ViewTypes.instance;
      if (type == viewTypes.getMilestoneType()) {
         Context context = this.getContext();
         RewardsRefMilestoneStateView milestoneView = new RewardsRefMilestoneStateView(context, null, 0, 6, null);
         milestoneView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
         milestoneView.bind((RewardsRefMilestoneStateVM) stateVM);
         return milestoneView;
      } else if (type == viewTypes.getInfoType()) {
         Context context = this.getContext();
         RewardsInfoStateView infoView = new RewardsInfoStateView(context, null, 0, 6, null);
         infoView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
         infoView.bind((RewardsInfoStateVM) stateVM);
         return infoView;
      } else {
         return null;
      }
   }

   public final void setListener(WidgetListAdapter.WidgetActionListener listener) {
      this.listener = listener;
   }

   // Default-argument constructor: mask bits select defaults for attrs (2) and defStyleAttr (4).
   public RewardsRefSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public void bindWithPayload(ReferralSummaryWidgetVmConfig data, Object payload) {
      ReferralSummaryWidgetVmConfig summaryConfig = data;
      if (data != null) {
         this.bind(summaryConfig);
      }

   }

   @Override
   public void bind(ReferralSummaryWidgetVmConfig viewModel) {
      this.config = viewModel;
      Unit bannerResult;
      if (viewModel.getBannerConfig() != null) {
         this.binding.rewardsRefSummaryBannerView.setVisibility(View.VISIBLE);
         this.binding.rewardsRefSummaryBannerView.bind(viewModel.getBannerConfig());
         bannerResult = Unit.INSTANCE;
      } else {
         bannerResult = null;
      }

      // Visibility is set on both branches, so a later bind without a banner hides one shown
      // earlier.
      if (bannerResult == null) {
         this.binding.rewardsRefSummaryBannerView.setVisibility(View.GONE);
      }

      ReferralHeadingData headingData = viewModel.getHeadingData();
      Unit headingResult;
      if (headingData != null) {
         this.binding.rewardsRefSummaryHeading.setVisibility(View.VISIBLE);
         this.binding.rewardsRefSummaryDivider.setVisibility(View.VISIBLE);
         this.binding.rewardsRefSummaryHeading.bindWithColor(headingData, ResourceUtils.getColor(R.color.red), true);
         headingResult = Unit.INSTANCE;
      } else {
         headingResult = null;
      }

      // The heading and its divider are shown and hidden together.
      if (headingResult == null) {
         this.binding.rewardsRefSummaryHeading.setVisibility(View.GONE);
         this.binding.rewardsRefSummaryDivider.setVisibility(View.GONE);
      }

      // The share config is passed as it is, even when null.
      this.binding.rewardsRefSummaryShareApps.bind(viewModel.getShareAppConfig());
      this.binding.rewardsRefSummaryShareApps.hideSpaces();
      // Old state views are removed first so repeated binds do not stack children. A null or empty
      // list leaves the container empty.
      this.binding.rewardsRefSummaryMilestoneContainer.removeAllViews();
      List<BaseRewardStateVM> stateConfigs = viewModel.getReferralMilestoneStateConfigs();
      if (stateConfigs != null) {
         Iterator<BaseRewardStateVM> iterator = stateConfigs.iterator();
         if (iterator != null) {
            while (iterator.hasNext()) {
               View stateView = this.createStateView(iterator.next());
               if (stateView != null) {
                  this.binding.rewardsRefSummaryMilestoneContainer.addView(stateView);
               }
            }
         }
      }

   }
}
