/*
 * Data binding base class for a price range layout. It holds the layout's range seek bar and its
 * min and max labels as final fields, set once in the constructor after the binding component,
 * root and local field count go to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.search_v2.presentation.ui.view.RangeSeekBarV2;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PriceRangeBinding extends ViewDataBinding {
    public final RangeSeekBarV2 rangeSeekBar;
    public final OyoTextView minText, maxText;

    public PriceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            final RangeSeekBarV2 rangeSeekBarV2, final OyoTextView minText,
            final OyoTextView maxText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rangeSeekBar = rangeSeekBarV2;
        this.minText = minText;
        this.maxText = maxText;
    }
}
