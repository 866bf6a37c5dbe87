/*
 * Renders a guided-filter card in search results with a title, an optional icon, a row of
 * selectable option chips and, for multi-select configs, an apply button. A shimmer placeholder
 * runs from construction until bind receives a config with data, and then the icon and option
 * views are built from that data. Option views are reused by index, and extra ones are removed. A
 * tap flips the tapped FilterOption's isSelected in place, refreshes the apply button from
 * hasSelectedOption, and posts a state event (8) and an analytics event (9) on callback. A tap on
 * apply posts the same pair with APPLY_CLICK.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.OyoIcon
import com.lormevan.consumer.search_v2.network.model.FilterOption
import com.lormevan.consumer.search_v2.network.model.GuidedFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig
import com.lormevan.consumer.ui.view.OyoFrameLayout
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.AbConfigManager
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.CollectionUtilsKt2
import unnamed.DrawableUtils
import unnamed.FilterAnalyticsEvent
import unnamed.FontManager
import unnamed.GuidedFilterState
import unnamed.SearchResultsGuidedFilterViewBinding
import unnamed.IconUtils
import unnamed.ImageRequestBuilder
import unnamed.LabelDrawable
import unnamed.ResourceUtils
import unnamed.SearchEventBus
import unnamed.StringUtils4
import unnamed.booleanOrFalse
import unnamed.orZero

class SearchResultsGuidedFilterView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OyoFrameLayout(context, attrs, defStyleAttr),
    BindableView<SearchResultsGuidedFilterConfig> {

    val binding: SearchResultsGuidedFilterViewBinding =
        SearchResultsGuidedFilterViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last bound config. Its data is the same object whose filterOptions are shown, so
     * selections toggled in onOptionClicked are what hasSelectedOption and the apply events read.
     */
    var widgetConfig: SearchResultsGuidedFilterConfig? = null

    var callback: SearchEventBus? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Shown until bind gets a config with non-null data; a null config leaves it running.
        showShimmer()
    }

    /**
     * The icon starts visible only for multi-select configs. The source is then chosen in order:
     * the iconLink URL, then the IconUtils icon for iconCode if its iconId is positive, then a
     * drawable resolved from serverKeyName.
     */
    private fun setUpIcon(config: GuidedFilterConfig?) {
        binding.iconView.visibility = if (config?.isMultiSelect.booleanOrFalse()) VISIBLE else GONE
        config?.run {
            val iconConfig = IconUtils.getIcon(iconCode.orZero())
            if (!StringUtils4.isEmpty(iconLink)) {
                ImageRequestBuilder.with(context)
                    .url(iconLink)
                    .imageView(binding.iconView)
                    .into()
            } else {
                if (0 < iconConfig.iconId) {
                    val icon = createIconDrawable(iconConfig)
                    binding.iconView.setImageDrawable(icon)
                } else {
                    // This branch overrides the visibility set above. It becomes VISIBLE when a
                    // resource id is found, otherwise INVISIBLE, which keeps the icon's space in
                    // the layout.
                    val iconId = AppUtils.getDrawableResId(serverKeyName)
                    if (iconId > 0) {
                        binding.iconView.visibility = VISIBLE
                        binding.iconView.setImageResource(iconId)
                    } else {
                        binding.iconView.visibility = INVISIBLE
                    }
                }
            }
        }
    }

    private fun setupGuidedOptions(config: GuidedFilterConfig) {
        // An empty or null option list hides the whole card, and the default arguments hide the
        // apply button.
        if (CollectionUtilsKt2.isNullOrEmpty(config.filterOptions)) {
            binding.root.visibility = GONE
            updateApplyButton()
            return
        } else {
            binding.root.visibility = VISIBLE
        }
        // The list is already known to be non-empty here; the elvis only narrows the nullable
        // type.
        val filterOptions = config.filterOptions ?: return

        val layoutInflater = LayoutInflater.from(context)
        // Existing children are reused by index. For example, with 3 children and 5 options, views
        // 0 to 2 are rebound and 2 new ones are inflated.
        filterOptions.forEachIndexed { index, option ->
            val ctaOptionView = if (index < binding.optionsContainer.childCount) {
                // The cast relies on optionsContainer holding only OyoTextView children, which is
                // all this method adds.
                binding.optionsContainer.getChildAt(index) as OyoTextView
            } else {
                val optionView = layoutInflater.inflate(
                    R.layout.guided_filter_option_item,
                    binding.optionsContainer,
                    false
                ) as OyoTextView
                optionView.id = R.id.guided_search_cta_option
                if (AbConfigManager.getInstance().isCustomFontEnabled()) {
                    FontManager.applyTypeface(optionView)
                }
                binding.optionsContainer.addView(optionView)
                optionView
            }
            bindOptionView(index, option, ctaOptionView)
        }
        // This trims leftovers from an earlier, longer bind. With 5 children and 3 options, 2
        // views are removed starting at index 3.
        if (binding.optionsContainer.childCount > filterOptions.size) {
            binding.optionsContainer.removeViews(
                filterOptions.size,
                binding.optionsContainer.childCount - filterOptions.size
            )
        }
        // This runs after every option is bound, so the enabled state reflects the options'
        // current isSelected values.
        updateApplyButton(
            config.isMultiSelect.booleanOrFalse(),
            hasSelectedOption()
        )
    }

    /**
     * A null option hides its view but leaves it in the container, so child indices still line up
     * with option positions.
     */
    fun bindOptionView(
        itemPosition: Int,
        option: FilterOption?,
        ctaOptionView: OyoTextView
    ) {
        option?.run {
            ctaOptionView.visibility = View.VISIBLE
            val textColorActive = ResourceUtils.getColor(R.color.tomato)
            val textColorTransparent = ResourceUtils.getColor(R.color.transparent)
            val textColor = ResourceUtils.getColor(R.color.tomato_light)
            val textColorInactive = ResourceUtils.getColor(R.color.text_darker)

            val borderColorActive = ResourceUtils.getColor(R.color.tag_stroke_color)
            val borderColorInactive = ResourceUtils.getColor(R.color.tomato_20_opacity)

            // The ripple, text and stroke colors come from state lists. isActivated, set from
            // isSelected below, is what changes the drawn state when an option is toggled.
            ctaOptionView.viewDecoration.setRippleTint(
                DrawableUtils.createColorStateList(textColor, textColor, textColorTransparent)
            )
            ctaOptionView.setTextColor(
                DrawableUtils.createColorStateList(textColorActive, textColorActive, textColorInactive)
            )
            ctaOptionView.viewDecoration.rippleDrawable.setStrokeColorList(
                DrawableUtils.createColorStateList(
                    borderColorInactive,
                    borderColorInactive,
                    borderColorActive
                )
            )
            ctaOptionView.text = name
            ctaOptionView.isActivated = isSelected
            // The option and its position are stored as tags on the view, and onOptionClicked
            // reads the option back from them.
            ctaOptionView.setOnClickListener { onOptionClicked(ctaOptionView, itemPosition, it) }
            ctaOptionView.setTag(R.id.guided_search_cta_option, option)
            ctaOptionView.setTag(R.id.list_sub_item_position, itemPosition)
        } ?: ctaOptionView.run { visibility = View.GONE }
    }

    /**
     * When isIcon is set, iconId names a string resource that is drawn as text, with a 32dp text
     * size and a 48dp minimum size. Otherwise iconId is used as a drawable resource.
     */
    fun createIconDrawable(iconConfig: OyoIcon): Drawable? =
        if (iconConfig.isIcon) {
            LabelDrawable(ResourceUtils.getString(iconConfig.iconId))
                .apply {
                    setTextSize(AppUtils2.dpToPx(32f).toFloat())
                    setMinSize(AppUtils2.dpToPx(48f).toFloat())
                }
        } else {
            ResourceUtils.getDrawable(iconConfig.iconId, null)
        }

    private fun onOptionClicked(ctaOptionView: OyoTextView, itemPosition: Int, view: View) {
        view.getTag(R.id.list_sub_item_position) as Int
        val option = view.getTag(R.id.guided_search_cta_option) as FilterOption
        // This mutates the shared FilterOption, so widgetConfig's option list now reports the new
        // selection.
        option.isSelected = !option.isSelected
        ctaOptionView.isActivated = option.isSelected
        updateApplyButton(
            widgetConfig?.data?.isMultiSelect.booleanOrFalse(),
            hasSelectedOption()
        )
        val state = GuidedFilterState(
            widgetConfig,
            option,
            GuidedFilterState.GuidedFilterAction.ITEM_CLICK
        )
        // Event 8 carries the item-click state. Event 9 adds the tapped position and the new
        // selection value for analytics.
        callback?.postEvent(
            8,
            state
        )
        callback?.postEvent(
            9,
            FilterAnalyticsEvent(
                widgetConfig,
                itemPosition,
                FilterAnalyticsEvent.EventType.GUIDED_FILTER_ITEM_CLICK,
                option.isSelected,
                state
            )
        )
    }

    /**
     * Returns false when the config, its data or its list is null; null entries count as
     * unselected.
     */
    fun hasSelectedOption(): Boolean {
        return widgetConfig?.data?.filterOptions?.any { it?.isSelected.booleanOrFalse() }
            ?: false
    }

    private fun onApplyClicked(view: View) {
        // The config is read from the apply button's tag, which updateApplyButton sets. The
        // position comes from this view's list_item_position tag and is null if that tag was never
        // set.
        val config = view.getTag(R.id.guided_search_filter) as SearchResultsGuidedFilterConfig?
        val state = GuidedFilterState(
            config,
            null,
            GuidedFilterState.GuidedFilterAction.APPLY_CLICK
        )
        callback?.postEvent(8, state)
        callback?.postEvent(
            9,
            FilterAnalyticsEvent(
                widgetConfig,
                getTag(R.id.list_item_position) as Int?,
                FilterAnalyticsEvent.EventType.GUIDED_FILTER_APPLY,
                guidedFilterState = state
            )
        )
    }

    /**
     * With single select the button is hidden. With multi select it is shown and enabled only when
     * at least one option is selected, and its tag and listener are refreshed so apply reports the
     * current widgetConfig.
     */
    fun updateApplyButton(isMultiSelect: Boolean = false, isAtleastOneSelected: Boolean = false) {
        if (isMultiSelect) {
            binding.applyButton.visibility = View.VISIBLE
            binding.applyButton.isEnabled = isAtleastOneSelected
            binding.applyButton.setTag(R.id.guided_search_filter, widgetConfig)
            binding.applyButton.setOnClickListener { onApplyClicked(it) }
        } else {
            binding.applyButton.visibility = View.GONE
        }
    }

    fun showShimmer() {
        binding.shimmerLayout.run {
            visibility = View.VISIBLE
            setShimmerAnimationDuration(2000)
            shimmerColor = ResourceUtils.getColor(R.color.white_with_opacity_30)
            maskWidth = 0.4f
            // Starting the animation is deferred through post, so it runs from the view's message
            // queue rather than during construction.
            post {
                startShimmerAnimation()
            }
        }
    }

    fun hideShimmer() {
        binding.shimmerLayout.run {
            visibility = View.GONE
            post {
                stopShimmer()
            }
        }
    }

    override fun bind(config: SearchResultsGuidedFilterConfig?, data: Any?) {
        bind(config)
    }

    /**
     * widgetConfig is replaced even for a null config. If the config or its data is null, the
     * shimmer and the previously bound content stay as they were.
     */
    override fun bind(config: SearchResultsGuidedFilterConfig?) {
        widgetConfig = config
        config?.data?.run {
            hideShimmer()
            binding.title.text = title
            setUpIcon(this)
            setupGuidedOptions(this)
            // This analytics event is posted on every bind of this guided type, not only the
            // first.
            if (this.guidedType == "search_redirection_before_sold_out") {
                callback?.postEvent(
                    9,
                    FilterAnalyticsEvent(
                        config,
                        getTag(R.id.list_item_position) as Int?,
                        FilterAnalyticsEvent.EventType.REDIRECTION_CARD_VIEWED
                    )
                )
            }
        }
    }
}
