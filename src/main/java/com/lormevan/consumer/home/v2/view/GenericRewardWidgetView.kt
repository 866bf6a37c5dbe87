/*
 * Shows a reward card with an optional title and one piece of media (a GIF, a Lottie animation or
 * a still image), plus a CTA button that appears only alongside the Lottie animation. bind checks
 * the config and plugin and stores them, then bindData sets the title and margins and passes the
 * media type and URL to loadMedia. loadMedia picks which view to show and hides the whole card on
 * any load failure. Taps on the button, the animation or the image all go through handleCtaClick,
 * which opens the CTA URL and then tells the plugin. loadMedia and handleCtaClick read the
 * lateinit config, so bind must run before either is used.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.ActionHandler2
import unnamed.BindableView
import unnamed.GenericRewardWidgetBinding
import unnamed.ImageLoader
import unnamed.ResourceUtils
import unnamed.GenericRewardWidgetPlugin
import unnamed.dpToPx
import unnamed.isEmpty
import unnamed.isTrue
import unnamed.parseColorOrDefault
import unnamed.setVisible
import unnamed.toFloatOrZero

class GenericRewardWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs),
    BindableView<GenericRewardWidgetConfig> {

    /**
     * Assigned only by bind after the null and plugin checks pass, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: GenericRewardWidgetConfig
    private var plugin: GenericRewardWidgetPlugin? = null
    val binding: GenericRewardWidgetBinding =
        GenericRewardWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null unless the context is a BaseActivity; in that case CTA taps open nothing but
     * still reach the plugin.
     */
    private var navigator: ActionHandler2? = null

    init {
        // Default margin on every side; bindData later replaces these layout params through
        // applyMargin.
        val margin = ResourceUtils.getDimension(R.dimen.margin_dp_16).toInt()
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
        applyDecoration(true, ResourceUtils.getColor(R.color.transparent), 0)
        setSheetRadius(ResourceUtils.getDimension(R.dimen.corner_radius_medium))
        if (context is BaseActivity) {
            navigator = ActionHandler2(context as BaseActivity)
        }
    }

    /**
     * A null CTA gives an empty title, and a missing or unparseable bgColor falls back to red.
     */
    private fun setButtonView(cta: CTA?) {
        binding.ctaButton.apply {
            text = cta?.title.orEmpty()
            setSheetColor(parseColorOrDefault(cta?.bgColor, ResourceUtils.getColor(R.color.red)))
        }
    }

    /**
     * Hides only the inflated root, and bind turns it back on, so a later successful bind undoes
     * any earlier hide.
     */
    private fun hide() {
        binding.root.setVisible(false)
    }


    /**
     * Image and Lottie are exclusive: true shows only the image, and false shows the animation
     * together with the CTA button.
     */
    fun setMediaVisibility(isImageVisible: Boolean) {
        binding.apply {
            mediaImage.setVisible(isImageVisible)
            lottieView.setVisible(!isImageVisible)
            ctaButton.setVisible(!isImageVisible)
        }
    }


    //Used to load gif,lottie and image
    fun loadMedia(mediaType: String?, mediaUrl: String?) {
        // A missing type or URL hides the card instead of showing an empty frame.
        if (isEmpty(mediaType) || isEmpty(mediaUrl)) {
            hide()
            return
        }
        binding.apply {
            // A ratio that converts to zero or less leaves the image at its default sizing.
            if (config.data?.aspectRatio.toFloatOrZero() > 0f) {
                mediaImage.setSizeRatio(config.data?.aspectRatio!!)
            }
            val imageLoader = ImageLoader.with(context)
                .cornerRadius(dpToPx(4f))
                .listener(object : RequestListener<Any?> {
                    // Returning false lets Glide still run its normal failure handling after the
                    // card is hidden.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Any?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        hide()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Any?,
                        model: Any?,
                        target: Target<Any?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded resource into the image view
                        // as usual.
                        return false
                    }
                }).url(mediaUrl)
                .imageView(mediaImage)
            // Resets to image mode first, so a rebind from Lottie to an image does not leave the
            // animation showing; only the Lottie branch switches back.
            setMediaVisibility(true)
            when {
                "gif".equals(mediaType, true) -> {
                    // The only difference from the still-image branch is the dontTransform call.
                    imageLoader.dontTransform().into()
                }
                "lottie".equals(mediaType, true) -> {
                    setMediaVisibility(false)
                    setButtonView(config.data?.cta)
                    lottieView.apply {
                        setAnimationFromUrl(mediaUrl)
                        setFailureListener(object : LottieListener<Throwable?> {
                            override fun onResult(result: Throwable?) {
                                hide()
                            }
                        })
                        playAnimation()
                        // A repeat count of -1 makes the animation loop without end.
                        repeatCount = -1
                    }
                }
                "image".equals(mediaType, true) -> {
                    imageLoader.into()
                }
                else -> hide()
            }
        }
    }

    /**
     * Navigation runs before the plugin callback; with no navigator, only the callback runs.
     */
    private fun handleCtaClick() {
        navigator?.openUrl(config.data?.cta?.ctaData?.actionUrl)
        plugin?.onCtaClicked()
    }

    /**
     * Replaces the whole layout params, so width and height reset to match-parent and
     * wrap-content; the value is in dp, so 16f is converted through dpToPx(16f) for each side.
     */
    fun applyMargin(margin: Float) {
        val margin = dpToPx(margin)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            ctaButton.setOnClickListener { handleCtaClick() }
            lottieView.setOnClickListener { handleCtaClick() }
            mediaImage.setOnClickListener { handleCtaClick() }
        }
    }

    private fun bindData() {
        // Null data hides the card and skips the title, margin and media setup.
        val data = config.data ?: run {
            hide()
            return
        }
        when (data.titleObject?.text.isNullOrBlank()) {
            true -> binding.titleView.visibility = View.GONE
            false -> {
                binding.titleView.visibility = View.VISIBLE
                binding.titleObject = data.titleObject
            }
        }

        // A showPadding value that isTrue rejects gives 0 margins; otherwise the margin is 16 dp.
        if (!isTrue(data.showPadding)) {
            applyMargin(0f)
        } else {
            applyMargin(16f)
        }

        loadMedia(data.mediaType, data.mediaData)
    }


    override fun bind(config: GenericRewardWidgetConfig?) {
        // Returns before anything is stored, so the previously bound config and plugin stay in
        // place.
        if (config == null || config.widgetPlugin !is GenericRewardWidgetPlugin) {
            hide()
            return
        }

        this.config = config

        binding.root.setVisible(true)
        plugin = config.widgetPlugin as GenericRewardWidgetPlugin

        // Data is bound before the listeners are attached and before the plugin receives onBound.
        bindData()

        bindClickListeners()

        plugin?.onBound()

    }

    /**
     * The payload is ignored, so every update is a full rebind.
     */
    override fun bindWithPayload(
        config: GenericRewardWidgetConfig?,
        payload: Any?
    ) {
        bind(config)
    }

}
