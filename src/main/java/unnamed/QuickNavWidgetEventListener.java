package unnamed;

/**
 * Events of the quick-navigation city cards of a list: the card taps that QuickNavCityListener
 * reports.
 */
public interface QuickNavWidgetEventListener extends QuickNavCityListener {
}
