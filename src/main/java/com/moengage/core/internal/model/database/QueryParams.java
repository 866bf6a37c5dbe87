/*
 * Bundles the projection, where clause, group by, having, order by and row limit of one SQLite
 * query into a holder whose fields cannot change. Only the projection goes through Intrinsics.f before it
 * is stored.
 */
package com.moengage.core.internal.model.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that defines all the common SQLite query parameters.
 *
 */
public final class QueryParams {
    private final String groupBy;
    private final String having;
    private final int limit;
    private final String orderBy;
    private final String[] projection;
    private final WhereClause whereClause;

    public QueryParams(String[] projection, WhereClause whereClause, String groupBy, String having, String orderBy, int limit) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        this.projection = projection;
        this.whereClause = whereClause;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public final String getGroupBy() {
        return this.groupBy;
    }

    public final String getHaving() {
        return this.having;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final String getOrderBy() {
        return this.orderBy;
    }

    public final String[] getProjection() {
        return this.projection;
    }

    public final WhereClause getWhereClause() {
        return this.whereClause;
    }

    /**
     * Each set bit of i2 swaps one argument for its default: 4 sets groupBy to null, 8 sets having
     * to null, 16 sets orderBy to null and 32 sets limit to -1. For i2 = 48, orderBy becomes null
     * and limit becomes -1, while groupBy and having are kept. whereClause has no bit, so it is
     * always passed through.
     */
    public QueryParams(String[] projection, WhereClause whereClause, String groupBy, String having, String orderBy, int limit, int mask, DefaultConstructorMarker marker) {
        this(projection, whereClause, (mask & 4) != 0 ? null : groupBy, (mask & 8) != 0 ? null : having, (mask & 16) != 0 ? null : orderBy, (mask & 32) != 0 ? -1 : limit);
    }
}
