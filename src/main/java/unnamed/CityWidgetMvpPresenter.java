package unnamed;

import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;

/**
 * The city section's presenter as its view drives it: it takes the tile taps, loads a section
 * config, and is told where the tiles lead.
 */
public interface CityWidgetMvpPresenter extends CityWidgetListener {
    void loadSectionAsync(CitySectionConfig config);

    void setView(CityWidgetView view);

    void start();

    void stop();
}
