/*
 * Builds a toolbar row by inflating a data-bound layout into this ConstraintLayout during
 * construction, then wiring its close icon and its sort container. Close triggers the hosting
 * Activity's back press. Sort is reported to the context when the context implements
 * SortOptionResultListener. The optional icon and the sort button keep the visibility the layout
 * gives them until the caller shows them.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.lormevan.consumer.R
import unnamed.AppUtils2
import androidx.databinding.DataBindingUtil
import unnamed.DrawableUtils
import unnamed.IconRowBinding
import unnamed.ResourceUtils
import unnamed.SortOptionResultListener

class ReviewDetailToolbar @kotlin.jvm.JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding : IconRowBinding
    private var sortOptionListener : SortOptionResultListener? = null

    init {
        inflateBinding()
    }

    /**
     * Only a context that is itself an Activity gets the back press; a wrapping context makes the
     * click do nothing.
     */
    private fun onBackClicked(view: View){
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
    }

    private fun onSortClicked(view: View){
        sortOptionListener?.onSortOptionClick()
    }

    fun showOptionalView(){
        binding.iconImage.visibility = View.VISIBLE
    }

    fun showSortButton(){
        binding.arrowContainer.visibility = View.VISIBLE
    }

    fun setTitle(title: String){
        binding.titleText.text = title
    }

    fun inflateBinding(){

        // Default params for when the toolbar is built in code; a parent that adds it with its own
        // params replaces them.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout's generated binding must be IconRowBinding, or the cast throws; attaching to
        // this view makes the row its child.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.review_detail_toolbar_view, this, true) as IconRowBinding
        setupViews()
    }

    fun setupViews(){
        // The listener is looked up once here, so a context that gains the role later is not seen.
        if (context is SortOptionResultListener) {
            sortOptionListener = context as SortOptionResultListener
        }
        binding.closeIcon.setOnClickListener(::onBackClicked)
        binding.arrowContainer.setOnClickListener(::onSortClicked)
        // The container gets a 1 dp border and a 2 dp radius on all four corners.
        val radius = AppUtils2.dpToPx(2f)
        binding.arrowContainer.background =
                DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.grey_fa),
                        AppUtils2.dpToPx(1f), ResourceUtils.getColor(R.color.action_button_grey_border),
                        radius, radius, radius, radius)

    }
}
