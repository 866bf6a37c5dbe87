/*
 * RecyclerView adapter for a hero deal widget that shows one HeroDealOfferView per item of the
 * config's content list. setConfig does a full refresh when the config id changes or nothing is
 * loaded yet. Otherwise CacheHelper computes a diff against the current list and applies it, and
 * each diff entry becomes an insert, change or remove notification. Each card is built with a
 * maximum width taken from the screen width, the config's width setting and a fixed ratio. A click
 * tells the widget plugin which position was tapped, then opens the item's action URL through
 * ActionHandler2.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealItem;
import com.lormevan.consumer.home.v2.view.HeroDealOfferView;

import java.util.List;

public class HeroDealAdapter extends BaseRecyclerAdapter<HeroDealItem>{

    /**
     * Cards take 92 percent of their share of the screen width; see onCreateViewHolder.
     */
    public final float ratio=0.92f;

    public HeroDealConfig widgetConfig;
    public List<HeroDealItem> items;
    public final ActionHandler2 helper;
    public RequestListener<Drawable> imageLoadListener;
    public CacheHelper diffCalculator;
    public float scale;

    public HeroDealAdapter(Context context,List<HeroDealItem> items, RequestListener<Drawable> imageLoadListener) {
        super(context,items);
        // The context must be a BaseActivity, or this cast fails when the adapter is built.
        helper = new ActionHandler2((BaseActivity) context);
        diffCalculator = new CacheHelper();
        this.imageLoadListener = imageLoadListener;
    }

    public void setConfig(HeroDealConfig config) {
        if (config == null) {
            return;
        }
        boolean newConfig =
                items == null || widgetConfig == null || widgetConfig.getId() != config.getId();

        widgetConfig = config;
        List<HeroDealItem> gridItems =
                widgetConfig.getData().getContentList();
        // Scale is updated before either refresh path, but views already created keep the width
        // they were built with.
        scale = computeScale(widgetConfig.getData().getWidth());
        if (newConfig) {
            items = gridItems;
            notifyDataSetChanged();
        } else {
            if (gridItems != null) {
                // A null content list on the same config leaves the current items unchanged.
                dispatchDiff(gridItems);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // widgetConfig must already be set when a row is bound; the plugin read here is the
            // one the click listener later uses.
            WidgetPlugin plugin =
                    (WidgetPlugin) widgetConfig.getWidgetPlugin();

            HeroDealViewHolder offerItemViewHolder =
                    ((HeroDealViewHolder) holder);
            offerItemViewHolder.offerView.setImageLoadListener(imageLoadListener);
            offerItemViewHolder.offerView.loadImage(items.get(position));
            offerItemViewHolder.offerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and can be NO_POSITION, so it is checked
                    // before use.
                    int currentPosition = offerItemViewHolder.getAdapterPosition();
                    if (!AppUtils2.isValidIndex(items, currentPosition))
                        return;

                    String actionUrl = items.get(currentPosition).getActionUrl();
                    if (!StringUtils2.isNullOrEmpty(actionUrl)) {
                        plugin.onItemClicked(currentPosition);
                        helper.openUrl(actionUrl, WidgetConfigMapper.widgetKey(
                                widgetConfig));
                    }
                }
            });
    }

    public final void dispatchDiff(List<HeroDealItem> gridItems) {
        ConfigDiffResult diffResult =
                diffCalculator.computeDiff(items, gridItems);
        diffCalculator.applyDiff(items, diffResult);
        List<DiffEntry> diffEntries = diffResult.getEntries();
        // Entries are sent in the order CacheHelper returns them; type 1 notifies an insert, 3 a
        // change and 2 a removal, and any other type sends nothing.
        for (DiffEntry diffEntry : diffEntries) {
            switch (diffEntry.getType()) {
                case 1:
                    notifyItemInserted(diffEntry.getPosition());
                    break;
                case 3:
                    notifyItemChanged(diffEntry.getPosition());
                    break;
                case 2:
                    notifyItemRemoved(diffEntry.getPosition());
                    break;
            }
        }
    }
    public final float computeScale(String width) {
        // half width when explicitly "half", otherwise full width
        float scale =
                "half".equals(width) ? 0.5f : 1.0f;
        scale = Math.min(scale, 1.0f);
        return scale;
    }

    @Override
    public HeroDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Float maxFixedWidth = null;

            if (scale > 0f) {
                // For example, a half-width config gives screen width times 0.5 times 0.92, so
                // 1080 px becomes about 497 px; before any config the scale is 0 and no maximum
                // width is passed.
                maxFixedWidth =
                        AppUtils2.getScreenWidth(context)
                                * scale * ratio;
            }
            HeroDealOfferView offerView = new HeroDealOfferView(parent.getContext(), maxFixedWidth);
            return new HeroDealViewHolder(offerView);
    }


    public class HeroDealViewHolder extends RecyclerView.ViewHolder {
        public HeroDealOfferView offerView;

        public HeroDealViewHolder(View itemView) {
            super(itemView);
            offerView = (HeroDealOfferView)itemView;
        }

    }


}
