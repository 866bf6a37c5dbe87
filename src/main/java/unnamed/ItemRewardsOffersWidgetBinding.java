package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * The binding the app's binder mapper builds for item_rewards_offers_widget.
 */
public class ItemRewardsOffersWidgetBinding extends RewardsOfferItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.description_view, 3);
        sViewsWithIds.put(R.id.read_tnc, 4);
        sViewsWithIds.put(R.id.offer_container, 5);
        sViewsWithIds.put(R.id.offer_text, 6);
        sViewsWithIds.put(R.id.offer_text_subtitle, 7);
        sViewsWithIds.put(R.id.left_circle, 8);
        sViewsWithIds.put(R.id.right_circle, 9);
    }

    public ItemRewardsOffersWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemRewardsOffersWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UrlImageView) bindings[1], (OyoTextView) bindings[2],
                (OyoTextView) bindings[3], (OyoTextView) bindings[4], (ConstraintLayout) bindings[5],
                (OyoTextView) bindings[6], (OyoTextView) bindings[7], (View) bindings[8], (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
