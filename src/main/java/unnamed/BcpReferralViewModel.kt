/*
 * Loads referral data from the repository, exposes it and a visibility flag as LiveData, and
 * reports a page-open event to an attached ReferralWidgetView. fetchReferralWidgetsData posts a
 * loading state, then the repository result, and then passes that result to logPageOpen, which
 * scans its widgets off the main thread for a progress value and a share title. The event reaches
 * a view only if setView was called before that scan ends. handleInvoiceBundle stores an invoice
 * number in the repository and shows the widget, or hides it when no bundle is given.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralProgressConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralShareConfig
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BcpReferralViewModel(private val repository: BcpReferralRepository) : BaseViewModel() {
    private val visibilityLive = SettableLiveData<Boolean>()
    private val referralLive = SettableLiveData<Resource<BcpReferral?>>()
    private var view: ReferralWidgetView? = null

    fun fetchReferralWidgetsData() {
        viewModelScope.launch {
            referralLive.postValue(Resource.loading())
            val result = repository.fetchReferral()
            referralLive.postValue(result)
            withContext(CoroutineDispatchers.getDefaultDispatcher()) {
                logPageOpen(result.data)
            }
        }
    }

    fun getGaCategory(bundle: Bundle?): String {
        return bundle?.getString("ga_category")
                ?: "Booking Confirmed Page"
    }

    fun getView() = view

    fun getReferralData(): LiveData<Resource<BcpReferral?>> {
        return referralLive
    }

    fun getVisibility(): LiveData<Boolean> {
        return visibilityLive
    }

    private fun logPageOpen(referral: BcpReferral?) {
        if (referral != null && !referral.widgetsList.isNullOrEmpty()) {
            viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
                // The casts below assume the copied list holds BcpReferralProgressConfig for type
                // 200 and BcpReferralShareConfig for type 202.
                val list = ConfigCopier.asListOf(ConfigCopier.copyOf(referral.widgetsList), OyoWidgetConfig::class.java)
                // If several widgets share a type, the last one wins, and with no type-200 widget
                // the reported progress stays 0 rather than null.
                var progressPercentage: Int? = 0
                var shareSource: String? = null
                list?.forEach { config ->
                    // referral progress widget
                    if (config.getTypeInt() == 200)
                        progressPercentage = (config as BcpReferralProgressConfig).data?.progress?.achieved

                    // referral share widget
                    if (config.getTypeInt() == 202)
                        shareSource = (config as BcpReferralShareConfig).data?.title
                }

                view?.trackPageOpen(progressPercentage, shareSource)
            }
        }
    }

    fun setView(widgetView: ReferralWidgetView?) {
        view = widgetView
    }

    fun handleInvoiceBundle(bundle: Bundle?) {
        bundle?.getString("invoice_number")?.let {
            repository.setInvoiceNumber(it)
            visibilityLive.postValue(true)
        }

        // A bundle that has no invoice number posts nothing, so visibility keeps its earlier
        // value.
        if (bundle == null) visibilityLive.postValue(false)
    }
}
