/*
 * Shows a horizontal list of image items, each carrying an action URL, in a RecyclerView fed by a
 * CollectionWidgetConfig. setConfig either swaps in the config's whole content list or diffs it
 * against the current list through CacheHelper and sends per-position insert, remove and change
 * notifications. Every bound view is sized from the current item count. A click first reports the
 * position to the widget plugin and then opens the item's URL with the tracking label. The
 * constructor needs a BaseActivity context, and the plugin and label exist only after setConfig
 * has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;
import com.lormevan.consumer.home.v2.view.CollectionWidgetItemView;

import java.util.ArrayList;
import java.util.List;

public class CollectionWidgetAdapter extends RecyclerView.Adapter<CollectionWidgetAdapter.CollectionWidgetViewHolder> {

    /**
     * Computed from the config in setConfig, even when that config is null, and sent along with
     * every opened action URL.
     */
    public String trackingLabel;

    public WidgetPlugin widgetPlugin;
    public ArrayList<ImageClickToActionModel> items;
    public RequestListener<Drawable> imageLoadListener;
    /**
     * Overwritten by each onCreateViewHolder, so it holds only the most recently created holder,
     * not the one most recently bound.
     */
    public CollectionWidgetViewHolder lastHolder;
    public final CacheHelper diffHelper;
    public ActionHandler2 clickHandler;
    public CollectionWidgetConfig config;

    /**
     * The context is cast to BaseActivity, so any other Context type throws ClassCastException
     * here.
     */
    public CollectionWidgetAdapter(Context context, RequestListener<Drawable> listener) {
        imageLoadListener = listener;
        clickHandler = new ActionHandler2((BaseActivity) context);
        diffHelper = new CacheHelper();
    }

    /**
     * The plugin hears about the click before the URL opens; widgetPlugin is assigned only by
     * setConfig with a non-null config.
     */
    private void onItemClicked(int position, String actionUrl, @SuppressWarnings("unused") View view) {
        widgetPlugin.onItemClicked(position);
        clickHandler.openUrl(actionUrl, trackingLabel);
    }

    /**
     * The current list and the diff result go to applyDiff before any notification is sent, so
     * RecyclerView reads the updated list when it handles each notification. Entry types other
     * than 1, 2 and 3 fall through the switch and send nothing.
     */
    public final void dispatchDiff(ArrayList<ImageClickToActionModel> data) {
        ConfigDiffResult diffResult = diffHelper.computeDiff(
                this.items,
                data
        );
        diffHelper.applyDiff(this.items, diffResult);

        // entry type: 1 insert, 2 remove, 3 change
        for (DiffEntry entry : (List<DiffEntry>) diffResult.getEntries())
            switch (entry.getType()) {
                case 1:
                    notifyItemInserted(entry.getPosition());
                    break;
                case 2:
                    notifyItemRemoved(entry.getPosition());
                    break;
                case 3:
                    notifyItemChanged(entry.getPosition());
                    break;
            }
    }

    /**
     * On a 1080-pixel-wide screen: one item gives 1080x540 (full width, half as tall), two give
     * 540x540 squares, and three or more (or zero) give 432 wide by 600 tall, so several items
     * overflow the width and scroll.
     */
    public final ViewGroup.LayoutParams computeItemLayoutParams(int size, View item) {
        int w, h;
        if (size == 1) {
            w = AppUtils2.getScreenWidth(item.getContext());
            h = w / 2;
        } else if (size == 2) {
            w = AppUtils2.getScreenWidth(item.getContext()) / 2;
            h = w;
        } else {
            h = (int) (AppUtils2.getScreenWidth(item.getContext()) / 1.8);
            w = (int) (AppUtils2.getScreenWidth(item.getContext()) / 2.5);
        }

        return new ViewGroup.LayoutParams(w, h);
    }

    @Override
    public void onBindViewHolder(CollectionWidgetViewHolder holder, int position) {
        holder.widgetView.setImageLoadListener(imageLoadListener);
        // Recomputed on every bind because the count may have changed since the view was created.
        holder.widgetView.setLayoutParams(computeItemLayoutParams(getItemCount(), holder.widgetView));
        ImageClickToActionModel item = items.get(position);
        String actionUrl = item.getActionUrl();
        holder.widgetView.bind(item);
        // The position and URL are captured at bind time, so a click reports the values from this
        // view's last bind.
        holder.widgetView.setOnClickListener(view -> onItemClicked(position, actionUrl, view));
    }

    @Override
    public CollectionWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CollectionWidgetItemView widgetItemView = new CollectionWidgetItemView(parent.getContext());
        // The size is chosen from the item count at creation time and recomputed on each bind.
        widgetItemView.setLayoutParams(computeItemLayoutParams(getItemCount(), widgetItemView));
        lastHolder = new CollectionWidgetViewHolder(widgetItemView);
        return lastHolder;
    }

    /**
     * A full reload happens when there are no items yet, no previous config, or the config id has
     * changed; otherwise only the differences are dispatched. With a full reload and null content,
     * items becomes null and the count drops to 0. With a diff and null content, the old items
     * stay.
     */
    public void setConfig(CollectionWidgetConfig config) {
        trackingLabel = WidgetConfigMapper.widgetKey(config);
        if (config == null) return;
        boolean shouldUpdateAll = items == null || this.config == null || this.config.getId() != config.getId();
        this.config = config;
        widgetPlugin = (WidgetPlugin) config.getWidgetPlugin();
        notifyDataSetChanged();

        ArrayList<ImageClickToActionModel> data = config.getData().getContentList();

        if (shouldUpdateAll) {
            items = data;
            notifyDataSetChanged();
        } else if (data != null) {
            dispatchDiff(data);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created before the first setConfig.
        return items == null ? 0 : items.size();
    }

    /**
     * The cast assumes the item view came from onCreateViewHolder, which always builds a
     * CollectionWidgetItemView.
     */
    public class CollectionWidgetViewHolder extends RecyclerView.ViewHolder {

        public CollectionWidgetItemView widgetView;

        public CollectionWidgetViewHolder(View itemView) {
            super(itemView);
            widgetView = (CollectionWidgetItemView) itemView;
        }
    }
}
