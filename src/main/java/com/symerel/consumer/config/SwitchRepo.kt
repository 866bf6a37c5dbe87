/*
 * Holds one process-wide remote switch configuration and answers feature-flag queries from it.
 * loadConfig first restores the last saved copy, stored as JSON in PersistentManager under
 * "javaClass", and falls back to a default-constructed SwitchConfigBean. It then starts a
 * SwitchRequest; when the consumer receives a bean, that bean is persisted and then made the live
 * config. Each query reads config?.cacheKV at call time, so answers come from the cached copy
 * until the response replaces it. Flag values are strings: "ab" marks an A/B case and "1" marks
 * on.
 */
package com.symerel.consumer.config

import android.text.TextUtils
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.symerel.consumer.api.request.cms.SwitchRequest
import com.symerel.consumer.config.bean.SwitchConfigBean
import com.symerel.consumer.managers.PersistentManager
import io.reactivex.functions.Consumer

@NBSInstrumented
object SwitchRepo {

    /**
     * Starts as a default bean, so queries made before loadConfig read that bean's fields.
     * setConfig can make it null; then every Ab and On check returns false, string getters return
     * "0" (getAbMgm returns ""), and the *Passed checks return true.
     */
    private var config: SwitchConfigBean? = SwitchConfigBean()


