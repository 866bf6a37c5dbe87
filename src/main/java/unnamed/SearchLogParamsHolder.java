package unnamed;

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;

/**
 * Keeps the log parameters of the last search that was started, for a search that resumes after
 * a detour such as the calendar.
 */
public final class SearchLogParamsHolder {
    public static final SearchLogParamsHolder INSTANCE = new SearchLogParamsHolder();

    public LogParamsForSearchRequest logParams;

    private SearchLogParamsHolder() {
    }

    public LogParamsForSearchRequest getLogParams() {
        return logParams;
    }

    public void setLogParams(LogParamsForSearchRequest logParams) {
        this.logParams = logParams;
    }
}
