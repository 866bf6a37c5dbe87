/*
 * Draws one navigation drawer item inside a shimmer layout that is configured but stopped after
 * its first queued frame. updateView fills the card from the first entry in the config's content
 * list and makes the view visible. It logs a view event in the background on every call and sets a
 * click handler that opens the item's URL and logs a click event.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionHandler2
import androidx.databinding.DataBindingUtil
import unnamed.HomeAnalytics
import unnamed.IconUtils
import unnamed.ResourceUtils
import unnamed.ShimmerDrawerItemCardViewBinding

class ShimmerDrawerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, fefStyle: Int = 0) : OyoShimmerLayout(context, attrs) {

    /**
     * Inflated straight into this layout, so the card is the shimmer's child.
     */
    val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shimmer_drawer_item_card_view, this, true)
            as ShimmerDrawerItemCardViewBinding
    /**
     * The context must be a BaseActivity or the cast throws while the view is being built.
     */
    val widgetNavigator: ActionHandler2 = ActionHandler2(context as BaseActivity)

    init {
        initShimmer()
    }

    private fun initShimmer() {
        setShimmerAnimationDuration(2000)
        setShimmerColor(ResourceUtils.getColor(R.color.white_with_opacity_30))
        setMaskWidth(0.3f)
        // post delays stopping until the queued message runs, after the settings above have been
        // applied.
        post { stopShimmer() }
    }

    /**
     * @param config : [NavigationDrawerItemConfig]
     * updates the view with data comming from config
     */
    fun updateView(config: NavigationDrawerItemConfig) {
        // Only the first entry is used; a null entry returns before anything changes, so the view
        // keeps its previous content and visibility, and an empty list throws.
        val listItem = config.data.contentList[0] ?: return
        // The coroutine runs on the Default dispatcher in a new scope not tied to the view, so the
        // event is sent even if the view goes away.
        CoroutineScope(Dispatchers.Default).launch {
            HomeAnalytics.companion.trackHamburgerMenuViewed()
        }
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        binding.content.titleView.text = listItem?.title
        binding.content.subtitleView.text = listItem?.subtitle
        binding.content.iconView.setIcon(IconUtils.getIcon(listItem?.iconCode))
        binding.content.root.setBackgroundColor(this.resources.getColor(R.color.red))

        // Each call replaces the earlier listener, so a click opens the URL of the item bound
        // last.
        setOnClickListener {
            widgetNavigator.openUrl(listItem?.actionUrl)
            CoroutineScope(Dispatchers.Default).launch {
                HomeAnalytics.companion.trackHamburgerMenuClicked()
            }
        }
        // The view becomes visible only after every field has been filled.
        visibility = View.VISIBLE
    }
}
