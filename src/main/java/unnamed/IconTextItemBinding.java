package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.coloumwidget.IconTextColumnContentData;

/**
 * Binding for column_icon_text_item: an icon, which the column widget fills itself, and the text
 * of the column's data.
 */
public abstract class IconTextItemBinding extends ViewDataBinding {
    public IconTextColumnContentData mData;
    public final SimpleIconView iconView;
    public final OyoTextView textView;

    public IconTextItemBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView iconView, OyoTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setData(IconTextColumnContentData data);

    /**
     * Inflates with the default binding component, detached from any parent.
     */
    public static IconTextItemBinding inflate(LayoutInflater inflater) {
        return (IconTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.column_icon_text_item, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
