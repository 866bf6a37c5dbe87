/*
 * Converts a Firebase Performance Trace into a TraceProto. The proto holds the trace's name, its
 * start time and duration in microseconds, counters, custom attributes and sorted sessions. Each
 * subtrace is converted by its own TraceConverter and nested inside its parent.
 */
package unnamed;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class to convert {@link Trace}s to their proto representation.
 *
 */
public class TraceConverter {
    public final Trace trace;

    public TraceConverter(Trace trace) {
        this.trace = trace;
    }

    /** Converts the {@link Trace} belonging to this converter to its proto representation. */
    public TraceProto build() {
        // The duration is measured from the start timestamp to the end timestamp, in microseconds.
        TraceProto.Builder traceBuilder =
                TraceProto.newBuilder()
                        .setName(trace.getName())
                        .setClientStartTimeUs(trace.getStartTime().getMicros())
                        .setDurationUs(trace.getStartTime().getDurationMicros(trace.getEndTime()));

        for (Counter counter : trace.getCounters().values()) {
            traceBuilder.putCounter(counter.getName(), counter.getCount());
        }

        List<Trace> subtraces = trace.getSubtraces();
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                // Recursion ends at traces that have no subtraces.
                traceBuilder.addSubtrace(new TraceConverter(subtrace).build());
            }
        }

        traceBuilder.putAllCustomAttributes(trace.getAttributes());

        // PerfSession builds and sorts the session protos, and a null array adds none.
        SessionProto[] perfSessions = PerfSession.buildAndSort(trace.getSessions());
        if (perfSessions != null) {
            traceBuilder.addAllPerfSessions(Arrays.asList(perfSessions));
        }

        return traceBuilder.build();
    }
}
