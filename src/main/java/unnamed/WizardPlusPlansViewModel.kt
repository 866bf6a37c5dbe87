package unnamed

import android.os.Bundle
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA

/**
 * The wizard plus plans sheet: its widgets come from WizardPlansUseCase, built through the wizard
 * plus widget manager, whose CTAs go back to the use case.
 */
class WizardPlusPlansViewModel : BaseViewModel() {

    private val tracker = GaTracker(defaultScope)
    private val widgetManager: WidgetManager
    private val widgetBinder: WidgetBinder
    private lateinit var useCase: WizardPlansUseCase
    private var cta: CTA? = null

    init {
        val ctaListener = object : CtaSelectionListener {
            override fun onCtaSelected(cta: CTA) {
                useCase.handleCta(cta)
            }
        }
        // Only widget updates matter here: they republish the page.
        val configListener = object : WidgetConfigCallback {
            override fun onWidgetUpdate(config: OyoWidgetConfig?) {
                useCase.publishPageData()
            }

            override fun onWidgetLoaded(config: OyoWidgetConfig?) {
            }

            override fun onWidgetError(config: OyoWidgetConfig?) {
            }

            override fun onWidgetRefresh(config: OyoWidgetConfig?) {
            }
        }
        widgetManager = DataSource2().apply {
            setNavigationBridgeProvider(object : ActionsSource {
                override fun getModel(): CtaSelectionListener = ctaListener
            })
            setConfigUpdateListenerProvider(object : ValueProvider2 {
                override fun get(): WidgetConfigCallback = configListener
            })
            setLoggerProvider(object : ValueProvider4 {
                override fun get(): ElapsedTimeModel = tracker
            })
        }
        widgetBinder = WidgetBinder(widgetManager, WidgetViewFactory(null))
        useCase = WizardPlansUseCase(defaultScope, ioScope, widgetBinder, WizardPlansRepository(defaultScope), tracker)
    }

    /** Reads the sheet's arguments: the purchase source and the CTA whose page to load. */
    fun parseArguments(arguments: Bundle?) {
        useCase.setSource(arguments?.getString("source") ?: WizardPlansUseCase.DEFAULT_SOURCE)
        cta = arguments?.getParcelable("cta")
    }

    fun loadPage(screenName: String) {
        tracker.setCategory(screenName)
        useCase.fetchPlansPageData(cta)
    }

    /** The action button of the error state retries the page. */
    fun onActionClick(screenName: String) {
        tracker.logRetryClicked(screenName)
        useCase.retry()
    }

    fun getTracker(): GaTracker = tracker

    fun getWidgetBinder(): WidgetBinder = widgetBinder

    fun getLiveData(): WizardPlansUseCase = useCase
}
