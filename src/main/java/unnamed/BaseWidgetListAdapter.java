/*
 * Turns a diffing list adapter into a RecyclerView list that can have a header row first and a
 * loading footer row last. Adapter positions map to content positions by subtracting one when a
 * header exists. Subclasses supply the content holders and the binding, while header and footer
 * rows get reserved view types and holders that wrap the stored views. When the subclass also
 * implements ItemAnimator, a holder's animator plays as a row is bound at a new greatest position.
 * Paging code toggles the footer through showLoadingFooter, hideLoadingFooter and the load-more
 * switches, and submitItems ends the recycler view's loading state after new data arrives.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.List;

public abstract class BaseWidgetListAdapter<T, VH extends RecyclerView.ViewHolder> extends DiffListAdapter<T, RecyclerView.ViewHolder> implements LoadMoreAdapter, SuperRecyclerAdapter {
    public SuperRecyclerView recyclerView;
    public int scrollPosition;
    public View headerView;
    public View footerView;
    public int footerBottomMargin;
    public final Context context;
    /**
     * Greatest position already animated; starting at -1 lets the row at position 0 animate on its
     * first bind.
     */
    public int lastAnimatedPosition;
    public int hiddenVisibility = 4;
    /**
     * When false, hideLoadingFooter leaves the footer in place.
     */
    public boolean footerRemovable;
    /**
     * Decides, at bind time, whether the footer view is visible; the footer row itself stays
     * counted either way.
     */
    public boolean loadMoreEnabled;
    public int totalPages;

    public BaseWidgetListAdapter(Context context, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        this.context = context;
        lastAnimatedPosition = -1;
        footerRemovable = true;
        loadMoreEnabled = true;
    }

    public static class ViewHolderWithAnimator extends RecyclerView.ViewHolder {
        public Animator animator;

        public ViewHolderWithAnimator(View itemView) {
            super(itemView);
        }

        public final Animator getAnimator() {
            return animator;
        }

        public final void setAnimator(Animator value) {
            animator = value;
        }
    }

    public interface ItemAnimator {
        void resetItemAnimation(ViewHolderWithAnimator holder);

        Animator createItemAnimator(ViewHolderWithAnimator holder);
    }

    @Override
    public int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void setRecyclerView(SuperRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean hasFooterView() {
        // The footer counts only when there is content, so an empty list shows no footer row even
        // if a footer view is stored.
        return footerView != null & super.getItemCount() > 0;
    }

    @Override
    public boolean hasHeaderView() {
        return headerView != null;
    }

    @Override
    public void showLoadingFooter() {
        loadMoreEnabled = true;
        // With an empty list hasFooterView is false, so this call inflates a fresh footer even
        // when one is already stored.
        if (hasFooterView()) {
            return;
        }
        // The recycler view is passed as parent with attachToRoot false only to supply layout
        // parameters, and the next lines replace them with match-parent width and wrap-content
        // height.
        footerView = LayoutInflater.from(context).inflate(R.layout.progress_item, recyclerView, false);
        View view = footerView;
        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
        notifyDataSetChanged();
    }

    @Override
    public void hideLoadingFooter() {
        if (footerView != null & footerRemovable) {
            footerView = null;
            notifyDataSetChanged();
        }
    }

    public void disableLoadMore() {
        // Notifies only on a real change, so repeated calls cause no rebind; the footer's
        // visibility updates when it is bound again.
        if (loadMoreEnabled) {
            loadMoreEnabled = false;
            notifyDataSetChanged();
        }
    }

    public void enableLoadMore() {
        if (!loadMoreEnabled) {
            loadMoreEnabled = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasHeader() {
        return hasHeaderView();
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void refreshRecyclerView() {
        SuperRecyclerView localRecyclerView = recyclerView;
        if (localRecyclerView != null) {
            localRecyclerView.finishLoading();
        }
    }

    public final Context getAdapterContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // Example: five items with both header and footer give seven rows: header at 0, items at 1
        // to 5, footer at 6.
        return super.getItemCount() + (hasHeaderView() ? 1 : 0) + ((hasFooterView()) ? 1 : 0);
    }

    // header and footer rows use reserved view types
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeaderView()) {
            return -222222;
        }
        if (position == getItemCount() - 1 && hasFooterView()) {
            return -333333;
        }
        // With a header, adapter position 3 asks the subclass for the type of content item 2.
        return getContentViewType(position - (hasHeaderView() ? 1 : 0));
    }

    public abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isLastPosition = false;
        // Header and footer holders also extend ViewHolderWithAnimator, so they take this path too
        // when the adapter animates.
        boolean animatable = (this instanceof ItemAnimator) & holder instanceof ViewHolderWithAnimator;
        boolean forward = position > this.lastAnimatedPosition & animatable;
        if (animatable) {
            final ViewHolderWithAnimator viewHolder = (ViewHolderWithAnimator) holder;
            // The animator is made once per holder and reused when that holder is recycled.
            if (viewHolder.getAnimator() == null) {
                viewHolder.setAnimator(((ItemAnimator) this).createItemAnimator(viewHolder));
            }
            final Animator animator = viewHolder.getAnimator();
            if (forward) {
                this.lastAnimatedPosition = position;
                if (animator != null) {
                    // Ending first snaps any run still in progress to its final state before the
                    // animator is retargeted and restarted.
                    animator.end();
                    animator.setTarget(viewHolder.itemView);
                    animator.start();
                }
            } else {
                // Rows bound at or before the greatest animated position, as when scrolling back,
                // skip the animation and are reset to their resting state.
                if (animator != null) {
                    animator.end();
                }
                ((ItemAnimator) this).resetItemAnimation(viewHolder);
            }
        }
        if (position == getItemCount() - 1) {
            isLastPosition = true;
        }
        boolean isFooter = isLastPosition;
        if (hasFooterView() & isFooter) {
            if (forward) {
                // Gives the footer's position back so the first new item bound there after the
                // next page still counts as forward; with ten items the footer sits at 10, the
                // mark drops back to 9, and item 10 later animates.
                this.lastAnimatedPosition--;
            }
            // The footer keeps its space while hidden.
            holder.itemView.setVisibility(loadMoreEnabled ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (hasHeaderView()) {
            position--;
        }
        // A header row arrives here as -1 and is skipped, since its holder wraps a ready-made
        // view.
        if (position >= 0) {
            bindContentViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -222222) {
            View view = headerView;
            // Every header holder wraps the same stored header view.
            return new HeaderViewHolder(view);
        } else if (viewType == -333333) {
            // The margin is applied only when a footer holder is created, so later changes to
            // footerBottomMargin reach only new footer holders.
            if (footerBottomMargin != 0) {
                ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                params.bottomMargin = footerBottomMargin;
                View view = footerView;
                if (view != null) {
                    view.setLayoutParams(params);
                }
            }
            View view = footerView;
            return new FooterViewHolder(view);
        }
        return createContentViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    public int getContentViewType(int position) {
        // Single default type shared by all content rows; subclasses with several content layouts
        // override it.
        return -111111;
    }

    @Override
    public void setScrollPosition(int position) {
        this.scrollPosition = position;
    }

    public void submitItems(List<? extends T> list) {
        // The unchecked cast lets a list of any subtype of T be submitted.
        submitList((List<T>) list);
        // Ends the recycler view's loading state once the new list has been handed over.
        refreshRecyclerView();
    }
}
