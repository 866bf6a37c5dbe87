/*
 * Deferred "Page Open" event: it captures a logger, screen name and page url, and when invoked
 * puts the url under dimension 202 and sends the event with no label.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class PageOpenEvent extends Lambda implements Function0 {

    public final SearchPage1Logger capturedLogger;
    public final String capturedScreenName;

    public PageOpenEvent(String source, SearchPage1Logger capturedLogger, 
                         String capturedScreenName) {
        super(0);
        // The source argument becomes the page url, matching how trackPageOpen passes its pageUrl.
        this.capturedPageUrl = source;
        this.capturedLogger = capturedLogger;
        this.capturedScreenName = capturedScreenName;
    }

    public final String capturedPageUrl;

    public final void run() {
        GaDimensionMap dimMap = new GaDimensionMap();
        String pageUrl = capturedPageUrl;
        String screenName = capturedScreenName;
        dimMap.putOptionalValue(202, pageUrl);
        // The null label means only screen name, action and dimension map carry data.
        capturedLogger.sendEvent(screenName, "Page Open", null, dimMap);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
