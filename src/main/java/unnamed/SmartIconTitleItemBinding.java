/*
 * Data-binding base class for an icon-and-title item. Its bind methods attach to an already
 * inflated view of R.layout.view_bcp_icon_title_item, rather than inflating it, and expose the
 * icon and title views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SmartIconTitleItemBinding extends ViewDataBinding {
	public final SmartIconView icon;
	public final OyoTextView title;

	public SmartIconTitleItemBinding(Object bindingComponent, View view, int localFieldCount, SmartIconView smartIconView, OyoTextView oyoTextView) {
		super(bindingComponent, view, localFieldCount);
		this.icon = smartIconView;
		this.title = oyoTextView;
	}

	public static SmartIconTitleItemBinding bind(View view) {
		return bindInternal(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SmartIconTitleItemBinding bindInternal(View view, Object bindingComponent) {
		// The view must come from that layout; the cast fails if the generated binding is another
		// type.
		return (SmartIconTitleItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_bcp_icon_title_item);
	}
}
