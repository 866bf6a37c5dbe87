/*
 * Drives one page load trace, named hotel_page_load, through the shared PageLoadTracker singleton.
 * startTrace opens the trace and both of its stages. The two mark methods close the image and API
 * stages independently, and endTrace closes the trace. The log methods attach status and reason
 * attributes to the same trace. The class holds no state of its own; each method repeats the trace
 * name as a local constant so that every call addresses the same trace.
 */
package unnamed;

public final class HotelPageLoadTracker {
    public final void startTrace() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES = "stage_hotel_page_images";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API = "stage_api";
        PageLoadTracker.getInstance().startTrace(METRIC_TRACE_HOTEL_PAGE_LOAD);
        // Both stages start with the trace; each is ended when its part of the page is in.
        PageLoadTracker.getInstance().startStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API);
        PageLoadTracker.getInstance().startStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES);
    }

    public final void endTrace() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        // Ends the trace itself; this method does not end any stage left open.
        PageLoadTracker.getInstance().endTrace(METRIC_TRACE_HOTEL_PAGE_LOAD);
    }

    public final void markImagesStage() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES = "stage_hotel_page_images";
        // Ends only the image stage; the API stage and the trace stay open.
        PageLoadTracker.getInstance().endStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_HOTEL_PAGE_IMAGES);
    }

    public final void markApiStage() {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API = "stage_api";
        // Ends only the API stage; the image stage and the trace stay open.
        PageLoadTracker.getInstance().endStage(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STAGE_API);
    }

    public final void logStatus(String status) {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_STATUS = "status";
        // The status text is stored as given, under the status attribute of the page load trace.
        PageLoadTracker.getInstance().setAttribute(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_STATUS, status);
    }

    public final void logReason(Object reason) {
        final String METRIC_TRACE_HOTEL_PAGE_LOAD = "hotel_page_load";
        final String METRIC_TRACE_HOTEL_PAGE_LOAD_REASON = "reason";
        // reason must be non-null; any object is stored as its toString() text under the reason
        // attribute.
        PageLoadTracker.getInstance().setAttribute(METRIC_TRACE_HOTEL_PAGE_LOAD, METRIC_TRACE_HOTEL_PAGE_LOAD_REASON, reason.toString());
    }
}
