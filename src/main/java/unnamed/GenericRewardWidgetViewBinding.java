package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * The generic reward banner's binding as the mapper builds it: finds the views by id and writes
 * the title object's text and colour into the title.
 */
public class GenericRewardWidgetViewBinding extends GenericRewardWidgetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.lottie_anim_view, 3);
        sViewsWithIds.put(R.id.cta_button, 4);
    }

    public long mDirtyFlags = -1L;

    /** The mapper hands the layout's root views over as an array. */
    public GenericRewardWidgetViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
    }

    public GenericRewardWidgetViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (OyoTextView) bindings[1], (UrlImageView) bindings[2],
                (LottieAnimationView) bindings[3], (OyoTextView) bindings[4]);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void setTitleObject(TextItemConfig titleObject) {
        mTitleObject = titleObject;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        TextItemConfig title = mTitleObject;
        if (title != null) {
            titleView.setText(title.text);
            titleView.setTextColor(AppUtils2.parseColorOrDefault(title.textColor, titleView.getCurrentTextColor()));
        }
    }
}
