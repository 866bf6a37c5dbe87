/*
 * A section with a title and a horizontal list of quick filter chips. The list, its spacing and
 * its single adapter are built once at construction. showQuickFilters, hide and setSelectedIds
 * from QuickFilterView2 are then passed on to that adapter. Construction also queues a write to
 * UserPrefs on a background executor, recording that the quick filters were viewed.
 */
package com.lormevan.consumer.search.views.quickfilter;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.DividerDecoration;
import unnamed.DrawableUtils;
import unnamed.HotelGaTracking;
import unnamed.QuickFilterView2;
import unnamed.ResourceUtils;
import unnamed.UserPrefs;

public class QuickFilterView extends OyoLinearLayout implements QuickFilterView2 {

    public QuickFilterItemView.FilterClickListener filterClickListener;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public QuickFilterAdapter adapter;
    public OyoTextView titleView;
    public View newContainer;

    public QuickFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listing_quick_filters, this, true);
        setOrientation(VERTICAL);
        setShowBorder(8);

        newContainer = findViewById(R.id.new_container);
        titleView = findViewById(R.id.tv_qfv_title);
        // The quick_filter string in bold, then a space and the description; Html.fromHtml turns
        // the <b> tag into bold text.
        final String titleHtml = "<b>" + ResourceUtils.getString(getContext(), R.string.quick_filter) + "</b> "
                + ResourceUtils.getString(getContext(), R.string.quick_filter_description);

        titleView.setText(Html.fromHtml(titleHtml));
        recyclerView = findViewById(R.id.rv_qfv_list);
        // Scrolls horizontally and is not reversed.
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(getContext(), 0);
        // A transparent divider drawable, created with the value 8, only spaces the chips apart
        // and draws nothing visible.
        itemDecoration.setDivider(DrawableUtils.createDividerDrawable(getContext(),
                8,
                R.color.transparent));
        recyclerView.addItemDecoration(itemDecoration);
        // One adapter serves the view's whole lifetime; new filters reach it through setItems
        // rather than through a new adapter.
        adapter = new QuickFilterAdapter();
        recyclerView.setAdapter(adapter);

        // Mark the quick filters as viewed
        BackgroundExecutor.getInstance().execute(QuickFilterView::enableTracking);
    }

    @Override
    public void showQuickFilters(List<QuickFilterItem> filters,
                                 QuickFilterItemView.FilterClickListener listener,
                                 boolean hideNewContainer,
                                 HotelGaTracking tracking) {
        // For a null or empty list, the container's visibility, the listener and the adapter's
        // items all stay as they were.
        if (AppUtils.isNullOrEmptyCollection(filters)) {
            return;
        }

        if (hideNewContainer) {
            newContainer.setVisibility(GONE);
        } else {
            newContainer.setVisibility(VISIBLE);
        }
        this.filterClickListener = listener;
        // setItems marks each item from the adapter's current selected ids before the list is
        // redrawn.
        adapter.setItems(filters, filterClickListener);
        adapter.setTracker(tracking);
    }

    @Override
    public void hide() {
        // Clears only the selection and the item flags; it leaves this view's visibility
        // unchanged.
        adapter.clearSelection();
    }

    @Override
    public void setSelectedIds(Set<Integer> selectedIds) {
        // The adapter copies the set and recomputes every flag against its current items.
        adapter.setSelectedIds(selectedIds);
    }

    public static void enableTracking() {
        UserPrefs.setQuickfilterViewed(true);
    }

    @Override
    public void setVisibility(int visibility) {
        // Just calls the inherited method, so visibility behaves exactly as in the parent class.
        super.setVisibility(visibility);
    }
}
