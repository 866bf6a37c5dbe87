/*
 * Drives the meal-plan widget of a booking: it loads the booking's meal services from the
 * repository, maps them into meal and cart LiveData, and keeps one guest count per meal category.
 * User edits go through updateGuestCount, which rebuilds the cart off the main thread. Confirming
 * sends only the plans whose count changed, then either reloads everything or applies the returned
 * services. Background work runs on the default dispatcher, and each LiveData write is switched
 * back to the main dispatcher. start() must have applied services before counts can change,
 * because only categories seeded by applyServices are accepted.
 */
package unnamed

import kotlin.Unit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.HotelMeals
import com.lormevan.consumer.booking.model.BookingMeal
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsServicesInfo
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsData
import com.lormevan.consumer.bookingconfirmation.model.api.CartData
import com.lormevan.consumer.bookingconfirmation.model.api.MealItem
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.foodMenu.FoodMenuActivityIntentData
import com.lormevan.consumer.foodMenu.model.ComboMealRequestModel
import com.lormevan.lib.util.json.model.OyoJSONObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class BcpMealsViewModel(private val repo: BcpMealsRepository) : BaseViewModel() {

    private val mealsData = MutableLiveData<BcpMealsData>()
    private val requestStatus = MutableLiveData<Resource2<Unit>>()
    private val toastMessage = MutableLiveData<String>()

    private val cartData = MutableLiveData<CartData>()

    private val processing = MutableLiveData<Boolean>()
    private val bookingStatus = MutableLiveData<BookingStatusData>()
    /**
     * True while the cart built from the edited counts differs from the opted state; reset to
     * false after every confirm attempt and every load.
     */
    private val confirmInProgress = MutableLiveData<Boolean>()


    private val foodMenuIntent = MutableLiveData<FoodMenuActivityIntentData>()
    private val mealsMapper = BcpMealsMapper()
    private val serviceResolver = PriceCalculator()
    private var mealsView: MealWidgetTracker? = null
    private var servicesInfo: BcpMealsServicesInfo? = null
    private var hotelMeals: HotelMeals? = null
    /**
     * Keyed by category code and refilled by applyServices with each plan's opted count, or 0 when
     * not opted; updateGuestCount ignores keys that are not already here.
     */
    private val guestCounts = HashMap<String, Int>()
    /**
     * Payable amount minus the cart amount at load time; postBookingStatus adds the current cart
     * amount back to get the figure shown.
     */
    private var pendingDifference: Double? = null
    private var currencySymbol: String? = null

    /**
     * Taken from mealsMapper.hasMeals on each apply; after a successful update it picks a full
     * reload over applying the response directly.
     */
    private var hasChanges = false


    fun getView(): MealWidgetTracker? = mealsView

    fun setView(view: MealWidgetTracker?) {
        mealsView = view
    }

    /**
     * Falls back to the fixed category when the bundle is null or has no "ga_category" entry.
     */
    fun getGaCategory(bundle: Bundle?): String {
        return bundle?.getString("ga_category")
                ?: "Booking Confirmed Page"
    }

    fun getCartLiveData(): LiveData<CartData> = cartData

    fun getFoodMenuIntentLiveData(): LiveData<FoodMenuActivityIntentData> = foodMenuIntent

    fun getRequestStatusLiveData(): LiveData<Resource2<Unit>> = requestStatus

    fun getMealsDataLiveData(): LiveData<BcpMealsData> = mealsData

    fun getBookingStatusLiveData(): LiveData<BookingStatusData> = bookingStatus

    fun getToastMessageLiveData(): LiveData<String> = toastMessage


    fun getConfirmInProgressLiveData(): LiveData<Boolean> = confirmInProgress


    fun getProcessingLiveData(): LiveData<Boolean> = processing

    /**
     * Wraps the meals as {"booking":{"services":{"meals":[...]}}}; an empty list still yields that
     * shape with an empty array.
     */
    private fun buildMealsJson(meals: ArrayList<BookingMeal>): String {
        val json = OyoJSONObject().apply {
            val mealList = JSONArray()
            meals.forEach { meal ->
                mealList.put(OyoJSONObject(meal.toJson()))
            }
            val mealsObject = OyoJSONObject().apply {
                put("meals", mealList)
            }
            val servicesNode = OyoJSONObject().apply {
                put("services", mealsObject)
            }
            put("booking", servicesNode)
        }

        return json.toString()

    }


    fun logCartOpen() {
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            mealsView?.trackViewCartClicked()
        }
    }

    /**
     * Works on copies from ConfigCopier, so the background coroutine does not read servicesInfo or
     * the cart value while they are being replaced.
     */
    private fun logDoneClicked(counts: Map<String, Int>) {
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {

            val selection = StringBuilder("")
            val info = if (servicesInfo != null) {
                ConfigCopier.copy(servicesInfo!!, BcpMealsServicesInfo::class.java)
            } else null
            // Builds text such as "A:2, B:null, ", where null marks a category that is missing
            // from the counts snapshot.
            info?.subServiceList?.forEach { service ->
                val selectedCount = counts[service.categoryCode]
                selection.append(service.categoryCode)
                        .append(":")
                        .append(selectedCount)
                        .append(", ")
            }

            var offerTitle: String? = null
            var amount: String? = null
            val cart = if (cartData.value != null) {
                ConfigCopier.copy(cartData.value!!, CartData::class.java)
            } else null

            // Title and price stay null when no cart has been built yet.
            if (cart != null) {
                offerTitle = cart.title
                amount = cart.price
            }

            mealsView?.trackDoneClicked(selection, offerTitle, amount)

        }
    }


    fun logMealsPageClosed() {
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            val cart = if (cartData.value != null) {
                ConfigCopier.copy(cartData.value!!, CartData::class.java)
            } else null
            if (cart != null) {
                mealsView?.trackMealWidgetClosed(cart.title, cart.price)
            }

        }
    }

    /**
     * Lists only the titles of items whose type is "meal_type", each followed by a comma.
     */
    private fun logPageOpen(meals: List<MealItem>?, title: String?) {
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            val mealTypes = StringBuilder("")
            meals?.forEach { meal ->
                if (meal.type == "meal_type") {
                    mealTypes.append(meal.title)
                            .append(",")
                }
            }
            mealsView?.trackMealWidgetOpened(mealTypes, title)
        }
    }

    fun onConfirmMealChangeClick() {
        // Copied on the caller's thread, so edits made after the tap do not change this request.
        val counts = HashMap(guestCounts)
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            logDoneClicked(counts)

            // Only plans whose guest count changed are sent; a plan dropped to zero is cancelled
            val requestMeals = ArrayList<BookingMeal>()
            servicesInfo?.subServiceList?.forEach { service ->
                val existingCount = if (BooleanUtils.isTrue(service.opted)) {
                    service.guestCount?.toInt() ?: 0
                } else 0

                val categoryCode = service.categoryCode
                val newCount = counts.get(categoryCode) ?: 0
                val subService = serviceResolver.findSubService(servicesInfo, categoryCode)

                var valid = false
                val meal = ComboMealRequestModel()
                meal.amount = subService?.amount ?: 0.0
                meal.categoryCode = categoryCode
                meal.mealBookingId = subService?.mealBookingId

                // Existing 2 and new 3 sends Confirmed with 3; an opted plan going from 2 to 1
                // sends Confirmed with 1. Going to 0 sends Cancelled, and equal counts send
                // nothing. A plan that is not opted and stays at 0 is also skipped.
                if (newCount > existingCount) {
                    meal.guestCount = newCount
                    meal.status = "Confirmed"
                    valid = true
                } else if (BooleanUtils.isTrue(service.opted) && newCount < existingCount) {
                    if (newCount == 0) {
                        // A cancellation carries the sub-service's current guest count, not zero.
                        meal.guestCount = subService?.guestCount ?: 0
                        meal.status = "Cancelled"
                    } else {
                        meal.guestCount = newCount
                        meal.status = "Confirmed"
                    }
                    valid = true
                }
                if (valid) {
                    requestMeals.add(meal)
                }
            }

            val mealsJson = buildMealsJson(requestMeals)

            withContext(CoroutineDispatchers.getMain()) {
                requestStatus.value = Resource2(ResourceStatus.LOADING)
            }
            val response = repo.updateMeals(mealsJson)
            when (response.status) {
                ResourceStatus.SUCCESS -> {
                    val services = response.data
                    if (services != null) {

                        AppInitFilteredDataSource.startVersionFetch()

                        withContext(CoroutineDispatchers.getMain()) {
                            processing.value = true
                            // start() launches its own coroutine, so the booking status posted
                            // next still uses the values from before the reload.
                            if (hasChanges) {
                                start()
                                postBookingStatus(pendingDifference, currencySymbol, cartData.value?.amount)
                            } else {
                                // Applies the returned services directly and publishes SUCCESS
                                // here; on the reload path start() publishes the status itself.
                                applyServices(services)
                                postBookingStatus(pendingDifference, currencySymbol, cartData.value?.amount)
                                requestStatus.value = Resource2(response.status)
                            }

                            toastMessage.value = ResourceUtils.getString(R.string.meal_plan_changed_successfully)
                        }
                    } else {
                        // A success response with no data is reported with its error, like a
                        // failure.
                        withContext(CoroutineDispatchers.getMain()) {
                            requestStatus.value = Resource2(response.status, null, response.error)
                        }
                    }
                }
                else -> {
                    withContext(CoroutineDispatchers.getMain()) {
                        requestStatus.value = Resource2(response.status, null, response.error)
                    }
                }
            }

            // Runs after every outcome, so the confirm control is cleared even when the update
            // fails.
            withContext(CoroutineDispatchers.getMain()) {
                confirmInProgress.value = false
            }
        }
    }


    /**
     * Publishes LOADING, then the fetch status; the menu opens only on SUCCESS with non-null
     * booking data.
     */
    fun onFoodMenuSelection() {
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            withContext(CoroutineDispatchers.getMain()) {
                requestStatus.value = Resource2(ResourceStatus.LOADING)
            }
            val bookingResponse = repo.fetchBooking()
            withContext(CoroutineDispatchers.getMain()) {
                requestStatus.value = Resource2(bookingResponse.status, null, bookingResponse.error)
            }
            if (bookingResponse.status == ResourceStatus.SUCCESS) {
                val data = bookingResponse.data ?: return@launch
                openFoodMenuActivity(data)
            }
        }
    }

    private fun openFoodMenuActivity(booking: Booking) {
        // Front-desk service is chosen when the booking's food metadata is non-empty. The order
        // counts as started when the matching check (canOrderFood or canOrderOnline) returns
        // false.
        val isServedAtFrontDesk = !StringUtils2.isEmpty(booking.foodMetaData?.food)
        val isOrderStarted = if (isServedAtFrontDesk) {
            !booking.canOrderFood()
        } else {
            !booking.canOrderOnline()
        }
        val builder = FoodMenuActivityIntentData("Others",
                booking.currencySymbol,
                booking.id,
                booking,
                false,
                booking.roomNumber,
                isOrderStarted,
                !isServedAtFrontDesk)

        // The caller runs on the default dispatcher, so the LiveData write is moved to the main
        // dispatcher.
        viewModelScope.launch(CoroutineDispatchers.getMain()) {
            foodMenuIntent.value = builder
        }
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread: start() and the confirm
     * handler both call it from the main dispatcher.
     */
    private fun applyServices(services: BcpMealServices) {
        hasChanges = mealsMapper.hasMeals(services)
        mealsMapper.addDefaultMealService(services)

        mealsData.value = mealsMapper.buildMealsData(services)
        servicesInfo = services.availableServices?.mealPlans
        guestCounts.clear()
        servicesInfo?.subServiceList?.forEach { service ->
            val categoryCode = service.categoryCode ?: return@forEach
            val existingCount = if (BooleanUtils.isTrue(service.opted)) {
                service.guestCount?.toInt() ?: 0
            } else 0
            guestCounts[categoryCode] = existingCount
        }
        hotelMeals = services.availableServices?.meals

        // Without meal plans the previous cart value is kept.
        if (servicesInfo != null) {
            cartData.value = mealsMapper.buildCartData(servicesInfo!!)
        }
    }

    fun trackInvoiceNumber(bundle: Bundle?) {
        bundle?.let {
            val invoiceNumber = bundle.getString("invoice_number")
            invoiceNumber?.let {
                repo.saveInvoiceNumber(it)
            }
        }
    }

    fun start() {
        // viewModelScope runs on the main dispatcher, so the LiveData writes here need no context
        // switch.
        viewModelScope.launch {

            requestStatus.value = Resource2(ResourceStatus.LOADING)
            val response = repo.fetchServices()

            val services = response.data
            if (services != null) {
                applyServices(services)
                // For example, payable 1500 and cart 300 give 1200; if the cart later totals 500,
                // the posted status shows 1700.
                pendingDifference = BooleanUtils.toDouble(services.payableAmount) - BooleanUtils.toInt(cartData.value?.amount)
                currencySymbol = services.currencySymbol
                // The analytics call uses the meals and offer title just published by
                // applyServices.
                logPageOpen(mealsData.value?.meals, mealsData.value?.offer?.title)
            }
            requestStatus.value = Resource2(response.status, null, response.error)
            confirmInProgress.value = false
        }
    }

    /**
     * Compares the counts snapshot with the opted state of a copy of servicesInfo, then writes the
     * new counts into that copy so the live servicesInfo stays unchanged for the confirm
     * comparison.
     */
    fun updateCartData() {
        val counts = HashMap(guestCounts)
        viewModelScope.launch(CoroutineDispatchers.getDefault()) {
            if (servicesInfo == null) return@launch
            var isCountChanged = false
            val info = servicesInfo?.let { ConfigCopier.copy(it, BcpMealsServicesInfo::class.java) }

            info?.subServiceList?.forEach { service ->
                val newCount = counts[service.categoryCode]
                // Once any plan differs the flag stays true, but the loop goes on so every plan
                // gets its new count.
                if (!isCountChanged) {
                    isCountChanged = if (BooleanUtils.isTrue(service.opted)) {
                        // An opted plan at 2 with new count 2 is unchanged. A plan that is not
                        // opted changes as soon as its count is above 0.
                        newCount != service.guestCount
                    } else {
                        BooleanUtils.toInt(newCount) > 0
                    }
                }
                service.guestCount = newCount
                // A plan counts as opted in the cart only when its new count is positive.
                service.opted = BooleanUtils.toInt(newCount) > 0
            }
            withContext(CoroutineDispatchers.getMain()) {
                cartData.value = mealsMapper.buildCartData(info!!)
                confirmInProgress.value = isCountChanged
            }
        }
    }

    fun updateGuestCount(mealId: String, value: Int) {
        // Negative values are stored as 0, so updateGuestCount(code, -1) on a seeded code removes
        // that plan from the cart.
        val updatedValue = if (value <= 0) 0 else value
        val existingValue = guestCounts[mealId]
        if (existingValue != null) {
            guestCounts[mealId] = updatedValue
            updateCartData()
        }
    }

    /**
     * Adds the cart amount to the stored difference and publishes it as a formatted price in the
     * last BookingStatusData field, leaving the others null.
     */
    private fun postBookingStatus(difference: Double?, currency: String?, amount: Int?) {
        val delta = BooleanUtils.toDouble(difference) + BooleanUtils.toInt(amount)
        val message = StringUtils4.formatPrice(currency, delta)
        val data = BookingStatusData(null,
                null,
                null,
                message)
        bookingStatus.value = data

    }
}
