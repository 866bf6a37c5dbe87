/*
 * Renders a meal widget: a horizontal list of meals, a label that opens a meal-detail dialog, and
 * an optional urgency banner. init sets up the list once with its layout manager, adapter and
 * divider. bind attaches the plugin and fills each part from the config, hiding the list when
 * there are no meals. The detail dialog is created on the first tap and reused after that.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.DrawableUtils
import unnamed.HotelMealWidgetBinding
import unnamed.HotelMealWidgetViewPlugin
import unnamed.IconUtils
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.MealWidgetPlugin
import unnamed.MealWidgetAdapter
import unnamed.MealDetailsDialog
import unnamed.ResourceUtils

class HotelMealWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelMealWidgetConfig> {

    private var plugin: MealWidgetPlugin? = null
    private var mealDetailsDialog: MealDetailsDialog? = null

    /**
     * Inflated without a parent and added to this view in init.
     */
    private val binding = HotelMealWidgetBinding.inflate(LayoutInflater.from(context))
    private val adapter = MealWidgetAdapter()

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, which fits the horizontal layout
        // manager.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, 0).apply {
            setDrawable(DrawableUtils.createDividerDrawable(context, 1, R.color.white_label_clr))
        })
        binding.titleText.applyDecoration()
    }

    override fun bind(config: HotelMealWidgetConfig?) {
        config?.let {
            // The cast requires widgetPlugin to be a MealWidgetPlugin.
            plugin = it.widgetPlugin as MealWidgetPlugin
            plugin?.attach()

            // A blank title leaves the text already in titleText.
            BooleanUtils.nullIfBlank(it.title)?.let{
                binding.titleText.text = it
            }

            // The adapter is refreshed only when meals are present; an empty list hides the
            // list instead.
            if (BooleanUtils.nullIfEmpty(it.data?.meals) != null) {
                binding.recyclerView.visibility = View.VISIBLE
                adapter.bindWidgetConfig(it)
            } else {
                binding.recyclerView.visibility = View.GONE
            }

            // The label text is set only when non-empty, but the listener is always replaced, so
            // it captures this bind's mealDetail.
            it.data?.mealDetailData?.let { mealDetail ->
                if ( !mealDetail.label.isNullOrEmpty()){
                    binding.labelText.text = it.data?.mealDetailData?.label
                }
                binding.labelText.setOnClickListener {
                    // Taps do nothing when there are no detail items.
                    if (mealDetail.items.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    // One dialog is reused across taps, so the isShowing check guards against
                    // showing it twice.
                    with(mealDetailsDialog ?: MealDetailsDialog(context).also { d -> mealDetailsDialog = d }) dialog@{
                        if (isShowing) {
                            return@dialog
                        }
                        // The reused dialog is refilled with the latest mealDetail before each
                        // show.
                        setMealDetail(mealDetail)
                        show()
                        plugin?.trackEvent("details")
                    }
                }
            }

            it.data?.urgencyMealData?.let {
                if (it.title.isNullOrEmpty()){
                    // This return exits bind itself; since this is the last step, only the banner
                    // setup is skipped and its visibility is left as it was.
                    return
                }
                binding.urgencySheet.visibility = View.VISIBLE
                binding.urgencyText.text = it.title

                // Background and text colours come from the data, with resource colours passed in
                // as defaults.
                binding.urgencySheet.setSheetColor(AppUtils2.parseColorOrDefault(it.background, ResourceUtils.getColor(
                    R.color.urgency_container_color
                )))

                binding.urgencyText.setTextColor(AppUtils2.parseColorOrDefault(it.textColor, ResourceUtils.getColor(
                    R.color.text_red)))

                // The icon is looked up by iconCode converted to an int; with no code the image
                // stays as it was.
                it.iconCode?.let {
                    binding.urgencyIcon.setImageDrawable(ResourceUtils.getDrawable(context, IconUtils.getIcon(it.toInt()).iconId))
                }
            }
        }
    }

    /**
     * The payload is ignored; a full bind runs.
     */
    override fun bindWithPayload(config: HotelMealWidgetConfig?, payload: Any?) {
        bind(config)
    }
}
