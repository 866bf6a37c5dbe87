/*
 * Shows a titled list of booking-management CTAs in a RecyclerView and routes taps on them. Each
 * ready or updated config replaces the title, subtitle and list items, plus the cancel data kept
 * for later taps. It also hands widgetsToViewListener to the config's WidgetPlugin and initializes
 * that plugin. Taps come back through the adapter's Listener: cancel deeplinks open the plugin's
 * cancel flow, edit-name deeplinks ask the plugin to edit, and all others go to the navigator.
 * Every tap is then reported to the plugin by position.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.BookingConfirmationPresenter
import unnamed.BookingDeeplinks
import unnamed.DividerItemDecoration3
import unnamed.DrawableUtils
import unnamed.ManageBookingListAdapter
import unnamed.OyoWidgetCallback
import unnamed.ViewBcpManageWidgetBinding
import unnamed.WidgetPlugin
import unnamed.WidgetPluginListener

class BookingManageWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    OyoWidgetCallback<BookingManageConfig>,
    ManageBookingListAdapter.Listener {

    private val binding by lazy {
        ViewBcpManageWidgetBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The cast to BaseActivity happens on first use, which is the first CTA that falls through to
     * navigation. It throws at that point if the view was built with any other context.
     */
    private val bcpNavigator by lazy { BookingConfirmationPresenter(context as BaseActivity) }

    private val adapter: ManageBookingListAdapter by lazy { ManageBookingListAdapter(context) }

    private val bcpUtils: BookingDeeplinks by lazy { BookingDeeplinks() }

    /**
     * This runs before the initializers of widgetPlugin and cancelData below, which set them to
     * null. Anything initViews assigned to them would be overwritten.
     */
    init {
        initViews()
    }

    private var widgetPlugin: WidgetPlugin? = null
    private var cancelData: BookingCancelData? = null

    var widgetsToViewListener: WidgetPluginListener? = null

    private fun initViews() {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        setupRecyclerView()

        adapter.setListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvBcpManageCtas.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BookingManageWidgetView.adapter

            addItemDecoration(
                DividerItemDecoration3(context, RecyclerView.VERTICAL).apply {
                    setDrawable(
                        DrawableUtils.createDividerDrawable(
                            context,
                            HORIZONTAL_SPACING_PX,
                            R.color.transparent
                        )
                    )
                }
            )
        }
    }

    override fun onConfigReady(config: BookingManageConfig?) {
        // A null config is ignored, leaving the previous plugin, texts, items and cancel data in
        // place.
        config ?: return
        widgetPlugin = config.widgetPlugin as WidgetPlugin?
        widgetPlugin?.apply {
            // The listener is copied into the plugin here, so widgetsToViewListener must be set
            // before config arrives. Later changes to it don't reach the current plugin.
            setWidgetsToViewListener(this@BookingManageWidgetView.widgetsToViewListener)
            initialize()
        }

        binding.apply {
            tvBcpManageTitle.text = config.title.orEmpty()
            tvBcpManageSubtitle.text = config.subtitle.orEmpty()

            val widgetData = config.data
            // Without CTAs, the adapter keeps its old items while the cancel data is cleared. A
            // cancel tap on one of those rows then passes null to showCancel.
            if (widgetData?.bookingManageCtas != null) {
                adapter.setItems(widgetData.bookingManageCtas)
                cancelData = widgetData.bookingCancelData
            } else {
                cancelData = null
            }
        }
    }

    override fun onConfigUpdated(config: BookingManageConfig?, p1: Any?) {
        onConfigReady(config)
    }

    override fun onCtaClick(cta: CTA?, adapterPosition: Int) {
        when {
            // Cancel is checked before edit-name, so a CTA matching both is handled as cancel. The
            // booking id is written into the stored cancel data object itself. With no cancel
            // data, the write is skipped and showCancel receives null.
            bcpUtils.isCancelDeeplink(cta) -> {
                cancelData?.id = bcpUtils.getBookingIdFromDeeplink(cta)
                widgetPlugin?.showCancel(cancelData)
            }
            bcpUtils.isEditNameDeeplink(cta) -> widgetPlugin?.onEditRequested()
            // The page's listener hands it to the page's navigator, which holds the page's
            // container for the booking screens; with no listener, this view's own navigator.
            else -> widgetsToViewListener?.onTitleCtaClicked(TitleIconCtaInfo(cta = cta))
                ?: bcpNavigator.handleNavigationCta(cta)
        }
        // This runs after every branch, including plain navigation.
        widgetPlugin?.onCtaSelected(adapterPosition)
    }

    // region Constants
    companion object {

        private const val HORIZONTAL_SPACING_PX = 20
    }
    // endregion
}
