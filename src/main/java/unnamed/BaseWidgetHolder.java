package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Recycler view holder for a widget: the item view is the widget's view, and adapters hand each
 * config to {@link #bindConfig}.
 */
public abstract class BaseWidgetHolder<T extends OyoWidgetConfig> extends RecyclerView.ViewHolder {

    public final BaseWidget widget;
    public final View view;
    public final Context context;

    public BaseWidgetHolder(BaseWidget widget, Context context) {
        super(widget.getView());
        this.widget = widget;
        this.view = widget.getView();
        this.context = context;
    }

    public abstract void bindConfig(T config);
}
