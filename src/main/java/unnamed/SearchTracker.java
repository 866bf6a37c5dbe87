package unnamed;

import android.content.Context;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;

/**
 * Search tracking: the log parameters of the running search (held by INSTANCE), the event for the
 * dates searched, and the sort labels that the results page shows.
 */
public class SearchTracker implements WidgetProvider {

    public static final SearchTracker INSTANCE = new SearchTracker(null);

    public final Context context;

    public LogParamsForSearchRequest logParams;

    public SearchTracker(Context context) {
        this.context = context;
    }

    public LogParamsForSearchRequest getLogParams() {
        return logParams;
    }

    public void setLogParams(LogParamsForSearchRequest logParams) {
        this.logParams = logParams;
    }

    /** Sends the searched dates, with the number of pending auth items and the micro stay flag. */
    public static void trackSearchDates(int authDataCount, String checkInDate, String checkOutDate, boolean isMicroStay) {
        GaEventTracker.sendEventWithLabel("Search", "Search Dates",
                checkInDate + " - " + checkOutDate + (isMicroStay ? " micro stay" : "") + " auth " + authDataCount);
    }

    /** Label of a sort type: -1 popularity, 0 price low to high, 1 high to low, 2 distance, 3 ratings. */
    @Override
    public String getSortLabel(int sortType) {
        int label;
        switch (sortType) {
            case 0:
                label = R.string.sort_low_to_high_txt;
                break;
            case 1:
                label = R.string.sort_high_to_low_txt;
                break;
            case 2:
                label = R.string.sort_distance_txt;
                break;
            case 3:
                label = R.string.sort_ratings_txt;
                break;
            default:
                label = R.string.sort_popularity_txt;
                break;
        }
        return context.getString(label);
    }

    @Override
    public String getTitleAt(int dayOffset) {
        return dayOffset == 0 ? context.getString(R.string.today)
                : dayOffset == 1 ? context.getString(R.string.tomorrow) : null;
    }
}
