package unnamed;

/**
 * Wraps the "hotel_page_load" trace. startTrace must run before the stage and attribute calls that
 * name this trace.
 */
public final class HotelPageLoadTracker {
    public final void startTrace() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES = "stage_hotel_page_images";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API = "stage_api";
        TraceManager.getInstance().startTrace(METRIC_TRACE_HOTEL_PAGE_LOAD);
        // The API stage is registered with 1, 1 and the images stage with 1, 2, matching the order
        // in which the stages are expected.
        TraceManager.getInstance().addStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API, 1, 1);
        TraceManager.getInstance().addStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES, 1, 2);
    }

    public final void endTrace() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        TraceManager.getInstance().stopTrace(METRIC_TRACE_HOTEL_PAGE_LOAD);
    }

    public final void markImagesStage() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES = "stage_hotel_page_images";
        TraceManager.getInstance().stopStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES);
    }

    public final void markApiStage() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API = "stage_api";
        TraceManager.getInstance().stopStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API);
    }

    public final void logStatus(String status) {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STATUS = "status";
        TraceManager.getInstance().putAttribute(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STATUS, status);
    }

    /**
     * A null reason throws from toString.
     */
    public final void logReason(Object reason) {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_REASON = "reason";
        TraceManager.getInstance().putAttribute(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_REASON, reason.toString());
    }
}
