package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of an applied filter row: the filter, the hotel count and the remove button.
 */
public abstract class AppliedFilterBindingBase extends ViewDataBinding {
    public final OyoTextView appliedFilterText;
    public final OyoTextView hotelCount;
    public final SimpleIconView removeFilterButton;

    public AppliedFilterBindingBase(Object component, View root, int localFieldCount,
            OyoTextView appliedFilterText, OyoTextView hotelCount, SimpleIconView removeFilterButton) {
        super(component, root, localFieldCount);
        this.appliedFilterText = appliedFilterText;
        this.hotelCount = hotelCount;
        this.removeFilterButton = removeFilterButton;
    }
}