    /**
     * The match is exact and case-sensitive, so "AB", "1" or a null field all give false.
     */
    fun isSwitchCityUiAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchCityUI
    }

    /**
     * Returns the raw value so callers can tell "ab" from other values. A null config, cacheKV or
     * field gives "0".
     */
    fun getSwitchCityUi(): String {
        return SwitchRepo.config?.cacheKV?.switchCityUI ?: "0"
    }

    fun isSwitchLocationCityAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchLocationCity
    }

    fun getSwitchLocationCity(): String {
        return SwitchRepo.config?.cacheKV?.switchLocationCity ?: "0"
    }

    fun isSwitchCouponHintAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchCouponHint
    }

    fun getSwitchCouponHint(): String {
        return SwitchRepo.config?.cacheKV?.switchCouponHint ?: "0"
    }

    fun isSwitchOrderHintAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchOrderHint
    }

    fun getSwitchOrderHint(): String {
        return SwitchRepo.config?.cacheKV?.switchOrderHint ?: "0"
    }

    fun isSwitchHotelRecommendAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchHotelRecommend
    }

    fun getSwitchHotelRecommend(): String {
        return SwitchRepo.config?.cacheKV?.switchHotelRecommend ?: "0"
    }

    fun isSwitchHotelDetailViewTagAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchHoteldetailViewTag
    }

    /**
     * Only "1" counts as on. "ab", "0" and null all give false, so callers that care about the A/B
     * case must also call isSwitchHotelDetailViewTagAb.
     */
    fun isSwitchHotelDetailViewTagOn(): Boolean {
        return "1" == config?.cacheKV?.switchHoteldetailViewTag
    }

    fun isSwitchNearestHotelAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchNearestHotel
    }

    fun getSwitchNearestHotel(): String {
        return config?.cacheKV?.switchNearestHotel ?: "0"
    }

    fun isSwitchScancityRecommendAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchScancityRecommend
    }

    fun getSwitchScancityRecommend(): String {
        return config?.cacheKV?.switchScancityRecommend ?: "0"
    }

    fun isSwitchMorePoiInCompleteAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchMorePoiInComplete
    }

    fun isSwitchMorePoiInCompleteOn(): Boolean {
        return "1" == SwitchRepo.config?.cacheKV?.switchMorePoiInComplete
    }

    fun isSwitchHotPoiInCityAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchHotPoiInCity
    }

    fun getSwitchHotPoiInCity(): String {
        return config?.cacheKV?.switchHotPoiInCity ?: "0"
    }

    fun isSwitchShowNoRoomLabelAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchShowNoRoomLabel
    }

    fun isSwitchShowNoRoomLabelOn(): Boolean {
        return "1" == SwitchRepo.config?.cacheKV?.switchShowNoRoomLabel
    }

    fun isSwitchHoteldetailRoomStyleAb(): Boolean {
        return "ab" == config?.cacheKV?.switchHoteldetailRoomStyle
    }

    fun isSwitchHoteldetailRoomStyleOn(): Boolean {
        return "1" == config?.cacheKV?.switchHoteldetailRoomStyle
    }

    fun isSwitchHotelListLocationFilterAb(): Boolean {
        return "ab" == config?.cacheKV?.switchHotelListLocationFilter
    }

    fun isSwitchHotelListLocationFilterOn(): Boolean {
        return "1" == config?.cacheKV?.switchHotelListLocationFilter
    }

    fun loadConfig() {
        try {
            // Reads the JSON that persistConfig wrote on an earlier run.
            val jsonString: String = PersistentManager.getString("javaClass")
            val beanClass = SwitchConfigBean::class.java
            val gson = Gson()
            // A null parse result fails the non-null cast and throws. Like malformed JSON, it
            // lands in the catch, which installs a default bean.
            config = (if (gson is Gson) NBSGsonInstrumentation.fromJson(
                gson,
                jsonString,
                beanClass
            ) else gson.fromJson(
                jsonString,
                beanClass
            )) as SwitchConfigBean
        } catch (ignored: Exception) {
            config = SwitchConfigBean()
        }
        if (config == null) {
            config = SwitchConfigBean()
        }
        // The cached or default config stays live until this consumer runs. The bean is saved
        // before it is swapped in, so the stored JSON and the in-memory config hold the same
        // values.
        SwitchRequest().getResult(Consumer<SwitchConfigBean> {
            persistConfig(it)
            setConfig(it)
        })
    }

    /**
     * Accepts null; see the field comment for how queries behave then.
     */
    fun setConfig(bean: SwitchConfigBean?) {
        config = bean
    }
    fun isSwitchSearchResultRankAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchSearchResultRank
    }

    fun getSwitchSearchResultRank(): String {
        return SwitchRepo.config?.cacheKV?.switchSearchResultRank?: "0"
    }

    fun isSwitchAppPushCommentAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchAppPushComment
    }

    fun getSwitchAppPushComment(): String {
        return SwitchRepo.config?.cacheKV?.switchAppPushComment?: "0"
    }

    fun isSwitchRickOrderAfterLoginAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchRickOrderAfterLogin
    }

    fun isSwitchRickOrderAfterLoginOn(): Boolean {
        return "1" == SwitchRepo.config?.cacheKV?.switchRickOrderAfterLogin
    }

    fun isSwitchFeige190earchAb(): Boolean {
        return "ab" == SwitchRepo.config?.cacheKV?.switchFeige190earch
    }

    fun isSwitchFeige190earchOn(): Boolean {
        return "1" == SwitchRepo.config?.cacheKV?.switchFeige190earch
    }

    /**
     * Copies the two booking times into their own PersistentManager entries. It also writes the
     * whole bean as JSON under the key that loadConfig reads, but it does not change the live
     * config.
     */
    fun persistConfig(it: SwitchConfigBean) {
        PersistentManager.setOrderBookingTime(it.cacheKV?.orderBookingTime)
        PersistentManager.setOrderChoosableTime(it.cacheKV?.orderChoosableTime)
        PersistentManager.putString("javaClass",
            with(Gson()) {
                if (this is Gson) NBSGsonInstrumentation.toJson(this, it) else this.toJson(
                    it
                )
            })
}

    /**
     * A missing or empty value counts as passed. Otherwise only "1" passes, so "0" gives false
     * while "" or a null config gives true. The three checks below follow the same rule.
     */
    fun isAntibotPassed(): Boolean {
        if (!TextUtils.isEmpty(config?.cacheKV?.antibot))
            return "1" == config?.cacheKV?.antibot
        return true
    }

    fun isTingYunPassed(): Boolean {
        if (!TextUtils.isEmpty(config?.cacheKV?.tingYun))
            return "1" == config?.cacheKV?.tingYun
        return true
    }

    fun isTongDunPassed(): Boolean {
        if (!TextUtils.isEmpty(config?.cacheKV?.tongDun))
            return "1" == config?.cacheKV?.tongDun
        return true
    }

    fun isAbMgmPassed(): Boolean {
        if (!TextUtils.isEmpty(config?.cacheKV?.abMgm))
            return "1" == config?.cacheKV?.abMgm
        return true
    }

    /**
     * Defaults to an empty string, unlike the "0" default of the other getters.
     */
    fun getAbMgm(): String {
        return config?.cacheKV?.abMgm ?: ""
    }

    fun isHomeCommentOn(): Boolean {
        return "1" == config?.cacheKV?.homeComment
    }

    fun isHomeCommentAb(): Boolean {
        return "ab" == config?.cacheKV?.homeComment
    }

    fun isAbCommentAb(): Boolean {
        return "ab" == config?.cacheKV?.abComment
    }

    /**
     * Compares against the literal "true", not "1".
     */
    fun isAbCommentTrue(): Boolean {
        return "true" == config?.cacheKV?.abComment
    }

    fun isSearchResultUxOptimizeAb(): Boolean {
        return "ab" == config?.cacheKV?.searchResultUxOptimize
    }

    fun getSearchResultUxOptimize(): String {
        return config?.cacheKV?.searchResultUxOptimize?: "0"
    }

    fun isAbCouponPriceAb(): Boolean {
        return "ab" == config?.cacheKV?.abCouponPrice
    }

    fun getAbCouponPrice(): String {
        return config?.cacheKV?.abCouponPrice?: "0"
    }

    fun isAbLoginAb(): Boolean {
        return "ab" == config?.cacheKV?.abLogin
    }

    /**
     * A null value gives 0. A non-numeric value such as "ab" makes parseInt throw
     * NumberFormatException, which is caught and returns 0, so "2" gives 2 and "ab" gives 0. The
     * two Int getters below work the same way.
     */
    fun getAbLoginInt(): Int {
        return try {
            config?.cacheKV?.abLogin?.let { Integer.parseInt(it) }?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun isAbLoginSmsAb(): Boolean {
        return "ab" == config?.cacheKV?.abLoginSMS
    }

    fun getAbLoginSmsInt(): Int {
        return try {
            config?.cacheKV?.abLoginSMS?.let { Integer.parseInt(it) }?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun isAbOneKeyLoginAb(): Boolean {
        return "ab" == config?.cacheKV?.abOneKeyLogin
    }

    fun getAbOneKeyLoginInt(): Int {
        return try {
            config?.cacheKV?.abOneKeyLogin?.let { Integer.parseInt(it) }?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun isAbHotelDetailRecommendHotelAb(): Boolean {
        return "ab" == config?.cacheKV?.abHotelDetailRecommendHotel
    }

    fun isAbHotelDetailRecommendHotelOn(): Boolean {
        return "1" == config?.cacheKV?.abHotelDetailRecommendHotel
    }

    fun isSwitchHotelDetailLabelAb(): Boolean {
        return "ab" == config?.cacheKV?.switchHotelDetailLabel
    }

    fun isSwitchHotelDetailLabelOn(): Boolean {
        return "1" == config?.cacheKV?.switchHotelDetailLabel
    }

    fun isAbHotelDetailEditNameAb(): Boolean {
        return "ab" == config?.cacheKV?.abHotelDetailEditName
    }

    /**
     * Only "1" is on; a value such as "true" reads as off here.
     */
    fun isAbHotelDetailEditNameOn(): Boolean {
        return "1" == config?.cacheKV?.abHotelDetailEditName
    }

}
