/*
 * Builds and launches the navigation and UI actions of a hotel list screen: the hotel details
 * page, a web view, the list view, sharing, toasts and a rating dialog. The main path is
 * openHotelPage. It feeds a HotelPageOpenWrapper's search state, filter store and card data into a
 * HotelDetailsIntentBuilder, with help from applyDealFilter and applyFilterFlags. It then attaches
 * analytics dimensions and starts the details screen for a result.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.activity.WebviewActivity
import com.lormevan.consumer.api.model.Filters
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.core.ga.models.GaDimensionParcel
import com.lormevan.consumer.search_v2.domain.models.FilterStore
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import java.util.Locale

class HotelListActionHandler(mContext: BaseActivity) : BaseNavigator(mContext) {
    /**
     * Keeps the constructor argument typed as BaseActivity for the calls that need an activity,
     * such as the local broadcast, the rating dialog and startActivityForResult.
     */
    private val activity: BaseActivity = mContext

    /**
     * addPAHSelected runs only when the postpaid_allowed list holds "1". The price flag is true
     * only when a price list exists and is not empty, so a null store leaves it false.
     */
    fun applyFilterFlags(store: FilterStore?, filters: Filters) {
        if(BooleanUtils.isTrue(store?.getList("postpaid_allowed")?.contains("1"))){
            filters.addPAHSelected()
        }

        filters.setPriceFilterAdded(store?.getList("price")?.isEmpty() == false)
    }

    fun copyToClipboard(copyText: String) {
        AppUtils2.copyToClipboard(context, copyText)
    }

    fun getStringOrDefault(id: Int, default: String?): String? {
        return context.getString(id, default)
    }

    fun openWebview(url: String) {
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    fun sendRefreshHomePage() {
        val intent = Intent("refresh_home_page")
        // Only receivers registered through LocalBroadcastManager for the refresh_home_page action
        // get this broadcast.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    /**
     * A home page item wins over any deal_id filter. Otherwise only the first deal_id entry is
     * used, and when neither is present nothing is set.
     */
    private fun applyDealFilter(builder: HotelDetailsIntentBuilder, data: SearchResultInitData?) {
        if(data?.getHomePageItem() != null){
            builder.setDeal(data.getHomePageItem())
        } else if(data?.getFilterStore()?.getList("deal_id")?.isNotEmpty() == true){
            builder.setDealId(data?.getFilterStore()?.getList("deal_id")?.get(0))
        }
    }

    fun shareText(hotelName: String?, url: String?, placeID: String?) {
        ShareHelper.shareText(activity, hotelName, url, placeID)
    }

    fun showErrorToast() {
        Toast.makeText(context, R.string.message_error_occurred, Toast.LENGTH_SHORT).show()
    }

    fun showNoHotelSavedToast() {
        Toast.makeText(context, R.string.msg_no_hotel_saved, Toast.LENGTH_SHORT).show()
    }

    fun showHotelRatingDialog(hotelRatingDialogWrapper: HotelRatingDialogWrapper) {
        val dialog = RatingDetailDialog(activity)
        dialog.bindRating(hotelRatingDialogWrapper.getHotelName(), hotelRatingDialogWrapper.getHotelImageUrl(), hotelRatingDialogWrapper.getRating(), null)
        dialog.show()
    }

    fun showLoginIfNeeded() {
        if (UserSession.getInstance().isRegistered) {
            (context as? LoginHost)?.requestLogin(null)
        }
    }

    fun openHotelPage(hotelPageOpenWrapper: HotelPageOpenWrapper) {
        val presenter = hotelPageOpenWrapper.getPresenter()
        val data = hotelPageOpenWrapper.getSearchResultInitData()
        // A missing request code becomes 0, so it passes the -1 check below and is set as position
        // 0. A missing room category becomes -1, so the card's own category id is used instead.
        val requestCode = hotelPageOpenWrapper.getRequestCode()?:0
        val hotelCardData = hotelPageOpenWrapper.getHotelCardData()
        val gaParamsList = hotelPageOpenWrapper.getGaParamsList()
        val selectedRoomCategoryId = hotelPageOpenWrapper.getSelectedRoomCategoryId()?: -1
        PageLoadTracker.getInstance().startTrace("hotel_page_load")

        val stateObject = presenter?.searchParams
        val builder = HotelDetailsIntentBuilder(activity)
                .setScreenName(stateObject?.toggleLabel)
                .setSearchImpression(stateObject?.searchText)
        val tags = ArrayList<String>()
        val additionalInfo = data?.getFilterStore()
        // Keeps every non-empty tag_names label; a blank label such as a single space still passes
        // the check.
        additionalInfo?.getList("tag_names")
                ?.forEach { label ->
                    if (!label.isNullOrEmpty()) {
                        tags.add(label)

                    }
                }
        builder.setSearchTagList(tags).setCouponCode(data?.getCoupon()).setMaxAllowedRooms(CacheManager.getInstance().getMaxAllowedRooms())
        // Kotlin concatenation writes null as the text null, so title A with a missing subtitle
        // gives A-null.
        builder.setBookingSource(stateObject?.title + "-" + stateObject?.subtitle)
        if (requestCode != -1) {
            builder.setPosition(requestCode)
        }
        builder.setHotelId(BooleanUtils.toIntOrZero(hotelCardData?.metaData?.id))

        applyDealFilter(builder, data)


        builder.setCorporateViewSelected(UserSession.getInstance().isCorporateMode)
        val filters = Filters()
        applyFilterFlags(data?.getFilterStore(), filters)
        builder.setFilters(filters)
        if (selectedRoomCategoryId != -1) {
            builder.setSelectedCategoryId(selectedRoomCategoryId)
        } else {
            builder.setSelectedCategoryId(hotelCardData?.metaData?.selectedRoomCategoryId)
        }
        builder.setCameFromSearchCriteria(true)

        builder.setSearchParams(data?.let { SearchResultMapper.toSearchParams(it) })
        val requestId = gaParamsList?.requestId
        if (!StringUtils4.isNullOrEmpty(requestId)) {
            builder.setSearchRequestId(requestId)
        }

        val pageEntryPoint = stateObject?.sourceTag
        if (!StringUtils4.isNullOrEmpty(pageEntryPoint)) {
            builder.setSearchType(pageEntryPoint)
        }

        // Texts of extra info entries whose type starts with "urgency"
        val values = ArrayList<String>()
        // Collects the text of each extra info entry whose type, lowercased with the default
        // locale, starts with urgency. For example, URGENCY_LOW matches, while entries with a null
        // type or null text are skipped.
        if (!AppUtils2.isNullOrEmptyCollection(hotelCardData?.extraInfo)) {
            hotelCardData?.extraInfo?.forEach {
                it ?: return@forEach
                val text = it.type?.let { it1 -> if (it1.toLowerCase(Locale.getDefault()).startsWith("urgency")) it.text else null } ?: return@forEach
                values.add(text)
            }

        }
        val map = GaDimensionMap()
        // Dimension 144 gets the comma-joined urgency texts, or N/A when none matched.
        map.putNonNullValue(144, if (values.isNotEmpty()) CollectionUtils3.joinWithComma(values) else "N/A")
        map.putNonNullValue(134, gaParamsList?.urgencyInfo?:"N/A")
        map.putNonNullValue(135, hotelCardData?.metaData?.ratingCount)
        presenter?.postGaDimension(map)

        // Dimension 160 is put only after postGaDimension has been called, into the same map that
        // then goes into the intent as a parcel.
        map.putNonNullValue(160, filters.placeId ?: "N/A")
        builder.setAnalytDimen(GaDimensionParcel.fromMap(map))
        val intent = builder.intent
        // Assigning flags replaces any flags the builder set. The result comes back to the
        // activity under request code 1002.
        intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        activity.startActivityForResult(intent, 1002)
    }

    fun openListView() {
        val intent = SearchIntentFactory().createBookingSourceIntent(activity, "List View")
        activity.startActivity(intent)
    }
}
