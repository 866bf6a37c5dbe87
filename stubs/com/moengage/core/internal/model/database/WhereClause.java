/*
 * Stand-in for the MoEngage SDK's WhereClause (the tree holds QueryParams and the repositories that build
 * it, not this class): the selection of an SQLite query and the arguments bound to its '?' marks.
 */
package com.moengage.core.internal.model.database;

public final class WhereClause {
    private final String selection;
    private final String[] selectionArgs;

    public WhereClause(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }
}
