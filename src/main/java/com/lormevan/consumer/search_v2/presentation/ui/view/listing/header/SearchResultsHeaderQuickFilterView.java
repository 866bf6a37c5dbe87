/*
 * Shows a header strip of horizontally scrolling quick-filter chips. It starts in a loading state
 * with a shimmer, and bind swaps the shimmer for the list once a non-empty filter list arrives.
 * The first time a filter list is shown, a bold heading with a description is also shown; a stored
 * viewed flag is then set in the background so later binds skip it. An inner adapter feeds item
 * views that restyle themselves from the selected state of their content. On a tap, an item view
 * reports the toggle to the logger and then passes the item to the listener; both are taken from
 * this outer view at each bind.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.DrawableUtils;
import androidx.core.text.HtmlCompat;
import unnamed.IconUtils;
import unnamed.ListDividerDecoration;
import unnamed.ResourceUtils;
import unnamed.SearchHeaderBinding;
import unnamed.ViewSearchResultsHeaderQuickFilterItemBinding;
import unnamed.SearchResultsPresenter2;
import unnamed.UserPrefs;
import unnamed.ViewExtensionsKt;

public final class SearchResultsHeaderQuickFilterView extends OyoConstraintLayout implements
        BindableView<SearchResultsHeaderQuickFilterConfig> {

    /**
     * Set through setListener and setLogger; view holders read both fields each time they bind, so
     * values set after the list was shown only reach chips that are bound again.
     */
    public SearchResultsHeaderQuickFilterItemView.OnFilterClickListener itemClickListener;
    public SearchResultsPresenter2 logger;
    public final SearchHeaderBinding binding;
    public SearchResultsHeaderQuickFilterAdapter adapter;

    public SearchResultsHeaderQuickFilterView(@NonNull Context context,
                                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultsHeaderQuickFilterView(@NonNull Context context,
                                              @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SearchHeaderBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter and list must exist before resetViews and bind run, because bind submits to
        // the adapter.
        setupRecyclerView();
        resetViews();
    }

    public final void setupRecyclerView() {
        // The adapter is created only if absent, so a repeated call keeps the same adapter and its
        // current list.
        if (adapter == null) {
            adapter = new SearchResultsHeaderQuickFilterAdapter();
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(recyclerView.getContext(),
                RecyclerView.HORIZONTAL,
                false));
        recyclerView.setAdapter(adapter);
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(recyclerView.getContext(), 0);
        // A transparent divider drawable spaces the chips apart without drawing a visible line.
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(binding.recyclerView.getContext(), 8, R.color.transparent));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With no item animator, chips that change or are replaced on resubmission redraw at once
        // instead of animating.
        recyclerView.setItemAnimator(null);
    }

    public final void bindHeaderText() {
        // The heading is wrapped in bold tags and joined to the description by a space, then
        // parsed as HTML, so the heading shows bold before the plain description.
        String headingAndSubheading = "<b>" + ResourceUtils.getString(getContext(),
                R.string.quick_filter) + "</b>" + " " + ResourceUtils.getString(getContext(),
                R.string.quick_filter_description);
        binding.titleText.setText(HtmlCompat.fromHtml(headingAndSubheading, HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.imageView.setImageDrawable(ResourceUtils.getDrawable(getContext(),
                R.drawable.quick_filter_new));
    }

    // The hint is shown only until the quick filter has been seen once
    public final boolean tryShowNewFilterHint() {
        // The result comes from this read alone; the flag is written later on a background thread,
        // so the UI thread does not wait for the store.
        boolean shouldSetHeaderText = !UserPrefs.isQuickfilterViewed();
        if (shouldSetHeaderText) {
            BackgroundExecutor.getInstance().execute(SearchResultsHeaderQuickFilterView::markQuickFilterShown);
        }
        return shouldSetHeaderText;
    }

    public final void resetViews() {
        // Loading state: the whole view is shown, the header and list are hidden, and only the
        // shimmer is visible until bind has a non-empty list.
        setView(true);
        setHeaderVisibility(GONE);
        setListVisibility(GONE);
        setShimmerVisibility(VISIBLE);
    }

    public final void setListVisibility(int visibility) {
        binding.recyclerView.setVisibility(visibility);
        binding.divider.setVisibility(visibility);
    }

    public final void setHeaderVisibility(int visibility) {
        binding.titleText.setVisibility(visibility);
        binding.imageView.setVisibility(visibility);
    }

    public final void setShimmerVisibility(int visibility) {
        binding.shimmerLayout.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Start and stop are posted to the shimmer layout's message queue, so they run after
            // the current call returns rather than inside it.
            binding.shimmerLayout.post(() -> binding.shimmerLayout.startShimmer());
        } else {
            binding.shimmerLayout.post(() -> binding.shimmerLayout.stopShimmer());
        }
    }

    public final void setListener(SearchResultsHeaderQuickFilterItemView.OnFilterClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setLogger(SearchResultsPresenter2 logger) {
        this.logger = logger;
    }

    public final void setView(boolean show) {
        ViewExtensionsKt.setVisible(this, show);
    }

    // --------------------- SearchResultsHeaderQuickFilterAdapter Class -------------------------
    public final class SearchResultsHeaderQuickFilterAdapter extends
            ListAdapter<SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content,
                    SearchResultsHeaderQuickFilterAdapter.QuickFilterViewHolder> {

        public SearchResultsHeaderQuickFilterAdapter() {
            // Every adapter shares one stateless diff callback instance.
            super(QuickFilterDiffCallback.instance);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickFilterViewHolder holder, int position) {
            SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content item = getItem(position);
            // A null item leaves the holder as it was, so a recycled chip keeps its earlier
            // content.
            if (item != null) {
                holder.bind(item);
            }
        }

        @NonNull
        @Override
        public QuickFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // There is one view type: each row is a chip item view built in code and given margins
            // and padding in its constructor.
            return new QuickFilterViewHolder(
                    new SearchResultsHeaderQuickFilterItemView(parent.getContext())
            );
        }

        public final void submitContents(List<SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content> data) {
            ViewExtensionsKt.submitListSafely(this, data);
        }


        // --------------------- QuickFilterViewHolder Class -------------------------------------

        public final class QuickFilterViewHolder extends RecyclerView.ViewHolder {

            public final SearchResultsHeaderQuickFilterItemView filterItemView;

            public QuickFilterViewHolder(final View itemView) {
                super(itemView);
                // The cast holds because onCreateViewHolder is the only place holders are made,
                // and it always passes a chip item view.
                filterItemView = (SearchResultsHeaderQuickFilterItemView) itemView;
            }

            public final void bind(SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content item) {
                // Callbacks are copied from the outer view on every bind, before the content, so a
                // recycled chip never keeps an earlier listener or logger.
                filterItemView.setCallbacks(itemClickListener, logger);
                filterItemView.bindContent(item);
            }
        }
    }

    // --------------------- SearchResultsHeaderQuickFilterItemView Class ------------------------
    public static final class SearchResultsHeaderQuickFilterItemView
            extends OyoConstraintLayout implements View.OnClickListener {

        /**
         * Set on each bind and read on tap; a null value makes both updateStyle and onClick do
         * nothing.
         */
        public SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content content;
        public OnFilterClickListener listener;
        public SearchResultsPresenter2 logger;
        public final ViewSearchResultsHeaderQuickFilterItemBinding binding;

        public SearchResultsHeaderQuickFilterItemView(@NonNull Context context) {
            this(context, null, 0);
        }

        public SearchResultsHeaderQuickFilterItemView(@NonNull Context context,
                                                      @Nullable AttributeSet attrs,
                                                      int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            binding = ViewSearchResultsHeaderQuickFilterItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            );

            // The same 4dp margin on all sides separates neighbouring chips, and padding of 12dp
            // across and 4dp down gives the chip body its size around the icon and title.
            int dimen4 = ResourceUtils.getDimen(R.dimen.margin_dp_4);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(dimen4, dimen4, dimen4, dimen4);
            setLayoutParams(marginLayoutParams);

            int dimen12 = ResourceUtils.getDimen(R.dimen.margin_dp_12);
            setPadding(
                    dimen12,
                    dimen4,
                    dimen12,
                    dimen4
            );
        }

        public final void setCallbacks(OnFilterClickListener listener, SearchResultsPresenter2 logger) {
            this.listener = listener;
            this.logger = logger;
        }

        public final void updateStyle() {
            if (content != null) {
                // Only an explicit TRUE counts as selected; a null or false flag gets the
                // unselected style.
                if (Boolean.TRUE.equals(content.isSelected())) {
                    applySelectedStyle();
                } else {
                    applyUnselectedStyle();
                }
                binding.titleView.setText(content.getTitle() == null ? "" : content.getTitle());
                // A null icon code is unboxed by unboxIntOrZero before the icon lookup, so the
                // lookup always gets an int.
                binding.iconView.setIcon(IconUtils.getIcon(BooleanUtils.unboxIntOrZero(
                        content.getIconCode())));
            }
        }

        /**
         * Unselected chips have a white fill, a 1dp line_middle border and a 26dp corner radius.
         * The icon is drawn black to match the title.
         */
        public final void applyUnselectedStyle() {
            setBackground(DrawableUtils.createRoundedDrawable(
                    ResourceUtils.getColor(R.color.white),
                    AppUtils.dpToPx(1.0f),
                    ResourceUtils.getColor(R.color.line_middle),
                    AppUtils.dpToPx(26.0f)));
            binding.titleView.setTextColor(ResourceUtils.getCompatColor(getContext(),
                    R.color.black));
            binding.iconView.setIconColor(ResourceUtils.getCompatColor(getContext(),
                    R.color.black));
        }

        /**
         * Selected chips are filled with a left-to-right gradient from flagship_mid_light to
         * filter_primary_color, with the same 26dp radius as unselected chips so the shape does
         * not change, and the title and icon are drawn white.
         */
        public final void applySelectedStyle() {
            setBackground(DrawableUtils.createGradientDrawable(
                    new int[]{
                            ResourceUtils.getCompatColor(getContext(),
                                    R.color.flagship_mid_light),
                            ResourceUtils.getCompatColor(getContext(),
                                    R.color.filter_primary_color)
                    },
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    AppUtils.dpToPx(26.0f)));
            binding.titleView.setTextColor(ResourceUtils.getCompatColor(getContext(),
                    R.color.white));
            binding.iconView.setIconColor(ResourceUtils.getCompatColor(getContext(),
                    R.color.white));
        }

        public final void bindContent(SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content item) {
            this.content = item;

            // A null item is stored but nothing is restyled; a listener set earlier stays
            // attached, and onClick then returns without acting because content is null.
            if (item != null) {
                setOnClickListener(this);
                updateStyle();
            }
        }

        @Override
        public void onClick(View v) {
            if (content != null) {
                if (logger != null) {
                    // The second argument is the state after the toggle: a selected chip reports
                    // false, and an unselected or unset chip reports true. Logging runs before the
                    // listener is told.
                    logger.trackQuickFilter(content.getTitle(), !BooleanUtils.isTrue(content.isSelected()));
                }

                if (listener != null) {
                    listener.onItemSelected(content);
                }
            }
        }

        // --------------------- OnFilterClickListener ------------------------------------------
        public interface OnFilterClickListener {
            void onItemSelected(SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content item);
        }
    }

    // --------------------- QuickFilterDiffCallback Class -----------------------------------------
    public static final class QuickFilterDiffCallback extends DiffUtil.ItemCallback<SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content> {
        /**
         * Holds no state, so one shared instance serves every adapter.
         */
        public static final QuickFilterDiffCallback instance = new QuickFilterDiffCallback();

        @Override
        public boolean areContentsTheSame(@NonNull SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content oldItem, @NonNull SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content newItem) {
            return AppUtils.objectsEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content oldItem, @NonNull SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content newItem) {
            // Identity uses the same equality as contents, so a chip whose selected flag changes
            // counts as a different item and is removed and inserted rather than updated in place.
            return areContentsTheSame(oldItem, newItem);
        }
    }

    private static void markQuickFilterShown() {
        // Static, so the method reference passed to the background executor holds no reference to
        // the view.
        UserPrefs.setQuickfilterViewed(true);
    }

    @Override
    public void bind(SearchResultsHeaderQuickFilterConfig config) {
        // Tracks whether the list area got a definite state; every path that leaves it false ends
        // with the list hidden.
        boolean handled = false;
        if (config != null) {
            SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData data = config.getData();
            if (data != null) {
                List<SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content> contentList = data.getContentList();
                if (contentList != null) {
                    if (!AppUtils.isNullOrEmptyCollection(contentList)) {
                        // A non-empty list ends loading: the shimmer stops, the header shows only
                        // on the first viewing, and the chips are submitted.
                        setShimmerVisibility(GONE);

                        if (tryShowNewFilterHint()) {
                            setHeaderVisibility(VISIBLE);
                            bindHeaderText();
                        } else {
                            setHeaderVisibility(GONE);
                        }

                        setListVisibility(VISIBLE);
                        if (adapter != null) {
                            adapter.submitContents(contentList);
                            handled = true;
                        }
                    } else {
                        // An empty list hides the list but leaves the shimmer and header as they
                        // were.
                        setListVisibility(GONE);
                        handled = true;
                    }
                }
            }
        }

        if (!handled) {
            // A null config, data or list, or a missing adapter, ends here with the list hidden;
            // the shimmer is left as it was.
            setListVisibility(GONE);
        }
    }

    @Override
    public void bind(SearchResultsHeaderQuickFilterConfig config, Object payload) {
        // The payload is ignored, so every partial update is a full rebind.
        bind(config);
    }

}
