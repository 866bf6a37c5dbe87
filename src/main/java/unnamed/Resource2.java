package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * Holder for a loading, success or error result with optional data and server error.
 */
public final class Resource2<ResultType> {
    public static final Companion Companion = new Companion();
    public Status2 status;
    public ResultType data;
    public ServerErrorModel error;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource2)) {
            return false;
        }
        final Resource2 other2 = (Resource2)other;
        // Status is an enum, so reference comparison is enough.
        if (status != other2.status) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other2.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other2.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Throws if status is null; data and error may be null.
        int result = status.hashCode();
        result = result * 31 + (data == null ? 0 : data.hashCode());
        result = result * 31 + (error == null ? 0 : error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final Status2 status = this.status;
        final ResultType data = this.data;
        final ServerErrorModel error = this.error;
        return "Resource(status=" + status + ", data=" + data + ", error=" + error + ")";
    }

    public enum Status2 {

        SUCCESS,
        ERROR,
        LOADING;

        public final boolean isLoading() {
            return this == LOADING;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final <ResultType> Resource2<ResultType> loading() {
            // Loading carries neither data nor error.
            return new Resource2<>(Status2.LOADING, null, null);
        }

        public final <ResultType> Resource2<ResultType> success(final ResultType data) {
            return new Resource2<>(Status2.SUCCESS, data, null);
        }

        public final <ResultType> Resource2<ResultType> error(final ServerErrorModel error) {
            // Error results always have null data.
            return new Resource2<>(Status2.ERROR, null, error);
        }
    }

    // The companion's factories under the static names Kotlin callers use.
    public static <ResultType> Resource2<ResultType> success(final ResultType data) {
        return Companion.success(data);
    }

    public static <ResultType> Resource2<ResultType> error(final ServerErrorModel error) {
        return Companion.error(error);
    }

    public Resource2(final Status2 status, final ResultType data, final ServerErrorModel error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public final ResultType getData() {
        return data;
    }

    /**
     * Data is mutable, so a Resource2 used as a map key can change its hash.
     */
    public final void setData(ResultType data) {
        this.data = data;
    }

    public final ServerErrorModel getError() {
        return error;
    }

    public final Status2 getStatus() {
        return status;
    }
}
