/*
 * Data-binding base class for an item with title, subtitle and caption texts. Its bind methods
 * attach to an already inflated view of R.layout.view_bcp_title_subtitle_item and expose those
 * three views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TitleSubtitleItemBinding extends ViewDataBinding {
	public final OyoTextView title;
	public final OyoTextView subtitle;
	public final OyoTextView caption;

	public TitleSubtitleItemBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView title, OyoTextView subtitle, OyoTextView caption) {
		super(bindingComponent, root, localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
		this.caption = caption;
	}

	public static TitleSubtitleItemBinding bind(View view) {
		return bindInternal(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TitleSubtitleItemBinding bindInternal(View view, Object bindingComponent) {
		// Binds through the given component; the cast fails if the view's generated binding is not
		// this type.
		return (TitleSubtitleItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_bcp_title_subtitle_item);
	}
}
