/*
 * Shows the items of a product launches config as ProductItemView rows, each 45% of the screen
 * wide. updateConfig chooses between a full refresh and a diff: a new config id, or no items yet,
 * replaces the list outright, while the same id diffs the new content list into the current one
 * through applyItems. Tapping a row whose item has a non-empty action URL tells the config's
 * widget plugin the position and opens the URL with the source set by setSource.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesItem;
import com.lormevan.consumer.home.v2.view.ProductItemView;

import java.util.List;

/**
 * ProductLaunchesAdapter: Adapter for the product launches widget
 */
public class ProductLaunchesAdapter
        extends BaseRecyclerAdapter<ProductLaunchesItem> {

    public final ActionHandler2 navigator;
    public ProductLaunchesConfig config;
    public RequestListener<Drawable> imageListener;
    /**
     * Computes the difference between the current and new item lists and applies it in applyItems.
     */
    public CacheHelper differ;
    /**
     * Passed along with each opened URL; null until setSource is called.
     */
    public String source;

    public ProductLaunchesAdapter(Context context, List<ProductLaunchesItem> data,
                                  RequestListener<Drawable> imageListener) {
        super(context, data);
        this.navigator = new ActionHandler2((BaseActivity) context);
        this.differ = new CacheHelper();
        this.imageListener = imageListener;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void updateConfig(ProductLaunchesConfig config) {
        if (config == null) {
            return;
        }
        // Example: with a bound config of id 7, a new config with id 7 takes the diff path, while
        // id 8, or no earlier config or items, takes the full refresh.
        boolean shouldNotify = (this.items == null) || (this.config == null || this.config.getId() != config.getId());
        this.config = config;
        List<ProductLaunchesItem> contentList = config.getData().getContentList();
        if (shouldNotify) {
            // The list is taken as given and may be null, which getItemCount reports as zero
            // items.
            this.items = contentList;
            notifyDataSetChanged();
        } else if (contentList != null) {
            applyItems(contentList);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read at bind time, so a tap reports to the plugin of the config that was current when
        // the row was last bound.
        WidgetPlugin pluginConfig = (WidgetPlugin)config.getWidgetPlugin();
        ProductViewHolder localHolder = (ProductViewHolder) holder;
        localHolder.productView.setImageLoadListener(imageListener);
        localHolder.productView.bind(items.get(position));
        // The position is read from the holder when tapped, so the click reads the item this row
        // currently shows.
        localHolder.productView.setOnClickListener(v -> {
            int currentPosition = localHolder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick(currentPosition, pluginConfig, v);
            }
        });
    }

    private void onItemClick(int position, WidgetPlugin pluginConfig,
                             View view) {
        String action = items.get(position).getActionUrl();
        // An empty action URL makes the tap do nothing: neither the plugin nor the navigator is
        // called.
        if (!StringUtils2.isEmpty(action)) {
            pluginConfig.onItemClicked(position);
            navigator.openUrl(action, source);
        }
    }

    public final void applyItems(List<ProductLaunchesItem> newItems) {
        // The diff is applied to items in place, so items must be a mutable list.
        ConfigDiffResult result = differ.calculateDiff(items, newItems);
        differ.applyDiff(items, result);

        List<DiffEntry> diffList = result.getEntries();

        // One or two changes are notified one by one; three or more replace the whole list with
        // newItems and refresh every row, and the clear and addAll also need items to be mutable.
        if (diffList.size() < 3) {
            for (DiffEntry entry : diffList) {
                // 1 = inserted, 2 = removed, 3 = changed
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
        } else {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductItemView productView = new ProductItemView(parent.getContext());
        return new ProductViewHolder(productView);
    }

    public final FrameLayout.LayoutParams createItemLayoutParams(View view) {
        float size = 0.45F;
        // Example: on a 1080 px wide screen each item is (int)(1080 × 0.45) = 486 px wide, with
        // its height wrapping the content.
        int calculatedWidth = (int) (AppUtils2.getScreenWidth(view.getContext()) * size);

        return new FrameLayout.LayoutParams(
                calculatedWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductItemView productView;

        public ProductViewHolder(View view) {
            super(view);
            this.productView = (ProductItemView) view;
            // The layout params are set once, when the holder is created, so every row gets the
            // same width.
            productView.setLayoutParams(createItemLayoutParams(productView));
        }
    }
}
