package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the item_comparison_hotel_widget layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ItemComparisonHotelWidgetBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.OyoTextView hotelNameText;
    public final com.lormevan.consumer.ui.view.OyoTextView priceText;
    public final com.lormevan.consumer.ui.view.OyoTextView selectionText;
    public final androidx.cardview.widget.CardView cardView;
    public final ImageView hotelImage;
    public final com.lormevan.consumer.ui.view.OyoTextView addressText;
    public final LinearLayout categoryLayout;
    public final ImageView categoryIcon;
    public final TextView categoryName;
    public final RatingBar ratingView;
    public final com.lormevan.consumer.ui.view.OyoTextView slasherPriceText;
    public final com.lormevan.consumer.ui.view.OyoTextView discountText;
    public final TextView taxText;

    static {
        sViewsWithIds.put(R.id.hotel_name_text, 1);
        sViewsWithIds.put(R.id.price_text, 2);
        sViewsWithIds.put(R.id.selection_text, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.hotel_image, 5);
        sViewsWithIds.put(R.id.address_text, 6);
        sViewsWithIds.put(R.id.category_layout, 7);
        sViewsWithIds.put(R.id.category_icon, 8);
        sViewsWithIds.put(R.id.category_name, 9);
        sViewsWithIds.put(R.id.rating_view, 10);
        sViewsWithIds.put(R.id.slasher_price_text, 11);
        sViewsWithIds.put(R.id.discount_text, 12);
        sViewsWithIds.put(R.id.tax_text, 13);
    }

    public ItemComparisonHotelWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemComparisonHotelWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hotelNameText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[1];
        this.priceText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[2];
        this.selectionText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[3];
        this.cardView = (androidx.cardview.widget.CardView) bindings[4];
        this.hotelImage = (ImageView) bindings[5];
        this.addressText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[6];
        this.categoryLayout = (LinearLayout) bindings[7];
        this.categoryIcon = (ImageView) bindings[8];
        this.categoryName = (TextView) bindings[9];
        this.ratingView = (RatingBar) bindings[10];
        this.slasherPriceText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[11];
        this.discountText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[12];
        this.taxText = (TextView) bindings[13];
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
