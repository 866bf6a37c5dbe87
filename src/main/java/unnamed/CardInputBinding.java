/*
 * Data binding for a card input layout that has no variables and observes no fields, so its only
 * binding state is a single dirty flag. The constructor takes the views out of the mapped array,
 * clears the tags on the card, root and title views, and marks itself dirty. executeBindings then
 * only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class CardInputBinding extends BaseViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the seven-entry array that mapBindings fills; slots 0 to 2 hold
     * the root, title and card views, and slots 3 to 6 come from these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.left_icon, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.container, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
    }

    public CardInputBinding(DataBindingComponent component, View[] views, Object[] objects) {
        super(component, views[0], 0, ((OyoEditText) objects[3]), ((OyoConstraintLayout) objects[5]), ((CardView) objects[2]), ((SimpleIconView) objects[4]), ((SimpleIconView) objects[6]), ((View) objects[0]), ((OyoTextView) objects[1]));
        cardView.setTag(null);
        rootView.setTag(null);
        titleView.setTag(null);
        setRootTag(views);
        // Leaves the new binding marked dirty and asks for a rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    public CardInputBinding(DataBindingComponent component, View[] views) {
        this(component, views, ViewDataBinding.mapBindings(component, views, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int state) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
