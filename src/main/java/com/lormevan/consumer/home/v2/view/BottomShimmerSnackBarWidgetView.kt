/*
 * Sticky shimmer snackbar that binds a config's title, description, hint and right icon. Tapping
 * the body opens the config's action URL. Tapping the right icon hides the view and raises a
 * persisted close counter. Whether the snackbar shows is decided in bind from two stored
 * preferences: a popup flag and the close counter compared with the config's showCount. The
 * shimmer animation is configured and restarted on construction and on each bind. Analytics calls
 * run on throwaway IO coroutine scopes.
 */
package com.lormevan.consumer.home.v2.view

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionHandler2
import unnamed.BindableView
import unnamed.HomeAnalytics
import unnamed.ResourceUtils
import unnamed.StickyShimmerViewBinding
import unnamed.UserPrefs

class BottomShimmerSnackBarWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OyoShimmerLayout(context, attrs), BindableView<BottomShimmerSnackBarConfig> {

    /**
     * The view must be created with a BaseActivity context; any other context makes this cast
     * throw.
     */
    private val actions = ActionHandler2(context as BaseActivity)
    /**
     * With attach set to true, the inflated layout becomes a child of this shimmer layout.
     */
    val binding =
        DataBindingUtil.inflate<StickyShimmerViewBinding>(
            LayoutInflater.from(context),
            R.layout.sticky_shimmer_view,
            this,
            true
        )

    init {
        setupShimmer()
    }


    private fun onActionClick(
        bottomShimmerSnackBarConfig: BottomShimmerSnackBarConfig?,
        it: View?
    ) {
        actions.openUrl(bottomShimmerSnackBarConfig?.data?.actionUrl)
        // This is a fire-and-forget scope with no link to the view's lifecycle, so the tracking
        // call is never cancelled.
        CoroutineScope(Dispatchers.IO).launch(block = {
            HomeAnalytics.companion.trackSnackBarClicked()
        })
    }

    private fun onCloseClick(it: View?) {
        visibility = GONE
        // The incremented count is read in bind against showCount, so enough closes keep the
        // widget hidden on later binds.
        UserPrefs.setHomeDiscoverOyoStickyShimmerClosed(UserPrefs.getHomeDiscoverOyoStickyShimmerClosed() + 1)
        CoroutineScope(Dispatchers.IO).launch(block = {
            HomeAnalytics.companion.trackSnackBarClosed()
        })
    }

    private fun startShimmerDeferred(from: BottomShimmerSnackBarWidgetView) {
        from.startShimmerAnimation()
    }


    /**
     * data
     *      title: title
     *      description: description
     *      hint: hint
     *      rightCta: rightCta
     */

    override fun bind(config: BottomShimmerSnackBarConfig?) {
        val data = config?.data
        val rightCta = data?.rightCta
        // Without data or a right CTA the widget hides, and no text or listeners are set.
        if (data == null || rightCta == null) {
            visibility = GONE
            return
        }

        setupShimmer();
        binding.tvTitle.text = data.title
        binding.tvDescription.text = data.description
        binding.tvHint.text = data.hint
        binding.tvHint.visibility = View.VISIBLE
        binding.ivRightCta.bindIcon(rightCta.icon)
        binding.root.setBackgroundColor(resources.getColor(R.color.red))
        setOnClickListener {
            onActionClick(config, it)
        }
        visibility = VISIBLE
        binding.ivRightCta.setOnClickListener {
            onCloseClick(it)
        }
        // While the popup flag is false, a bind only hides the view and sets the flag, so the
        // widget can appear from a later bind on.
        if (UserPrefs.isDiscoverOyoPopup().not()) {
            visibility = GONE
            UserPrefs.setDiscoverOyoPopup(true)
            return
        }

        val closedCount = UserPrefs.getHomeDiscoverOyoStickyShimmerClosed()
        // showCount defaults to 2. With that default, close counts 0 and 1 show the view and log a
        // view event. At 2 the view hides and the flag is set again.
        val showCount = data.showCount ?: 2

        if (closedCount < showCount) {
            CoroutineScope(Dispatchers.IO).launch(block = {
                HomeAnalytics.companion.trackSnackBarViewed()
            })
        } else {
            visibility = GONE
            UserPrefs.setDiscoverOyoPopup(true)
        }
        return
    }

    /**
     * The payload is ignored; every call does a full rebind.
     */
    override fun bind(data: BottomShimmerSnackBarConfig?, payload: Any?) {
        bind(data)
    }

    private fun setupShimmer() {

        this.setShimmerAnimationDuration(2000)
        this.setShimmerColor(ResourceUtils.getColor(R.color.white_with_opacity_30))
        setMaskWidth(0.3f)

        // Starting the animation is posted to the view's message queue, so it runs after the
        // current work on the UI thread.
        post {
            startShimmerDeferred(this)
        }
    }
}
