/*
 * Data binding for the drop_down_selection_dialog layout, exposing its title, close icon,
 * guideline, list and divider as final fields. inflate() takes the DataBindingUtil default
 * component and delegates to inflateWithObject. That method inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type, so callers get the views
 * without looking them up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class DropDownSelectionDialogBinding extends ViewDataBinding {

    public final SimpleIconView closeIcon;
    public final Guideline guideline;
    public final View divider;
    public final RecyclerView recyclerView;
    public final OyoTextView titleText;

    /**
     * The views arrive in a different order from the field declarations, and simpleIconView is
     * stored as closeIcon.
     */
    public DropDownSelectionDialogBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView titleText, SimpleIconView simpleIconView, Guideline guideline, RecyclerView recyclerView, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.closeIcon = simpleIconView;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public static DropDownSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithObject(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DropDownSelectionDialogBinding inflateWithObject(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (DropDownSelectionDialogBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.drop_down_selection_dialog,
                        root, attachToRoot, bindingComponent);
    }
}
