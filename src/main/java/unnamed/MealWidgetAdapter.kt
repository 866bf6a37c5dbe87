/*
 * Shows a hotel's meal items in a RecyclerView and lets the user add or remove each one.
 * bindWidgetConfig stores the config and then either replaces the whole list or applies a
 * CacheHelper diff with per-row notifications. Row layout depends only on how many meals there
 * are. Each holder keeps the MealItem it shows; a button tap flips that object's isSelected,
 * restyles the button and forwards the new state to the config's widget plugin. The adapter's list
 * entries are therefore changed in place.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig
import com.lormevan.consumer.hotel_v2.model.MealItem
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView

class MealWidgetAdapter : RecyclerView.Adapter<MealWidgetAdapter.MealViewHolder>() {
    /**
     * Backing data for the rows. Holders receive these same objects, so an isSelected change from
     * a tap lands in this list.
     */
    val meals = mutableListOf<MealItem>()
    private val listDiffer = CacheHelper()
    private var widgetConfig: HotelMealWidgetConfig? = null

    fun bindWidgetConfig(bindingConfig: HotelMealWidgetConfig) {

        // Evaluated before widgetConfig is replaced, so it compares against the previous id. With
        // no previous config but meals present, the let yields null, booleanOrFalse turns that
        // into false, and the diff path is taken.
        val isInitialBinding =
            meals.isEmpty() || widgetConfig?.let { it.id != bindingConfig.id }.booleanOrFalse()

        widgetConfig = bindingConfig
        // When the new config carries no meals list, only widgetConfig changes and the rows stay
        // as they were.
        widgetConfig?.data?.meals?.let { newMeals ->
            if (isInitialBinding) {
                meals.clear()
                meals.addAll(newMeals)
                // A first bind, or a switch to a different widget id, replaces the list wholesale
                // and redraws every row without diffing.
                notifyDataSetChanged()
            } else {
                updateMeals(newMeals)
            }
        }
    }

    private fun updateMeals(newMeals: List<MealItem>) {
        // The diff is computed against meals before applyDiff is given that list. The
        // notifications below follow in entry order, using the positions the diff reports, and any
        // type other than 1, 2 or 3 is ignored.
        val newCacheHolder = listDiffer.calculateDiff(meals, newMeals)
        listDiffer.applyDiff(meals, newCacheHolder)
        // change types: 1 inserted, 2 removed, 3 changed
        newCacheHolder.entries.forEach {
            when (it.type) {
                1 -> {
                    notifyItemInserted(it.position)
                }
                2 -> {
                    notifyItemRemoved(it.position)
                }
                3 -> {
                    notifyItemChanged(it.position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MealViewHolder(
                inflater.inflate(
                    R.layout.view_one_meal_item, parent, false
                ).apply {
                    // A single meal fills the parent's width.
                    layoutParams = createFullWidthParams()
                }
            )

            else -> MealViewHolder(
                inflater.inflate(
                    R.layout.view_meal_more_items, parent, false
                ).apply {
                    // With several meals, each card is 31.3% of the screen width. For example, a
                    // 1080 px screen gives (1080 * 0.313).toInt() = 338 px, so just over three
                    // cards fit across.
                    layoutParams = createPartialWidthParams(this)
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return meals.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on itemCount, not on position. Every row is type 0 when there is
        // exactly one meal, and type 1 for any other count.
        return when (itemCount) {
            1 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        holder.bind(meals[position], getItemViewType(position))
    }

    private fun createFullWidthParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createPartialWidthParams(contentView: View): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            (AppUtils2.getScreenWidth(contentView.context) * 0.313f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * widgetPlugin must be a MealWidgetPlugin. A null or other plugin throws at the cast.
     */
    private fun notifyPluginMealClicked(meal: MealItem?, isSelected: Boolean?) {
        (widgetConfig?.widgetPlugin as MealWidgetPlugin)
            .onMealSelectionChanged(mealData = meal, selected = isSelected)
    }

    inner class MealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val titleView: OyoTextView = itemView.findViewById(R.id.tv_mw_title)
        private val descriptionView: OyoTextView = itemView.findViewById(R.id.tv_mw_description)
        private val payablePriceView: OyoTextView = itemView.findViewById(R.id.meal_avail_price)
        private val actualPriceView: OyoTextView = itemView.findViewById(R.id.meal_price_actual)
        private val actionButton: OyoTextView = itemView.findViewById(R.id.tv_mw_button)
        private val mealImage: UrlImageView = itemView.findViewById(R.id.iv_mw_image)
        private val addedTickImage: UrlImageView = itemView.findViewById(R.id.added_tick)
        private val priceListingLayout: OyoLinearLayout = itemView.findViewById(R.id.meal_price_listing)

        /**
         * Set on every bind so that onClick acts on the meal this recycled holder currently shows.
         */
        private var selectedMeal: MealItem? = null

        init {
            actionButton.setOnClickListener(this)
        }

        fun bind(meal: MealItem, mealItemViewType: Int) {
            selectedMeal = meal

            // Only the first image is loaded, and only when its url is not empty. Otherwise
            // mealImage keeps whatever it last showed.
            meal.imageList.ifNotEmpty()?.get(0)?.imageUrl.ifNotBlank()?.let { mealImageUrl ->
                ImageRequestBuilder.with(itemView.context).url(mealImageUrl)
                    .cornerRadius(ResourceUtils.getDimension(R.dimen.meal_image_corner_radius).toInt())
                    .imageView(mealImage).placeholderRes(R.drawable.meal_combo_breakfast).into()
            }

            // Each text is set only when non-empty, so an empty field leaves the view's earlier
            // text in place.
            meal.title.ifNotBlank()?.let { titleView.text = it }
            meal.subtitle.ifNotBlank()?.let { descriptionView.text = it }
            meal.payableAmount.ifNotBlank()?.let { payablePriceView.text = it }
            meal.slasherPrice.ifNotBlank()?.let { actualPriceView.text = it }
            // INVISIBLE rather than GONE keeps the price row's space when both prices are empty.
            priceListingLayout.visibility =
                if (TextHelper.isEmpty(meal.payableAmount) && TextHelper.isEmpty(meal.slasherPrice)) View.INVISIBLE else View.VISIBLE
            // A meal without a cta gets the complimentary label on a disabled button, and its tick
            // is shown whatever its isSelected value.
            if (meal.cta == null) {
                actionButton.text = ResourceUtils.getString(R.string.complimentary)
                actionButton.isEnabled = false
                addedTickImage.visibility = View.VISIBLE
            } else {
                actionButton.isEnabled = true
                updateActionButton(meal.isSelected.booleanOrFalse())
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_mw_button -> {
                    // A null isSelected counts as false, so the first tap on such a meal sets it
                    // to true.
                    selectedMeal?.isSelected = !selectedMeal?.isSelected.booleanOrFalse()
                    updateActionButton(selectedMeal?.isSelected.booleanOrFalse())
                    // pass the new selection state to the widget plugin
                    selectedMeal?.let { notifyPluginMealClicked(it, it.isSelected.booleanOrFalse()) }
                }
            }
        }

        fun updateActionButton(isSelected: Boolean) {
            // The selected state shows the remove label in grey with the tick visible. The
            // unselected state shows the add label in white on light green and hides the tick.
            // Both branches pass four dpToPx(4f) values to the drawable builder.
            if (isSelected) {
                actionButton.background = DrawableUtils.createRoundedDrawable(
                    0,
                    2,
                    ResourceUtils.getColor(R.color.action_button_grey_border),
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f)
                )
                actionButton.setTextColor(ResourceUtils.getColor(R.color.gray_opacity_70))
                actionButton.text = ResourceUtils.getString(R.string.remove)
                addedTickImage.visibility = View.VISIBLE
            } else {
                actionButton.background = DrawableUtils.createRoundedDrawable(
                    ResourceUtils.getColor(R.color.light_green),
                    0,
                    0,
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f),
                    AppUtils2.dpToPx(4f)
                )
                actionButton.setTextColor(ResourceUtils.getColor(R.color.white))
                actionButton.text = ResourceUtils.getString(R.string.add)
                addedTickImage.visibility = View.GONE
            }
        }
    }

    companion object
}
