package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

/**
 * The unchecked casts in binding rely on every holder created here wrapping a BaseWidget that
 * accepts OyoWidgetConfig.
 */
@Suppress("UNCHECKED_CAST")
class WidgetConfigAdapter2<T : OyoWidgetConfig>(
        private val context: Context,
        val dataList: MutableList<out T?> = mutableListOf()
) : BaseRecyclerAdapter<T>(context, dataList) {

    companion object {
        private val TAG = javaClass.simpleName
    }

    private val listUtil: CacheHelper by lazy {
        CacheHelper()
    }

    private val logFormatter: WidgetConfigHelper by lazy {
        WidgetConfigHelper()
    }

    /**
     * The diff must be applied before plugins are synced, because syncPlugins pairs configs by
     * position and expects items to already match newConfigs in size and order.
     */
    fun updateConfigs(newConfigs: List<T>) {
        val diffResult: ConfigDiffResult<OyoWidgetConfig> =
                listUtil.diffList(items, newConfigs)
        applyDiff(diffResult)
        syncPlugins(newConfigs)
    }

    /**
     * Copies the widget plugin of each new config onto the current config at the same position.
     * The configs at the same position are expected to be of the same type after the diff is applied.
     */
    private fun syncPlugins(list: List<OyoWidgetConfig>) {
        val currentConfigSize = items.size
        // A size mismatch means the diff did not bring items in line with the new list, so
        // position pairing would copy plugins onto the wrong configs; nothing is synced in that
        // case.
        if (currentConfigSize != list.size) {
            logError("Current list size != new List Size. Error in diff apply.")
            return
        }

        for (i in 0 until currentConfigSize) {
            val currentCount = items[i]
            val newConfig = list[i]
            // Only the plugin is copied, so a config kept by the diff still gets the plugin of its
            // replacement.
            if(currentCount.typeInt == newConfig.typeInt) {
                currentCount.setPlugin(newConfig.widgetPlugin)
            } else {
                logError("Configs at same position should be same after diff.")
            }
        }
    }

    private fun logError(error: String) {
        // The exception is built only to carry a stack trace into the log; it is never thrown.
        val exception = RuntimeException(error)
        Logger2.d(exception)
    }

    override fun getItemTypeAt(position: Int): Int {
        val config = items[position]
        return config.getTypeInt()
    }

    /**
     * Returns null for any view type not listed, so every typeInt a config can report must have a
     * branch here.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        var holder: RecyclerView.ViewHolder?

        holder = when (viewType) {
            116 -> {
                val itemDataHolder = ItemDataHolder(context, TAG)
                RecommendedHotelWidgetHolder(itemDataHolder)
            }
            161 -> {
                HotelDescriptionHolder(HotelDescriptionWidgetFactory(context))
            }
            162 -> {
                BaseViewHolder2(HotelInformationWidgetFactory(context))
            }
            163 -> {
                BaseViewHolder2(HotelImagesWidget(context))
            }
            164 -> {
                HotelAmenitiesWidgetHolder(HotelAmenitiesWidgetFactory(context))
            }
            167 -> {
                BaseViewHolder2(AmenitiesDetailWidgetFactory(context))
            }
            168 -> {
                BaseViewHolder2(HotelBookingGuestInfoWidgetFactory(context))
            }
            169 -> {
                MealWidgetHolder(MealWidget(context))
            }
            170 -> {
                DatesGuestsWidgetHolder(DatesGuestsWidgetProvider(context))
            }
            172 -> {
                BaseViewHolder2(HotelPricingWidgetFactory(context))
            }
            173 -> {
                HotelRestrictionsViewHolder(HotelRestrictionsWidgetHelper(context))
            }
            174 -> {
                HotelMrcViewHolder(HotelMrcWidgetFactory(context))
            }
            176 -> {
                HotelWizardPendingHolder(HotelWizardPendingWidgetFactory(context))
            }
            177 -> {
                BaseViewHolder2(FallbackViewModel(context))
            }
            178 -> {
                BaseViewHolder2(HotelRatingReviewWidgetFactory(context))
            }
            181 -> {
                BaseViewHolder2(DateGuestsSlotsWidgetFactory(context))
            }
            203 -> {
                BaseViewHolder2(GuestDetailWidgetFactory(context))
            }
            216 -> {
                BaseViewHolder2(GenericBannerWidgetSection(context))
            }
            217 -> {
                HotelNearbyViewHolder(HotelNearbyWidgetController(context))
            }
            219 -> {
                HotelComparisonWidgetHolder(HotelComparisonWidgetFactory(context))
            }
            220 -> {
                BaseViewHolder2(HotelRestrictionsWidgetCreator(context))
            }
            221 -> {
                BaseViewHolder2(HotelRatingReviewV2WidgetFactory(context))
            }
            275 -> {
                TitleSubtitleImageInlineHolder(TitleSubtitleImageInlineWidgetFactory(context))
            }
            289 -> {
                BaseViewHolder2(OffersWidgetFactory(context))
            }
            290 -> {
                BaseViewHolder2(PromotionsWidgetFactory(context))
            }
            299 -> {
                BaseViewHolder2(HorizontalReviewImageWidgetFactory(context))
            }
            else -> {
                null
            }
        }

        return holder
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every non-null holder from onCreateWidgetViewHolder is expected to be a BaseViewHolder2,
        // otherwise this cast throws ClassCastException.
        val oyoViewHolder = holder as BaseViewHolder2
        val widget =
                oyoViewHolder.widget
        val config = items[position]

        val typedWidget = (widget as BaseWidget<*, OyoWidgetConfig>)
        typedWidget.bind(config as OyoWidgetConfig)
    }

    fun removeConfig(config: OyoWidgetConfig) {
        val index = indexOfConfig(items, config)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Configs match on both typeInt and id, so two configs with the same id but different types
     * stay distinct. Returns -1 when nothing matches.
     */
    fun indexOfConfig(list: List<OyoWidgetConfig>, config: OyoWidgetConfig) =
            list.indexOfFirst { it.typeInt == config.typeInt && it.id == config.id }

    private fun applyDiff(diffResult: ConfigDiffResult<OyoWidgetConfig>) {
        DebugLogger2.logWithTag(TAG, "updateConfig: Diff received with $diffResult")
        // The list is changed before notifications are sent. Each entry's position is in the list
        // as changed by the entries before it, so notifications are sent in entry order.
        listUtil.applyDiff(items as MutableList<OyoWidgetConfig>, diffResult)
        for (indexResult in diffResult.entries) {
            // types: 1 inserted, 2 removed, 3 changed
            when (indexResult.type) {
                1 -> notifyItemInserted(indexResult.position)
                2 -> notifyItemRemoved(indexResult.position)
                3 -> notifyItemChanged(indexResult.position)
            }
        }
        // A copy of items is logged, so formatting does not iterate the live list.
        DebugLogger2.logWithTag(TAG, "updateConfig " + logFormatter.listToString(ArrayList<OyoWidgetConfig>(items)))
    }

    /**
     * Replaces only the first match from indexOfConfig; an unmatched config is ignored rather than
     * appended.
     */
    fun replaceConfig(config: T) {
        val index = indexOfConfig(items, config)
        if (index >= 0) {
            items[index] = config
            notifyItemChanged(index)
        }
    }

}
