/*
 * Value object that pairs a required type string with an optional map of query values; equality
 * and hashing use both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PathQuery {

    public final String type;

    public final Map<String, String> query;

    public PathQuery(String type, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.query = map;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathQuery)) {
            return false;
        }
        PathQuery pathQuery = (PathQuery) other;
        // Intrinsics.areEqual treats two null query maps as equal.
        return Intrinsics.areEqual(this.type, pathQuery.type) && Intrinsics.areEqual(this.query, pathQuery.query);
    }

    public int hashCode() {
        int iHashCode = this.type.hashCode() * 31;
        Map<String, String> map = this.query;
        // Example: a null query hashes as type.hashCode() * 31 + 0, so two objects with the same
        // type and null maps get equal hashes, which matches equals.
        return iHashCode + (map == null ? 0 : map.hashCode());
    }

    public String toString() {
        return "PathQueryObject(type=" + this.type + ", query=" + this.query + ")";
    }
}
