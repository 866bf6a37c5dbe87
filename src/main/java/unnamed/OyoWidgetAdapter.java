/*
 * Shows a list of widget configs in a RecyclerView without pagination or footer. Each position is
 * its own view type, so holder creation looks the config up by type and asks the widget factory
 * for a holder made for it, and binding hands the config to the holder's widget. The factory must
 * be assigned before any holder is created.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OyoWidgetAdapter
        extends BaseWidgetListAdapter<OyoWidgetConfig, BaseViewHolder2> {

    public WidgetBinder widgetFactory;

    public OyoWidgetAdapter(Context context) {
        super(context, new WidgetDiffCallback<>());
    }

    public boolean isPaginated() {
        return false;
    }

    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Unique types per position keep holders from being reused across rows and let
        // getItem(viewType) in createContentViewHolder find the right config.
        return position;
    }

    public final WidgetBinder getWidgetFactory() {
        WidgetBinder widgetBinder = this.widgetFactory;
        if (widgetBinder != null) {
            return widgetBinder;
        }
        // Throws when no factory was assigned, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("widgetFactory");
        return null;
    }

    public void setWidgetFactory(WidgetBinder widgetBinder) {
        assignWidgetFactory(widgetBinder);
    }

    public final void assignWidgetFactory(WidgetBinder widgetBinder) {
        this.widgetFactory = widgetBinder;
    }

    public final void submitWidgetList(List<? extends OyoWidgetConfig> list) {
        ViewExtensionsKt.submitListSafely(this, list, null);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        WidgetBinder widgetBinder = getWidgetFactory();
        Context context = viewGroup.getContext();
        return widgetBinder.createViewHolder(context, getItem(viewType), 1);
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder2 holder = (BaseViewHolder2) viewHolder;
        holder.widget.bind(getItem(position));
    }
}
