/*
 * Renders a titled list of hotel cards in a RecyclerView, with an optional show-more button, and
 * switches the list between horizontal and vertical layout on each bind. bind stores the config
 * and its widget plugin, hands mrcList to the MrcAdapter and swaps the layout manager and divider
 * decoration by the verticalHotelMrc flag. Clicks from the adapter come back through the callbacks
 * object, which forwards most of them to the plugin. URL clicks also open hotel media through the
 * navigator. CTA clicks are combined with the stored booking data before they reach the booking
 * listener. The show-more click reads the stored config, so it only has content after bind.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.manager.BookingBtnPresenter
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody
import com.lormevan.consumer.hotel_v2.model.common.CTAData
import unnamed.AppUtils
import unnamed.BindableView
import unnamed.BookingClickListener
import unnamed.DeepLinkRouter
import unnamed.HotelMrcBinding
import unnamed.HotelMrcListener
import unnamed.MrcEventDelegate
import unnamed.HotelPageNavigator
import unnamed.MrcAdapter
import unnamed.FontManager
import androidx.core.content.ContextCompat
import unnamed.BooleanUtils
import unnamed.orFalse
import androidx.recyclerview.widget.DividerItemDecoration

class HotelMrcWidgetView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), BindableView<HotelMrcConfig?>, View.OnClickListener {
    /**
     * Inflated without a parent; init attaches the root to this FrameLayout with addView.
     */
    private val binding by lazy { HotelMrcBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Both decorations are assigned in initViews, which init calls, so they exist before any bind
     * touches them.
     */
    private lateinit var dividerItemDecorationHorizontal: DividerItemDecoration
    private lateinit var dividerItemDecorationVertical: DividerItemDecoration
    /**
     * Lazy, so the context cast runs on the first URL click rather than at construction; a context
     * that is not a BaseActivity fails only then, with a ClassCastException.
     */
    private val hotelNavigator by lazy {
        // Wrapped contexts are unwrapped once to reach the hosting activity
        val activity = if (context !is Activity && context is ContextWrapper) {
            context.baseContext as BaseActivity
        } else {
            context as BaseActivity
        }
        HotelPageNavigator(activity)
    }

    /**
     * Replaced on every bind; before the first bind it is null and the safe calls below drop every
     * event.
     */
    private var plugin: MrcEventDelegate? = null
    private var adapter: MrcAdapter? = null
    private var bookingClickListener: BookingClickListener? = null

    /**
     * Read later by the CTA callback for booking data and by onClick for the show-more request.
     */
    private var config: HotelMrcConfig? = null

    /**
     * One listener instance is shared by the adapter and by onClick, so both paths reach the same
     * plugin.
     */
    private val callbacks = object : HotelMrcListener {
        override fun onRequestAction(position: Int, index: Int, extra: RequestUrlBody?) {
            plugin?.onRequestAction(position, index, extra)
        }

        override fun onRequestOpen(extra: RequestUrlBody?, view: Context) {
            plugin?.onRequestOpen(extra, view)
        }

        override fun notifyAction() {
        }

        override fun onUrlOpen(position: Int, url: String, view: Context) {
            plugin?.onUrlOpen(position, url, view)
        }

        override fun onUrlClick(
            mrcIndex: Int,
            url: String
        ) {
            // Media opens first with only the URL set, and the plugin is told afterwards.
            hotelNavigator.openHotelMedia(
                url,
                null,
                null,
                null,
                null,
                false
            )
            plugin?.onUrlClick(mrcIndex, url)
        }

        override fun onCtaClick(
            listIndex: Int,
            rowIndex: Int,
            widgetType: Int,
            cta: CTAData?,
            storePageUrl: String?,
            popUpUrl: String?,
            utmSource: String?,
            utmContent: String?
        ) {
            // Runs before the listener call, so the listener receives the same cta object after it
            // has gone through addBookingFields with the last bound config's bookingData and the
            // UTM values.
            BookingBtnPresenter.addBookingFields(
                cta,
                this@HotelMrcWidgetView.config?.data?.bookingData,
                utmSource,
                utmContent
            )
            bookingClickListener?.onBookingBtnClick(widgetType, cta, storePageUrl, popUpUrl)
        }

        override fun onRequestClick(index: Int, request: RequestUrlBody?) {
            plugin?.onRequestClick(index, request)
        }

        override fun onItemClick(index: Int) {
            plugin?.onItemClick(index)
        }

    }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        initViews()
    }

    fun initViews() {
        // The adapter is created once; later binds only replace its items.
        adapter = MrcAdapter(callbacks)
        dividerItemDecorationHorizontal = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)

        //Setup Horizontal Divider
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A transparent 8dp by 0dp drawable, so horizontal items are separated by an 8dp gap
            // and no visible line.
            setSize(AppUtils.dpToPx(8f), AppUtils.dpToPx(0f))
            setColor(ContextCompat.getColor(context, R.color.transparent))
        }
            .also { dividerItemDecorationHorizontal.setDrawable(it) }

        dividerItemDecorationVertical = DeepLinkRouter.getVerticalDivider(context)

        binding.mrcList.apply {
            adapter = this@HotelMrcWidgetView.adapter
        }
        // Only the show-more button is registered, which is why onClick can cast its view to
        // TextView.
        binding.showMore.setOnClickListener(this)
    }

    override fun bind(model: HotelMrcConfig?) {
        // A null model returns early and leaves the previous title, list and plugin in place.
        model ?: return

        binding.title.apply {
            FontManager.applyBoldTypeface(this)
            text = model.title
        }
        // The button is shown only when the CTA exists, and its label comes from the CTA title.
        val showMoreCTA = model.data?.showMoreOptionCTA
        showMoreCTA?.let {
            binding.showMore.visibility = VISIBLE
            binding.showMore.text = it.title
        } ?: run {
            binding.showMore.visibility = GONE
        }
        // Each bind swaps in the model's plugin and calls its notifyAction right away.
        plugin = (model.widgetPlugin as MrcEventDelegate)
            .apply {
                notifyAction()
            }
        config = model
        // When nullIfEmpty yields null, setItems is not called and the adapter keeps the items it
        // already held.
        BooleanUtils.nullIfEmpty(model.data?.mrcList)
            ?.let {
                adapter?.setItems(
                    it,
                    model.data?.verticalHotelMrc.orFalse()
                )
            }
        // orFalse turns a missing flag into false, so the horizontal layout is the default.
        if (model.data?.verticalHotelMrc.orFalse()) {
            binding.mrcList.apply {
                // A new layout manager is created on every bind, even when the orientation does
                // not change.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Removing before adding also stops repeated vertical binds from stacking the same
                // decoration twice.
                removeItemDecoration(dividerItemDecorationHorizontal)
                removeItemDecoration(dividerItemDecorationVertical)
                addItemDecoration(dividerItemDecorationVertical)
            }
        } else {
            binding.mrcList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Both decorations are removed, so switching orientation between binds leaves
                // only the matching one attached.
                removeItemDecoration(dividerItemDecorationVertical)
                removeItemDecoration(dividerItemDecorationHorizontal)
                addItemDecoration(dividerItemDecorationHorizontal)
            }
        }
    }

    override fun bindWithPayload(model: HotelMrcConfig?, payload: Any?) {
        // The payload is ignored, and every update is a full rebind.
        bind(model)
    }

    override fun onClick(view: View?) {
        if ((view as TextView).id == R.id.mrc_show_more) {
            val showMoreCTA = config?.data?.showMoreOptionCTA
            // Nulls anywhere along the CTA chain pass through as null url or body instead of
            // skipping the call.
            val ctaData = RequestUrlBody(showMoreCTA?.ctaData?.request?.url, showMoreCTA?.ctaData?.request?.body?.body)
            // Going through callbacks sends the request to the current plugin's onRequestOpen.
            callbacks.onRequestOpen(ctaData, context)
        }
    }

    /**
     * Read at click time, so the listener can be set before or after bind.
     */
    fun setBookingBtnClickListener(listener: BookingClickListener?) {
        this.bookingClickListener = listener
    }
}
