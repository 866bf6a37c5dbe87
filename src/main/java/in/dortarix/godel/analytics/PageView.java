/*
 * Holds one page view's url, title, timing and status code for GodelTracker.trackPageView, with a
 * static page counter shared by all instances that trackers read as pageId.
 */
package in.dortarix.godel.analytics;

import java.util.Date;

/**
 * Class to hold information about a single web page
 *
 */
public class PageView {
    public Date timestamp = new Date();
    public String url;
    public String title;
    public String loadTime;
    public int statusCode;
    public long pageLoadStart;
    public long pageLoadEnd;

    /**
     * Never reset here, so pageIds keep rising across tracker sessions in the same process.
     */
    public static int pageCounter = 0;


    public static void incrementPageCounter() {
        pageCounter++;
    }

    @Override
    public String toString() {
        // Prints the shared counter's current value, not its value when this view was made.
        return "PageView{" +
                "at=" + timestamp +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", loadTime='" + loadTime + '\'' +
                ", statusCode=" + statusCode +
                ", pageLoadStart=" + pageLoadStart +
                ", pageLoadEnd=" + pageLoadEnd +
                ", pageId=" + pageCounter +
                '}';
    }
}
