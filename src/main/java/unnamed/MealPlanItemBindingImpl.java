package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_one_meal_item layout: the views it binds by id; it has no variables, so
 * a rebind only clears the dirty flags.
 */
public class MealPlanItemBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.OyoTextView subtitleView;
    public final com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton quantityButton;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView blackOutText;
    public final com.lormevan.consumer.ui.view.OyoTextView tvMwTitle;
    public final com.lormevan.consumer.ui.view.OyoTextView tvMwDescription;
    public final com.lormevan.consumer.ui.view.OyoTextView mealAvailPrice;
    public final com.lormevan.consumer.ui.view.OyoTextView mealPriceActual;
    public final com.lormevan.consumer.ui.view.OyoTextView tvMwButton;
    public final com.lormevan.consumer.ui.view.UrlImageView ivMwImage;
    public final com.lormevan.consumer.ui.view.UrlImageView addedTick;
    public final com.lormevan.consumer.ui.view.OyoLinearLayout mealPriceListing;

    static {
        sViewsWithIds.put(R.id.subtitle_view, 1);
        sViewsWithIds.put(R.id.quantity_button, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.black_out_text, 6);
        sViewsWithIds.put(R.id.tv_mw_title, 7);
        sViewsWithIds.put(R.id.tv_mw_description, 8);
        sViewsWithIds.put(R.id.meal_avail_price, 9);
        sViewsWithIds.put(R.id.meal_price_actual, 10);
        sViewsWithIds.put(R.id.tv_mw_button, 11);
        sViewsWithIds.put(R.id.iv_mw_image, 12);
        sViewsWithIds.put(R.id.added_tick, 13);
        sViewsWithIds.put(R.id.meal_price_listing, 14);
    }

    public MealPlanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MealPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.subtitleView = (com.lormevan.consumer.ui.view.OyoTextView) bindings[1];
        this.quantityButton = (com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.blackOutText = (TextView) bindings[6];
        this.tvMwTitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[7];
        this.tvMwDescription = (com.lormevan.consumer.ui.view.OyoTextView) bindings[8];
        this.mealAvailPrice = (com.lormevan.consumer.ui.view.OyoTextView) bindings[9];
        this.mealPriceActual = (com.lormevan.consumer.ui.view.OyoTextView) bindings[10];
        this.tvMwButton = (com.lormevan.consumer.ui.view.OyoTextView) bindings[11];
        this.ivMwImage = (com.lormevan.consumer.ui.view.UrlImageView) bindings[12];
        this.addedTick = (com.lormevan.consumer.ui.view.UrlImageView) bindings[13];
        this.mealPriceListing = (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
