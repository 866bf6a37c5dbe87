/*
 * Shows a list of Coupon cards in a RecyclerView. onCreateViewHolder builds each card from
 * CouponItemBinding at a fixed 240dp width, and onBindViewHolder fills it through
 * CouponViewHolder.bind. Card clicks go to the optional OnCouponClickListener given at
 * construction. updateItems hands the first fill of an empty adapter to the base class. Any later
 * list goes through a DiffUtil diff with CouponDiffCallback, then items is swapped and the changes
 * are dispatched. getSelectedPosition reads the isSelected flag each coupon carries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.util.List;

public final class CouponAdapter extends BaseRecyclerAdapter<Coupon> {
    /**
     * May be null; a click then does nothing in onCouponViewClick instead of failing.
     */
    public final OnCouponClickListener clickListener;

    public interface OnCouponClickListener {
        void onCouponClick(Coupon coupon);
    }

    public CouponAdapter(Context context, OnCouponClickListener onCouponClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.clickListener = onCouponClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The width is 240dp converted to pixels, so every card is equally wide; -2 is
        // WRAP_CONTENT for the height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils2.dpToPx(240.0f), -2);
        // Inflated without a parent, so the root gets no layout params from one; they are set on
        // it explicitly two lines below.
        CouponItemBinding binding = CouponItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
        binding.getRoot().setLayoutParams(layoutParams);
        return new CouponViewHolder(binding);
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final CouponItemBinding binding;

        public CouponViewHolder(CouponItemBinding couponItemBinding) {
            super(couponItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(couponItemBinding, "binding");
            this.binding = couponItemBinding;
        }

        /**
         * Static handler the click lambda in bind delegates to; a null listener turns the click
         * into a no-op.
         */
        public static final void onCouponViewClick(OnCouponClickListener onCouponClickListener, Coupon coupon, View view) {
            Intrinsics.checkNotNullParameter(coupon, "$coupon");
            if (onCouponClickListener != null) {
                onCouponClickListener.onCouponClick(coupon);
            }
        }

        public final void bind(Coupon coupon, OnCouponClickListener onCouponClickListener) {
            Intrinsics.checkNotNullParameter(coupon, "coupon");
            this.binding.setCoupon(coupon);
            // Each bind installs a new listener that captures this coupon, so a recycled holder
            // never reports the coupon it showed before.
            this.binding.getRoot().setOnClickListener(view -> onCouponViewClick(onCouponClickListener, coupon, view));
            String shortIcons = coupon.getShortIcons();
            // The image is loaded only when the coupon has a shortIcons URL; otherwise the image
            // view is cleared.
            if (shortIcons != null) {
                ImageRequestBuilder.with(this.binding.getRoot().getContext()).imageView(this.binding.image).url(shortIcons).into();
            } else {
                this.binding.image.setImageDrawable(null);
            }
        }
    }

    /**
     * Linear scan for the first coupon whose isSelected is true. Example: flags [false, true,
     * true] give 1; an empty list or no selected coupon gives -1.
     */
    public final int getSelectedPosition() {
        int index = 0;
        for (Object item : this.items) {
            int nextIndex = index + 1;
            // The index can only be negative after the int counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                EmptyLists.throwIndexOverflow();
            }
            if (((Coupon) item).isSelected()) {
                return index;
            }
            index = nextIndex;
        }
        return -1;
    }

    @Override
    public void updateItems(List<Coupon> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // With nothing shown yet there are no changes to animate, so the base implementation takes
        // the first fill.
        if (this.items.size() == 0) {
            super.updateItems(list);
            return;
        }
        // The diff runs on the calling thread and compares the current items with the new list
        // through CouponDiffCallback.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CouponDiffCallback(this.items, list));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        // items must point at the new list before dispatching, because the resulting rebinds read
        // items from it.
        this.items = list;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponViewHolder;
        // Holders of any other type are left as they are.
        if (holder instanceof CouponViewHolder) {
            couponViewHolder = (CouponViewHolder) holder;
        } else {
            couponViewHolder = null;
        }
        if (couponViewHolder != null) {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            couponViewHolder.bind((Coupon) item, this.clickListener);
        }
    }

    /**
     * Both checks compare coupons with equals, so DiffUtil pairs only equal coupons. A coupon
     * whose fields changed is reported as one removal plus one insertion rather than a change. The
     * callback keeps the two list references it is given.
     */
    public static final class CouponDiffCallback extends DiffUtil.Callback {
        public final List<Coupon> newList;
        public final List<Coupon> oldList;

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldList.get(oldItemPosition).equals(this.newList.get(newItemPosition));
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return this.oldList.size();
        }

        public CouponDiffCallback(List<Coupon> oldList, List<Coupon> newList) {
            Intrinsics.checkNotNullParameter(oldList, "oldList");
            Intrinsics.checkNotNullParameter(newList, "newList");
            this.oldList = oldList;
            this.newList = newList;
        }
    }
}
