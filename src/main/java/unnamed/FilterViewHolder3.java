/*
 * Binds one expandable filter group in the search results: a title plus a flow layout of filter
 * chips and a show-more control. bind hides the whole row for the min_guest_rating filter;
 * otherwise it sets the title and starts a background task whose captureFilterList builds the chip
 * models into a shared ObjectRef, and whose post-execute step hands that list to bindFilterChips.
 * pendingConfigList holds the ref of the newest bind, so the result of an older bind on a reused
 * holder is dropped.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.ui.view.FlowLayout;

import java.util.List;

public final class FilterViewHolder3 extends FilterViewHolder4 {

    public Context context;
    public final FilterListItemBinding2 binding;
    /**
     * Identity token of the latest bind's task; null while the row is hidden.
     */
    private ObjectRef pendingConfigList;

    public FilterViewHolder3(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        binding = FilterListItemBinding2.bind(view);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.context = context;
    }

    /**
     * Runs on the background executor and leaves the built models in configList.element for the
     * post-execute step.
     */
    public static final void captureFilterList(ObjectRef configList, FilterViewHolder3 holder, ExpandableApplicableFilters filters) {
        Intrinsics.checkNotNullParameter(configList, "$configList");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Stores the built list in the ref, the only state passed from the background step to the
        // post-execute step.
        configList.element = holder.buildFilterModels(filters);
    }

    /**
     * Runs after captureFilterList on the post-execute step, so configList.element is already filled;
     * the show-more control and the chips are bound from the same list.
     */
    public static final void bindFilterChips(FilterViewHolder3 holder, SearchResultsListener listener, int position, ExpandableApplicableFilters filters, ObjectRef configList) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(configList, "$configList");
        FilterListItemBinding2 b = holder.binding;
        FlowLayout flowLayout1 = b.flowLayout;
        Intrinsics.checkNotNullExpressionValue(flowLayout1, "binding.filtersFlowlayout");
        // Both calls get the same flow layout, flag value and model list, show-more first and the
        // chips second.
        holder.bindShowMore(flowLayout1, listener, position, FlagValues.INSTANCE.getOn(), filters, (List) configList.element);
        FlowLayout flowLayout = b.flowLayout;
        Intrinsics.checkNotNullExpressionValue(flowLayout, "binding.filtersFlowlayout");
        holder.bindFilterItems(flowLayout, listener, position, FlagValues.INSTANCE.getOn(), filters, (List) configList.element);
    }

    @Override
    public void bind(int currentPosition, SearchResultsListener listener, ExpandableApplicableFilters filters,
                     FilterListScroller filterListener, String hiddenSearchString)
    {
        String serverKeyName = null;
        if (filters != null) {
            ApplicableFilter filter = filters.getApplicableFilter();
            if (filter != null) {
                serverKeyName = filter.serverKeyName;
            }
        }
        if (Intrinsics.areEqual(serverKeyName, "min_guest_rating")) {
            binding.getRoot().setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
            binding.flowLayout.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            // Clearing the token stops an earlier, still-running task from filling the hidden row.
            pendingConfigList = null;
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.textView.setVisibility(View.VISIBLE);
        binding.flowLayout.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);

        binding.textView.setText(filters != null && filters.getApplicableFilter() != null ?
                filters.getApplicableFilter().displayName : null);
        super.setFilterListener(filterListener);
        // A fresh ref for each bind lets the post-execute check tell this task from older ones.
        ObjectRef configList = new ObjectRef();
        pendingConfigList = configList;
        BackgroundExecutor.getInstance().newTask()
            .doInBackground(() -> captureFilterList(configList, this, filters))
            .onPostExecute(() -> {
                // Compared by reference, so only the task started by the latest bind binds its
                // chips.
                if (pendingConfigList == configList) {
                    bindFilterChips(this, listener, currentPosition, filters, configList);
                }
            })
            .execute();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
