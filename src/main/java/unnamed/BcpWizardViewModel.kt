/*
 * Holds the booking-confirmation wizard state as LiveData and fetches the wizard widgets, upgrades
 * and invoice data through the repository. Each fetch raises `loading`, awaits the repository call
 * and publishes the result before lowering `loading`. A completed wizard fetch then triggers
 * page-open logging. Logging work runs on the Default dispatcher and forwards to the optional
 * `view`, so those callbacks arrive off the main thread.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BcpWizardViewModel(private val repo: BcpWizardRepository) : BaseViewModel() {

    /**
     * Optional receiver for logging callbacks; when it is null, every log call does nothing.
     */
    var view: BcpWizardView? = null

    private val _wizardData = MutableLiveData<Resource2<BcpWizard>>()
    val wizardData: LiveData<Resource2<BcpWizard>>
        get() = _wizardData

    private val _purchaseData = MutableLiveData<Resource2<BcpWizardPurchaseData>>()
    val purchaseData: LiveData<Resource2<BcpWizardPurchaseData>>
        get() = _purchaseData

    private val _invoiceAttached = MutableLiveData<Boolean>()
    val invoiceAttached: LiveData<Boolean>
        get() = _invoiceAttached

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error


    /**
     * Launched in viewModelScope, which runs on the main thread, so the LiveData `value`
     * assignments below are allowed.
     */
    fun fetchWizardWidgetsData() {
        viewModelScope.launch {
            _loading.value = true
            val res = repo.fetchWizard()
            _wizardData.value = res
            _loading.value = false
            // Page-open logging runs even when the fetch failed; a null `data` then logs an empty
            // widget list.
            applyWizard(res.data)
            // `error` is only ever set to true here and is never reset to false by a later
            // successful fetch.
            if (res.status == ResourceStatus.ERROR) {
                 _error.value = true
            }
        }
    }

    private fun applyWizard(wizard: BcpWizard?) {
        logPageOpen(wizard)
    }

    /**
     * A null widget type skips the call entirely, leaving `loading` and `purchaseData` unchanged.
     */
    fun upgradeWizardApi(widgetType: String?) {
        widgetType?.let {
            viewModelScope.launch {
                _loading.value = true
                val res = repo.upgradeWizard(widgetType)
                _purchaseData.value = res
                _loading.value = false
            }
        }
    }

    /**
     * A null bundle reports false, while a bundle without "invoice_number" leaves
     * `invoiceAttached` unchanged.
     */
    fun attachInvoice(invoiceData: Bundle?) {
        if (invoiceData == null) _invoiceAttached.value = false
        invoiceData?.getString("invoice_number")?.let {
            repo.saveInvoice(it)
            _invoiceAttached.value = true
        }
    }

    fun logPageOpen(wizard: BcpWizard?) {
        viewModelScope.launch(Dispatchers.Default) {
            // Widget types joined with a trailing comma, e.g. types "a" and "wizard_base" give
            // "a,wizard_base," with the base flag true.
            val widgetsStr = StringBuilder("")
            var isBaseWidgetAvailable = false
            for (w in wizard?.widgetsList.orEmpty()) {
                if (w.type == "wizard_base")
                    isBaseWidgetAvailable = true
                widgetsStr.append(w.type).append(",")
            }

            view?.onPageOpened(isBaseWidgetAvailable, widgetsStr.toString())
        }
    }

    fun logPageClosed() {
        viewModelScope.launch(Dispatchers.Default) {
            view?.onPageClosed()
        }
    }

    fun logCtaClicked(cta: CTA?, config: OyoWidgetConfig?) {
        viewModelScope.launch(Dispatchers.Default) {
            view?.setCtaTitle(cta?.title)
            // The base-widget callback fires only for a non-null config whose `typeInt` is 198;
            // the CTA title is reported in every case.
            if (config != null && config.typeInt == 198) {
                view?.onBaseWidgetClicked()
            }
        }

    }

    /**
     * Falls back to "Booking Confirmed Page" when the extras or the "ga_category" entry is
     * missing.
     */
    fun resolveGaCategory(extras: Bundle?) : String {
       return extras?.getString("ga_category")
                ?: "Booking Confirmed Page"
    }
}
