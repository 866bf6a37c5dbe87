/*
 * Shows a list of partnership content items, each drawn by a PartnershipWidgetItemView sized from
 * the screen width. bindConfig stores the config's widget key and plugin, then reconciles the held
 * items with the config's content list through CacheHelper, notifying RecyclerView per change or
 * with a full refresh. Image-load and click callbacks from item views go to the plugin that
 * bindConfig sets.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetContentListItem;
import com.lormevan.consumer.home.v2.view.PartnershipWidgetItemView;

import java.util.ArrayList;
import java.util.List;

public class PartnershipWidgetAdapter extends RecyclerView.Adapter<PartnershipWidgetAdapter.ItemViewHolder> {

    public List<PartnershipWidgetContentListItem> items = new ArrayList<>();
    public WeakWidgetEvents widgetPlugin;
    public String configKey;

    /**
     * Calls the plugin's onCancel whenever an item image finishes loading, failed or not;
     * returning false lets Glide carry on with its default handling.
     */
    public RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onCancel();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onCancel();
            return false;
        }
    };

    /**
     * Passed to each bound item view; forwards the clicked adapter position unchanged to the
     * plugin's onRoomCountChanged.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(int position) {
            widgetPlugin.onRoomCountChanged(position);
        }
    };

    public final FrameLayout.LayoutParams buildItemLayoutParams(View view) {
        // Each item is 43.5% of the screen width, truncated to int: a 1080-pixel screen gives 1080
        // * 0.435 = 469.8, so 469 pixels.
        int width = (int) (AppUtils2.getScreenWidth(view.getContext()) * 0.435f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppUtils2.dpToPx(2f), 0, AppUtils2.dpToPx(2f), 0);
        // From API 17, once start and end margins are set they are what the layout resolves to, so
        // the 4dp values replace the 2dp ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(AppUtils2.dpToPx(4f));
            layoutParams.setMarginEnd(AppUtils2.dpToPx(4f));
        }
        return layoutParams;
    }

    public static WeakWidgetEvents getPlugin(PartnershipWidgetAdapter adapter) {
        return adapter.widgetPlugin;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public PartnershipWidgetItemView itemView;

        public ItemViewHolder(View view) {
            super(view);
            // onCreateViewHolder passes a PartnershipWidgetItemView here, so this cast holds for
            // holders it creates.
            this.itemView = (PartnershipWidgetItemView) view;

        }

        public static PartnershipWidgetItemView getItemView(ItemViewHolder holder) {
            return holder.itemView;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PartnershipWidgetContentListItem item = this.items.get(position);
        PartnershipWidgetItemView view = ItemViewHolder.getItemView(holder);
        view.setImageLoadListener(this.imageLoadListener);
        view.setPosition(position);
        view.setListener(this.itemClickListener);
        view.bind(item, this.configKey);
        view.setLayoutParams(buildItemLayoutParams(view));
    }

    @Override
    public PartnershipWidgetAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        PartnershipWidgetItemView view = new PartnershipWidgetItemView(context);
        return new ItemViewHolder(view);
    }

    public void bindConfig(PartnershipWidgetConfig config) {
        this.configKey = WidgetConfigMapper.widgetKey(config);
        // configKey is set before this check, so a config without data updates the key but leaves
        // the items, the plugin and the list on screen unchanged.
        if (config.getData() == null) return;
        this.widgetPlugin = (WeakWidgetEvents) config.getWidgetPlugin();
        List<PartnershipWidgetContentListItem> newItems = config.getData().getContentList();
        ConfigDiffResult result = this.diffHelper.computeDiff(items, newItems);
        List<DiffEntry> diffEntries = result.getEntries();
        // Small diffs are applied item by item, larger ones replace the whole list.
        if (diffEntries.size() < 3) {
            // The held list is changed before any notify call, so RecyclerView sees data that
            // already matches each reported change; an empty diff notifies nothing. Two entries
            // take this branch, three or more replace the list.
            this.diffHelper.applyDiff(this.items, result);
            for (DiffEntry entry : diffEntries) {
                int type = entry.getType();
                switch (type) {
                    // Entry types 1, 2 and 3 map to insert, remove and change at the entry's
                    // position; any other type is applied to the list but not reported.
                    case 1:
                        notifyItemInserted(entry.getPosition());
                        continue;
                    case 2:
                        notifyItemRemoved(entry.getPosition());
                        continue;
                    case 3:
                        notifyItemChanged(entry.getPosition());
                        continue;
                }
            }
        } else {
            // The list is refilled in place rather than reassigned, keeping the same List object
            // that later diffs compare against.
            this.items.clear();
            this.items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        List<?> getItemCount = this.items;
        // Returns 0 if the public items field has been set to null.
        return getItemCount == null ? 0 : getItemCount.size();
    }


    /**
     * Field initializers run at construction, so diffHelper exists before any bindConfig call even
     * though it is declared last.
     */
    public CacheHelper diffHelper = new CacheHelper();

    public interface ItemClickListener {
        void onItemClicked(int pos);
    }
}
