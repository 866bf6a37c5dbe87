package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for the title, subtitle and caption item layout.
 */
public abstract class TitleSubtitleItemBinding extends ViewDataBinding {
	public final OyoTextView title;
	public final OyoTextView subtitle;
	public final OyoTextView caption;

	public TitleSubtitleItemBinding(Object obj, View view, int i, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3) {
		super(obj, view, i);
		this.title = oyoTextView;
		this.subtitle = oyoTextView2;
		this.caption = oyoTextView3;
	}

	/**
	 * Binds an already inflated view through the default component.
	 */
	public static TitleSubtitleItemBinding bind(View view) {
		return bindInternal(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TitleSubtitleItemBinding bindInternal(View view, Object obj) {
		// The view must come from this layout, or the returned binding will not match its views.
		return (TitleSubtitleItemBinding) ViewDataBinding.bind(obj, view, R.layout.view_bcp_title_subtitle_item);
	}
}
