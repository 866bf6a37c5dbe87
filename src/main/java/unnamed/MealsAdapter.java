/*
 * Shows MealItem rows in a RecyclerView with three row kinds chosen from each item's type string:
 * meal rows with a quantity button, food-menu rows with an image, and heading rows for everything
 * else. getItemViewType maps the type to a code, onCreateViewHolder builds the matching holder for
 * that code, and onBindViewHolder casts the holder back by the same code, so these three methods
 * must agree. Row taps and quantity changes go out through one optional MealsAdapterListener.
 * MealItem's DIFF callback drives list updates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton;
import com.lormevan.consumer.bookingconfirmation.model.api.MealItem;

public final class MealsAdapter extends ListAdapter<MealItem, RecyclerView.ViewHolder> {
    /**
     * Used only to start the image load in FoodMenuViewHolder; layouts are inflated from the
     * parent's context instead.
     */
    public final Context context;
    /**
     * Optional; each callback site checks it for null first, so events are dropped while it is
     * unset.
     */
    public MealsAdapterListener listener;

    /**
     * Row for items of type "food_menu" (view type 34); a tap anywhere on the row reports
     * onInfoClicked.
     */
    public final class FoodMenuViewHolder extends RecyclerView.ViewHolder {
        public final BaseDataBinding2 binding;

        public FoodMenuViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(MealsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            BaseDataBinding2 bindView = BaseDataBinding2.bindView(itemView);
            this.binding = bindView;
            // Fonts are set once when the holder is created and stay in place when the holder is
            // bound to other items.
            bindView.priceText.setTypeface(FontManager.semiBoldTypeface);
            this.binding.nameText.setTypeface(FontManager.semiBoldTypeface);
            itemView.setOnClickListener(view -> onItemClicked(MealsAdapter.this, view));
        }

        /**
         * Reads the listener at click time, so a listener set after the row was created still
         * receives the tap.
         */
        public static final void onItemClicked(MealsAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            MealsAdapterListener listener = adapter.getListener();
            if (listener != null) {
                listener.onInfoClicked();
            }
        }

        /**
         * Loads the same fixed image into photoImage for every item, with a placeholder while it
         * loads; only the two text fields come from the item.
         */
        public final void bindFoodMenu(MealItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            BaseDataBinding2 baseDataBinding2 = this.binding;
            ImageRequestBuilder.with(MealsAdapter.contextOf(MealsAdapter.this)).url("https://assets.media-cdn.example/meals.png").placeholderRes(R.drawable.ic_background_home).imageView(baseDataBinding2.photoImage).into();
            baseDataBinding2.priceText.setText(data.getTitle());
            baseDataBinding2.nameText.setText(data.getSubTitle());
        }
    }

    /**
     * Row for view type 33, which covers a null type and any type other than "meal_item" or
     * "food_menu".
     */
    public final class HeadingViewHolder extends RecyclerView.ViewHolder {
        public final BcpMealHeadingBinding binding;

        public HeadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(MealsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            BcpMealHeadingBinding bind = BcpMealHeadingBinding.inflate(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            bind.subtitleView.resetTypeface();
        }

        public final void bindHeading(MealItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            BcpMealHeadingBinding bcpMealHeadingBinding = this.binding;
            bcpMealHeadingBinding.subtitleView.setText(data.getTitle());
            bcpMealHeadingBinding.titleView.setText(data.getSubTitle());
        }
    }

    /**
     * onInfoClicked comes from a food-menu row tap; onQuantityChanged comes from a meal row's
     * quantity button with the item's category code and the new count.
     */
    public interface MealsAdapterListener {
        void onInfoClicked();

        void onQuantityChanged(String categoryCode, int count);
    }

    /**
     * Row for "meal_item" items (view type 32); it registers itself once as the quantity button's
     * listener, so each count change is resolved against the item at the holder's position when
     * the change happens.
     */
    public final class MealViewHolder extends RecyclerView.ViewHolder implements MealQuantityButton.CountChangedListener {
        public final ViewBcpMealItemBinding binding;

        public MealViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(MealsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ViewBcpMealItemBinding bind = ViewBcpMealItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            bind.quantityButton.setCountChangedListener(this);
        }

        @Override
        public void onCountChanged(int count) {
            MealsAdapterListener listener;
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the holder has no adapter position, for example while it is being
            // removed; such changes are dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is looked up by current position rather than kept from bindMeal, so a
            // reused holder reports for the row it now shows; an item without a category code
            // sends no event.
            String categoryCode = MealsAdapter.getItemAt(MealsAdapter.this, adapterPosition).getCategoryCode();
            if ((categoryCode != null) && (listener = MealsAdapter.this.getListener()) != null) {
                listener.onQuantityChanged(categoryCode, count);
            }
        }

        public final void bindMeal(MealItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ViewBcpMealItemBinding viewBcpMealItemBinding = this.binding;
            viewBcpMealItemBinding.titleText.setText(data.getTitle());
            viewBcpMealItemBinding.subtitleText.setText(data.getSubTitle());
            viewBcpMealItemBinding.blackOutText.setText(data.getBlackOutText());
            viewBcpMealItemBinding.quantityButton.setCountLimits(data.getMaxGuestCount(), data.getMinGuestCount());
            viewBcpMealItemBinding.quantityButton.setBtnActionState(data.getBtnActionState());
            MealQuantityButton mealQuantityButton = viewBcpMealItemBinding.quantityButton;
            Integer guestCount = data.getGuestCount();
            // A missing guest count shows as 0.
            mealQuantityButton.setCount(guestCount == null ? 0 : guestCount.intValue());
        }
    }

    public MealsAdapter(Context context) {
        // ListAdapter uses this callback to decide which rows are the same item and which have
        // changed when a new list is submitted.
        super(MealItem.Companion.getDIFF());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final Context contextOf(MealsAdapter mealsAdapter) {
        return mealsAdapter.context;
    }

    public static final MealItem getItemAt(MealsAdapter mealsAdapter, int position) {
        return mealsAdapter.getItem(position);
    }

    public final MealsAdapterListener getListener() {
        return this.listener;
    }

    /**
     * "meal_item" gives 32, "food_menu" gives 34, and null or any other string gives 33; for
     * example "drink" yields 33 and is shown as a heading.
     */
    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getType();
        if (type == null) {
            return 33;
        }
        if (Intrinsics.areEqual(type, "meal_item")) {
            return 32;
        }
        return Intrinsics.areEqual(type, "food_menu") ? 34 : 33;
    }

    public final void setListener(MealsAdapterListener mealsAdapterListener) {
        this.listener = mealsAdapterListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder.getItemViewType() == 32) {
            MealViewHolder mealViewHolder = (MealViewHolder) holder;
            MealItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            mealViewHolder.bindMeal(item);
        } else if (holder.getItemViewType() == 34) {
            FoodMenuViewHolder foodMenuViewHolder = (FoodMenuViewHolder) holder;
            MealItem item2 = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
            foodMenuViewHolder.bindFoodMenu(item2);
        } else {
            HeadingViewHolder headingViewHolder = (HeadingViewHolder) holder;
            MealItem item3 = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item3, "getItem(position)");
            headingViewHolder.bindHeading(item3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MealViewHolder mealViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != 32) {
            if (viewType != 33) {
                if (viewType == 34) {
                    // attachToRoot is false because RecyclerView adds the row view itself; the
                    // parent is still passed so the inflated layout params fit it.
                    View inflate = inflater.inflate(R.layout.bcp_food_menu, parent, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…food_menu, parent, false)");
                    return new FoodMenuViewHolder(inflate);
                }
                View inflate2 = inflater.inflate(R.layout.view_bcp_meal_heading, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layou…l_heading, parent, false)");
                return new HeadingViewHolder(inflate2);
            }
            View inflate3 = inflater.inflate(R.layout.view_bcp_meal_heading, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflater.inflate(R.layou…l_heading, parent, false)");
            return new HeadingViewHolder(inflate3);
        }
        View inflate4 = inflater.inflate(R.layout.view_bcp_meal_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate4, "inflater.inflate(R.layou…meal_item, parent, false)");
        mealViewHolder = new MealViewHolder(inflate4);
        return mealViewHolder;
    }
}
