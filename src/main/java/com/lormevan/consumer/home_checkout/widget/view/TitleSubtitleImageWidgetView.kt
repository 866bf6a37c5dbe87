/*
 * A FrameLayout widget that shows a title, a subtitle and an image from a
 * TitleSubtitleImageConfig, and turns a tap on the image into either a directions screen or a CTA
 * callback. The constructor inflates the binding and adds it as the only child, with this view set
 * as the image's click listener. bind() stores the config and fills or hides the child views.
 * onClick() reads only that stored config, so a tap before any bind, or after a bind with null
 * data, does nothing. widgetsToViewListener and logger are set by the caller from outside, and
 * each branch that uses them is skipped while they are null.
 */
package com.lormevan.consumer.home_checkout.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView
import com.lormevan.consumer.home_checkout.model.widgetconfigs.TitleSubtitleImageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.BindableView
import unnamed.BookingConfirmationPresenter
import unnamed.BookingDeeplinks
import unnamed.CoroutineDispatchers
import unnamed.EventDataBuilder
import unnamed.HceTitleSubtitleImageBinding
import unnamed.ImageRequestBuilder
import unnamed.NumberUtils
import unnamed.StringUtils
import unnamed.isVisible

class TitleSubtitleImageWidgetView : FrameLayout, BindableView<TitleSubtitleImageConfig?>, View.OnClickListener {
    /**
     * Null until bind() receives a config with data, and reset to null when a later bind gets
     * none; onClick() treats null as "ignore the tap".
     */
    private var config: TitleSubtitleImageConfig? = null
    /**
     * First touched in initView(), so inflation happens in the constructor and not on first bind.
     */
    private val binding: HceTitleSubtitleImageBinding by lazy { HceTitleSubtitleImageBinding.inflate(LayoutInflater.from(context)) }
    private val bcpUtils: BookingDeeplinks by lazy { BookingDeeplinks() }
    /**
     * Created on the first directions tap; the cast needs the view's context to be a BaseActivity
     * at that moment.
     */
    private val bcpNavigator: BookingConfirmationPresenter by lazy { BookingConfirmationPresenter(context as BaseActivity) }
    var widgetsToViewListener: BcpBottomSheetView.InteractionListener? = null
    var logger: BookingConfirmationLogger? = null

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView()
    }


    private fun initView() {
        // These params may be replaced by whatever a parent passes when it adds the view.
        layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16dp of horizontal padding is converted to pixels; top and bottom padding stay 0.
        val padding = AppUtils.dpToPx(16f)
        setPadding(padding, 0, padding, 0)
        addView(binding.root)
        binding.tvHceImageWidgetTitle.resetTypeface()
        // Only the image takes clicks, not the title or subtitle.
        binding.uivHceImageWidgetImage.setOnClickListener(this)
    }

    override fun bind(config: TitleSubtitleImageConfig?) {
        val data = config?.data
        // A config whose data is null is handled like a null config: the whole widget is hidden
        // and later taps are ignored.
        if (config == null || data == null) {
            this.config = null
            visibility = View.GONE
            return
        }

        this.config = config
        visibility = View.VISIBLE
        binding.tvHceImageWidgetTitle.text = data.title
        binding.tvHceImageWidgetSubtitle.text = data.subTitle
        // orZero turns a null ratio into 0, so a null, zero or negative ratio leaves the image's
        // current sizeRatio as it was; the !! is reached only for a positive, non-null value.
        if (NumberUtils.orZero(data.aspectRatio) > 0) {
            binding.uivHceImageWidgetImage.sizeRatio = data.aspectRatio!!.toFloat()
        }
        if (StringUtils.isNullOrEmpty(data.imageUrl)) {
            binding.uivHceImageWidgetImage.visibility = View.GONE
        } else {
            binding.uivHceImageWidgetImage.visibility = View.VISIBLE
            // The placeholder is shown until the image at imageUrl has loaded.
            ImageRequestBuilder.with(context)
                .url(data.imageUrl)
                .preload(true)
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .imageView(binding.uivHceImageWidgetImage)
                .into()
        }
        // The container is shown only when some text and the image are visible
        if (!binding.tvHceImageWidgetTitle.isVisible() &&
            !binding.tvHceImageWidgetSubtitle.isVisible()
        ) {
            binding.container.visibility = View.GONE
        } else {
            if (binding.uivHceImageWidgetImage.isVisible()) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
    }

    /**
     * prevConfig is ignored; every call does a full bind.
     */
    override fun bind(config: TitleSubtitleImageConfig?, prevConfig: Any?) {
        bind(config)
    }

    override fun onClick(view: View?) {
        val config = this.config
        if (config != null) {
            val data = config.data
            // A directions deeplink opens directions from directionsData; any other cta, including
            // null, goes to the listener wrapped in TitleIconCtaInfo.
            if (bcpUtils.isDirectionsDeeplink(data?.cta)) {
                bcpNavigator.openDirections(data?.directionsData)
            } else {
                widgetsToViewListener?.onCtaClicked(TitleIconCtaInfo(cta = data?.cta))
            }
            // Logging runs only when a logger is set, and it runs in a coroutine on the default
            // dispatcher, so the click handler returns without waiting for it; the event name and
            // the source are both config.type.
            logger?.let {
                CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
                    val data = EventDataBuilder()
                        .setEventName(config.type)
                        .setSource(config.type)
                        .setEventId(config.id)
                        .build()
                    // The logger is read again inside the coroutine, so clearing it before the
                    // coroutine runs means nothing is logged.
                    logger?.logWidgetClicked(data)
                }
            }
        }
    }


}
