/*
 * Shows a hotel's rating header, image reviews, review rows and a footer call-to-action from a
 * HotelRatingReviewV2Config, and sends footer and review-image taps to the config's event plugin
 * and to HotelPageNavigator. The layout is inflated once in init, where both footer views are
 * wired to this view's onClick. bind can run many times and sets each section's visibility and
 * content from the config's data. It stores the plugin and the footer CTA in fields that onClick
 * and the review-row listener read later. Unbranded properties stop after the basic header, so no
 * plugin is stored for them.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewV2Config
import com.lormevan.consumer.hotel_v2.model.ReportData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewRowView
import unnamed.AppFlags
import unnamed.BindableView
import unnamed.HotelPageNavigator
import unnamed.HotelRatingReviewWidgetBinding
import unnamed.ReviewImageClickListener
import unnamed.WeakRatingReviewEvents
import unnamed.FontManager
import unnamed.getColorOrDefault
import unnamed.setVisible

class HotelRatingReviewV2WidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelRatingReviewV2Config?>,
    View.OnClickListener {

    /**
     * Inflated on first access, which is the addView call in init; it is inflated without a parent
     * and attached there by hand.
     */
    private val binding by lazy { HotelRatingReviewWidgetBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Created on first use; the cast requires the hosting context to be a BaseActivity and throws
     * otherwise.
     */
    private val hotelNavigator by lazy { HotelPageNavigator(context as BaseActivity) }
    /**
     * Set by bind for branded properties and read by onClick and the review-row listener; while it
     * is null those callbacks skip their plugin calls.
     */
    private var widgetPlugin: WeakRatingReviewEvents? = null
    /**
     * Footer CTA from the last bind that supplied one; onClick takes its action URL and hands the
     * whole CTA to the navigator.
     */
    private var footerCta: CTA? = null

    init {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.footerLink.initView(context, null, 0)
        // Both footer variants share one click handler, which tells them apart by view id.
        binding.footerLink.setOnClickListener(this)
        binding.borderedFooterButton.setOnClickListener(this)
        FontManager.applyBoldTypeface(binding.ratingHeader.title)
        FontManager.applyBoldTypeface(binding.ratingHeader.titleV2)
    }

    override fun bind(config: HotelRatingReviewV2Config?) {
        if (config == null) return
        val data = config.data ?: return
        // Unbranded properties only show the basic ratings header
        if (data.unbrandedProperty) {
            // Only the classic ratings header stays visible; reviews, the footer link, the
            // bordered button and the extra action view are hidden before returning.
            binding.ratingHeader.ratingsLayout.setVisible(true)
            binding.ratingHeader.ratingsV2Layout.setVisible(false)
            binding.reviewsContainer.setVisible(false)
            binding.footerLink.setVisible(false)
            binding.ratingHeader.ratingExtraActionView.setVisible(false)

            binding.ratingHeader.title.text = config.title

            data.ratingsData?.also {
                binding.ratingHeader.ratingsView.setData(it)
            }

            binding.borderedFooterButton.visibility = View.GONE
            return
        }
        // Precondition: config.widgetPlugin must be a non-null WeakRatingReviewEvents, since this
        // cast throws for null or any other type.
        widgetPlugin = config.widgetPlugin as WeakRatingReviewEvents
        widgetPlugin?.onWriteReview()

        // When the flag is set, both extra header views are hidden; otherwise their visibility is
        // left as it was.
        if (AppFlags.IS_CHINA) {
            binding.ratingHeader.ratingExtraView.visibility = View.GONE
            binding.ratingHeader.ratingExtraActionView.visibility = View.GONE
        }

        when {
            // Classic ratings take priority: with both ratingsData and ratingsV2Data present, the
            // classic layout is used and ratingsV2Data is ignored.
            data.ratingsData != null -> {
                binding.ratingHeader.ratingsV2Layout.visibility = View.GONE
                binding.ratingHeader.title.text = config.title
                binding.ratingHeader.ratingsView.visibility = View.VISIBLE
                binding.ratingHeader.ratingsView.setData(data.ratingsData!!)
            }

            else -> {
                // V2 header mode, reached only when ratingsData is null; its title goes to titleV2
                // instead of title.
                binding.ratingHeader.ratingsLayout.visibility = View.GONE
                binding.ratingHeader.titleV2.text = config.title
                when {
                    data.ratingsV2Data != null -> {
                        binding.ratingHeader.ratingsV2View.visibility = View.VISIBLE
                        binding.ratingHeader.ratingsV2View.setData(data.ratingsV2Data!!)
                    }

                    else -> {
                        binding.ratingHeader.ratingsV2View.visibility = View.GONE
                    }
                }
                when {
                    // The summary shows whenever reviewData exists, even if its reviews list is
                    // null.
                    data.reviewData != null -> {
                        binding.ratingHeader.reviewsSummaryView.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.ratingHeader.reviewsSummaryView.visibility = View.GONE
                    }
                }
            }
        }

        val imageReview = data.imageReviewsConfig
        if (imageReview == null) {
            binding.imageReviewsView.visibility = View.GONE
        } else {
            binding.imageReviewsView.visibility = VISIBLE
            // The page name is set before bind so it is in place when the image reviews are bound.
            binding.imageReviewsView.setPageName("Hotel Details Page")
            binding.imageReviewsView.bind(imageReview)
        }

        // Rows from earlier binds are removed first so that rebinding does not stack duplicate
        // rows.
        binding.reviewsContainer.removeAllViews()
        val reviewData = data.reviewData
        val reviews = reviewData?.reviews
        if (reviewData == null || reviews == null) {
            binding.reviewsContainer.visibility = View.GONE
        } else {
            // Each non-null review becomes one row and null entries are skipped; the first row
            // turns the container on, so an empty or all-null list leaves its visibility as
            // earlier binds set it.
            for (review in reviews) {
                if (review == null) continue
                binding.reviewsContainer.visibility = View.VISIBLE
                val reviewRowView = RatingReviewRowView(context)
                reviewRowView.setListener(reviewRowListener)
                if (review.userImage != null) widgetPlugin?.onSeeAllClicked()
                reviewRowView.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Every row gets the same report data, built from the review data's shared report
                // sheet and CTAs.
                reviewRowView.bindReviewData(
                    review,
                    false,
                    true,
                    ReportData(reviewData.reportSheetData, reviewData.reportCta, reviewData.reportedCta)
                )
                binding.reviewsContainer.addView(reviewRowView)
            }
        }

        val footerCta = data.footerCta
        if (footerCta != null) {
            // For example, type "bordered_button" shows the bordered button with titleColor and
            // borderColor, which fall back to text_link_blue and button_blue; any other type, or a
            // null designType, shows the plain link with the CTA title.
            if ("bordered_button" == footerCta.designType?.type) {
                    binding.footerLink.visibility = View.GONE
                    binding.borderedFooterButton.visibility = View.VISIBLE
                    binding.borderedFooterText.setTextColor(
                        getColorOrDefault(
                            footerCta.designType?.titleColor,
                            R.color.text_link_blue
                        )
                    )
                    binding.borderedFooterText.text = footerCta.title
                    binding.borderedFooterButton.setStrokeColor(
                        getColorOrDefault(
                            footerCta.designType?.borderColor,
                            R.color.button_blue
                        ))
            } else {
                binding.footerLink.visibility = View.VISIBLE
                binding.footerLink.text = footerCta.title
                binding.borderedFooterButton.visibility = View.GONE
            }
            // Stored only when a footer CTA is present; otherwise both footer views are hidden and
            // the field is not touched.
            this.footerCta = footerCta
        } else {
            binding.footerLink.visibility = View.GONE
            binding.borderedFooterButton.visibility = View.GONE
        }
    }

    /**
     * The payload is ignored and the whole widget is rebound.
     */
    override fun bindWithPayload(config: HotelRatingReviewV2Config?, payload: Any?) {
        bind(config)
    }

    override fun onClick(v: View?) {
        // Because && binds tighter than ||, this returns when v is null or when its id matches
        // neither footer view.
        if (v == null || v.id != binding.borderedFooterButton.id && v.id != binding.footerLink.id) return
        // The text is read from whichever footer view was shown and clicked.
        val linkText = if (v.id == binding.borderedFooterButton.id) {
            binding.borderedFooterText.text.toString()
        } else {
            binding.footerLink.text.toString()
        }
        // The plugin gets the visible label first; navigation follows only if the stored CTA has
        // an action URL.
        widgetPlugin?.onLinkClicked(linkText)
        footerCta?.ctaData?.actionUrl?.let {
            hotelNavigator.handleDeeplink(it, footerCta)
        }
    }

    /**
     * One listener is shared by every review row this view creates.
     */
    private val reviewRowListener = object : ReviewImageClickListener {
        override fun onImageClick(reviewData: ReviewData, reviewPosition: Int, reportData: ReportData?) {
            // Looks up the image at the tapped position and reports it to the plugin if found; the
            // review detail opens either way.
            val image = reviewData.images?.get(reviewPosition)
            image?.let { widgetPlugin?.onImageClicked(it) }
            hotelNavigator.openReviewDetail(reviewData, reviewPosition, reportData)
        }
    }
}
