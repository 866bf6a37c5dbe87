package unnamed;

import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;

/** Plugin of the home page's title-subtitle-image widget: it reports the widget's view once and each tap. */
public class TitleSubtitleImgV2WidgetPresenter extends WidgetPlugin {
    private final TitleSubtitleImgV2WidgetConfig config;
    private final WidgetAnalyticsReporter reporter = new WidgetAnalyticsReporter();
    private boolean viewed;

    public TitleSubtitleImgV2WidgetPresenter(TitleSubtitleImgV2WidgetConfig config) {
        this.config = config;
    }

    @Override
    public void onBound() {
        if (!viewed) {
            viewed = true;
            reporter.endWidgetEvent(config);
        }
    }

    @Override
    public void onTapped() {
        GaEventTracker.trackEvent("Home Page", "Widget Clicked", config.getType(), null);
    }
}
