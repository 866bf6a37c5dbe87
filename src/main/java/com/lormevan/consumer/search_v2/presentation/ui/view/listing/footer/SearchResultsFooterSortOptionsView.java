/*
 * Shows a full-screen, clickable overlay holding a sheet with a title and a horizontal row of
 * options, and reports taps on them. bindFilterData sets the title and hands the option list to
 * SortOptionsAdapter, whose view holders draw each option's icon, text and active border. A tap on
 * a row calls Listener.onFilterChanged with the opposite of that row's active flag, and a tap on
 * the close view calls onDismiss. The view never changes an option's active state itself, so a row
 * only looks different after new data is bound. The visible field tracks shown or hidden state for
 * animateVisibility and isHidden.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import unnamed.AnimationHelper;
import unnamed.AppUtils;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SearchResultsSortOptionsItemFooterBinding;
import unnamed.ViewSearchResultsSortOptionsFooterBinding;
import unnamed.ViewExtensionsKt;

public final class SearchResultsFooterSortOptionsView extends OyoConstraintLayout {
    public static final Companion Companion = new Companion(null);
    public static final Rect EMPTY_RECT = new Rect(0, 0, 0, 0);
    public final ViewSearchResultsSortOptionsFooterBinding binding;
    public Listener listener;
    /**
     * Mirrors whether the overlay counts as shown. setVisibility and animateVisibility both write
     * it, and animateVisibility reads it to ignore a request for the state it is already in.
     */
    public boolean visible;
    public SortOptionsAdapter adapter;

    public SearchResultsFooterSortOptionsView(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
        ViewSearchResultsSortOptionsFooterBinding binding =
                ViewSearchResultsSortOptionsFooterBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n        LayoutI\u2026 this,\n        true\n    )");
        this.binding = binding;

        // -1 is MATCH_PARENT in both directions, so the overlay covers its parent. Being
        // clickable, it takes touches on the backdrop instead of letting them reach views beneath
        // it.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
        setClickable(true);
        setFocusable(true);
        // This must run after binding is assigned, because it reads binding.sortOptionsList.
        setupRecyclerView();
        setupClickListeners();
        // Seeded from the visibility after construction, so the first animateVisibility call
        // compares against the real state.
        this.visible = getVisibility() == View.VISIBLE;
    }

    // Bits 2 and 4 of defaultsMask select the default attribute set and style attribute.
    public SearchResultsFooterSortOptionsView(Context context, AttributeSet attributeSet, int styleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with the default; for example, a mask of 6 gives a
        // null attribute set and style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : styleAttr);
    }

    public SearchResultsFooterSortOptionsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * A static accessor so the inner view holder can read the listener of its enclosing view.
     */
    public static final SearchResultsFooterSortOptionsView.Listener getListener(SearchResultsFooterSortOptionsView searchResultsFooterSortOptionsView) {
        return searchResultsFooterSortOptionsView.listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public static final void onCloseClicked(SearchResultsFooterSortOptionsView searchResultsFooterSortOptionsView, View view) {
        Intrinsics.checkNotNullParameter(searchResultsFooterSortOptionsView, "this$0");
        Listener listener = searchResultsFooterSortOptionsView.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void setupClickListeners() {
        SearchResultsFooterSortOptionsView sortOptionsView = this;
        binding.closeView.setOnClickListener(view -> onCloseClicked(sortOptionsView, view));
    }

    public final void setupRecyclerView() {
        // The adapter is created only once, so calling this again keeps the same adapter and its
        // list.
        if (this.adapter == null) {
            this.adapter = new SortOptionsAdapter();
        }

        RecyclerView recyclerView = this.binding.sortOptionsList;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false, 6, null));
        recyclerView.setAdapter(this.adapter);
        // With no item animator, changes to the submitted list show at once, without change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    public final boolean isHidden() {
        return !this.visible;
    }

    /**
     * Showing sets VISIBLE before the fade-in so the animation can be seen, and the sheet grows
     * from rect. Hiding flips the flag at once, so isHidden is already true while the 300 ms
     * fade-out and shrink still run.
     */
    public final void animateVisibility(boolean visible, Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        if (visible == this.visible) {
            return;
        }

        this.visible = visible;
        if (this.visible) {
            setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(this, null, 0.01f);
            AnimationHelper.animateFromRect(this.binding.sortSheet, rect, 80, 300, false);
        } else {
            AnimationHelper.animateFromRect(this.binding.sortSheet, rect, 80, 300, true);
            AnimationHelper.fadeOut(this, 300);
        }
    }

    public final void bindFilterData(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData leftFilterData) {
        Intrinsics.checkNotNullParameter(leftFilterData, "data");

        // A null or empty option list returns before anything is touched, so the previous title
        // and options stay on screen.
        if (AppUtils.isNullOrEmptyCollection(leftFilterData.getFilterContents()))
            return;

        TextView textView = this.binding.titleView;
        // A null title clears the title text rather than leaving the old one.
        String title = leftFilterData.getTitle();
        if (title == null) {
            title = "";
        }
        textView.setText(title);

        List<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent> list = leftFilterData.getFilterContents();
        if (list == null) {
            return;
        }

        SortOptionsAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        adapter.submitFilters(list);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every visibility change from any caller, including the fade helpers, updates the flag,
        // so it follows the most recent setVisibility call.
        this.visible = visibility == View.VISIBLE;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Listener {
        void onDismiss();

        void onFilterChanged(boolean selected, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent content);
    }

    /**
     * areItemsTheSame uses full content equality, so an option whose fields change, for example
     * its active flag, is treated as one item removed and another inserted, not as one item
     * changed.
     */
    public static final class FilterContentDiffCallback extends DiffUtil.ItemCallback<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent> {
        public static final FilterContentDiffCallback INSTANCE = new FilterContentDiffCallback();

        @Override
        public boolean areContentsTheSame(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent oldItem, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return AppUtils.objectsEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent oldItem, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return areContentsTheSame(oldItem, newItem);
        }
    }

    public final class SortOptionsAdapter extends ListAdapter<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent, SortOptionsAdapter.FilterViewHolder> {
        public SortOptionsAdapter() {
            super(FilterContentDiffCallback.INSTANCE);
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent filterContent = getItem(position);
            // A null item is skipped, leaving whatever the holder showed before.
            if (filterContent == null) {
                return;
            }

            // isLastItem is true only for the final position; with 3 items, only position 2 passes
            // true.
            holder.bind(filterContent, position == getItemCount() - 1);
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            SearchResultsSortOptionsItemFooterBinding itemBinding = SearchResultsSortOptionsItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new FilterViewHolder(itemBinding);
        }

        public final void submitFilters(List<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent> list) {
            Intrinsics.checkNotNullParameter(list, "data");
            ViewExtensionsKt.submitListSafely(this, list);
        }

        public final class FilterViewHolder extends RecyclerView.ViewHolder {
            public final SearchResultsSortOptionsItemFooterBinding binding;

            public FilterViewHolder(SearchResultsSortOptionsItemFooterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public static final void onItemClicked(FilterViewHolder holder, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent filterContent, View view) {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(filterContent, "$content");
                holder.onFilterClicked(filterContent);
            }

            /**
             * Every bind sets the icon, text, selection and background, so a recycled holder shows
             * nothing left over from its previous item.
             */
            public final void bind(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent filterContent, boolean isLastItem) {
                Intrinsics.checkNotNullParameter(filterContent, "content");

                Integer iconCode = filterContent.getIconCode();
                // A null icon code falls back to a fixed default code before the icon lookup.
                this.binding.iconView.setIcon(new OyoIcon(IconUtils.getIcon(iconCode == null ? 1106 : iconCode.intValue()).iconId, true));

                TextView textView = this.binding.titleView;
                String text = filterContent.getText();
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                this.updateSelection(filterContent.isActive());
                // The background is hidden on the last row and shown on every other row, so a
                // recycled holder that was once last gets its background back.
                this.binding.backgroundView.setVisibility(isLastItem ? View.INVISIBLE : View.VISIBLE);

                // The click handler captures this bind's content, and binding again replaces it,
                // so a recycled row reports its current item.
                this.binding.container.setOnClickListener(view -> onItemClicked(this, filterContent, view));
            }

            /**
             * Only Boolean.TRUE counts as selected: it gives a primary-colour border, while false
             * or null give a white border. The root's selected state follows the same rule.
             */
            public final void updateSelection(Boolean selected) {
                OyoConstraintLayout oyoConstraintLayout =
                        (OyoConstraintLayout) this.binding.getRoot();

                oyoConstraintLayout.setBorderColor(ResourceUtils.getColor(SearchResultsFooterSortOptionsView.this.getContext(), Intrinsics.areEqual(selected, Boolean.TRUE) ? R.color.colorPrimary : R.color.white));

                boolean isSelected = selected == null ? false : selected;
                oyoConstraintLayout.setSelected(isSelected);
            }

            public final void onFilterClicked(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent filterContent) {
                Listener listener = SearchResultsFooterSortOptionsView.getListener(SearchResultsFooterSortOptionsView.this);
                if (listener != null) {
                    // Sends the requested new state: an active option asks to be turned off, and
                    // an inactive or null one asks to be turned on. The content passed on is the
                    // unchanged item.
                    listener.onFilterChanged(!BooleanUtils.orFalse(filterContent.isActive()), filterContent);
                }
            }
        }
    }
}
