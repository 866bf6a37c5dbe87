package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds and binds one kind of RecyclerView row, so an adapter can hand row work to several
 * delegates.
 */
public interface AdapterDelegate<T extends RecyclerView.ViewHolder> {

  T createViewHolder(ViewGroup parent);
  
  void bindViewHolder(T viewHolder, int position);
  
  /**
   * Returns the view type this delegate serves for the given position.
   */
  int getItemViewType2(int position);
  
}
