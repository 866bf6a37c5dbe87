/*
 * Implements EventBus3 by mapping an integer code to one of 34 typed LiveEvent fields and
 * forwarding each call to that field. observe and removeObserver attach or detach a
 * DisposableObserver2, clear drops every observer of one code, and dispatch posts a value. All
 * four methods pick the field with a when over the same code-to-field table, and that table is the
 * only place the pairing is recorded. The fields are the bus's only state; they are vals created
 * with the instance and never replaced, so observers and posts made under one code meet on the
 * same LiveEvent. A code outside 1..34 matches no branch in any method and is ignored without
 * error.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig
import com.lormevan.consumer.hotel_v2.model.BookingAssociatedData
import com.lormevan.consumer.hotel_v2.model.DateVm
import com.lormevan.consumer.hotel_v2.model.HotelActivityResultModel
import com.lormevan.consumer.hotel_v2.model.HotelRefreshModel
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData
import com.lormevan.consumer.hotel_v2.model.PromotionItem
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody
import com.lormevan.consumer.hotel_v2.model.common.BannerData
import com.lormevan.consumer.hotel_v2.model.common.CTAData
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData
import com.lormevan.consumer.hotel_v2.model.common.ShowRatePlanData
import com.lormevan.consumer.hotel_v2.model.common.WizardState
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.MoreCouponsEventData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

// Routes observers and values to one LiveEvent per integer event type (1..34).
class HotelEventBus : EventBus3 {
    /**
     * Field order does not follow the codes: priceUpdates is code 1, but refreshModel, listed
     * third, is code 5, and shortlistInfo is code 2. Adding an event means choosing a new code and
     * adding a branch with that code to all four when blocks. If the branch is missing from
     * dispatch, for example, the event's observers stay registered but nothing is ever posted to
     * them.
     */
    val priceUpdates= LiveEvent<PriceUpdateEventData>()
    val shortlistInfo= LiveEvent<HotelShortlistInfo>()
    val refreshModel= LiveEvent<HotelRefreshModel>()
    /**
     * firstCounter, secondCounter and thirdCounter all carry Int but are codes 6, 11 and 17, each
     * on its own event. dispatch(11, 5) posts only on secondCounter, so an observer added with
     * observe(6, ...) does not receive it.
     */
    val firstCounter= LiveEvent<Int>()
    val secondCounter= LiveEvent<Int>()
    /**
     * Code 3 carries both values as one Pair. dispatch casts the value to
     * Pair<RoomCategoriesPageConfig, RequestUrlBody>, but type erasure means only the Pair class
     * is checked there, not its two element types. Code 4 (requestUrlBody) carries a
     * RequestUrlBody on its own.
     */
    val roomCategoryPair=LiveEvent<Pair<RoomCategoriesPageConfig,RequestUrlBody>>()
    val requestUrlBody = LiveEvent<RequestUrlBody>()
    val bookingAssociated= LiveEvent<BookingAssociatedData>()
    val hotelActivityResult= LiveEvent<HotelActivityResultModel>()
    val userEvent= LiveEvent<User>()
    val guestEvent=LiveEvent<GuestObject>()
    /**
     * The five Boolean events are codes 12, 13, 18, 20 and 24. Only 12 and 13 register observers
     * with observe(..., false); the rest use subscribeWith.
     */
    val firstFlag= LiveEvent<Boolean>()
    val secondFlag=LiveEvent<Boolean>()
    val staySelection= LiveEvent<StaySelectionBody>()
    val stringEvent=LiveEvent<String>()
    val dateVm= LiveEvent<DateVm>()
    val thirdCounter= LiveEvent<Int>()
    val thirdFlag= LiveEvent<Boolean>()
    /**
     * firstAnyEvent, secondAnyEvent and thirdAnyEvent are codes 19, 21 and 22. dispatch casts
     * their value only to Any, so any non-null value is accepted, while a null value fails the
     * cast.
     */
    val firstAnyEvent= LiveEvent<Any>()
    val fourthFlag= LiveEvent<Boolean>()
    val secondAnyEvent= LiveEvent<Any>()
    val thirdAnyEvent= LiveEvent<Any>()
    val wizardState= LiveEvent<WizardState>()
    val fifthFlag= LiveEvent<Boolean>()
    val showRatePlan= LiveEvent<ShowRatePlanData>()
    /**
     * Code 26 carries no data: dispatch casts the value to Unit, so callers pass Unit itself, and
     * any other value fails that cast.
     */
    val unitEvent= LiveEvent<Unit>()
    val paymentOptionConfig = LiveEvent<PaymentOptionItemConfig>()
    val ctaData = LiveEvent<CTAData>()
    val couponEvent = LiveEvent<Coupon>()
    val promotionItem = LiveEvent<PromotionItem>()
    val offersWidget = LiveEvent<OffersWidgetData>()
    val hotelCouponVm = LiveEvent<HotelCouponVM>()
    val moreCouponsEvent = LiveEvent<MoreCouponsEventData>()
    val bannerData = LiveEvent<BannerData>()
    /**
     * Picks the event for type and registers observer on it after casting observer to
     * DisposableObserver2 of that code's data type. The type argument is erased, so the cast only
     * checks that the object is a DisposableObserver2. An observer whose T differs from the code's
     * type is therefore not caught here. A null observer fails the cast with an exception, because
     * every target type is non-null.
     */
    override fun <T : Any?> observe(type: Int, observer: DisposableObserver2<T>?) {
        // The codes chosen here must match those in dispatch; otherwise an observer waits on one
        // field while values for it arrive on another.
        when (type) {
            1 -> {
                // Codes 1, 12 and 13 are the only ones registered through observe with false (no
                // held value handed over); every other code uses subscribeWith. Moving one of them
                // to subscribeWith changes how it is registered compared with the others.
                priceUpdates.observe(observer as DisposableObserver2<PriceUpdateEventData>, false)
            }
            2 -> {
                shortlistInfo.subscribeWith(observer as DisposableObserver2<HotelShortlistInfo>)
            }
            3 -> {
                roomCategoryPair.subscribeWith(observer as DisposableObserver2<kotlin.Pair<RoomCategoriesPageConfig, RequestUrlBody>>)
            }
            4 -> {
                requestUrlBody.subscribeWith(observer as DisposableObserver2<RequestUrlBody>)
            }
            5 -> {
                refreshModel.subscribeWith(observer as DisposableObserver2<HotelRefreshModel>)
            }
            6 -> {
                firstCounter.subscribeWith(observer as DisposableObserver2<Int>)
            }
            7 -> {
                bookingAssociated.subscribeWith(observer as DisposableObserver2<BookingAssociatedData>)
            }
            8 -> {
                hotelActivityResult.subscribeWith(observer as DisposableObserver2<HotelActivityResultModel>)
            }
            9 -> {
                userEvent.subscribeWith(observer as DisposableObserver2<User>)
            }
            10 -> {
                guestEvent.subscribeWith(observer as DisposableObserver2<GuestObject>)
            }
            11 -> {
                secondCounter.subscribeWith(observer as DisposableObserver2<Int>)
            }
            12 -> {
                firstFlag.observe(observer as DisposableObserver2<Boolean>, false)
            }
            13 -> {
                secondFlag.observe(observer as DisposableObserver2<Boolean>, false)
            }
            14 -> {
                staySelection.subscribeWith(observer as DisposableObserver2<StaySelectionBody>)
            }
            15 -> {
                stringEvent.subscribeWith(observer as DisposableObserver2<String>)
            }
            16 -> {
                dateVm.subscribeWith(observer as DisposableObserver2<DateVm>)
            }
            17 -> {
                thirdCounter.subscribeWith(observer as DisposableObserver2<Int>)
            }
            18 -> {
                thirdFlag.subscribeWith(observer as DisposableObserver2<Boolean>)
            }
            19 -> {
                firstAnyEvent.subscribeWith(observer as DisposableObserver2<Any>)
            }
            20 -> {
                fourthFlag.subscribeWith(observer as DisposableObserver2<Boolean>)
            }
            21 -> {
                secondAnyEvent.subscribeWith(observer as DisposableObserver2<Any>)
            }
            22 -> {
                thirdAnyEvent.subscribeWith(observer as DisposableObserver2<Any>)
            }
            23 -> {
                wizardState.subscribeWith(observer as DisposableObserver2<WizardState>)
            }
            24 -> {
                fifthFlag.subscribeWith(observer as DisposableObserver2<Boolean>)
            }
            25 -> {
                showRatePlan.subscribeWith(observer as DisposableObserver2<ShowRatePlanData>)
            }
            26 -> {
                unitEvent.subscribeWith(observer as DisposableObserver2<Unit>)
            }
            27 -> {
                paymentOptionConfig.subscribeWith(observer as DisposableObserver2<PaymentOptionItemConfig>)
            }
            28 -> {
                ctaData.subscribeWith(observer as DisposableObserver2<CTAData>)
            }
            29 -> {
                couponEvent.subscribeWith(observer as DisposableObserver2<Coupon>)
            }
            30 -> {
                promotionItem.subscribeWith(observer as DisposableObserver2<PromotionItem>)
            }
            31 -> {
                offersWidget.subscribeWith(observer as DisposableObserver2<OffersWidgetData>)
            }
            32 -> {
                hotelCouponVm.subscribeWith(observer as DisposableObserver2<HotelCouponVM>)
            }
            33 -> {
                moreCouponsEvent.subscribeWith(observer as DisposableObserver2<MoreCouponsEventData>)
            }
            34 -> {
                bannerData.subscribeWith(observer as DisposableObserver2<BannerData>)
            }
        }
    }

    /**
     * Mirrors observe: it uses the same codes and the same cast of observer, then calls
     * removeObserver on the selected event. The caller must pass the code used when registering.
     * For example, after observe(6, o), calling removeObserver(11, o) acts on secondCounter and
     * never touches firstCounter, where o was added. A null observer fails the cast here as well.
     */
    override fun <T : Any?> removeObserver(type: Int, observer: DisposableObserver2<T>?) {
        when (type) {
            1 -> {
                // Code 1 is added with observe(..., false), but it is removed with the same
                // removeObserver used for every other code.
                priceUpdates.removeObserver(observer as DisposableObserver2<PriceUpdateEventData>)
            }
            2 -> {
                shortlistInfo.removeObserver(observer as DisposableObserver2<HotelShortlistInfo>)
            }
            3 -> {
                roomCategoryPair.removeObserver(observer as DisposableObserver2<kotlin.Pair<RoomCategoriesPageConfig, RequestUrlBody>>)
            }
            4 -> {
                requestUrlBody.removeObserver(observer as DisposableObserver2<RequestUrlBody>)
            }
            5 -> {
                refreshModel.removeObserver(observer as DisposableObserver2<HotelRefreshModel>)
            }
            6 -> {
                firstCounter.removeObserver(observer as DisposableObserver2<Int>)
            }
            7 -> {
                bookingAssociated.removeObserver(observer as DisposableObserver2<BookingAssociatedData>)
            }
            8 -> {
                hotelActivityResult.removeObserver(observer as DisposableObserver2<HotelActivityResultModel>)
            }
            9 -> {
                userEvent.removeObserver(observer as DisposableObserver2<User>)
            }
            10 -> {
                guestEvent.removeObserver(observer as DisposableObserver2<GuestObject>)
            }
            11 -> {
                secondCounter.removeObserver(observer as DisposableObserver2<Int>)
            }
            12 -> {
                firstFlag.removeObserver(observer as DisposableObserver2<Boolean>)
            }
            13 -> {
                secondFlag.removeObserver(observer as DisposableObserver2<Boolean>)
            }
            14 -> {
                staySelection.removeObserver(observer as DisposableObserver2<StaySelectionBody>)
            }
            15 -> {
                stringEvent.removeObserver(observer as DisposableObserver2<String>)
            }
            16 -> {
                dateVm.removeObserver(observer as DisposableObserver2<DateVm>)
            }
            17 -> {
                thirdCounter.removeObserver(observer as DisposableObserver2<Int>)
            }
            18 -> {
                thirdFlag.removeObserver(observer as DisposableObserver2<Boolean>)
            }
            19 -> {
                firstAnyEvent.removeObserver(observer as DisposableObserver2<Any>)
            }
            20 -> {
                fourthFlag.removeObserver(observer as DisposableObserver2<Boolean>)
            }
            21 -> {
                secondAnyEvent.removeObserver(observer as DisposableObserver2<Any>)
            }
            22 -> {
                thirdAnyEvent.removeObserver(observer as DisposableObserver2<Any>)
            }
            23 -> {
                wizardState.removeObserver(observer as DisposableObserver2<WizardState>)
            }
            24 -> {
                fifthFlag.removeObserver(observer as DisposableObserver2<Boolean>)
            }
            25 -> {
                showRatePlan.removeObserver(observer as DisposableObserver2<ShowRatePlanData>)
            }
            26 -> {
                unitEvent.removeObserver(observer as DisposableObserver2<Unit>)
            }
            27 -> {
                paymentOptionConfig.removeObserver(observer as DisposableObserver2<PaymentOptionItemConfig>)
            }
            28 -> {
                ctaData.removeObserver(observer as DisposableObserver2<CTAData>)
            }
            29 -> {
                couponEvent.removeObserver(observer as DisposableObserver2<Coupon>)
            }
            30 -> {
                promotionItem.removeObserver(observer as DisposableObserver2<PromotionItem>)
            }
            31 -> {
                offersWidget.removeObserver(observer as DisposableObserver2<OffersWidgetData>)
            }
            32 -> {
                hotelCouponVm.removeObserver(observer as DisposableObserver2<HotelCouponVM>)
            }
            33 -> {
                moreCouponsEvent.removeObserver(observer as DisposableObserver2<MoreCouponsEventData>)
            }
            34 -> {
                bannerData.removeObserver(observer as DisposableObserver2<BannerData>)
            }
        }
    }

    /**
     * Calls clearObservers on the one event selected by type, leaving the other 33 events'
     * observers as they are. No cast is needed because no value or observer is passed, and a code
     * outside 1..34 clears nothing.
     */
    override fun clear(type: Int) {
        when (type) {
            1 -> priceUpdates.clearObservers()
            2 -> shortlistInfo.clearObservers()
            3 -> roomCategoryPair.clearObservers()
            4 -> requestUrlBody.clearObservers()
            5 -> refreshModel.clearObservers()
            6 -> firstCounter.clearObservers()
            7 -> bookingAssociated.clearObservers()
            8 -> hotelActivityResult.clearObservers()
            9 -> userEvent.clearObservers()
            10 -> guestEvent.clearObservers()
            11 -> secondCounter.clearObservers()
            12 -> firstFlag.clearObservers()
            13 -> secondFlag.clearObservers()
            14 -> staySelection.clearObservers()
            15 -> stringEvent.clearObservers()
            16 -> dateVm.clearObservers()
            17 -> thirdCounter.clearObservers()
            18 -> thirdFlag.clearObservers()
            19 -> firstAnyEvent.clearObservers()
            20 -> fourthFlag.clearObservers()
            21 -> secondAnyEvent.clearObservers()
            22 -> thirdAnyEvent.clearObservers()
            23 -> wizardState.clearObservers()
            24 -> fifthFlag.clearObservers()
            25 -> showRatePlan.clearObservers()
            26 -> unitEvent.clearObservers()
            27 -> paymentOptionConfig.clearObservers()
            28 -> ctaData.clearObservers()
            29 -> couponEvent.clearObservers()
            30 -> promotionItem.clearObservers()
            31 -> offersWidget.clearObservers()
            32 -> hotelCouponVm.clearObservers()
            33 -> moreCouponsEvent.clearObservers()
            34 -> bannerData.clearObservers()
        }
    }

    /**
     * Posts value on the event for type after casting it to that code's data type. For every code
     * except 27, a null value fails the cast. A value of another class also fails with
     * ClassCastException before anything is posted, except where the target is Any (codes 19, 21
     * and 22) or the erased Pair of code 3. Example: dispatch(6, 2) posts 2 on firstCounter, while
     * dispatch(6, "2") throws.
     */
    override fun <T : Any?> dispatch(type: Int, value: T) {
        when (type) {
            1 -> {
                priceUpdates.post(value as PriceUpdateEventData)
            }
            2 -> {
                shortlistInfo.post(value as HotelShortlistInfo)
            }
            3 -> {
                roomCategoryPair.post(value as kotlin.Pair<RoomCategoriesPageConfig, RequestUrlBody>)
            }
            4 -> {
                requestUrlBody.post(value as RequestUrlBody)
            }
            5 -> {
                refreshModel.post(value as HotelRefreshModel)
            }
            6 -> {
                // The cast checks for a boxed Int, and Kotlin does not convert between number
                // types at a cast, so dispatch(6, 2L) throws rather than posting 2. The same holds
                // for codes 11 and 17.
                firstCounter.post(value as Int)
            }
            7 -> {
                bookingAssociated.post(value as BookingAssociatedData)
            }
            8 -> {
                hotelActivityResult.post(value as HotelActivityResultModel)
            }
            9 -> {
                userEvent.post(value as User)
            }
            10 -> {
                guestEvent.post(value as GuestObject)
            }
            11 -> {
                secondCounter.post(value as Int)
            }
            12 -> {
                firstFlag.post(value as Boolean)
            }
            13 -> {
                secondFlag.post(value as Boolean)
            }
            14 -> {
                staySelection.post(value as StaySelectionBody)
            }
            15 -> {
                stringEvent.post(value as String)
            }
            16 -> {
                dateVm.post(value as DateVm)
            }
            17 -> {
                thirdCounter.post(value as Int)
            }
            18 -> {
                thirdFlag.post(value as Boolean)
            }
            19 -> {
                firstAnyEvent.post(value as Any)
            }
            20 -> {
                fourthFlag.post(value as Boolean)
            }
            21 -> {
                secondAnyEvent.post(value as Any)
            }
            22 -> {
                thirdAnyEvent.post(value as Any)
            }
            23 -> {
                wizardState.post(value as WizardState)
            }
            24 -> {
                fifthFlag.post(value as Boolean)
            }
            25 -> {
                showRatePlan.post(value as ShowRatePlanData)
            }
            26 -> {
                unitEvent.post(value as Unit)
            }
            // Unlike every other code, a null value or a value of another class does not throw
            // here. as? turns both into null, so post is still called.
            27 -> {
                // values of another type are posted as null
                paymentOptionConfig.post(value as? PaymentOptionItemConfig)
            }
            28 -> {
                ctaData.post(value as CTAData)

            }
            29 -> {
                couponEvent.post(value as Coupon)
            }
            30 -> {
                promotionItem.post(value as PromotionItem)
            }
            31 -> {
                offersWidget.post(value as OffersWidgetData)
            }
            32 -> {
                hotelCouponVm.post(value as HotelCouponVM)
            }
            33 -> {
                moreCouponsEvent.post(value as MoreCouponsEventData)
            }
            // Code 34 is the highest code handled; a new event would take code 35 in all four
            // methods.
            34 -> {
                bannerData.post(value as BannerData)
            }
        }
    }
}
