/*
 * Shows a list of quick-nav locality widget configs in a RecyclerView, creating one
 * QuickNavLocalitiesWidget per view holder and binding each config into it. setLocalities replaces
 * the whole list and redraws it, and setEventListener supplies the listener handed to widgets as
 * they are created.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuickNavLocalitiesAdapter extends RecyclerView.Adapter<QuickNavLocalitiesViewHolder> {

    public final Context mContext;
    public final ArrayList<QuickNavLocalitiesWidgetConfig> mData;
    /**
     * Read in onCreateViewHolder, so it must be set before the first holders are created; later
     * changes do not reach widgets that already exist.
     */
    public QuickNavWidgetEventListener eventListener;

    public QuickNavLocalitiesAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    @Override
    public QuickNavLocalitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QuickNavLocalitiesViewHolder(new QuickNavLocalitiesWidget(
                mContext, eventListener), mContext);
    }

    @Override
    public void onBindViewHolder(QuickNavLocalitiesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OyoWidgetConfig data = mData.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "mData[position]");
        holder.bindConfig(data);
    }

    @Override
    public int getItemViewType(int position) {
        // The type from getTypeInt keeps holders in separate recycle pools, even though each pool
        // holds the same widget class.
        return mData.get(position).getTypeInt();
    }

    /**
     * A null list just clears the adapter. The items are copied into mData, so later changes to
     * the caller's list are not seen.
     */
    public final void setLocalities(List<QuickNavLocalitiesWidgetConfig> items) {
        mData.clear();
        if (items != null)
            mData.addAll(items);
        notifyDataSetChanged();
    }

    public final void setEventListener(QuickNavWidgetEventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "quickNavWidgetEventListener");
        this.eventListener = eventListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
