/*
 * Maps a column type key to the ColumnContentData subclass for that key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.widgets.coloumwidget.ColumnContentData;
import com.lormevan.consumer.widgets.coloumwidget.IconTextColumnData;
import com.lormevan.consumer.widgets.coloumwidget.TextColumnData;

public final class ColumnDataResolver {

    /**
     * Matching is exact: "text" gives TextColumnData, "icon_text" gives IconTextColumnData, and
     * any other key, null included, gives null.
     */
    public static final Class<? extends ColumnContentData> getColumnDataClass(String key) {
        return Intrinsics.areEqual(key, "text") ? TextColumnData.class : Intrinsics.areEqual(key, "icon_text") ? IconTextColumnData.class : null;
    }
}
