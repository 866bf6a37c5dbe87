/*
 * Renders a referral summary widget: a vertical layout holding a full-width banner, a heading,
 * share-app icons and a container of milestone or info state views. The widget framework delivers
 * a ReferralSummaryWidgetVmConfig through onConfigReady or onConfigUpdated. The view stores that
 * config in vmConfig and rebuilds its children from it. Click handlers are installed once in init
 * and read vmConfig at click time, so they forward the latest heading deeplink, banner deep link
 * and GA extras to listener.
 */
package com.lormevan.consumer.rewards.offers.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.rewards.offers.view.RewardsInfoStateView
import com.lormevan.consumer.rewards.offers.view.RewardsRefMilestoneStateView
import com.lormevan.consumer.rewards.offers.viewmodel.BaseRewardStateVM
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsInfoStateVM
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsRefMilestoneStateVM
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetVmConfig
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.OyoWidgetCallback
import unnamed.ReferralMilestoneBindingBase
import unnamed.ResourceUtils
import unnamed.ShareAppsClickListener
import unnamed.SummaryWidgetCallbacks

class RewardsRefSummaryView constructor(context: Context, attributeSet: AttributeSet? = null, parmInt: Int = 0) : OyoLinearLayout(context, attributeSet, parmInt), OyoWidgetCallback<ReferralSummaryWidgetVmConfig> {

    private val binding : ReferralMilestoneBindingBase
    var listener: SummaryWidgetCallbacks.Listener? = null
    /**
     * Holds the latest config and is null until the first onConfigReady; a heading click before
     * then passes null deeplink and extras to the listener.
     */
    private var vmConfig: ReferralSummaryWidgetVmConfig? = null

    init {
        orientation = LinearLayout.VERTICAL
        // The binding is inflated with attachToParent true, so its views become direct children of
        // this vertical layout.
        binding = ReferralMilestoneBindingBase.inflate(LayoutInflater.from(context), this, true)
        binding.ivFullWidthBanner.onBannerClick()

        binding.headingView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener?.let {
                    it.onHeadingClick(vmConfig?.headingData?.deeplink,vmConfig?.gaExtraData)
                }
            }

        })

        binding.ivFullWidthBanner.setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                onBannerClick()
            }

        })

        // Tapping anywhere in the milestone area behaves exactly like tapping the banner.
        binding.milestoneContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBannerClick()
            }

        })

        // The chosen share app's config is passed to the listener unchanged; nothing is sent when
        // no listener is set.
        binding.shareAppsView.setOnShareAppViewsClickListener(object :ShareAppsClickListener{
            override fun onShareAppClick(config: ShareAppsWidgetsConfig) {
                listener?.onItemSelected(config)
            }
        })


    }

    /**
     * Calls onCtaClick only when both a listener and the banner's fullImageDataModel are present;
     * otherwise the click does nothing.
     */
    private fun onBannerClick() {
        val config = vmConfig?.bannerConfig?.fullImageDataModel
        listener?.let {
            config?.let { model ->
                it.onCtaClick(model.deepLink,model.ctaMessage,vmConfig?.gaExtraData)
            }

        }
    }

    override fun onConfigReady(viewModel: ReferralSummaryWidgetVmConfig) {
        vmConfig = viewModel
        // The banner is shown and bound only when bannerConfig is present; otherwise it is hidden,
        // so a banner from an earlier config does not linger.
        viewModel.bannerConfig?.let {
            binding.ivFullWidthBanner.visibility = View.VISIBLE
            binding.ivFullWidthBanner.bind(it)
        }?: run{
            binding.ivFullWidthBanner.visibility = View.GONE
        }

        // The heading and the space below it are always shown or hidden together, so no gap is
        // left when there is no heading.
        viewModel.headingData?.let {
            binding.headingView.visibility = View.VISIBLE
            binding.spaceBelowHeader.visibility = View.VISIBLE
            binding.headingView.bind(it,ResourceUtils.getColor(R.color.red),true)
        }?:kotlin.run {
            binding.headingView.visibility =View.GONE
            binding.spaceBelowHeader.visibility = View.GONE
        }
        binding.shareAppsView.bind(viewModel.shareAppConfig)
        binding.shareAppsView.onBannerClick()
        // The container is cleared before it is rebuilt, so repeated config updates do not stack
        // duplicate state views.
        binding.milestoneContainer.removeAllViews()
        // A null list leaves the container empty, and state types that createStateView does not
        // recognize return null and are skipped.
        viewModel.referralMilestoneStateConfigs?.forEach{ stateConfig ->
            val stateView : View? = createStateView(stateConfig)
            stateView?.let {
                binding.milestoneContainer.addView(stateView)
            }
        }
    }

    /**
     * Chooses the view class by comparing vm.type with the ids from BaseRewardStateVM.ViewTypes. A
     * milestone id casts vm to RewardsRefMilestoneStateVM, an info id casts it to
     * RewardsInfoStateVM, and any other id returns null. The runtime class of vm must match its
     * type id, or the cast throws.
     */
    fun createStateView(vm : BaseRewardStateVM) : View? {
        var stateView : View? = null
        if(vm.type  == BaseRewardStateVM.ViewTypes.instance.getMilestoneType()){
            stateView = RewardsRefMilestoneStateView(context).apply {
                // Each state view fills the container's width and wraps its content in height.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bindViewModel(vm as RewardsRefMilestoneStateVM)
            }
        }else if(vm.type  == BaseRewardStateVM.ViewTypes.instance.getInfoType()){
            stateView = RewardsInfoStateView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.bindViewModel(vm as RewardsInfoStateVM)
            }
        }
        return stateView
    }

    /**
     * A null config is ignored and the current content stays; a non-null config gets a full
     * rebuild through onConfigReady.
     */
    override fun onConfigUpdated(config: ReferralSummaryWidgetVmConfig?, payload: Any?) {
        config?.let {
            onConfigReady(it)
        }
    }
}
