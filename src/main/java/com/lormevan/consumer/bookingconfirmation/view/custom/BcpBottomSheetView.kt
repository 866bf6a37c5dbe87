/*
 * Shows the booking confirmation widgets in a bottom sheet sized to 88% of the screen height, and
 * reports sheet states and CTA clicks to the page. The host supplies a CustomBottomSheetBehavior
 * through setBottomSheetBehavior. Its callback stops the hint bounce in any state but
 * half-expanded, and passes collapsed, expanded and other states to the listener. Listeners are
 * wrapped in InteractionListenerWrapper, which expands the sheet on a CTA click and logs the shown
 * widgets on expansion. bindConfig supplies the widget list and the bounce timing; before it runs,
 * the bounce has zero duration and the expansion log is empty.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPrimaryActionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingBottomSheetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.lib.CustomBottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.BcpWidgetAdapter
import unnamed.BookingConfirmationTracker
import unnamed.CoroutineDispatchers
import unnamed.DrawableUtils
import unnamed.EventDataBuilder
import unnamed.ListLayoutBinding

class BcpBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: ListLayoutBinding
    private var bottomSheetBehavior: CustomBottomSheetBehavior<View>? = null
    /**
     * Lazy, so the adapter is built on first access, which happens in initView during
     * construction.
     */
    private val adapterLazy = lazy { BcpWidgetAdapter(context) }
    /**
     * Set by setBottomSheetBehavior and cleared by setRating once a star is given; halfExpand
     * bounces only while it is true.
     */
    private var shouldAnimateHint = false
    private var animatorSet: AnimatorSet? = null
    private var config: BookingBottomSheetConfig? = null

    private var logger: BookingConfirmationTracker? = null

    /**
     * Each assignment is also pushed to the adapter, so widget rows report through the same
     * listener as the sheet.
     */
    var sheetInteractionListener: InteractionListener? = null
        set(value) {
            field = value
            adapterLazy.value.setBottomSheetListener(value)
        }

    interface InteractionListener {
        fun onSheetExpanded()
        fun onSheetCollapsed()
        fun onSheetOtherState()
        fun onCtaClicked(info: TitleIconCtaInfo)
    }

    /**
     * The booking page's side of the sheet: the status views hide while the sheet is expanded and
     * come back when it collapses; a hidden sheet counts as closed.
     */
    interface SheetInteractionListener {
        fun onSheetExpanded()
        fun onSheetCollapsed()
        fun onSheetClosed()
        fun onCtaClicked(titleInfo: TitleIconCtaInfo?)
        fun showStatusViews()
        fun hideStatusViews()
    }

    init {
        initView()
    }

    fun setLogger(bookingConfirmationLogger: BookingConfirmationTracker) {
        logger = bookingConfirmationLogger
        adapterLazy.value.setLogger(bookingConfirmationLogger)
    }

    fun expand() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun halfExpand() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        // The bounce starts only when code asks the sheet to half-expand, not when the user drags
        // it there.
        if (shouldAnimateHint) startHintAnimation()
    }

    fun updateLayoutHeight() {
        // Example: on a screen 2000 px tall the sheet is 1760 px high (2000 × 0.88).
        val screenHeight = AppUtils2.getScreenHeight(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (screenHeight * 0.88).toInt()
        )

        setLayoutParams(layoutParams)
    }

    fun collapse() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun refreshAdapter() {
        adapterLazy.value.removeLocationPermissionWidgets()
    }

    fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.bcp_bottom_sheet_view, this, false
        )
        // Sets this view's own height before the inflated root is added as its child.
        updateLayoutHeight()
        addView(binding.root)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            DrawableUtils.createDividerDrawable(context, 8, R.color.transparent)
        )
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = adapterLazy.value
        binding.footerContainer.setOnClickListener(this)
    }

    fun setInteractionListener(listener: InteractionListener) {
        // Both listener overloads pass through this wrapper, including the
        // SheetInteractionListener one below.
        sheetInteractionListener = InteractionListenerWrapper(listener, this)
    }

    fun setInteractionListener(listener: SheetInteractionListener) {
        // Adapts the page-side listener: status views hide before onSheetExpanded and come back
        // before onSheetCollapsed.
        setInteractionListener(object : InteractionListener {
            override fun onSheetExpanded() {
                listener.hideStatusViews()
                listener.onSheetExpanded()
            }

            override fun onSheetCollapsed() {
                listener.showStatusViews()
                listener.onSheetCollapsed()
            }

            override fun onSheetOtherState() {
                // Only STATE_HIDDEN counts as closed; dragging, settling and half-expanded states
                // also reach here and are ignored.
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) listener.onSheetClosed()
            }

            override fun onCtaClicked(info: TitleIconCtaInfo) {
                listener.onCtaClicked(info)
            }
        })
    }

    fun setBottomSheetBehavior(
        behavior: CustomBottomSheetBehavior<View>?,
        shouldAnimate: Boolean
    ) {
        bottomSheetBehavior = behavior
        shouldAnimateHint = shouldAnimate
        // The callback reads sheetInteractionListener at each state change, so a listener set
        // later still gets events.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Any state but half-expanded ends the hint bounce, so it plays only while the
                // sheet rests at half height.
                if (newState != BottomSheetBehavior.STATE_HALF_EXPANDED) cancelAnimator()

                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> sheetInteractionListener?.onSheetCollapsed()

                    BottomSheetBehavior.STATE_EXPANDED -> sheetInteractionListener?.onSheetExpanded()

                    else -> sheetInteractionListener?.onSheetOtherState()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do Nothing
            }
        })
        // With the hint bounce the sheet half-expands to 30% of its parent's height, leaving more
        // of the page visible; otherwise it goes to 70%.
        if (shouldAnimate) {
            behavior?.halfExpandedRatio = 0.3F
        } else {
            behavior?.halfExpandedRatio = 0.7F
        }
    }

    fun startHintAnimation() {
        animatorSet = AnimatorSet()
        // Moves the parent, not this view, between -25 and +25 px on translationY.
        val pushUp = ObjectAnimator.ofFloat(parent, "translationY", -25f, 25f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Each leg takes half the configured duration, and the repeat count is doubled in
            // REVERSE mode, so one configured count is a full up-and-down cycle. Example: duration
            // 1000 and repeatCount 3 give 500 ms legs with repeatCount 6, which is seven legs in
            // all.
            duration = (config?.data?.sheetAnimation?.duration ?: 0L) / 2
            repeatCount = (config?.data?.sheetAnimation?.repeatCount ?: 0) * 2
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorSet?.play(pushUp)
        animatorSet?.start()
    }

    /**
     * The guest's star rating from the page's rating view: once a star is given the sheet stops
     * its hint bounce, which moves the page under the rating view.
     */
    fun setRating(rating: Int) {
        if (rating > 0) {
            shouldAnimateHint = false
            cancelAnimator()
        }
    }

    fun cancelAnimator() {
        animatorSet?.end()
        // Clearing the reference makes later calls do nothing until startHintAnimation builds a
        // new set.
        animatorSet = null
    }

    fun isExpanded(): Boolean {
        // Half-expanded counts as expanded, so a footer tap from half height collapses the sheet.
        val behaviour = bottomSheetBehavior ?: return false
        return (behaviour.state == BottomSheetBehavior.STATE_EXPANDED ||
                behaviour.state == BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    override fun onClick(view: View?) {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    fun setSpacerHeight(height: Int) {
        binding.divider?.apply {
            // requestLayout is needed because changing layoutParams.height alone does not trigger
            // a new measure.
            layoutParams.height = height
            requestLayout()
        }
    }

    fun bindConfig(config: BookingBottomSheetConfig) {
        binding.emptyText.text = config.title
        this.config = config
        val mappedConfigs = mutableListOf<OyoWidgetConfig>()
        val list = this.config?.data?.widgetsList

        // Null entries in the config's list are dropped before the list goes to the adapter.
        list?.forEach { config ->
            config ?: return@forEach
            mappedConfigs.add(config)
        }
        adapterLazy.value.submitList(mappedConfigs)
    }

    fun logBottomSheetExpanded() {
        // Runs in a new scope on the default dispatcher, so the logger is called off the main
        // thread and the job is not tied to the view's lifecycle.
        CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
            val logEntityList = mutableListOf<String>()
            val logEntityId = mutableListOf<Int>()
            this@BcpBottomSheetView.config?.data?.widgetsList?.forEach { config ->
                config ?: return@forEach
                // Type 195 configs add every non-null CTA title and type 196 adds the widget
                // title. Entries of other types add no name but still add their id, so the two
                // logged lists can differ in length.
                when (config.typeInt) {
                    // primary action widget
                    195 -> {
                        (config as BcpPrimaryActionConfig).data?.primaryActionCtas?.forEach { cta ->
                            logEntityList.add(cta.title ?: return@forEach)
                        }
                    }

                    // secondary action widget
                    196 -> {
                        (config as BcpSecondaryActionConfig).data?.title?.let {
                            logEntityList.add(it)
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
                logEntityId.add(config.id)
            }
            // Example: CTA titles "Call" and "Directions" with widget ids 12 and 15 log the event
            // name "Call,Directions" and the ids "12,15".
            val eventData = EventDataBuilder()
                .setEventName(logEntityList.joinToString(","))
                .build()
            this@BcpBottomSheetView.logger?.logBottomSheetExpanded(
                eventData,
                logEntityId.joinToString(",")
            )
        }
    }

    private class InteractionListenerWrapper(
        private val listener: InteractionListener,
        private val view: BcpBottomSheetView
    ) : InteractionListener {

        override fun onSheetOtherState() {
            listener.onSheetOtherState()
        }

        override fun onSheetExpanded() {
            listener.onSheetExpanded()
            // Logging runs after the caller's onSheetExpanded, each time the sheet reaches
            // STATE_EXPANDED; half-expanded does not log.
            view.logBottomSheetExpanded()
        }

        override fun onCtaClicked(info: TitleIconCtaInfo) {
            // user clicked on one of the CTA for this bottom sheet so expand this bottom sheet
            view.expand()
            listener.onCtaClicked(info)
        }

        override fun onSheetCollapsed() {
            listener.onSheetCollapsed()
        }
    }

    companion object {
    }
}
