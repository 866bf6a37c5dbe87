package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds and binds one kind of RecyclerView row, so an adapter can hand row work to several
 * delegates.
 */
public interface AdapterDelegate<T extends RecyclerView.ViewHolder> {

  T createViewHolder(ViewGroup parent);
  
  /** Named apart from RecyclerView.Adapter's own (final) bindViewHolder, which an adapter can't override. */
  void bindHeader(T viewHolder, int position);
  
  /**
   * Returns the view type this delegate serves for the given position.
   */
  int getHeaderId(int position);
  
}
