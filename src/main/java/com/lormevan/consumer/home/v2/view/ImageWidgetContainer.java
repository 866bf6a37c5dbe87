/*
 * Shows a titled, scrollable list of tappable images built from an ImageWidgetSectionConfig. bind
 * hides the whole view when the config is null. Otherwise it sets the title and copies the content
 * list into the inner adapter, whose view holders load each image and remember its action URL and
 * referral flag. A tap returns to openItem, which reports the click to the widget plugin and then
 * opens either the referral sheet or the URL. The plugin comes from the config during binding and
 * is also told about visible positions, finished image loads and completed binds. Construction
 * needs a BaseActivity context.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionHandler2;
import unnamed.AbConfigManager;
import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ImageWidgetPlugin;
import unnamed.StringUtils4;
import unnamed.WidgetConfigMapper;

public class ImageWidgetContainer extends OyoConstraintLayout implements BindableView<ImageWidgetSectionConfig> {

    /**
     * Key derived from the bound config; it is sent along with every URL opened through the action
     * handler.
     */
    public String trackingKey;
    public ActionHandler2 actionHandler;
    public OyoTextView titleView;
    public RecyclerView recyclerView;
    public ImageWidgetAdapter adapter;
    /**
     * Set only while binding, and only when the config carries an ImageWidgetPlugin; the scroll
     * and image callbacks rely on a bind having set it.
     */
    public ImageWidgetPlugin widgetPlugin;

    public ImageWidgetContainer(Context context) {
        this(context, null);
    }

    public ImageWidgetContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWidgetContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns without effect for a null or empty URL, or while no plugin has been bound. The
     * referral sheet needs the item flag plus either config switch: a flagged item with both
     * switches off still opens its URL.
     */
    public final void openItem(int position, String actionUrl, boolean showReferralSheet) {
        if (StringUtils4.isNullOrEmpty(actionUrl)) {
            return;
        }
        if (widgetPlugin != null) {
            widgetPlugin.onItemClicked(position);
            AbConfigManager configManager = AbConfigManager.getInstance();
            final boolean isReferralFlow = showReferralSheet
                    && (configManager.isInviteEarnEnabled() || configManager.isShowHomePageReferralNudge());
            if (isReferralFlow) {
                widgetPlugin.openReferralSheet(actionUrl);
            } else {
                actionHandler.openUrl(actionUrl, trackingKey);
            }
        }
    }

    /**
     * The context check runs first because the action handler built at the end is constructed from
     * the activity.
     */
    public final void initView(Context context) {
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be of type Base Activity");
        }
        LayoutInflater.from(context).inflate(R.layout.oyo_q_widget_view, this, true);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Turning off clipping lets children draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);

        titleView = findViewById(R.id.oyoq_title);
        recyclerView = findViewById(R.id.oyoq_list);
        adapter = new ImageWidgetAdapter();
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayout.HORIZONTAL);
        // A transparent divider of size 16 only adds blank spacing between items.
        Drawable horizontalDivider = DrawableUtils.createDividerDrawable(getContext(),
                16, R.color.transparent);
        divider.setDivider(horizontalDivider);
        recyclerView.addItemDecoration(divider);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes the list uses a LinearLayoutManager. This fires on every scroll step, so
                // a position is reported again and again while it stays visible. For example, a
                // view showing items 2 to 4 reports 2, 3 and 4 each time.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    widgetPlugin.onItemVisible(i);
                }
            }
        });

        actionHandler = new ActionHandler2((BaseActivity) context);
    }

    /**
     * Shared by all view holders, and success and failure both count as loaded for the plugin.
     * Returning false leaves Glide's own handling in place, such as setting the drawable or the
     * error image.
     */
    public final RequestListener imageRequestListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                                       DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }
    };

    @Override
    public void bind(ImageWidgetSectionConfig config) {
        // The key is refreshed before the null check, so a null config also replaces the previous
        // key.
        trackingKey = WidgetConfigMapper.widgetKey(config);
        if (config == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        titleView.setText(config.getTitle());
        bindWithData(config);
    }

    /**
     * The payload is ignored and every update is a full rebind.
     */
    @Override
    public void bindWithPayload(ImageWidgetSectionConfig config, Object payload) {
        bind(config);
    }

    private void bindWithData(ImageWidgetSectionConfig config) {
        // With data state 2 or no data, neither the list nor the plugin is touched, so previously
        // bound items stay on screen.
        if (config.getDataState() == 2 ||
                config.getData() == null) {
            return;
        }
        // A config without an ImageWidgetPlugin keeps whatever plugin an earlier bind set.
        if (config.getWidgetPlugin() instanceof ImageWidgetPlugin) {
            widgetPlugin = (ImageWidgetPlugin) config.getWidgetPlugin();
        }
        List<ImageClickToActionModel> contentList = config.getData().getContentList();
        // An empty list only hides the list, leaving old items in the adapter, and the plugin is
        // still notified.
        if (AppUtils2.isNullOrEmptyCollection(contentList)) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            adapter.setItems(contentList);
        }
        widgetPlugin.onDataBound();
    }

    public class ImageWidgetAdapter extends RecyclerView.Adapter<ImageWidgetViewHolder> {

        public List<ImageClickToActionModel> items = new ArrayList<>();


        @Override
        public void onBindViewHolder(ImageWidgetViewHolder holder, int position) {
            ImageClickToActionModel data = items.get(position);
            holder.bind(data);
        }

        @Override
        public ImageWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageWidgetViewHolder(new ImageWidgetItemView(parent.getContext()));
        }

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * are not seen. Every item is then rebound.
         */
        public void setItems(List<ImageClickToActionModel> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class ImageWidgetViewHolder extends RecyclerView.ViewHolder {

        public UrlImageView imageView;

        public String actionUrl;
        public boolean showReferralSheet = false;

        /**
         * The image view is looked up inside the ImageWidgetItemView layout, and each item fills
         * the list in both directions.
         */
        public ImageWidgetViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.oyo_q_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(params);
        }

        public void bind(ImageClickToActionModel data) {
            ImageRequestBuilder.with(getContext())
                    .imageView(imageView)
                    .listener(imageRequestListener)
                    .placeholderRes(R.drawable.ic_background_home)
                    .url(data.getImageUrl())
                    .into();
            // URL and flag are kept for the click handler, and a recycled holder overwrites them
            // on each bind.
            actionUrl = data.getActionUrl();
            showReferralSheet = data.shouldShowReferralSheet();

            itemView.setOnClickListener(this::onClick);
        }

        private void onClick(View v) {
            // Uses the adapter position at click time rather than at bind time.
            openItem(getAdapterPosition(), actionUrl, showReferralSheet);
        }
    }
}
