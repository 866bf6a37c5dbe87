/*
 * Holds one row of the grid. populateItems fills the row with a given number of equally sized
 * GridWidgetItemView tiles, and bindDeals then hands each deal to the tile at the same index.
 * setItemWidth and setItemHeight must be called before populateItems, since the tiles read the
 * sizes when they are created. Tile clicks report the tile index and the row's list position to
 * the item listener.
 */
package com.lormevan.consumer.home.v2.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.DealWidgetContentVm;

import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.EmptyLists;
import unnamed.GridWidgetAdapter;
import unnamed.LifecycleObserverHolder;
import unnamed.ViewExtensionsKt;
import unnamed.ViewGroupUtils;

public final class GridWidgetViewItemVh extends RecyclerView.ViewHolder implements LifecycleObserverHolder {

  public int itemWidth;

  public int itemHeight;

  public GridWidgetAdapter.ItemListener itemListener;

  public GridWidgetViewItemVh(ViewGroup itemView) {
    super(itemView);
  }

  public final void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public final void setItemHeight(int itemHeight) {
    this.itemHeight = itemHeight;
  }

  public final void bindItems(ViewGroup view, List<? extends DealWidgetContentVm> deals, int listPos) {

    int count = 0;

    for (Object item : deals) {
      // Guards the running index against wrapping past Integer.MAX_VALUE.
      if (count < 0) EmptyLists.throwIndexOverflow();
      DealWidgetContentVm deal = (DealWidgetContentVm) item;

      // getChildAt returns null past the last tile, so deals beyond the tile count are skipped;
      // tiles beyond the deal count keep whatever they showed before.
      View itemView = view.getChildAt(count);

      if (itemView != null) {
        if (itemView instanceof GridWidgetItemView) {
          ((GridWidgetItemView) itemView).bindDeal(deal);

          // Copied into a final local so that each click lambda keeps its own index.
          final int position = count;
          itemView.setOnClickListener((v) -> {

            if (itemListener != null) {
              itemListener.onItemClick(position, listPos);
            }

          });

        }
      }

      ++count;
    }

  }

  public final void setItemListener(GridWidgetAdapter.ItemListener itemListener) {
    this.itemListener = itemListener;
  }

  public final void bindDeals(List<? extends DealWidgetContentVm> deals, int listPos) {

    // A null list hides the whole row.
    if (itemView instanceof ViewGroup && deals != null) {
      ViewExtensionsKt.setVisible(itemView, true);
      bindItems((ViewGroup) itemView, deals, listPos);
    } else {
      ViewExtensionsKt.setVisible(itemView, false);
    }

  }

  public final void hideChildren() {

    if (itemView instanceof ViewGroup) {
      for (Iterator<View> iterator = ViewGroupUtils.getChildren((ViewGroup) itemView).iterator(); iterator.hasNext();) {
        View childView = iterator.next();
        ViewExtensionsKt.setVisible(childView, false);
      }
    }

  }

    public final void populateItems(int count) {

        // Existing tiles are removed first, so calling this again rebuilds the row with exactly
        // count tiles, each padded by 4dp.
        int padding = AppUtils2.dpToPx(4.0f);

        if (itemView instanceof ViewGroup) {

            ((ViewGroup) itemView).removeAllViews();

            for (int i = 0; i < count; i++) {

                final GridWidgetItemView cityView = new GridWidgetItemView(((ViewGroup) itemView).getContext(), null, 0);
                cityView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
                cityView.setPadding(padding, padding, padding, padding);
                ((ViewGroup) itemView).addView(cityView);

            }

        }

    }
}
