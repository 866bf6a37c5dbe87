package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

public final class SwipeItemHelper extends k.i {

  public final OnItemSwipedListener swipeListener;

  public SwipeItemHelper(int dragDirs, int swipeDirs, OnItemSwipedListener swipeListener) {
    super(dragDirs, swipeDirs);
    this.swipeListener = swipeListener;
  }

  @Override
  public void B(RecyclerView.ViewHolder viewHolder, int actionState) {
    // Only ItemViewHolder3 holders with a non-null item view are forwarded. All others are
    // ignored.
    if (viewHolder != null && viewHolder instanceof ItemViewHolder3) {
      View view = ((ItemViewHolder3) viewHolder).getItemView();
      if (view != null) {
        k.f.i().b(view);
      }
    }
  }

  /**
   * With no listener the swipe is ignored. The position is read at swipe time and can be
   * RecyclerView.NO_POSITION if the adapter changed but layout has not yet run.
   */
  @Override
  public void C(RecyclerView.ViewHolder viewHolder, int direction) {
    OnItemSwipedListener listener = this.swipeListener;
    if (listener != null) {
      listener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
  }

  @Override
  public void c(RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder) {
    if (viewHolder instanceof ItemViewHolder3) {
      View view = ((ItemViewHolder3) viewHolder).getItemView();
      if (view != null) {
        k.f.i().a(view);
      }
    }
  }

  @Override
  public void v(Canvas c, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {
    if (viewHolder instanceof ItemViewHolder3) {
      View view = ((ItemViewHolder3) viewHolder).getItemView();
      if (view != null) {
        k.f.i().c(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
      }
    }
  }

  @Override
  public void w(Canvas c, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {
    if (viewHolder != null && viewHolder instanceof ItemViewHolder3) {
      View view = ((ItemViewHolder3) viewHolder).getItemView();
      if (view != null) {
        k.f.i().d(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
      }
    }
  }

  @Override
  public boolean z(RecyclerView recyclerView,
      RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    // Every move is accepted, whatever the target.
    return true;
  }

  public interface OnItemSwipedListener {

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
  }
}
