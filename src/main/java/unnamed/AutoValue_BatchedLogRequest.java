/*
 * Immutable holder of one list of log requests, whose equality and hash both come from that list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Value implementation of {@link BatchedLogRequest}.
 */
public final class AutoValue_BatchedLogRequest extends BatchedLogRequest {

    public final List<LogRequest> logRequests;

    public AutoValue_BatchedLogRequest(List<LogRequest> logRequests) {
        // Null is rejected here, so the getter, equals and hashCode never see a null list.
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    /** Returns the list of {@link LogRequest} to be logged. */
    @Override
    public List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getter, so any BatchedLogRequest with an equal list counts as
        // equal.
        if (o instanceof BatchedLogRequest) {
            BatchedLogRequest other = (BatchedLogRequest) o;
            return logRequests.equals(other.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps equal lists hashing equally.
        return logRequests.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
