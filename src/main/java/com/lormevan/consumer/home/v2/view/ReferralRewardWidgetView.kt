/*
 * Shows a horizontal carousel of referral rewards that a presenter drives. bind hands the config
 * to the presenter, which calls back through showRewards or hideWidget. The adapter reports a
 * newly chosen index through onIndexChanged, which goes first to the config's plugin and then to
 * the presenter. The presenter is created on first use and stopped when the view leaves the
 * window.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig
import com.lormevan.consumer.home.v2.presenters.ReferralRewardsPresenter
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.ActionHandler2
import unnamed.BindableView
import unnamed.DividerItemDecoration
import unnamed.DrawableUtils
import unnamed.IndexListener
import unnamed.ReferralRewardsView
import unnamed.HomeReferralRewardWidgetViewBinding
import unnamed.ReferralRewardsAdapter
import unnamed.ReferralRewardsVm
import unnamed.WeakEventForwarder

/**
 * The widget view for referral rewards
 */

class ReferralRewardWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoLinearLayout(context, attrs, defStyle),
    BindableView<ReferralRewardConfig>,
    ReferralRewardsView, IndexListener {

    private val binding: HomeReferralRewardWidgetViewBinding =
        HomeReferralRewardWidgetViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: ReferralRewardsAdapter
    /**
     * Created on first access, which also sets widgetNavigator, so that field stays null until
     * then; the hosting context must be a BaseActivity or the cast throws.
     */
    private val presenter by lazy {
        val actionHandler = ActionHandler2(getContext() as BaseActivity)
        this@ReferralRewardWidgetView.widgetNavigator = actionHandler
        ReferralRewardsPresenter(this, actionHandler)
    }
    private var widgetNavigator: ActionHandler2? = null
    private var widgetPlugin: WeakEventForwarder? = null

    init {
        adapter = ReferralRewardsAdapter()
        this.orientation = LinearLayout.VERTICAL
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, setItems updates appear at once without change animations.
        recyclerView.itemAnimator = null
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, LinearLayoutManager.HORIZONTAL)
        // A transparent 8-size divider only adds spacing between reward cards.
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(recyclerView.context, 8, R.color.transparent))
        recyclerView.addItemDecoration(dividerItemDecoration)
        adapter.setIndexListener(this)
    }

    override fun showRewards(referralRewardVm: ReferralRewardsVm) {
        visibility = View.VISIBLE
        binding.titleView.text = referralRewardVm.title
        adapter.setItems(referralRewardVm.rewardVmList)
    }

    override fun hideWidget() {
        visibility = View.GONE
    }

    override fun bind(config: ReferralRewardConfig?) {
        presenter.updateConfig(config)
        // A null config leaves the plugin null; a plugin of any other type makes the cast throw.
        widgetPlugin = config?.widgetPlugin as WeakEventForwarder?
    }

    override fun bindWithPayload(config: ReferralRewardConfig?, payload: Any?) {
        bind(config)
    }

    override fun onIndexChanged(newIndex: Int) {
        widgetPlugin?.onIndexChanged(newIndex)
        // The plugin hears of the index before the presenter acts on the click.
        presenter.onRewardClicked(newIndex)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading presenter here creates it if bind never ran, so stop is always called on an
        // existing instance.
        presenter.stop()
    }
}
