/*
 * Registers the "columns_view" widget type, whose views are ColumnWidgetView instances built with
 * no XML attributes and a default style of 0; everything else comes from BaseWidget.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;
import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetView;

public final class ColumnWidgetFactory extends BaseWidget<ColumnWidgetView, ColumnWidgetConfig> {
    public ColumnWidgetFactory(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ColumnWidgetView createView(Context context) {
        return new ColumnWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "columns_view";
    }
}
