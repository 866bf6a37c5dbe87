/*
 * Data binding for a layout with one title text view and no variables. mapBindings finds that view
 * among the root views, and the constructor hands it to the base as the title and marks everything
 * dirty. The dirty state is one flag guarded by synchronized (this): invalidateAll sets it and
 * requests a rebind, executeBindings clears it with nothing to bind, and hasPendingBindings
 * reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class TextViewBinding
        extends TitleSubtitleMapWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags = -1;

    public TextViewBinding(
            DataBindingComponent component,
            View[] views) {
        // 1 is the number of views to map; there are no included layouts or extra id lookups,
        // hence both nulls.
        this(component, views,
                ViewDataBinding.mapBindings(component, views, 1, INCLUDES,
                        VIEWS_WITH_IDS));
    }

    public TextViewBinding(DataBindingComponent component, View[] views, Object[] objects) {
        super(component, views[0], 0, (OyoTextView) objects[0]);
        // Clears the tag data binding used to locate the title view during mapping.
        this.title.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // There are no observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


}
