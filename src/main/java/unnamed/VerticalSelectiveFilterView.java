/*
 * Shows a titled, vertical list of selective search filters that can collapse to the first
 * showCount items or expand to all of them. bind stores the config, updates the single-item count
 * label and the title, and decides whether the show more/less toggle is visible. It then calls
 * toggleExpanded to submit the starting list. The expansion state lives both in the expanded field
 * and in the data's expandable flag. toggleExpanded writes the flag back, so a later bind restores
 * the same state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterData;
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterItemData;
import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

public final class VerticalSelectiveFilterView extends OyoConstraintLayout implements BindableView<VerticalSelectiveFilterConfig> {
  @NonNull
  public final SearchFilterSelectiveAdapter adapter;
  @NonNull
  public final ResultsBindingBase binding;
  /**
   * Separator placed before the hotel count; read once from resources.
   */
  @NonNull
  public final String midDot;
  public int parentPosition;

  @Nullable
  public VerticalSelectiveFilterConfig config;
  /**
   * Null is treated as collapsed by isTrue in toggleExpanded; bind overwrites it before its first
   * toggle.
   */
  @Nullable
  public Boolean expanded = false;

  public VerticalSelectiveFilterView(@NonNull final Context context) {
    super(context);
    String midDot = ResourceUtils.getString(R.string.mid_dot);
    this.midDot = midDot;

    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.search_filter_selective_vertical, this, true);
    binding = (ResultsBindingBase) inflated;

    // The view and the inflated root both match the parent's width and wrap their content height.
    setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    binding.getRoot().setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    adapter = new SearchFilterSelectiveAdapter(context);

    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(context,
        LinearLayoutManager.VERTICAL, false));
    // getAdapter returns the field assigned just above, so that assignment has to come first.
    recyclerView.setAdapter(getAdapter());
    // With no item animator, the list swaps on each toggle without animation.
    recyclerView.setItemAnimator(null);
  }

  /**
   * Static click target used by the toggle button's lambda in bind.
   */
  public static final void onExpandClicked(VerticalSelectiveFilterView filterView, View it) {
    filterView.toggleExpanded();
  }

  /**
   * Shows the count label only for a filter with exactly one item; one item with count 42 gives
   * the mid-dot string followed by "42". A missing count leaves the label visible but empty. Zero
   * items or several items hide it.
   */
  public final void updateItemCount() {
    SelectiveFilterData data;

    List<SelectiveFilterItemData> filterItems;

    final VerticalSelectiveFilterConfig currentConfig = config;
    // The count is shown only when the filter has exactly one item
    boolean showHotelCount = currentConfig != null && (data = currentConfig.getData()) != null
        && (filterItems = data.getFilterItems()) != null
        && filterItems.size() == 1;
    if (showHotelCount) {
      TextView hotelCountTextView = binding.hotelCount;
      hotelCountTextView.setVisibility(View.VISIBLE);

      String hotelCount = "";
      VerticalSelectiveFilterConfig configForCount = getConfig();
      SelectiveFilterData data1;
      if (configForCount != null && (data1 = configForCount.getData()) != null) {
        List<SelectiveFilterItemData> filterItems1;
        if ((filterItems1 = data1.getFilterItems()) != null) {
          SelectiveFilterItemData firstItem;

          if ((firstItem = CollectionUtils3.firstOrNull(filterItems1)) != null) {
            Number count = firstItem.getCount();
            if (count != null) {
              int countValue = count.intValue();

              String countText = midDot + countValue;
              if (countText != null)
                hotelCount = countText;
            }
          }
        }
      }
      hotelCountTextView.setText(hotelCount);
    } else {
      binding.hotelCount.setVisibility(View.GONE);
    }
  }

  public final void setListener(FilterChangeListener listener) {
    adapter.setListener(listener);
  }

  /**
   * Flips expanded and submits the matching list. Collapsing submits the first min(showCount,
   * size) items, so a showCount of 3 with 5 items gives items 0 to 2, and a larger showCount is
   * capped at the list size. Expanding submits the whole list. A missing config or data submits
   * null. The new state is then stored in the data's expandable flag.
   */
  public void toggleExpanded() {
    List visibleItems;
    if (BooleanUtils.isTrue(expanded)) {
      expanded = false;

      showMoreLabel();
      SearchFilterSelectiveAdapter filterAdapter = adapter;

      VerticalSelectiveFilterConfig config;
      SelectiveFilterData selectiveItemData;
      List<SelectiveFilterItemData> itemDataList;
      List<SelectiveFilterItemData> itemList = null;
      if ((config = this.config) != null && (selectiveItemData = config.getData()) != null
          && (itemDataList = selectiveItemData.getFilterItems()) != null) {

        Integer showCountValue = null;
        VerticalSelectiveFilterConfig currentConfig = this.config;
        if (currentConfig != null) {
          SelectiveFilterData currentData = currentConfig.getData();
          if (currentData != null)
            showCountValue = currentData.getShowCount();
        }
        int showCount = BooleanUtils.toInt(showCountValue);
        VerticalSelectiveFilterConfig sizeConfig = this.config;


        Integer itemCount = null;
        if (sizeConfig != null) {
          SelectiveFilterData sizeData = sizeConfig.getData();
          if (sizeData != null
              && (itemList = sizeData.getFilterItems()) != null) {
            itemCount = itemList.size();
          }
        }
        // subList returns a view backed by the config's list, not a copy.
        itemList = itemDataList.subList(0, Math.min(showCount,
            BooleanUtils.orZero(itemCount)));
      }
      visibleItems = itemList;

      ViewExtensionsKt.submitListSafely(filterAdapter, visibleItems);
    } else {
      this.expanded = Boolean.TRUE;
      showLessLabel();

      SearchFilterSelectiveAdapter filterAdapter = adapter;
      List<SelectiveFilterItemData> itemData = null;

      VerticalSelectiveFilterConfig currentConfig;

      if ((currentConfig = this.config) != null) {
        SelectiveFilterData currentData;
        if ((currentData = currentConfig.getData()) != null)
          itemData = currentData.getFilterItems();
      }
      visibleItems = itemData;

      ViewExtensionsKt.submitListSafely(filterAdapter, visibleItems);
    }
    VerticalSelectiveFilterConfig currentConfig = config;
    SelectiveFilterData data = null;
    if (currentConfig != null)
      data = currentConfig.getData();
    // Storing the state in the data lets bind, which reads isExpandable, restore it on a later
    // rebind.
    if (data != null)
      data.setExpandable(BooleanUtils.isTrue(expanded));
  }

  /**
   * Changes the label only while the toggle button is visible; a hidden button keeps its old text
   * and icon.
   */
  public final void showLessLabel() {
    IconTextView iconTextView = binding.removeFilterButton;

    if (ViewExtensionsKt.isVisible(iconTextView)) {
      iconTextView.setText(ResourceUtils.getString(R.string.show_less));
      iconTextView.setIconAndTextColor(-65536);
      iconTextView.setIconNames(ResourceUtils.getString(R.string.icon_arrow_up), null, null, null);
    }
  }

  public final void showMoreLabel() {
    IconTextView iconTextView = binding.removeFilterButton;

    if (ViewExtensionsKt.isVisible(iconTextView)) {
      iconTextView.setText(ResourceUtils.getString(R.string.show_more));
      iconTextView.setIconAndTextColor(-65536);
      iconTextView.setIconNames(ResourceUtils.getString(R.string.icon_down_arrow), null, null, null);
    }
  }

  @NonNull
  public final SearchFilterSelectiveAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public final ResultsBindingBase getBinding() {
    return binding;
  }

  @Nullable
  public final VerticalSelectiveFilterConfig getConfig() {
    return config;
  }

  public final int getParentPosition() {
    return parentPosition;
  }

  /**
   * A null config is ignored and leaves the previous binding in place. Expansion is set up so that
   * the toggle at the end lands on the stored state: expandable true sets expanded to false here,
   * and the toggle then turns it true and shows every item.
   */
  @Override
  public void bind(@Nullable VerticalSelectiveFilterConfig config) {

    if (config == null) {
      return;
    }
    this.config = config;

    SelectiveFilterData data = config.getData();

    updateItemCount();

    binding.appliedFilterText.setText(data == null ? null : data.getTitle());
    adapter.setExtraData(null);

    binding.removeFilterButton.
        setOnClickListener(view -> onExpandClicked(VerticalSelectiveFilterView.this, view));

    Boolean expandable;
    SelectiveFilterData selectiveData;
    final VerticalSelectiveFilterConfig config1 = this.config;
    if (config1 != null && (selectiveData = config1.getData()) != null) {
      expandable = selectiveData.isExpandable();
    } else {
      expandable = null;
    }
    // Inverted on purpose, because toggleExpanded flips it once at the end of bind.
    this.expanded = !BooleanUtils.isTrue(expandable);

    TextView showButton = binding.removeFilterButton;

    Integer itemCount;
    List<SelectiveFilterItemData> filterItems;
    if (data != null && (filterItems = data.getFilterItems()) != null) {
      itemCount = filterItems.size();
    } else {
      itemCount = null;
    }

    // The toggle is only needed when there are more items than are shown collapsed
    showButton.setVisibility((BooleanUtils.orZero(itemCount) <= BooleanUtils.orZero(data == null ? null : data.getShowCount())) ? View.GONE : View.VISIBLE);

    // Runs last, so the label and the submitted list match the state computed above.
    toggleExpanded();
  }

  @Override
  public void bindWithPayload(final VerticalSelectiveFilterConfig viewModel, final Object payload) {
    // Ignores the payload and does a full rebind.
    bind(viewModel);
  }

  /**
   * Does not refresh any views; only bind does that.
   */
  public final void setConfig(@Nullable VerticalSelectiveFilterConfig config) {
    this.config = config;
  }

  /**
   * Does not resubmit the list or change the label; the next toggleExpanded flips from this value.
   */
  public final void setExpanded(@Nullable Boolean expanded) {
    this.expanded = expanded;
  }

  public final void setParentPosition(int parentPosition) {
    this.parentPosition = parentPosition;
  }
}
