/*
 * Builds view holders for widget configs and prepares config lists for display. createViewHolder
 * gets a widget from the PresenterHelper, then passes the variant, events manager and scroll
 * listener to the widget's view when that view implements the matching interface. prepareWidgets
 * filters the incoming configs, then hands each survivor to the WidgetManager to attach a plugin.
 * copyWidgets copies each config, letting a ConfigurableWidget plugin make the copy so the plugin
 * stays attached.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

class WidgetBinder(
    val listener: WidgetManager?,
    val provider: PresenterHelper?,
) {
    fun createViewHolder(context: Context, widgetConfig: OyoWidgetConfig, viewType: Int): WidgetViewHolder {
        // With a null provider the widget is null and is passed to the holder as is.
        val widget = provider?.createWidget(context, widgetConfig, listener?.screenName)
        val holder = when (viewType) {
            1 -> WidgetViewHolder(widget)
            else -> WidgetViewHolder(widget)
        }

        bindVariant(holder, provider?.getVariant())
        // A manager that is not an EventBus3 becomes null, and bindEventsManager then returns
        // without binding.
        bindEventsManager(holder, provider?.getEventsManager() as? EventBus3)
        // Screen events that are not a ThemeProvider become null here, so no scroll listener is
        // set.
        bindScrollListener(holder, provider?.getScreenEvents() as? ThemeProvider)
        return holder
    }

    fun prepareWidgets(widgets: List<OyoWidgetConfig?>?, pageName: String?): List<OyoWidgetConfig> {
        val validWidgets = filterValidWidgets(widgets, pageName)

        return notifyWidgets(validWidgets)
    }

    fun copyWidgets(rawWidgets: List<OyoWidgetConfig?>): List<OyoWidgetConfig> {
        val copies = mutableListOf<OyoWidgetConfig>()
        // Iterates a snapshot of the list. Every entry must be non-null, since the !! throws on a
        // null entry.
        for (config in rawWidgets.toList()) {
            copies.add(copyConfig(config!!))
        }
        return copies
    }

    fun copyConfig(config: OyoWidgetConfig): OyoWidgetConfig {
        // A ConfigurableWidget plugin copies the config itself and reattaches its delegate; any
        // other config gets a plain copy.
        return if (config.widgetPlugin is ConfigurableWidget<*>) {
            (config.widgetPlugin as ConfigurableWidget<OyoWidgetConfig>).copyWithPlugin(config)
        } else {
            ConfigCopier.getCopy(config, OyoWidgetConfig::class.java)
        }
    }

    fun notifyWidgets(widgets: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
        for (config in widgets) {
            listener?.createAndAttachPlugin(config)
        }

        return widgets
    }

    fun filterValidWidgets(widgets: List<OyoWidgetConfig?>?, pageName: String?): List<OyoWidgetConfig> {
        val validWidgets = mutableListOf<OyoWidgetConfig>()

        widgets?.forEach {
            // Keeps configs that validate themselves, or else any non-null config with a positive
            // id. A null entry or a non-validator with id 0 is dropped.
            if ((it is ConfigValidator && it.isConfigValid()) || (it != null && it.id > 0)) {
                // Sets pageName on the incoming objects themselves, not on copies.
                it.pageName = pageName
                validWidgets.add(it)
            }
        }

        return validWidgets
    }

    fun bindEventsManager(holder: WidgetViewHolder, manager: EventBus3?) {
        if (manager == null) return
        (holder.widget.view as BindableView<in OyoWidgetConfig>).let {
            // The manager is set only on views that implement EventsManagerAware; other views are
            // left alone.
            if (it is EventsManagerAware) {
                it.setEventsManagersListenerProperty(manager)
            }
        }
    }

    fun bindScrollListener(holder: WidgetViewHolder, provider: ThemeProvider?) {
        if (provider == null) return
        (holder.widget.view as BindableView<in OyoWidgetConfig>).let {
            if (it is ScrollListenerOwner) {
                it.setScrollListener(provider)
            }
        }
    }

    fun bindVariant(holder: WidgetViewHolder, variant: String?) {
        (holder.widget.view as BindableView<in OyoWidgetConfig>).let {
            if (it is VariantAware) {
                // A null variant is passed to the view as "default".
                it.setVariant(variant ?: "default")
            }
        }
    }

    /**
     * Attaches a plugin to a single config, the same step notifyWidgets performs for each config
     * in a list.
     */
    fun notifyListener(config: OyoWidgetConfig) {
        listener?.createAndAttachPlugin(config)
    }
}
