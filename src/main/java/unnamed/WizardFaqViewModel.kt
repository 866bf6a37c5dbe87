/*
 * Wires a wizard FAQ screen's widget callbacks to a WizardPlusUseCase and exposes some of its
 * outputs as LiveData. The init block builds anonymous callback objects and wraps them in provider
 * objects handed to a DataSource2 widget manager. It then builds a WidgetViewFactory around
 * viewCallbacks and a WidgetBinder from both, and finally creates the controller with that binder.
 * Callbacks forward clicks, CTAs, share checks, widget updates and hotel card events to the
 * controller, while string results and range changes are posted to codeEvents and rangeEvents.
 * Each lifecycle method forwards one call to the controller.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

import android.os.Bundle

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardFaqPageData

class WizardFaqViewModel : BaseViewModel() {

    /**
     * Assigned last in init because it needs presenter; the callbacks built earlier read it only
     * when they are invoked.
     */
    lateinit var controller: WizardPlusUseCase
    val presenter: WidgetBinder
    private val widgetManager: WidgetManager
    private val presenterHelper: PresenterHelper
    private val viewCallbacks: ScreenEvents
    /**
     * postValue can be called from any thread; if a new value is posted before the main thread
     * delivers the previous one, the earlier value is replaced, so observers may see only the
     * last.
     */
    val codeEvents = MutableLiveData<String>()
    val rangeEvents = MutableLiveData<Pair<Int, Int>>()
    val gaTracker: GaTracker
    private val actions: CtaSelectionListener
    private val widgetListenerProvider: ActionsSource
    private val listenerProvider: ValueProvider2
    private val widgetListener: WidgetConfigCallback
    private val screenProvider: ValueProvider4
    var pageData: WizardFaqPageData? = null

    private val eventListener: ValueCallback2 = object : ValueCallback2 {
        // Any other event id is ignored; for id 3 the as cast throws ClassCastException if the
        // event is not a HotelCardEvent.
        override fun <T> accept(eventId: Int, event: T) {
            // Event id 3 carries a hotel card event
            if (eventId == 3) {
                dispatchHotelCardEvent(event as HotelCardEvent)
            }

        }
    }

    init {

        // One object serves all three interfaces and is handed out as the CtaSelectionListener by
        // widgetListenerProvider.
        actions = object : ShareCallbacks, WidgetActionListener, StringCallback2 {
            override fun matches(shareType: String): Boolean {
                return controller.matches(shareType)
            }

            override fun onDetailsClicked(clickableText: ClickableTextDetails) {
                controller.postClickableText(clickableText)
            }

            override fun onResult(result: String) {
                codeEvents.postValue(result)
            }

            override fun onCtaSelected(cta: CTA) {
                controller.handleCta(cta)
            }

            override fun handle(wrapper: ReferralShareWrapper?) {
                controller.handle(wrapper)
            }
        }
        // Only updates reach the controller; loaded, error and refresh calls do nothing.
        widgetListener = object : WidgetConfigCallback {
            override fun onWidgetUpdate(config: OyoWidgetConfig?) {
                controller.updateWidgetContent(config)
            }

            override fun onWidgetLoaded(config: OyoWidgetConfig?) {

            }

            override fun onWidgetError(config: OyoWidgetConfig?) {

            }

            override fun onWidgetRefresh(config: OyoWidgetConfig?) {

            }
        }
        widgetListenerProvider = object : ActionsSource {
            override fun getModel(): CtaSelectionListener {
                return actions
            }
        }
        gaTracker = GaTracker(defaultScope)
        // Returns gaTracker itself, so the logger provider given to the widget manager shares the
        // tracker whose category trackGaCategory sets.
        screenProvider = object : ValueProvider4 {
            override fun get(): ElapsedTimeModel {
                return gaTracker
            }
        }
        listenerProvider = object : ValueProvider2 {
            override fun get(): WidgetConfigCallback {
                return widgetListener
            }

        }
        // Passed to WidgetViewFactory: it sends visible ranges to rangeEvents, hands out
        // eventListener for item events and reports a fixed theme name.
        this.viewCallbacks = object : RangeChangeListener, ItemEventListenerProvider, ThemeProvider {
            override fun onRangeChanged(first: Int, second: Int) {
                rangeEvents.postValue(Pair(first, second))
            }

            override fun getRenderState(): ValueCallback2 {
                return eventListener
            }

            override fun getThemeName(): String {
                return "black"
            }
        }

        // Providers are set on the wizard plus widget manager before it is given to WidgetBinder.
        widgetManager = DataSource2().apply {
            setNavigationBridgeProvider(widgetListenerProvider)
            setConfigUpdateListenerProvider(listenerProvider)
            setLoggerProvider(screenProvider)
        }
        presenterHelper = WidgetViewFactory(viewCallbacks)
        presenter = WidgetBinder(widgetManager, presenterHelper)
        controller = WizardPlusUseCase(
            defaultScope,
            ioScope,
            presenter
        )
    }

    private fun dispatchHotelCardEvent(event: HotelCardEvent) {
        controller.handleHotelCardEvent(event)
    }


    fun onStart() {
        controller.fetchHomePageData()
    }

    fun onStop() {
        controller.fetchSettingsPageData()
    }

    /**
     * The saved state bundle is not read.
     */
    fun onCreate(mSavedInstanceState: Bundle?) {
        controller.initialize()
    }

    fun onDestroy() {
        controller.refreshHome()
    }

    /**
     * Sets the category on the same tracker instance that screenProvider supplies.
     */
    fun trackGaCategory(gaCategory: String) {
        gaTracker.setCategory(gaCategory)
    }
}
