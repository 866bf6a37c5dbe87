package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Which review images were reported in this visit of the hotel page, keyed by review position and
 * image position, for the grid and the horizontal gallery; the hotel page clears it.
 */
public final class ReportStateStore {

    private static final ReportStateStore INSTANCE = new ReportStateStore();

    public final Map<Pair<Integer, Integer>, Boolean> gridReportMap = new HashMap<>();

    public final Map<Pair<Integer, Integer>, Boolean> horizontalReportMap = new HashMap<>();

    private ReportStateStore() {
    }

    public static ReportStateStore getInstance() {
        return INSTANCE;
    }

    public static ReportStateStore getStates() {
        return INSTANCE;
    }

    public static Map<Pair<Integer, Integer>, Boolean> getGridReportMap() {
        return INSTANCE.gridReportMap;
    }

    public static Map<Pair<Integer, Integer>, Boolean> getHorizontalReportMap() {
        return INSTANCE.horizontalReportMap;
    }

    public synchronized void clear() {
        gridReportMap.clear();
        horizontalReportMap.clear();
    }
}
