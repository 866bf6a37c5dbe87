/*
 * A data-binding base class that holds the icon, container, title and root views of an inflated
 * layout. The static inflate methods inflate R.layout.layout_frame_layout_container with no parent
 * and cast the generated binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class IconTextLayoutBinding extends ViewDataBinding {
	public final IconTextView icon;
	public final FrameLayout container;
	public final OyoTextView title;
	public final ConstraintLayout root;

	public IconTextLayoutBinding(Object bindingComponent, View view, int localFieldCount, IconTextView icon, FrameLayout container, OyoTextView title, ConstraintLayout rootLayout) {
		super(bindingComponent, view, localFieldCount);
		this.icon = icon;
		this.container = container;
		this.title = title;
		this.root = rootLayout;
	}

	public static IconTextLayoutBinding inflate(LayoutInflater layoutInflater) {
		// Uses the app-wide default binding component, so callers only supply the inflater.
		return inflateInternal(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static IconTextLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
		// Not attached to any parent, and the cast throws ClassCastException if that layout's
		// binding is not an IconTextLayoutBinding.
		return (IconTextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_frame_layout_container, null, false, bindingComponent);
	}
}
