/*
 * Displays one review from a ReviewData inside a layout that the view inflates into itself. Each
 * bind sets the data-binding variable and refreshes the text views. It then shows or hides the
 * review-source label and logo as a pair, can cap the description at two lines, and toggles the
 * bottom divider. setData is the shorthand for a row with the divider shown.
 */
package com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import unnamed.RatingReviewBinding
import unnamed.StringUtils

class RatingReviewRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: RatingReviewBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.rating_review_row_item,
            this,
            true
        )
    }

    /**
     * Always shows the divider and never touches the description's line limit.
     */
    fun setData(reviewData: ReviewData) {
        bindData(reviewData, true)
    }

    fun bindData(
        reviewData: ReviewData,
        showBottomView: Boolean,
        setReviewLinesLimit: Boolean = false) {
        // The variable is assigned before the refresh calls, so they run against this review's
        // data.
        binding.reviewData = reviewData
        binding.dateText.refresh()
        // When rating is null, both the title and the colour passed to setContent are null.
        binding.ratingView.setContent(reviewData.rating?.title, reviewData.rating?.bgColor)

        binding.ratingDateTv.refresh()
        // The line limit for this text comes from the data itself, not from a constant.
        binding.ratingDateTv.setMaxLines(reviewData.wrapAfterLines)
        binding.verifiedStaysTv.text = reviewData.reviewTitle
        binding.verifiedStaysTv.refresh()
        // A null or empty source hides the label and the logo together, so one never shows without
        // the other.
        if (StringUtils.isEmpty(reviewData.reviewSource)) {
            binding.reviewedOnTv.visibility = View.GONE
            binding.reviewSourceIv.visibility = View.GONE
        } else {
            binding.reviewedOnTv.visibility = View.VISIBLE
            binding.reviewedOnTv.refresh()
            binding.reviewedOnTv.text = reviewData.reviewedOnText
            binding.reviewSourceIv.visibility = View.VISIBLE
            setSourceLogo(binding.reviewSourceIv, reviewData.reviewSource)
        }

        // When false, the description's max lines is not reset here, so a view bound earlier with
        // true keeps its two-line cap.
        if (setReviewLinesLimit) {
            binding.ratingDescTv.setMaxLines(2);
        }

        binding.dividerView.visibility = if (showBottomView) View.VISIBLE else View.GONE
    }

    // Unknown or missing sources fall back to the OYO logo.
    private fun setSourceLogo(view: ImageView, source: String?) {
        // Lowercasing makes the match case-insensitive, so "Google" and "GOOGLE" both get the
        // Google logo.
        when (source?.toLowerCase()) {
            "google" -> view.setImageResource(R.drawable.review_source_google_logo)
            else -> view.setImageResource(R.drawable.review_source_oyo_logo)
        }
    }

}
