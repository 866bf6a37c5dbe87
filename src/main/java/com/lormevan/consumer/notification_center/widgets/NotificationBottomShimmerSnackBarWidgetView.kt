/*
 * A shimmering snack-bar view that fills itself from a BottomShimmerSnackBarConfig and opens the
 * config's action URL on tap. Construction inflates the layout into this view and queues the
 * shimmer start. onConfigReady either hides the view or binds the text and icon, logs a shown
 * event and installs a click handler that navigates and logs a click. onConfigUpdated rebinds
 * through the same path.
 */
package com.lormevan.consumer.notification_center.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.home.v2.model.configs.BottomShimmerSnackBarConfig
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.DiscoverShimmerCardViewBinding
import unnamed.HomeNavigator3
import unnamed.OyoWidgetCallback
import unnamed.ResourceUtils
import kotlinx.coroutines.Dispatchers

class NotificationBottomShimmerSnackBarWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : OyoShimmerLayout(context, attrs), OyoWidgetCallback<BottomShimmerSnackBarConfig> {


    lateinit var widgetNavigator: HomeNavigator3

    lateinit var binding: DiscoverShimmerCardViewBinding

    init {
        // The cast means the view can only be created with a BaseActivity context. Any other
        // context throws ClassCastException.
        widgetNavigator = HomeNavigator3(context as BaseActivity)
        // With attachToRoot set to true, the inflated layout becomes a child of this shimmer
        // layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discover_shimmer_card_view,
            this, true
        )
        setupShimmer()
    }

    fun setupShimmer() {
        setShimmerAnimationDuration(2000)
        shimmerColor = ResourceUtils.getColor(R.color.white_with_opacity_30)
        maskWidth = .3f
        // post queues the start on the view's message queue, so it runs after construction
        // finishes.
        post { startShimmerAnimation() }
    }

    override fun onConfigReady(config: BottomShimmerSnackBarConfig?) {
        // A missing rightCta hides the whole widget, even when the title and the other fields are
        // present.
        if (config == null || config.data?.rightCta == null) {
            visibility = View.GONE
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsTracker.createPropertyOffersSponsorShown()
        }
        binding.stickyRoot.title.text = config.data?.title
        binding.stickyRoot.price.text = config.data?.description
        binding.stickyRoot.hint.text = config.data?.hint
        binding.stickyRoot.iconView.setIcon(config.data?.rightCta?.icon)
        binding.stickyRoot.root.setBackgroundColor(resources.getColor(R.color.red))
        // Each call replaces the previous listener. The lambda uses the config from this call.
        setOnClickListener {
            widgetNavigator.openUrl(config.data?.actionUrl)
            CoroutineScope(Dispatchers.IO).launch {
                AnalyticsTracker.createPropertyOffersSponsorClicked()
            }
        }
        // The view is set visible last, so a widget hidden by an earlier null config reappears
        // after a later valid update.
        visibility = View.VISIBLE
    }

    override fun onConfigUpdated(config: BottomShimmerSnackBarConfig?, payload: Any?) {
        onConfigReady(config)
    }
}
