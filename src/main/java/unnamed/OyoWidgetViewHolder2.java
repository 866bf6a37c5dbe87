/*
 * RecyclerView holder base whose item view is the widget's own view. Subclasses bind a listener
 * model and a widget config, and react to slot changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public abstract class OyoWidgetViewHolder2 extends RecyclerView.ViewHolder {

  public abstract void bindModel(@Nullable final FilterListener model);

  public abstract void bindConfig(@Nullable final OyoWidgetConfig config);

  public abstract void onSlotChanged(final int position);

  public OyoWidgetViewHolder2(BaseWidget<?, ?> widget) {
    super(widget.getView());
    Intrinsics.checkNotNullParameter(widget, "widget");
  }

}
